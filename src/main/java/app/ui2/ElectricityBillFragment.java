/*
 * Lets the user enter loan repayment details and fetch the matching bill. Input fields are built
 * at runtime, one per parameter of the operator selected in Dynamic_operator and OperatorAdapter2.
 * The button handler checks required fields, copies each field's text into a static optionN value
 * chosen by the field's tag, and sends a bill fetch request through Retrofit. On "Success", the
 * bill details go into public static fields and the screen is replaced by
 * LoanInsurancePaymentFragment on the back stack. On "Fail", the server's message is shown in a
 * snackbar.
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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.payment.fullpay.R;
import com.payment.fullpay.Activity.Dynamic_operator;
import com.payment.fullpay.Activity.Mobile_Recharge;
import com.payment.fullpay.Dto.Request.bill_fetch_req;
import com.payment.fullpay.Dto.Response.billPayment_res;
import com.payment.fullpay.Dto.Response.get_billFetch_res;
import com.payment.fullpay.Network.RetrofitClientInstance;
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

public class ElectricityBillFragment extends Fragment {
    /**
     * These three arrays run in parallel. Index i in each refers to the same operator parameter:
     * its layout, its edit text and its error label.
     */
    TextInputLayout[] dynamicEditTextData;
    TextInputEditText[] dynamicEdittext;
    TextView[] dynamicEditTextError;
    LoadingDialog progressDialog;
    /**
     * Static, so these hold the views of the most recent instance and other classes can reach
     * them.
     */
    public static LinearLayout dynamicLayout;
    public static Button loginButton;
    /**
     * Reset to "" before each submit, so an option not used by the current operator is sent as an
     * empty string.
     */
    public static String option1Value = "", option2Value = "", option3Value = "", option4Value = "", option5Value = "";
    TextView operatorText, planText, offerText;
    RelativeLayout operatorLayout;
    String tokenNumber;
    /**
     * Filled only from a successful fetch response. Until then they keep their previous values, or
     * null.
     */
    public static String customerName;
    public static String dueAmount;
    public static String dueDate;
    public static String referenceId;
    public static String billDate;
    public static String billNumber;
    String userId;
    public static String transferPinRequired;
    String authKey;
    Mobile_Recharge rechargeActivity;
    View rootView;
    RelativeLayout rootLayout;
    SharedPreferences preferences;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FontUtils.applyFonts((ViewGroup) getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.electricity, container, false);
        FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        operatorText = (TextView) rootView.findViewById(R.id.operator);
        operatorLayout = (RelativeLayout) rootView.findViewById(R.id.oprl);
        planText = (TextView) rootView.findViewById(R.id.plan);
        offerText = (TextView) rootView.findViewById(R.id.offer);
        rootLayout = (RelativeLayout) rootView.findViewById(R.id.rl);
        dynamicLayout = (LinearLayout) rootView.findViewById(R.id.dyn_ll);
        loginButton = (Button) rootView.findViewById(R.id.login);
        operatorText = (TextView) rootView.findViewById(R.id.operator);
        operatorLayout = (RelativeLayout) rootView.findViewById(R.id.oprl);
        // The host must be Mobile_Recharge. Its static headerText and replaceFragmentWithBackStack
        // are used below.
        rechargeActivity = (Mobile_Recharge) getActivity();
        operatorText.setText(Dynamic_operator.lastOperatorName);
        operatorText.setSelected(true);
        Mobile_Recharge.headerText.setText("Loan Repayment");
        // Must run after dynamicLayout and loginButton are found, because it adds children to the
        // layout and shows the button. The field count comes from Dynamic_operator.selectedTab and
        // the operator from Dynamic_operator.listPosition.
        buildInputFields(Dynamic_operator.selectedTab,Dynamic_operator.listPosition);
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // Read from "Mypreference". Any missing key yields null, which is then placed into the
        // request header or body as is.
        authKey = preferences.getString("authoKey",null);
        userId = preferences.getString("userId",null);
        tokenNumber = preferences.getString("tokenNumber",null);
        loginButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                AppUtils.hideKeyboard(getActivity());
                int ctr = 0;
                // Validation stops at the first required field left empty. The field count comes
                // from the arrays, but the same i indexes Dynamic_operator.operatorParams, so that
                // list needs at least as many entries.
                if (dynamicLayout.getChildCount() > 0) {
                    for (int i = 0; i < dynamicEdittext.length; i++) {

                        // Only parameters whose isRequired is exactly "on" are checked. Optional
                        // fields never block submission.
                        if (Dynamic_operator.operatorParams.get(i).getIsRequired().contentEquals("on")) {
                            if (dynamicEdittext[i].getText().toString().length() == 0) {
                                dynamicEditTextError[i].setVisibility(View.VISIBLE);
                                dynamicEditTextData[i].setBoxStrokeColor(Color.rgb(230, 106, 106));
                                dynamicEdittext[i].clearFocus();
                                dynamicEdittext[i].requestFocus();
                                dynamicEditTextError[i].setText("Enter the " + Dynamic_operator.operatorParams.get(i).getFieldName());
                                if (Dynamic_operator.operatorParams.get(i).getFieldName().matches(Dynamic_operator.operatorParams.get(i).getFieldName())) {
                                } else {
                                    dynamicEditTextError[i].setText("");
                                }
                                // After flagging the empty field, every filled field has its grey
                                // border restored and its error text cleared. Example: with A
                                // filled and B empty, B turns red with "Enter the " plus B's field
                                // name, and any old error on A is cleared.
                                for (int j = 0; j < dynamicEditTextError.length; j++) {
                                    if (dynamicEdittext[j].getText().toString().length() != 0) {
                                        dynamicEditTextData[j].setBoxStrokeColor(Color.rgb(169, 169, 169));
                                        dynamicEditTextError[j].setText("");
                                    }
                                }
                                ctr = ctr + 1;
                            } else {
                                dynamicEditTextError[i].setText("");
                                dynamicEditTextData[i].setBoxStrokeColor(Color.rgb(169, 169, 169));
                            }
                        }
                        // ctr becomes 1 at the first failure, and this break keeps later fields
                        // unchecked until that one is filled.
                        if (ctr > 0) {
                            break;
                        }
                    }
                }
                if (ctr == 0) {
                    option1Value = option2Value = option3Value = option4Value = option5Value = "";
                    // Here the loop bound is operatorParams.size() while dynamicEdittext is
                    // indexed, so both must have the same length. A field tagged "option3" fills
                    // option3Value. Tags other than option1 to option5 are ignored.
                    for (int i = 0; i < Dynamic_operator.operatorParams.size(); i++) {
                        if (dynamicEdittext[i].getTag().toString().contentEquals("option1")) {
                            option1Value = dynamicEdittext[i].getText().toString();

                        } else if (dynamicEdittext[i].getTag().toString().contentEquals("option2")) {
                            option2Value = dynamicEdittext[i].getText().toString();

                        } else if (dynamicEdittext[i].getTag().toString().contentEquals("option3")) {
                            option3Value = dynamicEdittext[i].getText().toString();

                        } else if (dynamicEdittext[i].getTag().toString().contentEquals("option4")) {
                            option4Value = dynamicEdittext[i].getText().toString();

                        } else if (dynamicEdittext[i].getTag().toString().contentEquals("option5")) {
                            option5Value = dynamicEdittext[i].getText().toString();

                        }
                    }
                    // The loading dialog is shown before the asynchronous request. The callbacks
                    // in fetchBillDetails cancel it.
                    if (AppUtils.isNetworkAvailable(getContext())) {
                        progressDialog.show();
                        fetchBillDetails();
                    } else {
                        SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", getActivity());

                    }
                }
            }
        });
        return rootView;
    }

    private void fetchBillDetails() {
        HashMap<String, String> apiHeaders = new HashMap<>();
        // The stored auth key travels in the "Authentication" header.
        apiHeaders.put("Authentication", authKey);
        PaymentApi paymentApi = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        // Constructor argument order sets the request body: user id, the host's static operatorId,
        // the five options, "0", then the token.
        bill_fetch_req.MOBILEAPPLICATION mobileapplication = new bill_fetch_req.MOBILEAPPLICATION(userId, Mobile_Recharge.operatorId,
                option1Value, option2Value, option3Value, option4Value, option5Value, "0", tokenNumber);
        // enqueue runs the call in the background. On Android, Retrofit delivers these callbacks
        // on the main thread, so views can be updated directly.
        paymentApi.fetchLoanRepaymentBill(apiHeaders, new bill_fetch_req(mobileapplication)).enqueue(new Callback<get_billFetch_res>() {
            @Override
            public void onFailure(Call<get_billFetch_res> call, Throwable t) {
                progressDialog.cancel();
            }

            @Override
            public void onResponse(Call<get_billFetch_res> call, Response<get_billFetch_res> response) {
                // Retrofit gives a null body for non-2xx responses. The dialog is then cancelled
                // and nothing else happens.
                get_billFetch_res repaymentbillRes = response.body();
                if (repaymentbillRes == null) {
                    progressDialog.cancel();
                    return;
                }
                if (repaymentbillRes.getMobileApplication().getResponse().equals("Success")) {
                    // The new balance is written synchronously with commit, under
                    // "currentBalance".
                    preferences.edit().putString("currentBalance", repaymentbillRes.getMobileApplication().getCurrentBalance().toString()).commit();
                    customerName = repaymentbillRes.getMobileApplication().getCustomername();
                    dueDate = repaymentbillRes.getMobileApplication().getDuedate();
                    dueAmount = repaymentbillRes.getMobileApplication().getDueamount();
                    referenceId = repaymentbillRes.getMobileApplication().getReferenceId();
                    billDate = repaymentbillRes.getMobileApplication().getBillDate();
                    billNumber = repaymentbillRes.getMobileApplication().getBillNumber();
                    referenceId = repaymentbillRes.getMobileApplication().getReferenceId();
                    transferPinRequired = repaymentbillRes.getMobileApplication().getIsTransferPin();
                    progressDialog.cancel();
                    // Added with a back stack entry, so going back returns to this form.
                    rechargeActivity.replaceFragmentWithBackStack(new LoanInsurancePaymentFragment());
                } else if (repaymentbillRes.getMobileApplication().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String errorMsg = repaymentbillRes.getMobileApplication().getMessage();
                    // Any exception thrown while showing the error message is discarded.
                    try {
                        SnackbarUtil.showSnackbar(rootLayout, errorMsg, getActivity());
                    } catch (Exception e) {

                    }
                }
            }
        });
    }
    /**
     * For each field, a TextInputLayout wrapping an edit text is added, then an error label, so
     * dynamicLayout gains two children per field. Field properties come from
     * OperatorAdapter2.operators at the given position, so that operator needs at least size
     * parameters.
     */
    private void buildInputFields(int size, int position) {
        dynamicEditTextData = new TextInputLayout[size];
        dynamicEdittext = new TextInputEditText[size];
        dynamicEditTextError = new TextView[size];
        // Dimension values are truncated to whole pixels by the int cast.
        int etHeight1 = (int) getResources().getDimension(R.dimen._50sdp);
        int topMargin = (int) getResources().getDimension(R.dimen._15sdp);
        int margin = (int) getResources().getDimension(R.dimen._8sdp);
        for (int i = 0; i < size; i++) {
            dynamicEditTextData[i] = new TextInputLayout(new androidx.appcompat.view.ContextThemeWrapper(getContext(), R.style.LoginTextInputLayoutStyle));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, etHeight1);
            params.setMargins(0, topMargin, 0, 0);
            dynamicEditTextData[i].setLayoutParams(params);
            dynamicEditTextData[i].setHintTextAppearance(R.style.mytext);
            dynamicLayout.addView(dynamicEditTextData[i]);

            dynamicEdittext[i] = new TextInputEditText(getContext());
            LinearLayout.LayoutParams edittxtparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            edittxtparams.setMargins(margin, topMargin, margin, 0);
            dynamicEdittext[i].setLayoutParams(edittxtparams);
            dynamicEdittext[i].setSingleLine(true);
            // maxLength must be a numeric string, or parseInt throws NumberFormatException. A
            // value of "10" caps typed input at 10 characters.
            int length = Integer.parseInt(OperatorAdapter2.operators.get(position).getOperatorParams().get(i).getMaxLength());
            dynamicEdittext[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
            // The visible-password variation combined with no-suggestions keeps the keyboard from
            // offering completions.
            dynamicEdittext[i].setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // The field id tag is what the submit handler matches against "option1" to "option5".
            dynamicEdittext[i].setTag(OperatorAdapter2.operators.get(position).getOperatorParams().get(i).getFieldId());
            dynamicEdittext[i].setHint(OperatorAdapter2.operators.get(position).getOperatorParams().get(i).getFieldName());
            dynamicEdittext[i].setTextSize(getContext().getResources().getDimension(R.dimen._6sdp));
            dynamicEdittext[i].setHintTextColor(getContext().getResources().getColor(R.color.grey));
            // mutate() gives this field its own background drawable, so the tint does not spread
            // to other views sharing the same drawable.
            dynamicEdittext[i].getBackground().mutate().setColorFilter(ContextCompat.getColor(getContext(), R.color.black), PorterDuff.Mode.SRC_ATOP);
            dynamicEditTextData[i].addView(dynamicEdittext[i]);

            dynamicEditTextError[i] = new TextView(new androidx.appcompat.view.ContextThemeWrapper(getContext(), R.style.textview));
            LinearLayout.LayoutParams errorparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            errorparams.setMargins(20, 12, 0, 0);
            dynamicEditTextError[i].setLayoutParams(errorparams);
            dynamicEditTextError[i].setTag(OperatorAdapter2.operators.get(position).getOperatorParams().get(i).getFieldId());

            dynamicEditTextError[i].setTextSize(getContext().getResources().getDimension(R.dimen._5sdp));
            dynamicEditTextError[i].setTextColor(getContext().getResources().getColor(R.color.red));
            dynamicLayout.addView(dynamicEditTextError[i]);
            // Stays hidden until validation finds this required field empty.
            dynamicEditTextError[i].setVisibility(View.GONE);

        }
        // Shown only after all fields exist, so the handler always has arrays to read.
        loginButton.setVisibility(View.VISIBLE);
    }
}
