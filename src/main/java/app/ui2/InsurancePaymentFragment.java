/*
 * Shows a fetched or empty insurance bill, takes an amount and, when required, a transfer PIN,
 * then posts the payment and shows the result. Bill details, options and flags are read from
 * static fields of InsuranceBillFragment2 and Dynamic_operator. The pay click stores the amount in
 * a field, then either opens the PIN dialog or calls submitPayment at once; the dialog's transfer
 * button calls the same method. submitPayment sends the request through Retrofit, then either
 * opens Thankyou_recharge with the result or shows the server's message in a snackbar.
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
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.payment.fullpay.Activity.Dynamic_operator;
import com.payment.fullpay.Activity.Mobile_Recharge;
import com.payment.fullpay.Activity.Thankyou_recharge;
import com.payment.fullpay.Dto.Request.insurance_billPay_req;
import com.payment.fullpay.Dto.Response.getmobilerechargeres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;
import com.squareup.picasso.Picasso;

import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.DebouncedClickListener;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InsurancePaymentFragment extends Fragment {
    View rootView;
    ImageView iconView;
    TextView operatorTv;
    TextView amountRangeTv;
    TextView dueDateTv;
    TextView billDateTv;
    TextView billNumberTv;
    EditText amountEt;
    EditText amountEt2;
    Button payButton;
    RelativeLayout rootLayout;
    LinearLayout detailsLayout;


    /**
     * Set on every pay click before either path runs; submitPayment reads this field, so the PIN
     * path sends the amount captured when pay was pressed.
     */
    String amount;
    /**
     * Starts empty, so a payment made without the PIN dialog sends "" as the pin; after a PIN is
     * entered it keeps that value for later no-PIN submits.
     */
    String transferPin = "";

    /**
     * Filled in onCreateView from the "Mypreference" store; null if the key was never saved.
     */
    String authKey;
    String userId;
    String tokenNumber;
    SharedPreferences preferences;
    LoadingDialog progressDialog;
    PinDialog pinDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FontUtils.applyFontToView(((ViewGroup) getView()));
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.loan_insurance_payment_layout, container, false);


        FontUtils.setFont(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // Created once per view and shown or cancelled around each request in submitPayment.
        progressDialog = new LoadingDialog(getContext(),android.R.style.Theme_Translucent_NoTitleBar);

        // The constructor reassigns PinDialog's static views, so the static listeners wired below
        // bind to this instance.
        pinDialog = new PinDialog(container.getContext(),R.style.ThemeDialogCustom);

        operatorTv = rootView.findViewById(R.id.operator);
        amountRangeTv = rootView.findViewById(R.id.amountRangeTv);
        dueDateTv = rootView.findViewById(R.id.d_date);
        billDateTv = rootView.findViewById(R.id.b_date);
        billNumberTv = rootView.findViewById(R.id.bill_num);
        amountEt = rootView.findViewById(R.id.amt);
        amountEt2 = rootView.findViewById(R.id.amt2);
        iconView = rootView.findViewById(com.razorpay.R.id.icon);
        payButton = rootView.findViewById(R.id.pay);
        rootLayout = rootView.findViewById(R.id.rl);
        detailsLayout = rootView.findViewById(R.id.datell);


        // Selecting the view lets a marquee ellipsize, if the layout sets one, scroll the operator
        // name.
        operatorTv.setText(Dynamic_operator.lastOperatorName);
        operatorTv.setSelected(true);

        // A non-empty customerName means bill details were fetched: they are shown and the amount
        // is prefilled; otherwise the prefilled field is hidden and the blank amt2 field is shown
        // for manual entry.
        if (InsuranceBillFragment2.customerName.length() != 0) {
            amountRangeTv.setText(InsuranceBillFragment2.customerName);
            dueDateTv.setText(InsuranceBillFragment2.dueDate);
            billDateTv.setText(InsuranceBillFragment2.billDate);
            billNumberTv.setText("Bill Number: "+InsuranceBillFragment2.billNumber);
            amountEt.setText(InsuranceBillFragment2.dueAmount);
        }else{
            amountEt.setVisibility(View.GONE);
            amountEt2.setVisibility(View.VISIBLE);
        }




        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);

        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);

        tokenNumber = preferences.getString("tokenNumber", null);

        // Uses Dynamic_operator.lastSearchText as the image path and scales it with fit() to the
        // icon view's laid-out size.
        Picasso.get()
                .load(Dynamic_operator.lastSearchText)
                .fit()
                .into(iconView, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });


        // Clicks are routed through DebouncedClickListener with a 1500 ms window to limit repeat
        // submissions.
        payButton.setOnClickListener(new DebouncedClickListener(1500L) {
            @Override
            public void onDebouncedClick(View v) {
                // Reads whichever amount field the branch at setup made visible.
                if (amountEt2.getVisibility()==View.VISIBLE){
                    amount = amountEt2.getText().toString();
                }else {
                    amount = amountEt.getText().toString();
                }
                // Only the exact, case-sensitive value "on" asks for a PIN; any other value
                // submits straight away.
                if (InsuranceBillFragment2.transferPinRequired.contentEquals("on")) {
                    // Clears a PIN left from an earlier attempt before the dialog is shown again.
                    PinDialog.pinEditText.setText("");
                    pinDialog.show();
                }else{
                    if (AppUtils.isNetworkAvailable(getContext())) {
                        progressDialog.show();
                        submitPayment(transferPin, InsuranceBillFragment2.option1, InsuranceBillFragment2.option2, InsuranceBillFragment2.option3, InsuranceBillFragment2.option4, InsuranceBillFragment2.option5);
                    } else {
                        SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", getActivity());
                    }
                }
            }
        });

        // The static transferButton refers to the dialog built above, because each PinDialog
        // constructor overwrites the static fields.
        PinDialog.transferButton.setOnClickListener(new DebouncedClickListener(1500L) {
            @Override
            public void onDebouncedClick(View v) {
                // An empty PIN only shows a toast; the dialog stays open for another try.
                if (PinDialog.pinEditText.getText().toString().length() == 0) {
                    Toast.makeText(getContext(), "Enter Transfer Pin", Toast.LENGTH_SHORT).show();
                } else {
                    transferPin = PinDialog.pinEditText.getText().toString();
                    if (AppUtils.isNetworkAvailable(getContext())) {
                        transferPin = PinDialog.pinEditText.getText().toString();
                        // The dialog is dismissed before the progress dialog shows so the two do
                        // not overlap.
                        pinDialog.dismiss();
                        progressDialog.show();
                        submitPayment(transferPin, InsuranceBillFragment2.option1, InsuranceBillFragment2.option2, InsuranceBillFragment2.option3, InsuranceBillFragment2.option4, InsuranceBillFragment2.option5);

                    } else {
                        Toast.makeText(getContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Closing through the back area dismisses without submitting; transferPin keeps any
        // earlier value.
        PinDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pinDialog.dismiss();
            }
        });

        return rootView;
    }



    /**
     * The five option strings pass unchanged into the request with userId,
     * Mobile_Recharge.operatorId, the amount field, InsuranceBillFragment2.referenceId, the pin
     * and tokenNumber; authKey goes in the "Authentication" header.
     */
    private void submitPayment(String pin,String o1,String o2,String o3,String o4,String o5) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);
        PaymentApi apiInterface = RetrofitClientInstance.getInstance().create(PaymentApi.class);

        final insurance_billPay_req.MOBILEAPPLICATION operatorRequest
                = new insurance_billPay_req.MOBILEAPPLICATION(userId
                , Mobile_Recharge.operatorId, o1,o2,o3,o4,o5, amount, InsuranceBillFragment2.referenceId,pin, tokenNumber);

        Call<getmobilerechargeres_dto> call = apiInterface.payInsuranceBill(headers, new insurance_billPay_req(operatorRequest));
        // Runs asynchronously; Retrofit on Android delivers these callbacks on the main thread, so
        // UI calls inside are allowed.
        call.enqueue(new Callback<getmobilerechargeres_dto>() {
            @Override
            public void onResponse(Call<getmobilerechargeres_dto> call, Response<getmobilerechargeres_dto> response) {
                getmobilerechargeres_dto operatorResponse = response.body();
                // A missing body, as Retrofit gives for a non-2xx reply, only hides the progress
                // dialog and shows no message.
                if (operatorResponse == null) {
                    progressDialog.cancel();
                    return;
                }

                // Response text is matched exactly, case-sensitive, against "Success" and then
                // "Fail".
                if (operatorResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit() writes the new balance synchronously, so it is saved before the
                    // next screen opens.
                    preferences.edit().putString("currentBalance",operatorResponse.getMOBILEAPPLICATION().getCurrentBalance()).commit();

                    progressDialog.cancel();
                    // If the fragment was detached while the request ran, it stops here because
                    // getContext and startActivity need an attached fragment.
                    if (!isAdded()) return;

                    Intent intent = new Intent(getContext(), Thankyou_recharge.class);
                    intent.putExtra("from_billpay", "billpay");
                    intent.putExtra("BillName","Insurance");
                    intent.putExtra("currentBalance", operatorResponse.getMOBILEAPPLICATION().getCurrentBalance());
                    intent.putExtra("RequestAmount", operatorResponse.getMOBILEAPPLICATION().getTransactionAmount());
                    intent.putExtra("PaymentStatus", operatorResponse.getMOBILEAPPLICATION().getRechargeStatus());
                    intent.putExtra("TransactionId", operatorResponse.getMOBILEAPPLICATION().getTransactionNumber());
                    intent.putExtra("AccNumber", operatorResponse.getMOBILEAPPLICATION().getAccountNumber());
                    // The time recorded is the device clock when the reply arrived, in epoch
                    // milliseconds.
                    intent.putExtra("date", System.currentTimeMillis());
                    intent.putExtra("Message", operatorResponse.getMOBILEAPPLICATION().getMessage());
                    intent.putExtra("Crdr", operatorResponse.getMOBILEAPPLICATION().getCrDrAmountt());
                    intent.putExtra("Operator", Dynamic_operator.lastOperatorName);
                    intent.putExtra("Operatorid", operatorResponse.getMOBILEAPPLICATION().getLiveId());

                    startActivity(intent);
                } else if (operatorResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String error = operatorResponse.getMOBILEAPPLICATION().getMessage();

                    // Any exception from showing the snackbar, for example after the view is gone,
                    // is caught and dropped.
                    try {
                        SnackbarUtil.showSnackbar(rootLayout, error, getActivity());
                    }catch (Exception e){

                    }
                }
            }

            @Override
            public void onFailure(Call<getmobilerechargeres_dto> call, Throwable t) {
                // Failure covers network errors and unreadable replies; the request may still have
                // reached the server, so the message does not claim the payment failed.
                progressDialog.cancel();
                try {
                    SnackbarUtil.showSnackbar(rootLayout, "Payment status unknown, please check your transactions", getActivity());
                }catch (Exception e){

                }
            }
        });
    }

    /**
     * The constructor inflates dialog_pin and stores its back area, button and PIN field in static
     * fields, so they always point at the most recently built dialog.
     */
    public static class PinDialog extends Dialog{

        public static RelativeLayout backLayout;
        public static TextInputEditText pinEditText;
        public static Button transferButton;

        public PinDialog(Context context, int theme) {
            super(context, theme);
            setContentView(R.layout.dialog_pin);

            FontUtils.setFont(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = findViewById(R.id.back);
            transferButton = findViewById(R.id.transferBtn);
            pinEditText = findViewById(R.id.amount_edt);
        }
    }
}
