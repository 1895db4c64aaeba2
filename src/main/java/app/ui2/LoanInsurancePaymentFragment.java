/*
 * Shows a loan repayment bill that other screens have already fetched, and submits the payment.
 * onCreateView fills the views from static fields on ElectricityBillFragment and Dynamic_operator,
 * reads the session values from shared preferences, and wires the pay button. If a transfer PIN is
 * required, the pay button opens PinDialog, and that dialog's button collects the PIN and calls
 * payBill. Otherwise payBill runs straight away. payBill enqueues a Retrofit call; on "Success" it
 * saves the new balance and opens Thankyou_recharge, and on "Fail" it shows the server's message.
 */
package app.ui2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.DebouncedClickListener;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

import com.google.android.material.textfield.TextInputEditText;
import com.payment.fullpay.Activity.Dynamic_operator;
import com.payment.fullpay.Activity.Mobile_Recharge;
import com.payment.fullpay.Activity.Thankyou_recharge;
import com.payment.fullpay.Dto.Request.loan_billPay_req;
import com.payment.fullpay.Dto.Response.getmobilerechargeres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoanInsurancePaymentFragment extends Fragment {
    TextView operatorTv, amountRangeTv, dDateTv, bDateTv, billNumTv;
    ImageView iconView;
    LinearLayout dateLayout;
    EditText amountEdit;
    Button payButton;
    LoadingDialog loadingDialog;
    View rootView;
    RelativeLayout rootLayout;
    /**
     * transferPin starts as "" and keeps that value when no PIN is asked for, so payBill sends an
     * empty PIN in that case; each confirmed PIN entry overwrites it.
     */
    String userId, tokenNumber, transferPin = "";
    String authKey;
    /**
     * Kept as a field because the payBill callback writes currentBalance back through it.
     */
    SharedPreferences prefs;
    PinDialog pinDialog;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so getView() returns the inflated layout and its fonts can be
        // applied.
        FontUtils.applyFonts((ViewGroup) getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.loan_insurance_payment_layout, container, false);
        FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loadingDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        // The dialog must be built before the PinDialog listeners below are attached, because its
        // constructor assigns the static views they use; before the first construction those
        // fields are null.
        pinDialog = new PinDialog(container.getContext(), com.payment.fullpay.R.style.ThemeDialogCustom);
        operatorTv = rootView.findViewById(R.id.operator);
        amountRangeTv = rootView.findViewById(R.id.amountRangeTv);
        dDateTv = rootView.findViewById(R.id.d_date);
        bDateTv = rootView.findViewById(R.id.b_date);
        billNumTv = rootView.findViewById(R.id.bill_num);
        amountEdit = rootView.findViewById(R.id.amt);
        iconView = rootView.findViewById(com.razorpay.R.id.icon);
        payButton = rootView.findViewById(R.id.pay);
        rootLayout = rootView.findViewById(R.id.rl);
        dateLayout = rootView.findViewById(R.id.datell);
        // Values are copied from static fields once, at view creation, so later changes to those
        // fields are not shown.
        operatorTv.setText(Dynamic_operator.lastOperatorName);
        operatorTv.setSelected(true);
        // Despite its name, this view receives the customer name.
        amountRangeTv.setText(ElectricityBillFragment.customerName);
        dDateTv.setText(ElectricityBillFragment.dueDate);
        bDateTv.setText(ElectricityBillFragment.billDate);
        billNumTv.setText("Bill Number: " + ElectricityBillFragment.billNumber);
        // Prefilled with the due amount but editable; payBill reads the text at submit time, so
        // any edit is what gets sent.
        amountEdit.setText(ElectricityBillFragment.dueAmount);
        prefs = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // A missing key yields null, which flows unchanged into the request header and body.
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);
        // Loads the icon from Dynamic_operator.lastSearchText; both callbacks are empty, so a
        // failed load leaves the view unchanged.
        Picasso.get().load(Dynamic_operator.lastSearchText).fit().into(iconView, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Exception e) {
            }
        });
        payButton.setOnClickListener(new DebouncedClickListener(1500) {
            @Override
            public void onDebouncedClick(View view) {
                // The PIN is required only when the flag is exactly "on" (contentEquals is
                // case-sensitive); any other value pays with transferPin as it currently stands.
                if (ElectricityBillFragment.transferPinRequired.contentEquals("on")) {
                    // Clears the field so an earlier PIN is not shown again when the dialog
                    // reopens.
                    PinDialog.amountEdit.setText("");
                    pinDialog.show();
                } else {
                    // The network is checked before the spinner appears, so an offline user gets a
                    // snackbar and no loading dialog.
                    if (AppUtils.isNetworkAvailable(getContext())) {
                        loadingDialog.show();
                        payBill(transferPin, ElectricityBillFragment.option1Value, ElectricityBillFragment.option2Value, ElectricityBillFragment.option3Value, ElectricityBillFragment.option4Value, ElectricityBillFragment.option5Value);
                    } else {
                        SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", getActivity());
                    }
                }
            }
        });
        PinDialog.transferButton.setOnClickListener(new DebouncedClickListener(1500) {
            @Override
            public void onDebouncedClick(View view) {
                // An empty PIN is rejected with a toast and the dialog stays open for another try.
                if (PinDialog.amountEdit.getText().toString().length() == 0) {
                    Toast.makeText(getContext(), "Enter Transfer Pin", Toast.LENGTH_SHORT).show();
                } else {
                    transferPin = PinDialog.amountEdit.getText().toString();
                    if (AppUtils.isNetworkAvailable(getContext())) {
                        // The PIN dialog is dismissed before the spinner is shown; when offline,
                        // it stays open and only a toast appears.
                        pinDialog.dismiss();
                        loadingDialog.show();
                        payBill(transferPin, ElectricityBillFragment.option1Value, ElectricityBillFragment.option2Value, ElectricityBillFragment.option3Value, ElectricityBillFragment.option4Value, ElectricityBillFragment.option5Value);
                    } else {
                        Toast.makeText(getContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        PinDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pinDialog.dismiss();
            }
        });
        return rootView;
    }

    /**
     * Sends an "Authentication" header carrying the stored auth key. The body wraps the user id,
     * the Mobile_Recharge operator id, the five option values, the amount text, the reference id,
     * the PIN and the token in a MOBILEAPPLICATION object. On Android, Retrofit delivers enqueue
     * callbacks on the main thread, so they can touch the views directly.
     */
    private void payBill(String transferPin, String option1, String option2, String option3, String option4, String option5) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);
        PaymentApi api = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        loan_billPay_req.MOBILEAPPLICATION billPayReq = new loan_billPay_req.MOBILEAPPLICATION(userId, Mobile_Recharge.operatorId, option1, option2, option3, option4, option5, amountEdit.getText().toString(), ElectricityBillFragment.referenceId, transferPin, tokenNumber);
        loan_billPay_req billPayReq1 = new loan_billPay_req(billPayReq);
        Call<getmobilerechargeres_dto> call = api.payLoanRepayment(headers, billPayReq1);
        call.enqueue(new Callback<getmobilerechargeres_dto>() {
            @Override
            public void onResponse(Call<getmobilerechargeres_dto> call, Response<getmobilerechargeres_dto> response) {
                getmobilerechargeres_dto rechargeResponse = response.body();
                // Retrofit returns a null body for non-2xx responses; here the spinner just
                // closes, with no message.
                if (rechargeResponse == null) {
                    loadingDialog.cancel();
                    return;
                }
                if (rechargeResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit() writes synchronously, so the stored balance is updated before the
                    // thank-you screen opens.
                    prefs.edit().putString("currentBalance", rechargeResponse.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    loadingDialog.cancel();
                    // The balance is saved even if the fragment has since detached; only the
                    // navigation is skipped, because startActivity needs an attached fragment.
                    if (!isAdded()) return;
                    Intent intent = new Intent(getContext(), Thankyou_recharge.class);
                    intent.putExtra("from_billpay", "billpay");
                    intent.putExtra("BillName", "Loan Repayment");
                    intent.putExtra("currentBalance", rechargeResponse.getMOBILEAPPLICATION().getCurrentBalance());
                    intent.putExtra("RequestAmount", rechargeResponse.getMOBILEAPPLICATION().getTransactionAmount());
                    intent.putExtra("PaymentStatus", rechargeResponse.getMOBILEAPPLICATION().getRechargeStatus());
                    intent.putExtra("TransactionId", rechargeResponse.getMOBILEAPPLICATION().getTransactionNumber());
                    intent.putExtra("AccNumber", rechargeResponse.getMOBILEAPPLICATION().getAccountNumber());
                    // Uses the device clock at the moment the response arrives, not a time sent by
                    // the server.
                    intent.putExtra("date", System.currentTimeMillis());
                    intent.putExtra("Message", rechargeResponse.getMOBILEAPPLICATION().getMessage());
                    intent.putExtra("Crdr", rechargeResponse.getMOBILEAPPLICATION().getCrDrAmountt());
                    intent.putExtra("Operator", Dynamic_operator.lastOperatorName);
                    intent.putExtra("Operatorid", rechargeResponse.getMOBILEAPPLICATION().getLiveId());
                    startActivity(intent);
                } else {
                    // Only the literal "Fail" produces user feedback, and the message text comes
                    // straight from the server.
                    if (rechargeResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                        loadingDialog.cancel();
                        String message = rechargeResponse.getMOBILEAPPLICATION().getMessage();
                        try {
                            // Any exception thrown while showing the snackbar is swallowed, so the
                            // callback still returns normally.
                            SnackbarUtil.showSnackbar(rootLayout, message, getActivity());
                        } catch (Exception e) {

                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<getmobilerechargeres_dto> call, Throwable t) {
                // On a network or conversion failure the spinner closes and nothing else is shown.
                loadingDialog.cancel();
            }
        });
    }

    /**
     * Each construction overwrites the static view fields with its own views, so they always refer
     * to the dialog created most recently; the fragment reaches them through the class, not the
     * instance.
     */
    public static class PinDialog extends Dialog {
        public static RelativeLayout backLayout;
        public static Button transferButton;
        public static TextInputEditText amountEdit;



        public PinDialog(Context context, int resId) {
            super(context, resId);
            // The layout must be set before the findViewById lookups, or they would return null.
            setContentView(R.layout.dialog_pin);
            FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = (RelativeLayout) findViewById(R.id.back);
            transferButton = (Button) findViewById(R.id.transferBtn);
            amountEdit = (TextInputEditText) findViewById(R.id.amount_edt);
        }
    }
}
