/*
 * Shows a bill payment screen for an operator chosen earlier, fills the bill details from values
 * that ElectricityFragment keeps in static fields, and submits the payment through Retrofit.
 * Pressing pay reads the amount from whichever amount field is visible. It then either opens the
 * nested PIN dialog or pays at once, depending on the transfer-PIN setting in
 * Dynamic_operator.billPaymentResponse. The PIN dialog exposes its views through static fields, so
 * the fragment must build its PinDialog before wiring those views. A successful reply saves the
 * new balance to shared preferences and opens Thankyou_recharge, and a failed one shows the server
 * message in a snackbar.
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
import com.payment.fullpay.Dto.Request.gas_billPay_req;
import com.payment.fullpay.Dto.Response.getmobilerechargeres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import app.api.PaymentApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.AppUtils;
import app.ui.DebouncedClickListener;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

/**
 * Each instance is one screen, and the session values and amount it holds are reused by every pay
 * attempt made from it.
 */
public class ElectricityBillFragment3 extends Fragment {
    View rootView;
    TextView operatorText,amountRangeText,dueDateText,billDateText,billNumberText;
    ImageView operatorIcon;
    LoadingDialog progressDialog;
    EditText amountEdit1,amountEdit2;
    RelativeLayout rootLayout;
    /**
     * authKey, userId and tokenNumber are read from the "Mypreference" store in onCreateView,
     * while amount is set on each pay click just before payBill reads it.
     */
    String authKey, userId,tokenNumber,amount;
    Button payButton;
    SharedPreferences prefs;
    PinDialog pinDialog;
    /**
     * Holds the last PIN entered in the dialog, and the direct pay path sends whatever value is
     * here.
     */
    String transferPin = "";
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Runs after onCreateView, so getView returns the inflated layout and its fonts can be
        // applied.
        FontUtils.applyFonts((ViewGroup) getView());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        rootView = layoutInflater.inflate(R.layout.electricity_paymentlayout, viewGroup, false);
        FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");


        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        // Built here, before the listeners below are wired, because its constructor fills the
        // static views they attach to; building another PinDialog later would replace those views.
        pinDialog = new PinDialog(viewGroup.getContext(), R.style.ThemeDialogCustom);
        operatorText = (TextView) rootView.findViewById(R.id.operator);
        amountEdit1 = (EditText) rootView.findViewById(R.id.amt);
        amountEdit2 = (EditText) rootView.findViewById(R.id.amt2);
        operatorIcon = (ImageView) rootView.findViewById(com.razorpay.R.id.icon);
        payButton = (Button) rootView.findViewById(R.id.pay);
        rootLayout = (RelativeLayout) rootView.findViewById(R.id.rl);
        amountRangeText = (TextView) rootView.findViewById(R.id.amountRangeTv);
        dueDateText = (TextView) rootView.findViewById(R.id.d_date);
        billDateText = (TextView) rootView.findViewById(R.id.b_date);
        billNumberText = (TextView) rootView.findViewById(R.id.bill_num);

        operatorText.setText(Dynamic_operator.lastOperatorName);
        operatorText.setSelected(true);

