/*
 * Shows a bill-payment screen for the operator picked earlier. When a bill was fetched, it fills
 * in that bill's details from static fields of BillFetchFragment; otherwise it shows a field for a
 * hand-entered amount. Tapping pay reads the amount from whichever field is visible, then either
 * opens a PIN dialog (when BillFetchFragment.transferPin is "on") or sends the payment at once,
 * and both paths end in requestBillPayment. That method builds the request from saved login
 * values, Mobile_Recharge.operatorId and the five BillFetchFragment option values, posts it with
 * Retrofit, and on "Success" stores the new balance and opens Thankyou_recharge, or on "Fail"
 * shows the server's message. The static state on BillFetchFragment and Dynamic_operator is read
 * when the view is created, so it has to be filled in by then.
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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.payment.fullpay.Activity.Dynamic_operator;
import com.payment.fullpay.Activity.Mobile_Recharge;
import com.payment.fullpay.Activity.Thankyou_recharge;
import com.payment.fullpay.Dto.Request.electricity_billPay_req;
import com.payment.fullpay.Dto.Response.getmobilerechargeres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;
import com.squareup.picasso.Picasso;

import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class BillPaymentFragment extends Fragment {
    View rootView;

    RelativeLayout rootLayout;
    /**
     * amountRangeText holds the customer name of a fetched bill, not an amount range.
     */
    TextView amountRangeText, operatorText, dueDateText, billDateText, billNumberText;
    /**
     * amountInput shows the fetched due amount; amountInput2 is the hand-entry field used when no
     * bill was fetched.
     */
    EditText amountInput, amountInput2;
    Button payButton;
    ImageView operatorIcon;
    LinearLayout dateLayout;
    BillPaymentFragment.TransferPinDialog pinDialog;
    SharedPreferences prefs;
    LoadingDialog loadingDialog;
    /**
     * transferPin starts empty, so a payment sent without the dialog carries an empty PIN unless
     * an earlier dialog submission already set this field.
     */
    String transferPin = "", userId, tokenNumber, authKey, amount;

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so getView() returns the inflated root and the font reaches
        // every child view.
        super.onActivityCreated(savedInstanceState);
        FontUtils.applyFont((ViewGroup) getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.electricity_paymentlayout, container, false);

        FontUtils.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        loadingDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        // Built once per view and reused on every tap; its button listeners are attached further
        // down in this method.
        pinDialog = new BillPaymentFragment.TransferPinDialog(container.getContext(), R.style.ThemeDialogCustom);

        operatorText = rootView.findViewById(R.id.operator);
        amountRangeText = rootView.findViewById(R.id.amountRangeTv);
        dueDateText = rootView.findViewById(R.id.d_date);
        billDateText = rootView.findViewById(R.id.b_date);
        billNumberText = rootView.findViewById(R.id.bill_num);
        amountInput = rootView.findViewById(R.id.amt);
        amountInput2 = rootView.findViewById(R.id.amt2);
        operatorIcon = rootView.findViewById(com.razorpay.R.id.icon);
        payButton = rootView.findViewById(R.id.pay);
        rootLayout = rootView.findViewById(R.id.rl);
        dateLayout = rootView.findViewById(R.id.datell);

        operatorText.setText(Dynamic_operator.lastOperatorName);
        operatorText.setSelected(true);



        // A fetched bill fills in its details; otherwise the amount is entered by hand
        if (BillFetchFragment.customerName.length() != 0){
            // For a fetched bill, amountRangeText is reused to show the customer name.
            amountRangeText.setText(BillFetchFragment.customerName);
            dueDateText.setText(BillFetchFragment.dueDate);
            billDateText.setText(BillFetchFragment.billDate);
            billNumberText.setText("Bill Number: " + BillFetchFragment.billNumber);
            amountInput.setText(BillFetchFragment.dueAmount);
        }else {
            // Swaps the prefilled field for the hand-entry field; the pay handler later decides
            // which one to read by checking visibility.
            amountInput.setVisibility(View.GONE);
            amountInput2.setVisibility(View.VISIBLE);

        }

        // The login values are read on each view creation; any missing key comes back as null and
        // is sent as null in the request.
        prefs = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);

        // The operator's stored search text is used as the image source; both callbacks are empty,
        // so a load failure just leaves the icon blank.
        Picasso.get().load(Dynamic_operator.lastSearchText).fit().into(operatorIcon, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {

            }
        });
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If neither field is visible, amount keeps whatever value it had from an earlier
                // tap.
                if (amountInput.getVisibility() == View.VISIBLE){
                    amount = amountInput.getText().toString();
                } else if (amountInput2.getVisibility() == View.VISIBLE){
                    amount = amountInput2.getText().toString();
                }

                // Ask for the transfer PIN first when it is required
                if (BillFetchFragment.transferPin.contentEquals("on")){
                    // Clears the dialog's text each time it opens; the transferPin field itself
                    // still holds the last submitted PIN.
                    pinDialog.pinInput.setText("");
                    pinDialog.show();
                }

                else {
                    // Connectivity is checked before the loading dialog is shown, because only the
                    // request callbacks ever cancel it.
                    if (AppUtils.isNetworkAvailable(getContext())) {
                        loadingDialog.show();
                        requestBillPayment(transferPin, BillFetchFragment.option1Value, BillFetchFragment.option2Value, BillFetchFragment.option3Value, BillFetchFragment.option4Value, BillFetchFragment.option5Value);

                    } else {
                        SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", getActivity());
                    }
                }
            }
        });

        pinDialog.transferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty PIN is rejected with a toast and the dialog stays open for another try.
                if (pinDialog.pinInput.getText().toString().length() == 0) {
                    Toast.makeText(getContext(), "Enter Transfer Pin", Toast.LENGTH_SHORT).show();
                } else {
                    transferPin = pinDialog.pinInput.getText().toString();
                    if (AppUtils.isNetworkAvailable(getContext())) {
                        transferPin = pinDialog.pinInput.getText().toString();
                        // The PIN dialog is dismissed before the loading dialog appears, so only
                        // the spinner is on screen while the request runs.
                        pinDialog.dismiss();
                        loadingDialog.show();
                        requestBillPayment(transferPin, BillFetchFragment.option1Value, BillFetchFragment.option2Value, BillFetchFragment.option3Value, BillFetchFragment.option4Value, BillFetchFragment.option5Value);
                    } else {
                        Toast.makeText(getContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        pinDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pinDialog.dismiss();
            }
        });

        return rootView;
    }

    /**
     * The option arguments are always BillFetchFragment's option values; amount, userId,
     * tokenNumber and the reference id are read from fields rather than passed in.
     */
    private void requestBillPayment(String transfer, String option1, String option2, String option3, String option4, String option5) {
        HashMap<String, String> headermap = new HashMap<>();
        headermap.put("Authentication", authKey);
        PaymentApi apiService = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        // The argument order must match the DTO constructor, since every value is a String and a
        // swap would still compile.
        electricity_billPay_req.MOBILEAPPLICATION mobileapplication = new electricity_billPay_req.MOBILEAPPLICATION(userId, Mobile_Recharge.operatorId,option1, option2, option3, option4, option5, amount, BillFetchFragment.referenceId, transfer, tokenNumber);
        Call<getmobilerechargeres_dto> call = apiService.payLandlineBill(headermap, new electricity_billPay_req(mobileapplication));
        // The request runs asynchronously; on Android, Retrofit delivers these callbacks on the
        // main thread, so they can touch views.
        call.enqueue(new retrofit2.Callback<getmobilerechargeres_dto>() {
            @Override
            public void onFailure(Call<getmobilerechargeres_dto> call, Throwable t) {
                // A network failure only closes the spinner; no message is shown.
                loadingDialog.cancel();
            }

            @Override
            public void onResponse(Call<getmobilerechargeres_dto> call, Response<getmobilerechargeres_dto> response) {
                getmobilerechargeres_dto myResponse =  response.body();
                // body() is null for an unsuccessful HTTP status or an empty body; the spinner
                // closes and nothing else happens.
                if (myResponse == null) {
                    loadingDialog.cancel();
                    return;
                }
                if (myResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit() writes synchronously, so the new balance is saved before the next
                    // screen starts.
                    prefs.edit().putString("currentBalance",myResponse.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    loadingDialog.cancel();
                    // If the fragment has been detached while waiting, getContext() would be null,
                    // so navigation is skipped.
                    if (!isAdded()) return;
                    Intent intent = new Intent(getContext(), Thankyou_recharge.class);
                    intent.putExtra("currentBalance", myResponse.getMOBILEAPPLICATION().getCurrentBalance());
                    intent.putExtra("RequestAmount", myResponse.getMOBILEAPPLICATION().getTransactionAmount());
                    intent.putExtra("PaymentStatus", myResponse.getMOBILEAPPLICATION().getRechargeStatus());
                    intent.putExtra("TransactionId", myResponse.getMOBILEAPPLICATION().getTransactionNumber());
                    intent.putExtra("Mobile Number", myResponse.getMOBILEAPPLICATION().getAccountNumber());
                    // The timestamp is the device time when the response arrived, not a time sent
                    // by the server.
                    intent.putExtra("date", System.currentTimeMillis());
                    intent.putExtra("Message", myResponse.getMOBILEAPPLICATION().getMessage());
                    intent.putExtra("Crdr", myResponse.getMOBILEAPPLICATION().getCrDrAmountt());
                    startActivity(intent);
                } else if (myResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loadingDialog.cancel();
                    String msg = myResponse.getMOBILEAPPLICATION().getMessage();
                    // Any exception from showing the snackbar is swallowed, so a failed message
                    // never crashes the callback.
                    try {
                        SnackbarUtil.showSnackbar(rootLayout, msg, getActivity());
                    } catch (Exception e) {
                    }
                }
            }
        });
    }


    /**
     * Dialog holding the PIN field, the transfer button and the back area; the fragment attaches
     * all of its click behaviour.
     */
    public static class TransferPinDialog extends Dialog {
        public TransferPinDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_pin);
            FontUtils.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = (RelativeLayout) findViewById(R.id.back);
            transferButton = (Button) findViewById(R.id.transferBtn);
            pinInput = (TextInputEditText) findViewById(R.id.amount_edt);
        }

        /**
         * These fields are static, so they always point at the views of the most recently built
         * dialog; the fragment reaches them through pinDialog.
         */
        public static RelativeLayout backLayout;
        public static Button transferButton;
        public static TextInputEditText pinInput;
    }
}
