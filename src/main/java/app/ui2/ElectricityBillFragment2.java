/*
 * Builds a form of text fields for the electricity operator chosen in Dynamic_operator, checks the
 * required ones when submit is pressed, and copies the entered values into the static option
 * fields by each field's tag. onCreateView must run first: it resets every static input and
 * output, reads the stored credentials and builds the fields before the click listener can use
 * them. When Mobile_Recharge.manualFlag is "off", fetchBill posts the options to the bill-fetch
 * API and, on "Success", fills the static output fields before opening ElectricityPaymentFragment.
 * When the flag is "on", it opens that fragment without fetching.
 */
package app.ui2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.adapters.OperatorAdapter2;
import app.api.PaymentApi;
import app.ui.FontUtils;
import app.ui.AppUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.payment.fullpay.Activity.Dynamic_operator;
import com.payment.fullpay.Activity.Mobile_Recharge;
import com.payment.fullpay.Dto.Request.bill_fetch_req;
import com.payment.fullpay.Dto.Response.billPayment_res;
import com.payment.fullpay.Dto.Response.get_billFetch_res;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ElectricityBillFragment2 extends Fragment {

    View rootView;
    TextView operatorText, planText, offerText;
    RelativeLayout operatorLayout, snackbarAnchor;
    SharedPreferences preferences;
    String authKey, userId, tokenNumber;

    Mobile_Recharge rechargeActivity;

    /**
     * Public and static, but reassigned from the newly inflated view on every onCreateView, so
     * they always point at the latest form.
     */
    public static LinearLayout dynamicLayout;
    public static Button submitButton;

    /**
     * These three arrays run in parallel: index i of each belongs to the same operator parameter,
     * and buildOperatorFields sizes all of them to selectedTab.
     */
    TextInputLayout[] inputLayouts;
    LoadingDialog loadingDialog;

    TextInputEditText[] inputEditTexts;
    TextView[] errorTexts;

    //Fetch Bill API Inputs
    public static String option1Value = "", option2Value = "", option3Value = "", option4Value = "", option5Value = "";

    //Fetch Bill API Outputs
    public static String customerName = "", dueAmount = "", dueDate = "", referenceId = "", billDate = "", billNumber = "", transferPinFlag = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FontUtils.applyFont((ViewGroup) getView());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        rootView = inflater.inflate(R.layout.electricity, container, false);
        FontUtils.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // One dialog per view. It is shown just before fetchBill and cancelled in the callback
        // paths that end the request.
        loadingDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        operatorText = rootView.findViewById(R.id.operator);
        operatorLayout = rootView.findViewById(R.id.oprl);
        planText = rootView.findViewById(R.id.plan);
        offerText = rootView.findViewById(R.id.offer);
        snackbarAnchor = rootView.findViewById(R.id.rl);

        dynamicLayout = rootView.findViewById(R.id.dyn_ll);
        submitButton = (Button) rootView.findViewById(R.id.login);

        operatorText = rootView.findViewById(R.id.operator);
        operatorLayout = rootView.findViewById(R.id.oprl);

        // The cast requires the host activity to be Mobile_Recharge; any other host throws
        // ClassCastException here.
        rechargeActivity = (Mobile_Recharge) getActivity();

        operatorText.setText(Dynamic_operator.lastOperatorName);
        operatorText.setSelected(true);

        Mobile_Recharge.headerText.setText("Electricity Bill");

        //Fetch Bill API Outputs
        customerName = "";
        dueAmount = "";
        dueDate = "";
        referenceId = "";
        billDate = "";
        billNumber = "";
        transferPinFlag = "";

        //Fetch Bill API Inputs
        option1Value = "";
        option2Value = "";
        option3Value = "";
        option4Value = "";
        option5Value = "";

        // Each credential is null when its key has never been stored.
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);

        // selectedTab is used as the number of fields to create, and listPosition selects the
        // operator in OperatorAdapter2.operators whose parameters describe them.
        buildOperatorFields(Dynamic_operator.selectedTab, Dynamic_operator.listPosition);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideKeyboard(getActivity());
                // Counts missing required fields, but the loop stops at the first one, so the user
                // sees at most one error at a time.
                int errors = 0;

                // With no fields built (selectedTab of 0), validation is skipped and the submit
                // goes straight on.
                if (dynamicLayout.getChildCount() > 0) {
                    for (int i = 0; i < inputEditTexts.length; i++) {
                        // Assumes operatorParams index i describes the same parameter as field i.
                        // Only parameters whose flag equals "on" are checked.
                        if (Dynamic_operator.operatorParams.get(i).getIsRequired().contentEquals("on")) {
                            if (inputEditTexts[i].getText().toString().length() == 0) {

                                // Shows the error label, turns the box red and moves focus to the
                                // empty field.
                                errorTexts[i].setVisibility(View.VISIBLE);
                                inputLayouts[i].setBoxStrokeColor(Color.rgb(230, 106, 106));
                                inputEditTexts[i].clearFocus();
                                inputEditTexts[i].requestFocus();

                                errorTexts[i].setText("Enter the " + Dynamic_operator.operatorParams.get(i).getFieldName());

                                if (!Dynamic_operator.operatorParams.get(i).getFieldName().matches(Dynamic_operator.operatorParams.get(i).getFieldName())) {
                                    errorTexts[i].setText("");
                                }

                                // Resets every field that already has text to the grey stroke and
                                // blank error text. For example, with fields 0 and 1 marked red
                                // earlier, filling field 0 clears its mark on the next press even
                                // though field 1 stops the loop.
                                for (int j = 0; j < errorTexts.length; j++) {
                                    if (inputEditTexts[j].getText().toString().length() != 0) {
                                        inputLayouts[j].setBoxStrokeColor(Color.rgb(169, 169, 169));
                                        errorTexts[j].setText("");
                                    }
                                }
                                errors++;
                            } else {
                                // A filled required field loses any earlier error mark.
                                errorTexts[i].setText("");
                                inputLayouts[i].setBoxStrokeColor(Color.rgb(169, 169, 169));
                            }
                        }
                        // Stops at the first missing field, so later required fields are not
                        // checked on this press.
                        if (errors > 0) {
                            break;
                        }
                    }
                }

                // Each field's tag holds its fieldId, which decides which option slot receives its
                // text. Tags other than option1 to option5 are ignored, and a repeated tag keeps
                // the last field's value.
                if (errors == 0) {
                    for (int i = 0; i < Dynamic_operator.operatorParams.size(); i++) {
                        if (inputEditTexts[i].getTag().toString().contentEquals("option1")) {
                            option1Value = inputEditTexts[i].getText().toString();
                        } else if (inputEditTexts[i].getTag().toString().contentEquals("option2")) {
                            option2Value = inputEditTexts[i].getText().toString();
                        } else if (inputEditTexts[i].getTag().toString().contentEquals("option3")) {
                            option3Value = inputEditTexts[i].getText().toString();
                        } else if (inputEditTexts[i].getTag().toString().contentEquals("option4")) {
                            option4Value = inputEditTexts[i].getText().toString();
                        } else if (inputEditTexts[i].getTag().toString().contentEquals("option5")) {
                            option5Value = inputEditTexts[i].getText().toString();
                        }
                    }
                    // A flag of "off" fetches the bill and "on" skips the fetch; any other value
                    // does nothing after validation.
                    if (Mobile_Recharge.manualFlag.contentEquals("off")) {

                        if (AppUtils.isNetworkAvailable(getContext())) {
                            // The request is asynchronous, so the dialog stays up until a callback
                            // cancels it.
                            loadingDialog.show();
                            fetchBill();
                        } else {
                            SnackbarUtil.showSnackbar(snackbarAnchor, "No Internet Connection", getActivity());
                        }
                    } else if (Mobile_Recharge.manualFlag.contentEquals("on")) {
                        // Manual entry opens the payment screen with the bill outputs still empty
                        // from the reset.
                        rechargeActivity.replaceFragmentWithBackStack(new ElectricityPaymentFragment());
                    }

                }
            }
        });

        return rootView;
    }


    // fetch bill
    private void fetchBill() {

        // The stored auth key travels as the Authentication header. It may be null if it was never
        // saved.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Authentication", authKey);

        PaymentApi apiService = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        // Bundles the user id, the operator id held by Mobile_Recharge, the five option values, a
        // fixed "0" and the stored token into one request body.
        bill_fetch_req billFetchRequest = new bill_fetch_req(new bill_fetch_req.MOBILEAPPLICATION(userId, Mobile_Recharge.operatorId, option1Value, option2Value, option3Value, option4Value, option5Value, "0", tokenNumber));
        Call<get_billFetch_res> call = apiService.fetchBill(hashMap, billFetchRequest);
        // Retrofit runs the call off the main thread and delivers these callbacks on the Android
        // main thread, so the views can be touched directly.
        call.enqueue(new Callback<get_billFetch_res>() {
            @SuppressLint("CommitPrefEdits")
            @Override
            public void onResponse(Call<get_billFetch_res> call, Response<get_billFetch_res> response) {

                // A missing body, such as from an unsuccessful HTTP status, just closes the dialog
                // with no message.
                get_billFetch_res commonResponce = response.body();
                if (commonResponce == null) {
                    loadingDialog.cancel();
                    return;
                }
                // Only the exact strings "Success" and "Fail" are handled; any other response
                // value takes neither branch.
                if (commonResponce.getMobileApplication().getResponse().equals("Success")) {

                    // commit writes the new balance synchronously before the screen changes.
                    preferences.edit().putString("currentBalance", commonResponce.getMobileApplication().getCurrentBalance().toString()).commit();
                    // All bill details are copied into the static fields before the fragment is
                    // replaced, so they are set by the time the payment screen is created.
                    customerName = commonResponce.getMobileApplication().getCustomername();
                    dueDate = commonResponce.getMobileApplication().getDuedate();
                    dueAmount = commonResponce.getMobileApplication().getDueamount();
                    billDate = commonResponce.getMobileApplication().getBillDate();
                    billNumber = commonResponce.getMobileApplication().getBillNumber();
                    referenceId = commonResponce.getMobileApplication().getReferenceId();
                    transferPinFlag = commonResponce.getMobileApplication().getIsTransferPin();

                    loadingDialog.cancel();
                    rechargeActivity.replaceFragmentWithBackStack(new ElectricityPaymentFragment());

                } else if (commonResponce.getMobileApplication().getResponse().equals("Fail")) {

                    loadingDialog.cancel();
                    String msg = commonResponce.getMobileApplication().getMessage();
                    // Any exception raised while showing the server's message is swallowed.
                    try {
                        SnackbarUtil.showSnackbar(snackbarAnchor, msg, getActivity());
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<get_billFetch_res> call, Throwable t) {
                // A network failure closes the dialog and shows nothing to the user.
                loadingDialog.cancel();

            }
        });
    }

    // Adds an input field and a hidden error label for each parameter of the selected operator
    private void buildOperatorFields(int selectedTab, int listPosition) {

        // Earlier arrays are replaced; the views they held are not removed from dynamicLayout
        // here.
        inputLayouts = new TextInputLayout[selectedTab];
        inputEditTexts = new TextInputEditText[selectedTab];
        errorTexts = new TextView[selectedTab];

        getResources().getDimension(R.dimen._40sdp);
        // Resource dimensions arrive in pixels: val3 is the top margin, val2 the height of each
        // input box and val4 the side margin of the text.
        int val3 = (int) getResources().getDimension(R.dimen._15sdp);
        int val2 = (int) getResources().getDimension(R.dimen._50sdp);
        int val4 = (int) getResources().getDimension(R.dimen._8sdp);
        getResources().getDimension(R.dimen._20sdp);

        // Each pass adds an input layout and then its error label to dynamicLayout, so the
        // children alternate and their count is twice selectedTab. For example, 3 parameters give
        // 6 children.
        for (int i = 0; i < selectedTab; i++) {
            // The themed context makes the layout pick up LoginTextInputLayoutStyle without a
            // style attribute.
            inputLayouts[i] = new TextInputLayout(new ContextThemeWrapper(getContext(), R.style.LoginTextInputLayoutStyle));
            LinearLayout.LayoutParams selectableParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, val2);
            selectableParams.setMargins(0, val3, 0, 0);
            inputLayouts[i].setLayoutParams(selectableParams);
            inputLayouts[i].setHintTextAppearance(R.style.mytext);
            dynamicLayout.addView(inputLayouts[i]);

            inputEditTexts[i] = new TextInputEditText(getContext());
            LinearLayout.LayoutParams editTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            editTextParams.setMargins(val4, val3, val4, 0);
            inputEditTexts[i].setLayoutParams(editTextParams);
            inputEditTexts[i].setSingleLine(true);

            // The visible-password variation together with the no-suggestions flag keeps the
            // keyboard from offering suggestions or corrections.
            inputEditTexts[i].setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // The parameter's fieldId becomes the tag that the submit handler matches against
            // option1 to option5.
            inputEditTexts[i].setTag(OperatorAdapter2.operators.get(listPosition).getOperatorParams().get(i).getFieldId());
            inputEditTexts[i].setHint(OperatorAdapter2.operators.get(listPosition).getOperatorParams().get(i).getFieldName());
            inputEditTexts[i].setTextSize(getContext().getResources().getDimension(R.dimen._6sdp));
            inputEditTexts[i].setHintTextColor(getContext().getResources().getColor(R.color.grey));

            // mutate gives this field its own background drawable, so the black tint does not
            // spread to other views sharing the same drawable.
            inputEditTexts[i].getBackground().mutate().setColorFilter(ContextCompat.getColor(getContext(), R.color.black), PorterDuff.Mode.SRC_ATOP);
            inputLayouts[i].addView(inputEditTexts[i]);

            errorTexts[i] = new TextView(new ContextThemeWrapper(getContext(), R.style.textview));
            LinearLayout.LayoutParams errorParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // These margins are raw pixels, unlike the dimension-based margins above.
            errorParams.setMargins(20, 12, 0, 0);
            errorTexts[i].setLayoutParams(errorParams);
            errorTexts[i].setTag(OperatorAdapter2.operators.get(listPosition).getOperatorParams().get(i).getFieldId());

            errorTexts[i].setTextSize(getContext().getResources().getDimension(R.dimen._5sdp));
            errorTexts[i].setTextColor(getContext().getResources().getColor(R.color.red));
            dynamicLayout.addView(errorTexts[i]);

            // The label stays hidden until validation finds this field empty.
            errorTexts[i].setVisibility(View.GONE);
        }
        // The submit button is shown only once all fields exist, since its handler indexes into
        // the arrays filled above.
        submitButton.setVisibility(View.VISIBLE);

    }
}