        prefs = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);
        // A non-empty customer name means a bill was fetched, so its details fill the screen and
        // the due amount is prefilled. Otherwise the second, empty amount field is shown for
        // manual entry.
        if (ElectricityFragment.customerName.length() != 0)
        {
            amountRangeText.setText(ElectricityFragment.customerName);
            dueDateText.setText(ElectricityFragment.dueDate);
            billDateText.setText(ElectricityFragment.billDate);
            billNumberText.setText("Bill Number: "+ElectricityFragment.billNumber);
            amountEdit1.setText(ElectricityFragment.dueAmount);
        }
        else
        {
            amountEdit1.setVisibility(View.GONE);
            amountEdit2.setVisibility(View.VISIBLE);
        }

        // The callbacks are empty, so a failed icon load leaves the view as it is.
        Picasso.get().load(Dynamic_operator.lastSearchText).fit().into(operatorIcon,new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {
            }
            @Override
            public void onError(Exception exception) {
            }
        });
        // Clicks within 1500 ms of the previous one are dropped, which keeps a double tap from
        // sending two payments.
        payButton.setOnClickListener(new DebouncedClickListener(1500) {
            @Override
            public void onDebouncedClick(View v) {
                // The branch above shows only one of the two amount fields, so the visible one
                // decides the amount.
                if(amountEdit1.getVisibility() == View.VISIBLE)
                {
                    amount = amountEdit1.getText().toString();
                }
                else if (amountEdit2.getVisibility() == View.VISIBLE)
                {
                    amount = amountEdit2.getText().toString();
                }
                // With the transfer PIN "on", payment waits for the dialog's own pay button, and
                // the field is cleared so an earlier PIN is not shown again.
                if(Dynamic_operator.billPaymentResponse.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("on"))
                {
                    PinDialog.pinEdit.setText("");
                    pinDialog.show();
                }
                else if (AppUtils.isNetworkAvailable(ElectricityBillFragment3.this.getContext())) {
                    // The loading dialog stays up until a callback in payBill cancels it.
                    progressDialog.show();
                    payBill(transferPin,ElectricityFragment.fieldValue1,ElectricityFragment.fieldValue2,ElectricityFragment.fieldValue3,ElectricityFragment.fieldValue4,ElectricityFragment.fieldValue5);
                }
                 else {
                    SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", ElectricityBillFragment3.this.getActivity());
                }
            }
        });
        PinDialog.payButton.setOnClickListener(new DebouncedClickListener(1500) {
            @Override
            public void onDebouncedClick(View v) {
                // An empty PIN stops here with a toast, and the dialog stays open.
                if (PinDialog.pinEdit.getText().toString().length() == 0) {
                    Toast.makeText(ElectricityBillFragment3.this.getContext(), "Enter Transfer Pin", Toast.LENGTH_SHORT).show();
                } else if (AppUtils.isNetworkAvailable(ElectricityBillFragment3.this.getContext())) {
                    // The PIN is stored before the dialog is dismissed, so the value is kept and
                    // passed to payBill.
                    transferPin = PinDialog.pinEdit.getText().toString();
                    pinDialog.dismiss();
                    progressDialog.show();
                    payBill(transferPin,ElectricityFragment.fieldValue1,ElectricityFragment.fieldValue2,ElectricityFragment.fieldValue3,ElectricityFragment.fieldValue4,ElectricityFragment.fieldValue5);
                }
                else
                {
                    SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", ElectricityBillFragment3.this.getActivity());
                }
            }
        });
        // Back only closes the dialog and makes no payment.
        PinDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pinDialog.dismiss();
            }
        });
        return rootView;
    }
    /**
     * Builds the request from the five field values, the amount, the operator and reference ids
     * set by other screens, the PIN and the session values, then posts it asynchronously. The
     * callbacks run after the request finishes, possibly after the fragment is gone.
     */
    private void payBill(String pin, String field1, String field2, String field3, String field4, String field5) {
        HashMap<String, String> header = new HashMap<>();
        // The auth key is sent as the Authentication header, and it is null if the preference was
        // never saved.
        header.put("Authentication", authKey);
        gas_billPay_req.MOBILEAPPLICATION mobileApplication = new
                gas_billPay_req.MOBILEAPPLICATION(userId, Mobile_Recharge.operatorId,field1,field2,field3,field4,field5,amount,ElectricityFragment.referenceId,pin,tokenNumber);
        PaymentApi apiInterface = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        Call<getmobilerechargeres_dto> call = apiInterface.payGasBill(header, new gas_billPay_req(mobileApplication));
        // enqueue returns at once, so only the callbacks below close the loading dialog.
        call.enqueue(new Callback<getmobilerechargeres_dto>() {
            @Override
            public void onResponse(Call<getmobilerechargeres_dto> call2, Response<getmobilerechargeres_dto> response) {
                getmobilerechargeres_dto mobileRechargeRes = response.body();
                // A reply without a body, such as an HTTP error, just closes the loading dialog
                // and shows no message.
                if (mobileRechargeRes == null) {
                    progressDialog.cancel();
                    return;
                }
                // Only the exact strings "Success" and "Fail" are matched, and the match is
                // case-sensitive.
                if (mobileRechargeRes.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit writes synchronously, so the new balance is stored before the next
                    // screen can read it.
                    prefs.edit().putString("currentBalance", mobileRechargeRes.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    progressDialog.cancel();
                    // After detachment getContext returns null and startActivity would throw, so
                    // the result screen is skipped then, though the balance is already saved.
                    if (!isAdded()) return;

                    Intent intent = new Intent(getContext(), Thankyou_recharge.class);
                    intent.putExtra("from_billpay", "billpay");
                    intent.putExtra("BillName", "Gas");
                    intent.putExtra("currentBalance", mobileRechargeRes.getMOBILEAPPLICATION().getCurrentBalance());
                    intent.putExtra("RequestAmount", mobileRechargeRes.getMOBILEAPPLICATION().getTransactionAmount());
                    intent.putExtra("PaymentStatus", mobileRechargeRes.getMOBILEAPPLICATION().getRechargeStatus());
                    intent.putExtra("TransactionId", mobileRechargeRes.getMOBILEAPPLICATION().getTransactionNumber());
                    intent.putExtra("AccNumber", mobileRechargeRes.getMOBILEAPPLICATION().getAccountNumber());
                    // The receipt time is the device clock when the reply arrives, not a value
                    // from the server.
                    intent.putExtra("date",System.currentTimeMillis());
                    intent.putExtra("Message", mobileRechargeRes.getMOBILEAPPLICATION().getMessage());
                    intent.putExtra("Crdr", mobileRechargeRes.getMOBILEAPPLICATION().getCrDrAmountt());
                    intent.putExtra("Operator", Dynamic_operator.lastOperatorName);
                    intent.putExtra("Operatorid", mobileRechargeRes.getMOBILEAPPLICATION().getLiveId());
                    startActivity(intent);

                }
                else if (mobileRechargeRes.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message = mobileRechargeRes.getMOBILEAPPLICATION().getMessage();
                    // getActivity can be null once the fragment is detached, and the try keeps
                    // that from crashing the callback.
                    try {
                        SnackbarUtil.showSnackbar(rootLayout,message, getActivity());
                    }
                    catch (Exception e)
                    {
                        // the fragment may already be gone; the message is skipped then
                    }

                }
            }
            @Override
            public void onFailure(Call<getmobilerechargeres_dto> call2, Throwable th) {
                // A network or parsing failure does not show whether the server took the payment,
                // so the message asks the user to check their transactions.
                progressDialog.cancel();
                try {
                    SnackbarUtil.showSnackbar(rootLayout, "Payment status unknown, please check your transactions", getActivity());
                }
                catch (Exception e)
                {
                }
            }
        });
    }
    /**
     * Each instance overwrites the static view fields, so they always point at the views of the
     * most recently built dialog.
     */
    public static class PinDialog extends Dialog {
        public static RelativeLayout backLayout;
        public static TextInputEditText pinEdit;
        public static Button payButton;
        public PinDialog(Context context, int i) {
            super(context, i);
            // The content view must be set before the findViewById calls below, or those calls
            // return null.
            setContentView(R.layout.dialog_pin);
            FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = (RelativeLayout) findViewById(R.id.back);
            payButton = (Button) findViewById(R.id.transferBtn);
            pinEdit = (TextInputEditText) findViewById(R.id.amount_edt);

        }
    }
}
