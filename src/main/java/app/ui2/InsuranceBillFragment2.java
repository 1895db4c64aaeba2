/*
 * Builds an insurance bill form whose input fields are generated at runtime from the selected
 * operator's parameter list, checks the required ones, and then either fetches the bill from the
 * server or goes straight to payment. onCreateView reads the operator name and list position from
 * Dynamic_operator, clears the static bill fields, builds the fields and wires the submit button.
 * On submit, each field's text is routed into option1 to option5 according to the field's tag. In
 * fetch mode, fetchBill posts those values and, on success, stores the returned bill details in
 * the static fields before opening InsurancePaymentFragment, which reads them along with the
 * options.
 */
package app.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.payment.fullpay.Activity.Dynamic_operator;
import com.payment.fullpay.Activity.Mobile_Recharge;
import com.payment.fullpay.Dto.Request.bill_fetch_req;
import com.payment.fullpay.Dto.Response.billPayment_res;
import com.payment.fullpay.Dto.Response.get_billFetch_res;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import app.adapters.OperatorAdapter2;
import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InsuranceBillFragment2 extends Fragment {
    View rootView;
    TextView operatorTv;
    RelativeLayout operatorLayout;
    TextView planTv;
    TextView offerTv;
    RelativeLayout rootLayout;
    /**
     * Each operator parameter adds two children here, its input layout followed by its error text.
     */
    public static LinearLayout dynamicLayout;

    /**
     * Parallel arrays indexed by parameter position: entry i of each belongs to the same field,
     * and all three are allocated in buildInputFields.
     */
    TextInputLayout[] inputLayouts;
    TextInputEditText[] inputFields;
    TextView[] errorViews;

    public static Button submitButton;
    LoadingDialog progressDialog;

    String tokenNumber;
    String authKey;
    String userId;
    SharedPreferences preferences;

    Mobile_Recharge mobileRecharge;

    /**
     * Bill details filled in by a successful fetch and read by InsurancePaymentFragment.
     * onCreateView resets them to empty strings, so an empty customerName there marks a bill that
     * was not fetched.
     */
    public static String customerName, dueDate, dueAmount, referenceId, billDate, billNumber, transferPinRequired;
    /**
     * Text of the fields tagged option1 to option5; InsurancePaymentFragment passes these
     * unchanged into the payment request.
     */
    public static String option1 = "";
    public static String option2 = "";
    public static String option3 = "", option4 = "", option5 = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FontUtils.applyFontToView(((ViewGroup) getView()));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.electricity, container, false);

        FontUtils.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        operatorTv = rootView.findViewById(R.id.operator);
        operatorLayout = rootView.findViewById(R.id.oprl);

        planTv = rootView.findViewById(R.id.plan);
        offerTv = rootView.findViewById(R.id.offer);
        rootLayout = rootView.findViewById(R.id.rl);
        dynamicLayout = rootView.findViewById(R.id.dyn_ll);
        submitButton = rootView.findViewById(R.id.login);

        operatorTv = rootView.findViewById(R.id.operator);
        operatorLayout = rootView.findViewById(R.id.oprl);

        // The cast assumes the hosting activity is Mobile_Recharge; its
        // replaceFragmentWithBackStack is what moves this flow to the payment screen.
        mobileRecharge = ((Mobile_Recharge) getActivity());

        operatorTv.setText(Dynamic_operator.lastOperatorName);
        operatorTv.setSelected(true);
        Mobile_Recharge.headerText.setText("Insurance Bill");

        // Cleared on every view creation so details from an earlier fetch are not shown again. In
        // manual mode they stay empty, which makes the payment screen ask for the amount by hand
        // and skip the transfer PIN dialog.
        customerName = "";
        dueDate = "";
        dueAmount = "";
        referenceId = "";
        billDate = "";
        billNumber = "";
        transferPinRequired="";


        // selectedTab is used as the number of fields to create, and listPosition as the row in
        // OperatorAdapter2.operators whose parameters describe them.
        buildInputFields(Dynamic_operator.selectedTab, Dynamic_operator.listPosition);

        // The auth key, user id and token read here are sent with the bill fetch; a key that was
        // never stored comes back as null.
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);

        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);

        tokenNumber = preferences.getString("tokenNumber", null);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideKeyboard(getActivity());
                // Validation stops at the first required field left empty, so one error is shown
                // per tap. Example: with three required fields where the second and third are
                // empty, i=1 is flagged, errorCount becomes 1 and the loop breaks; the third is
                // flagged only on a later tap, after the second is filled.
                int errorCount = 0;
                if (dynamicLayout.getChildCount() > 0) {
                    for (int i = 0; i < inputFields.length; i++) {
                        // Required flags come from Dynamic_operator.operatorParams, while the
                        // fields were built from OperatorAdapter2's row, so index i has to name
                        // the same parameter in both lists.
                        if (Dynamic_operator.operatorParams.get(i).getIsRequired().contentEquals("on")) {
                            if (inputFields[i].getText().toString().length() == 0) {
                                errorViews[i].setVisibility(View.VISIBLE);
                                inputLayouts[i].setBoxStrokeColor(Color.rgb(230, 106, 106));
                                inputFields[i].clearFocus();
                                inputFields[i].requestFocus();
                                errorViews[i].setText("Enter the " + Dynamic_operator.operatorParams.get(i).getFieldName());
                                if (!Dynamic_operator.operatorParams.get(i).getFieldName().matches(Dynamic_operator.operatorParams.get(i).getFieldName())) {
                                    errorViews[i].setText("");
                                }
                                errorCount++;

                                // After one field is flagged, every field that now holds text gets
                                // the grey outline back and its message cleared, which removes
                                // errors left from an earlier tap.
                                for (int x = 0; x < errorViews.length; x++) {
                                    if (inputFields[x].getText().toString().length() != 0) {
                                        inputLayouts[x].setBoxStrokeColor(Color.rgb(169, 169, 169));
                                        errorViews[x].setText("");
                                    }
                                }
                            } else {
                                // A filled required field loses any earlier red outline and
                                // message.
                                errorViews[i].setText("");
                                inputLayouts[i].setBoxStrokeColor(Color.rgb(169, 169, 169));
                            }
                        }
                        if (errorCount > 0) {
                            break;
                        }
                    }
                }
                if (errorCount == 0) {
                    // Reset first so a value from a previous submit does not linger in a slot that
                    // no field fills this time.
                    option1 = option2 = option3 = option4 = option5 = "";
                    // The loop bound is the operatorParams size but inputFields is indexed, so
                    // both must have the same length. A field whose tag is none of option1 to
                    // option5 is still validated but is not sent.
                    for (int i = 0; i < Dynamic_operator.operatorParams.size(); i++) {
                        if (inputFields[i].getTag().toString().contentEquals("option1")) {
                            option1 = inputFields[i].getText().toString();
                        } else if (inputFields[i].getTag().toString().contentEquals("option2")) {
                            option2 = inputFields[i].getText().toString();
                        } else if (inputFields[i].getTag().toString().contentEquals("option3")) {
                            option3 = inputFields[i].getText().toString();
                        } else if (inputFields[i].getTag().toString().contentEquals("option4")) {
                            option4 = inputFields[i].getText().toString();
                        } else if (inputFields[i].getTag().toString().contentEquals("option5")) {
                            option5 = inputFields[i].getText().toString();
                        }
                    }
                    // "off" means the bill is fetched first; "on" goes straight to the payment
                    // screen with the bill fields still empty, where the amount is typed by hand.
                    // Any other value does nothing.
                    if (Mobile_Recharge.manualFlag.contentEquals("off")) {
                        if (AppUtils.isNetworkAvailable(getContext())) {
                            // The loading dialog stays up until a fetchBill callback cancels it.
                            progressDialog.show();
                            fetchBill();
                        } else {
                            SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", getActivity());
                        }
                    } else if (Mobile_Recharge.manualFlag.contentEquals("on")) {
                        mobileRecharge.replaceFragmentWithBackStack(new InsurancePaymentFragment());
                    }
                }
            }
        });

        return rootView;
    }

    /**
     * Creates one outlined input and one hidden error text per parameter and appends them to
     * dynamicLayout, in parameter order.
     */
    private void buildInputFields(int selectedTab, int selectedRow) {
        int number = selectedTab;

        inputLayouts = new TextInputLayout[number];
        inputFields = new TextInputEditText[number];
        errorViews = new TextView[number];

        getResources().getDimension(R.dimen._40sdp);
        // Field height, top margin and side margin in pixels, converted from the scaled dimension
        // resources.
        int th = (int) getResources().getDimension(R.dimen._50sdp);
        int tm = (int) getResources().getDimension(R.dimen._15sdp);
        int lm = (int) getResources().getDimension(R.dimen._8sdp);


        for (int i = 0; i < number; i++) {
            inputLayouts[i] = new TextInputLayout(new ContextThemeWrapper(getContext(),
                    R.style.LoginTextInputLayoutStyle));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    th
            );
            params.setMargins(0, tm, 0, 0);
            inputLayouts[i].setLayoutParams(params);
            inputLayouts[i].setHintTextAppearance(R.style.mytext);

            dynamicLayout.addView(inputLayouts[i]);

            inputFields[i] = new TextInputEditText(getContext());
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            params2.setMargins(lm, tm, lm, 0);
            inputFields[i].setLayoutParams(params2);
            inputFields[i].setSingleLine(true);

            // Each field's length limit comes from the parameter's maxLength string. A value that
            // is not an integer makes Integer.parseInt throw NumberFormatException, and the build
            // stops there.
            int maxLength = Integer.parseInt(OperatorAdapter2.operators.get(selectedRow).getOperatorParams().get(i).getMaxLength());
            inputFields[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

            // The no-suggestions flag asks the keyboard not to offer word suggestions while
            // typing.
            inputFields[i].setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // The tag holds the parameter's field id, which the submit handler compares with
            // option1 to option5 to pick the request slot.
            inputFields[i].setTag(OperatorAdapter2.operators.get(selectedRow).getOperatorParams().get(i).getFieldId());
            inputFields[i].setHint(OperatorAdapter2.operators.get(selectedRow).getOperatorParams().get(i).getFieldName());
            inputFields[i].setTextSize(getContext().getResources().getDimension(R.dimen._6sdp));
            inputFields[i].setHintTextColor(getContext().getResources().getColor(R.color.grey));
            // mutate() gives this field its own copy of the background drawable, so the black tint
            // does not spread to other views sharing the same drawable state.
            inputFields[i].getBackground().mutate().setColorFilter(ContextCompat.getColor(getContext(),
                    R.color.black), PorterDuff.Mode.SRC_ATOP);

            // The edit text goes inside its TextInputLayout, which draws the hint and the outline
            // that validation recolours.
            inputLayouts[i].addView(inputFields[i]);

            errorViews[i] = new TextView(new ContextThemeWrapper(getContext(), R.style.textview));
            LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params3.setMargins(20, 12, 0, 0);
            errorViews[i].setLayoutParams(params3);
            errorViews[i].setTag(OperatorAdapter2.operators.get(selectedRow).getOperatorParams().get(i).getFieldId());
            errorViews[i].setTextSize(getContext().getResources().getDimension(R.dimen._5sdp));
            errorViews[i].setTextColor(getContext().getResources().getColor(R.color.red));

            dynamicLayout.addView(errorViews[i]);
            // GONE keeps the error text from taking space until validation shows it.
            errorViews[i].setVisibility(View.GONE);
        }
        // The button is shown only once the fields exist.
        submitButton.setVisibility(View.VISIBLE);
    }

    /**
     * Posts the collected options to the insurance bill fetch endpoint. Depending on the response,
     * it opens the payment screen or shows the server's message. The loading dialog shown by the
     * caller is closed on a null body, on Success, on Fail and on a transport failure.
     */
    private void fetchBill() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);
        PaymentApi apiInterface = RetrofitClientInstance.getInstance().create(PaymentApi.class);

        // The request carries the user id, the operator chosen on Mobile_Recharge, the five option
        // values, a fixed "0" and the stored token.
        final bill_fetch_req.MOBILEAPPLICATION operatorRequest
                = new bill_fetch_req.MOBILEAPPLICATION(userId
                , Mobile_Recharge.operatorId, option1, option2, option3,option4, option5, "0", tokenNumber);

        Call<get_billFetch_res> call = apiInterface.fetchInsuranceBill(headers, new bill_fetch_req(operatorRequest));
        // Retrofit runs the call in the background and delivers these callbacks on the Android
        // main thread, so views can be updated here.
        call.enqueue(new Callback<get_billFetch_res>() {
            @Override
            public void onResponse(Call<get_billFetch_res> call, Response<get_billFetch_res> response) {
                get_billFetch_res operatorResponse = response.body();
                // An empty body, such as one from an HTTP error status, only closes the dialog.
                if (operatorResponse == null) {
                    progressDialog.cancel();
                    return;
                }

                if (operatorResponse.getMobileApplication().getResponse().equals("Success")) {
                    // commit writes the new balance to the preferences synchronously before the
                    // screen changes.
                    preferences.edit().putString("currentBalance", operatorResponse.getMobileApplication().getCurrentBalance().toString()).commit();

                    // These statics are what InsurancePaymentFragment displays and sends, so they
                    // are set before that fragment is created below.
                    customerName = operatorResponse.getMobileApplication().getCustomername();
                    dueDate = operatorResponse.getMobileApplication().getDuedate();
                    dueAmount = operatorResponse.getMobileApplication().getDueamount();
                    referenceId = operatorResponse.getMobileApplication().getReferenceId();
                    billDate = operatorResponse.getMobileApplication().getBillDate();
                    billNumber = operatorResponse.getMobileApplication().getBillNumber();
                    transferPinRequired = operatorResponse.getMobileApplication().getIsTransferPin();

                    progressDialog.cancel();

                    // The payment screen goes on the back stack, so Back returns to this form.
                    mobileRecharge.replaceFragmentWithBackStack(new InsurancePaymentFragment());

                } else if (operatorResponse.getMobileApplication().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String error = operatorResponse.getMobileApplication().getMessage();
                    // A failure to show the message is caught and ignored, so it does not escape
                    // the callback.
                    try {
                        SnackbarUtil.showSnackbar(rootLayout, error, getActivity());
                    }catch (Exception e){

                    }
                }
            }

            @Override
            public void onFailure(Call<get_billFetch_res> call, Throwable t) {
                // A transport failure only closes the dialog; no message is shown.
                progressDialog.cancel();
            }
        });
    }
}
