/*
 * Builds a FASTag bill form from operator parameter data, checks required fields when the pay
 * button is tapped, and copies the entered text into five static option strings keyed by each
 * field's tag. When Mobile_Recharge.manualFlag is "off" it posts those values to the bill-fetch
 * API. On a "Success" reply it stores the bill details in static fields and the balance in shared
 * preferences, then opens FastagPaymentFragment. When the flag is "on" it opens that fragment
 * directly, and the static fields keep whatever the last submit or fetch wrote.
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

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.payment.fullpay.Activity.Dynamic_operator;
import com.payment.fullpay.Activity.Mobile_Recharge;
import com.payment.fullpay.Dto.Request.bill_fetch_req;
import com.payment.fullpay.Dto.Response.get_billFetch_res;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.util.HashMap;

import app.adapters.OperatorAdapter2;
import app.api.PaymentApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

public class FastagBillFragment extends Fragment {

    View rootView;
    TextView operatorText,planText,offerText;
    RelativeLayout operatorLayout, rechargeLayout;
    /**
     * Static and reassigned on every onCreateView, so they refer to the views of the latest
     * instance that ran it.
     */
    public static LinearLayout dynamicFieldsLayout;
    public static Button payButton;


    /**
     * Text of the fields tagged option1 to option5, reset to empty before every copy so a tag
     * absent from the current form sends an empty string.
     */
    public static String option1Value ="";
    public static String option2Value ="";
    public static String option3Value ="";
    public static String option4Value ="";
    public static String option5Value ="";
    /**
     * Parallel arrays indexed by field position: entry i of each belongs to operator parameter i,
     * and validation relies on that alignment.
     */
    TextInputLayout[] inputLayouts;
    TextInputEditText[] inputEditTexts;
    SharedPreferences preferences;
    String userId,tokenNumber,authToken;
    /**
     * Bill details are assigned only by a successful fetch and never cleared here, so they keep
     * earlier values when a later fetch fails or is skipped.
     */
    public static String customerName,dueAmount,dueDate,referenceId,billDate,billNumber,isTransferPin;
    LoadingDialog progressDialog;
    Mobile_Recharge rechargeActivity;
    TextView[] errorTexts;

    /**
     * Sends the current option values with the user id, operator id and token asynchronously; the
     * progress dialog shown by the caller is cancelled on a null body, on "Success", on "Fail" and
     * on transport failure.
     */
    private void fetchBill() {

        HashMap<String, String> headers = new HashMap<String, String>();
        // The saved auth key goes in a header named Authentication; it is null when the preference
        // was never stored.
        headers.put("Authentication", authToken);

        PaymentApi apiService = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);

        // Argument order follows the MOBILEAPPLICATION constructor: user id, operator id, option1
        // to option5, a constant "0", then the token number.
        bill_fetch_req.MOBILEAPPLICATION mobileApplication = new bill_fetch_req.MOBILEAPPLICATION(userId, Mobile_Recharge.operatorId, option1Value, option2Value, option3Value, option4Value, option5Value, "0", tokenNumber);

        bill_fetch_req request = new bill_fetch_req(mobileApplication);

        Call<get_billFetch_res> response = apiService.fetchFastagBill(headers, request);
        response.enqueue(new Callback<get_billFetch_res>() {
            @Override
            public void onResponse(Call<get_billFetch_res> caller, Response<get_billFetch_res> responseToCreateUser) {
                get_billFetch_res response = responseToCreateUser.body();
                // Retrofit gives a null body for a non-2xx status, and that case only closes the
                // dialog, with no message shown.
                if (response == null) {
                    progressDialog.cancel();
                    return;
                }

                if (response.getMobileApplication().getResponse().equals("Success")) {

                    // commit writes the balance synchronously, so it is stored before the payment
                    // screen is pushed.
                    preferences.edit().putString("currentBalance", response.getMobileApplication().getCurrentBalance().toString()).commit();

                    // All bill fields are copied into the statics before the payment fragment is
                    // created below.
                    customerName = response.getMobileApplication().getCustomername();
                    dueDate = response.getMobileApplication().getDuedate();
                    dueAmount = response.getMobileApplication().getDueamount();
                    referenceId = response.getMobileApplication().getReferenceId();
                    billDate = response.getMobileApplication().getBillDate();
                    billNumber = response.getMobileApplication().getBillNumber();
                    referenceId = response.getMobileApplication().getReferenceId();
                    isTransferPin = response.getMobileApplication().getIsTransferPin();

                    progressDialog.cancel();

                    rechargeActivity.replaceFragmentWithBackStack(new FastagPaymentFragment());

                } else if (response.getMobileApplication().getResponse().equals("Fail")) {

                    progressDialog.cancel();
                    String m = response.getMobileApplication().getMessage();
                    // Any exception from showing the snackbar, such as when the fragment has no
                    // activity any more, is swallowed so the callback ends quietly.
                    try {
                        SnackbarUtil.showSnackbar(rechargeLayout, m, getActivity());
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(Call<get_billFetch_res> call, Throwable t) {
                // Network or parse failures only close the dialog; the user sees no message.
                progressDialog.cancel();
            }
        });
    }

    /**
     * Creates formSize input rows from the parameters of Dynamic_operator.records at index
     * selectedTab; each row appends a TextInputLayout and then a hidden error TextView, so the
     * children of dynamicFieldsLayout alternate input, error.
     */
    private void buildInputFields(int formSize, int selectedTab) {

        // Sized to formSize, so the record's parameter list must hold at least formSize entries or
        // get(i) throws.
        inputLayouts = new TextInputLayout[formSize];
        inputEditTexts = new TextInputEditText[formSize];
        errorTexts = new TextView[formSize];

        getResources().getDimension(R.dimen._40sdp);
        // Dimension resources resolve to pixels for the current screen and the cast truncates,
        // e.g. 52.7 px becomes 52.
        int dp2 = (int) getResources().getDimension(R.dimen._50sdp);
        int dp3 = (int) getResources().getDimension(R.dimen._15sdp);
        int dp4 = (int) getResources().getDimension(R.dimen._8sdp);

        for (int i = 0; i < formSize; i++) {

            inputLayouts[i] = new TextInputLayout(
                    new ContextThemeWrapper(getContext(), R.style.LoginTextInputLayoutStyle));
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    dp2
            );
            layoutParams2.setMargins(0, dp3, 0, 0);
            inputLayouts[i].setLayoutParams(layoutParams2);
            inputLayouts[i].setHintTextAppearance(R.style.mytext);

            dynamicFieldsLayout.addView(inputLayouts[i]);


            inputEditTexts[i] = new TextInputEditText(getContext());

            LinearLayout.LayoutParams editTextLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            editTextLayoutParams.setMargins(dp4, dp3, dp4, 0);
            inputEditTexts[i].setLayoutParams(editTextLayoutParams);
            inputEditTexts[i].setSingleLine(true);

            // The parameter's maximum length arrives as a string and caps typed characters; e.g.
            // "16" allows 16 characters, while a non-numeric value throws NumberFormatException
            // and stops the form build.
            int a = Integer.parseInt(Dynamic_operator.records.get(selectedTab).getOperatorParams().get(i).getMaxLength());

            inputEditTexts[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(a)});
            // The visible-password variation combined with no-suggestions keeps keyboard
            // suggestions off for these fields.
            inputEditTexts[i].setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);



            // The field id kept as the tag is what the pay handler matches against option1 to
            // option5 to decide which value this text fills.
            inputEditTexts[i].setTag(Dynamic_operator.records.get(selectedTab).getOperatorParams().get(i).getFieldId());

            inputEditTexts[i].setHint(Dynamic_operator.records.get(selectedTab).getOperatorParams().get(i).getFieldName());
            inputEditTexts[i].setTextSize(getContext().getResources().getDimension(R.dimen._6sdp));
            inputEditTexts[i].setHintTextColor(getContext().getResources().getColor(R.color.grey));

            // mutate gives this field its own background drawable, so tinting its underline black
            // does not change other views sharing that drawable.
            inputEditTexts[i].getBackground().mutate().setColorFilter(ContextCompat.getColor(getContext(), R.color.black), PorterDuff.Mode.SRC_ATOP);

            inputLayouts[i].addView(inputEditTexts[i]);

            // Error line placed under the field; its tag comes from OperatorAdapter2.operators
            // rather than Dynamic_operator.records, so that list also needs an entry at
            // selectedTab.
            TextView t = new TextView(new ContextThemeWrapper(getContext(), R.style.textview));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            layoutParams.setMargins(20, 12, 0, 0);
            errorTexts[i] = t;
            t.setLayoutParams(layoutParams);
            t.setTag(OperatorAdapter2.operators.get(selectedTab).getOperatorParams().get(i).getFieldId());
            t.setTextSize(getContext().getResources().getDimension(R.dimen._5sdp));
            t.setTextColor(getContext().getResources().getColor(R.color.red));

            dynamicFieldsLayout.addView(t);
            // Starts hidden; the pay handler shows it when this field is required and empty.
            t.setVisibility(View.GONE);


        }

        // Reveals the pay button after the rows are added, including when formSize is zero.
        payButton.setVisibility(View.VISIBLE);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FontUtils.applyFontToAll((ViewGroup)getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Reuses the electricity layout: dyn_ll receives the generated fields and the view with id
        // login acts as the pay button.
        rootView=inflater.inflate(R.layout.electricity,container,false);

        FontUtils.setFont(getContext(), "SERIF",  "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        operatorText = rootView.findViewById(R.id.operator);
        operatorLayout = rootView.findViewById(R.id.oprl);
        planText = rootView.findViewById(R.id.plan);
        offerText = rootView.findViewById(R.id.offer);
        rechargeLayout = rootView.findViewById( R.id.rl );

        dynamicFieldsLayout = rootView.findViewById(R.id.dyn_ll);
        payButton = rootView.findViewById(R.id.login);

        operatorText = rootView.findViewById(R.id.operator);
        operatorLayout = rootView.findViewById(R.id.oprl);

        rechargeActivity = (Mobile_Recharge) getActivity();
        operatorText.setText(Dynamic_operator.lastOperatorName);
        operatorText.setSelected(true);

        Mobile_Recharge.headerText.setText("FASTag Bill");

        // Dynamic_operator.selectedTab is passed as the field count and listPosition as the record
        // index.
        buildInputFields(Dynamic_operator.selectedTab,Dynamic_operator.listPosition);

        // Credentials are read after the fields are built; only the fetch triggered from the pay
        // button uses them.
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authToken = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);

        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppUtils.hideKeyboard(getActivity());
                boolean allFieldsEmpty;
                int count = 0;
                int childCount = dynamicFieldsLayout.getChildCount();
                // With no generated children validation is skipped and the form is treated as
                // complete.
                if (childCount > 0) {
                    allFieldsEmpty = false;
                    for (int i = 0; i < inputEditTexts.length; i++) {

                        // Required flags and names come from Dynamic_operator.operatorParams, so
                        // its entries must line up by index with the built fields.
                        if (Dynamic_operator.operatorParams.get(i).getIsRequired().contentEquals("on")) {
                            if (inputEditTexts[i].getText().toString().length() == 0) {

                                // Marks the empty field with a visible error line and a red
                                // outline, and moves focus to it.
                                errorTexts[i].setVisibility(View.VISIBLE);
                                inputLayouts[i].setBoxStrokeColor(Color.rgb(230,106,106));
                                inputEditTexts[i].clearFocus();
                                inputEditTexts[i].requestFocus();

                                errorTexts[i].setText("Enter the "+Dynamic_operator.operatorParams.get(i).getFieldName());
                                if (!Dynamic_operator.operatorParams.get(i).getFieldName().matches(Dynamic_operator.operatorParams.get(i).getFieldName())){
                                    errorTexts[i].setText("");
                                }

                                // Clear the error state of every field that has been filled in
                                for (int s = 0; s< errorTexts.length; s++){
                                    if (inputEditTexts[s].getText().toString().length() != 0){
                                        inputLayouts[s].setBoxStrokeColor(Color.rgb(169,169,169));
                                        errorTexts[s].setText("");
                                    }
                                }
                                // Set to true when a required field is empty; the copy and submit
                                // step below runs only while it is false.
                                allFieldsEmpty = true;
                                count++;
                            } else {
                                // A filled required field drops any earlier red outline and error
                                // text.
                                errorTexts[i].setText("");
                                inputLayouts[i].setBoxStrokeColor(Color.rgb(169,169,169));
                            }

                        }
                        // Only the first empty required field is flagged, e.g. required A, B, C
                        // with A filled and B, C empty: A is reset to grey, B gets its error, and
                        // the scan stops before C.
                        if (count>0){
                            break;
                        }
                    }
                } else {
                    allFieldsEmpty = false;
                }

                if (!allFieldsEmpty) {

                    // Copy each field's text into the static value matching its tag
                    option1Value = option2Value = option3Value = option4Value = option5Value = "";
                    // Loops over operatorParams, which must not have more entries than
                    // inputEditTexts; a tag outside option1 to option5 is ignored, and if two
                    // fields share a tag the later one wins.
                    for (int j = 0; j < Dynamic_operator.operatorParams.size(); j++) {
                        if (inputEditTexts[j].getTag().toString().contentEquals("option1")) {
                            option1Value = inputEditTexts[j].getText().toString();

                        } else if (inputEditTexts[j].getTag().toString().contentEquals("option2")) {
                            option2Value = inputEditTexts[j].getText().toString();

                        } else if (inputEditTexts[j].getTag().toString().contentEquals("option3")) {
                            option3Value = inputEditTexts[j].getText().toString();

                        } else if (inputEditTexts[j].getTag().toString().contentEquals("option4")) {
                            option4Value = inputEditTexts[j].getText().toString();

                        }
                        else if (inputEditTexts[j].getTag().toString().contentEquals("option5")) {
                            option5Value = inputEditTexts[j].getText().toString();

                        }
                    }

                    // "off" fetches the bill online first, "on" skips the fetch, and any other
                    // value does nothing.
                    if (Mobile_Recharge.manualFlag.contentEquals("off")) {
                        if (AppUtils.isNetworkAvailable(getContext())) {
                            // The dialog is shown before the request so each fetch callback can
                            // cancel it.
                            progressDialog.show();
                            fetchBill();
                        } else {
                            SnackbarUtil.showSnackbar(rechargeLayout,"No Internet Connection",getActivity());
                        }
                    } else if (Mobile_Recharge.manualFlag.contentEquals("on")) {

                        // Manual mode opens the payment screen without a fetch, so the static bill
                        // fields still hold their previous values.
                        rechargeActivity.replaceFragmentWithBackStack(new FastagPaymentFragment());
                    }
                }
            }
        });

        return rootView;
    }
}
