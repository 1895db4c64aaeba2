/*
 * Shows a FASTag bill-payment screen filled from static fields of FastagBillFragment and
 * Dynamic_operator, and sends the payment through an asynchronous Retrofit call. The pay button
 * opens the PIN dialog when the server setting says the transfer PIN is "on"; otherwise it sends
 * the request at once with the stored PIN. The dialog's transfer button sends the typed PIN
 * instead. requestBillPay combines the credentials read from SharedPreferences, the option values
 * and the typed amount. On "Success" it saves the new balance and opens Thankyou_recharge; on
 * "Fail" it shows the server message.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.payment.fullpay.Activity.Dynamic_operator;
import com.payment.fullpay.Activity.Mobile_Recharge;
import com.payment.fullpay.Activity.Thankyou_recharge;
import com.payment.fullpay.Dto.Request.fastag_billPay_req;
import com.payment.fullpay.Dto.Response.getmobilerechargeres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;
import com.squareup.picasso.Picasso;

import app.api.PaymentApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.AppUtils;
import app.ui.DebouncedClickListener;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

import java.util.HashMap;

public class FastagPaymentFragment extends Fragment {

    View rootView;
    LoadingDialog loadingDialog;
    PinDialog pinDialog;
    /**
     * Read from "Mypreference" in onCreateView and null when a key is missing; they are passed
     * unchecked into the header and request body.
     */
    String userId, authKey,tokenNumber;
    TextView operatorText,amountRangeText,balanceText,billNumberText;
    EditText amountEdit;
    ImageView operatorIcon;
    RelativeLayout rootLayout;
    Button payButton;
    /**
     * Starts empty, so the no-PIN path sends ""; once a PIN is submitted through the dialog it
     * keeps that value for this fragment instance.
     */
    String transferPin = "";
    SharedPreferences preferences;

    /**
     * The dialog's views sit in static fields, so each new PinDialog replaces them and the
     * listeners attached in onCreateView go to the most recently built dialog.
     */
    public static class PinDialog extends Dialog {

        public static RelativeLayout backLayout;
        public static TextInputEditText pinEdit;
        public static Button transferButton;

        /**
         * Inflates and looks up the views at once, so the static fields are already set when
         * onCreateView attaches listeners to them right after construction.
         */
        public PinDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_pin);
            FontUtils.setFont(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = findViewById(R.id.back);
            transferButton = findViewById(R.id.transferBtn);
            pinEdit = findViewById(R.id.amount_edt);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fastag_paymentlayout, container, false);
        FontUtils.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loadingDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        // The container must be non-null here, because its context is used to build the dialog.
        pinDialog = new PinDialog(container.getContext(), R.style.ThemeDialogCustom);
        operatorText = rootView.findViewById(R.id.operator);
        operatorIcon = rootView.findViewById(com.razorpay.R.id.icon);
        payButton = rootView.findViewById(R.id.pay);
        rootLayout = rootView.findViewById(R.id.rl);
        amountEdit = rootView.findViewById(R.id.amt2);
        amountRangeText = rootView.findViewById(R.id.amountRangeTv);
        balanceText = rootView.findViewById(R.id.bal);
        billNumberText = rootView.findViewById(R.id.bill_num);
        operatorText.setText(Dynamic_operator.lastOperatorName);
        operatorText.setSelected(true);
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);
        // These values are copied once at view creation, so later changes to FastagBillFragment's
        // static fields are not shown until the view is rebuilt.
        amountRangeText.setText(FastagBillFragment.customerName);
        balanceText.setText("₹ " + FastagBillFragment.dueAmount);
        billNumberText.setText(FastagBillFragment.billNumber);

        amountEdit.setVisibility(View.VISIBLE);
        // The icon URL comes from Dynamic_operator.lastSearchText, and fit() scales the image to
        // the view's size. Both callbacks are empty, so a failed load is silent.
        Picasso.get()
                .load(Dynamic_operator.lastSearchText)
                .fit()
                .into(operatorIcon, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });
        // Taps within 1500 ms of the last handled tap are ignored, which keeps a double tap from
        // sending two payments.
        payButton.setOnClickListener(new DebouncedClickListener(1500L) {
            @Override
            public void onDebouncedClick(View v) {
                // The match is exact and case-sensitive: only "on" opens the PIN dialog, and any
                // other value sends the request directly.
                if (Dynamic_operator.billPaymentResponse.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("on")) {
                    // Clears any PIN left from an earlier attempt before the dialog is shown
                    // again.
                    PinDialog.pinEdit.setText("");
                    pinDialog.show();
                }
                else {
                    if (AppUtils.isNetworkAvailable(getContext())) {
                        loadingDialog.show();
                        requestBillPay(transferPin, FastagBillFragment.option1Value, FastagBillFragment.option2Value, FastagBillFragment.option3Value,
                                FastagBillFragment.option4Value, FastagBillFragment.option5Value);
                    } else {
                        SnackbarUtil.showSnackbar(rootLayout,"No Internet Connection", getActivity());
                    }
                }
            }
        });

        // Same 1500 ms debounce as the pay button, so one PIN entry triggers at most one request
        // in that window.
        PinDialog.transferButton.setOnClickListener(new DebouncedClickListener(1500L) {
            @Override
            public void onDebouncedClick(View v) {
                // Only an empty PIN is rejected here; length and format are not checked.
                if (PinDialog.pinEdit.getText().toString().length() == 0) {
                    Toast.makeText(getContext(), "Enter Transfer Pin", Toast.LENGTH_SHORT).show();
                } else {
                    if (AppUtils.isNetworkAvailable(getContext())) {
                        // The PIN is read before the dialog is dismissed and stored in the field
                        // that requestBillPay receives.
                        transferPin = PinDialog.pinEdit.getText().toString();
                        pinDialog.dismiss();
                        loadingDialog.show();
                        requestBillPay(transferPin, FastagBillFragment.option1Value, FastagBillFragment.option2Value, FastagBillFragment.option3Value,
                                FastagBillFragment.option4Value, FastagBillFragment.option5Value);
                    } else {
                        SnackbarUtil.showSnackbar(rootLayout,"No Internet Connection", getActivity());
                    }
                }
            }
        });

        // Closes the dialog without sending anything; the typed PIN stays until the next pay tap
        // clears it.
        PinDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pinDialog.dismiss();
            }
        });
        return rootView;
    }

    /**
     * The amount comes from amountEdit at send time, not from a parameter, so whatever text is in
     * the field is sent without validation.
     */
    private void requestBillPay(String transferPin, String option1Value, String option2Value, String option3Value, String option4Value, String option5Value) {
        HashMap<String, String> headers = new HashMap<>();
        // The key read from preferences is sent under the "Authentication" header name.
        headers.put("Authentication", authKey);
        PaymentApi recharge_api = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        // The arguments are positional, so their order must follow the request constructor. The
        // operator id and reference id come from static fields of Mobile_Recharge and
        // FastagBillFragment.
        fastag_billPay_req.MOBILEAPPLICATION fastag_billPay_req = new fastag_billPay_req.MOBILEAPPLICATION(
                userId,
                Mobile_Recharge.operatorId,
                option1Value,
                option2Value,
                option3Value,
                option4Value,
                option5Value,
                amountEdit.getText().toString(),
                FastagBillFragment.referenceId,
                transferPin,
               tokenNumber
        );

        fastag_billPay_req fastag_billPay_req1 = new fastag_billPay_req(fastag_billPay_req);
        Call<getmobilerechargeres_dto> call = recharge_api.payFastagBill(headers, fastag_billPay_req1);

        // enqueue runs the call off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so they can touch views.
        call.enqueue(new Callback<getmobilerechargeres_dto>() {
            @Override
            public void onResponse(Call<getmobilerechargeres_dto> call, Response<getmobilerechargeres_dto> response) {

                getmobilerechargeres_dto getmobilerecharge_res = response.body();
                // A missing body, as on an error HTTP status, only closes the loading dialog and
                // shows no message.
                if (getmobilerecharge_res == null) {
                    loadingDialog.cancel();
                    return;
                }
                // The match is exact: only "Success" and "Fail" are handled, and any other
                // response string leaves the loading dialog open.
                if (getmobilerecharge_res.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    // commit writes the new balance to disk synchronously, before the next screen
                    // is started.
                    preferences.edit().putString("currentBalance",getmobilerecharge_res.getMOBILEAPPLICATION().getCurrentBalance()).commit();


                    loadingDialog.cancel();
                    // Returns once the dialog is closed if the fragment is detached, so
                    // startActivity is never called without a host.
                    if (!isAdded()) return;
                    Intent intent = new Intent(getContext(), Thankyou_recharge.class);
                    intent.putExtra("from_billpay", "billpay");
                    intent.putExtra("BillName", "FASTag");
                    intent.putExtra("currentBalance", getmobilerecharge_res.getMOBILEAPPLICATION().getCurrentBalance());
                    intent.putExtra("RequestAmount", getmobilerecharge_res.getMOBILEAPPLICATION().getTransactionAmount());
                    intent.putExtra("PaymentStatus", getmobilerecharge_res.getMOBILEAPPLICATION().getRechargeStatus());
                    intent.putExtra("TransactionId", getmobilerecharge_res.getMOBILEAPPLICATION().getTransactionNumber());
                    intent.putExtra("AccNumber", getmobilerecharge_res.getMOBILEAPPLICATION().getAccountNumber());
                    // The time recorded is the device clock when the response arrives, not a time
                    // from the server.
                    intent.putExtra("date", System.currentTimeMillis());

                    intent.putExtra("Message", getmobilerecharge_res.getMOBILEAPPLICATION().getMessage());
                    intent.putExtra("Crdr", getmobilerecharge_res.getMOBILEAPPLICATION().getCrDrAmountt());
                    intent.putExtra("Operator", Dynamic_operator.lastOperatorName);
                    intent.putExtra("Operatorid", getmobilerecharge_res.getMOBILEAPPLICATION().getLiveId());

                    startActivity(intent);
                } else if (getmobilerecharge_res.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loadingDialog.cancel();
                    String errorMessage12 = getmobilerecharge_res.getMOBILEAPPLICATION().getMessage();
                    // Any exception thrown while showing the snackbar, for example when the
                    // activity has gone, is caught and ignored.
                    try {
                        SnackbarUtil.showSnackbar(rootLayout,errorMessage12, getActivity());
                    }catch (Exception e){
                    }
                }
            }

            @Override
            public void onFailure(Call<getmobilerechargeres_dto> call, Throwable t) {
                // A transport failure does not prove the server never got the request, so the
                // message asks the user to check their transactions instead of reporting a
                // failure.
                loadingDialog.cancel();
                try {
                    SnackbarUtil.showSnackbar(rootLayout,"Payment status unknown, please check your transactions", getActivity());
                }catch (Exception e){
                }
            }
        });
    }

    // Applies the app font to the fragment's view hierarchy
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the view exists, so getView() returns the layout inflated in onCreateView.
        FontUtils.applyFont((ViewGroup) getView());
    }
}
