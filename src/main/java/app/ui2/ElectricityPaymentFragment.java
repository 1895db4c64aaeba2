/*
 * Takes an electricity bill amount, and a transfer pin when the server's settings require one,
 * then posts the payment and opens a confirmation screen on success. Bill details come from static
 * fields of ElectricityBillFragment2 and Dynamic_operator, and credentials come from
 * SharedPreferences read in onCreateView. The pay button either opens PinDialog, whose transfer
 * button then calls payElectricityBill, or calls payElectricityBill directly. A "Success" reply
 * saves the new balance and starts Thankyou_recharge, while "Fail" or a network failure shows a
 * snackbar.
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

import com.google.android.material.textfield.TextInputEditText;
import com.payment.fullpay.Activity.Dynamic_operator;
import com.payment.fullpay.Activity.Mobile_Recharge;
import com.payment.fullpay.Activity.Thankyou_recharge;
import com.payment.fullpay.Dto.Request.electricity_billPay_req;
import com.payment.fullpay.Dto.Response.getmobilerechargeres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.DebouncedClickListener;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fields are shared between the click listeners and the Retrofit callback, so the amount and pin
 * captured at click time are what payElectricityBill sends.
 */
public class ElectricityPaymentFragment extends Fragment {

    View rootView;
    RelativeLayout layoutParent;
    TextView operatorTv, amountRangeTv, bDateTv, dDateTv, billNumTv;
    EditText amountEdt, amount2Edt;
    ImageView iconView;
    LoadingDialog loadingDialog;
    Button payButton;
    SharedPreferences prefs;
    String authKey, userId, tokenNumber;
    PinDialog pinDialog;
    /**
     * transferPin starts empty and is only overwritten when a pin is submitted through the dialog,
     * so the direct path sends "" or the last submitted pin.
     */
    String amount, transferPin = "";
LinearLayout dataLayout;
    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has returned, so getView() is the inflated layout whose text
        // views get the fonts.
        FontUtils.applyFonts((ViewGroup) getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.electricity_paymentlayout, container, false);
        FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loadingDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        // The PinDialog constructor assigns the static view fields, so the listeners attached
        // below bind to this dialog's transfer button and back layout.
        pinDialog = new PinDialog(container.getContext(), R.style.ThemeDialogCustom);

        operatorTv = rootView.findViewById(R.id.operator);
        amountRangeTv = rootView.findViewById(R.id.amountRangeTv);
        dDateTv = rootView.findViewById(R.id.d_date);
        bDateTv = rootView.findViewById(R.id.b_date);
        billNumTv = rootView.findViewById(R.id.bill_num);
        amountEdt = rootView.findViewById(R.id.amt);
        amount2Edt = rootView.findViewById(R.id.amt2);
        iconView = rootView.findViewById(com.razorpay.R.id.icon);
        payButton = rootView.findViewById(R.id.pay);
        layoutParent = rootView.findViewById(R.id.rl);
        dataLayout=rootView.findViewById(R.id.datell);

        operatorTv.setText(Dynamic_operator.lastOperatorName);
        operatorTv.setSelected(true);
        // A non-empty customer name means bill details exist, so the labels and the pre-filled
        // amount field are used; otherwise only the manual field amount2Edt is shown.
        if (ElectricityBillFragment2.customerName.length()!=0) {
            amountRangeTv.setText(ElectricityBillFragment2.customerName);
            dDateTv.setText(ElectricityBillFragment2.dueDate);
            bDateTv.setText(ElectricityBillFragment2.billDate);
            billNumTv.setText("Bill Number: "+ElectricityBillFragment2.billNumber);
            amountEdt.setText(ElectricityBillFragment2.dueAmount);
        } else {
            amountEdt.setVisibility(View.GONE);
            amount2Edt.setVisibility(View.VISIBLE);
        }
        prefs = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);

        // Each value is null when its key is absent; authKey becomes the Authentication header and
        // userId and tokenNumber go into the request body.
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);
        // Picasso loads the operator icon from the URL or path in lastSearchText, and fit() scales
        // it to iconView's size. Both callbacks are empty, so a failed load leaves the view
        // unchanged.
        Picasso.get().load(Dynamic_operator.lastSearchText).fit().into(iconView, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {

            }
        });
        // Built with a 1500 ms debounce window so that repeated taps do not send duplicate
        // payments.
        payButton.setOnClickListener(new DebouncedClickListener(1500L) {
            @Override
            public void onDebouncedClick(View v) {

                // Visibility mirrors the choice made when the view was built, so exactly one field
                // supplies the amount. If neither field is visible, amount keeps its previous
                // value.
                if (amountEdt.getVisibility() == View.VISIBLE) {
                    //amount from the pre-filled field
                    amount = amountEdt.getText().toString();
                } else if (amount2Edt.getVisibility() == View.VISIBLE) {
                    //amount from the manually entered field
                    amount = amount2Edt.getText().toString();
                }

                // Only the exact string "on" asks for a pin; any other value pays at once.
                String isTransferPin = Dynamic_operator.billPaymentResponse.getMOBILEAPPLICATION().getIsTransferPin();
                if (isTransferPin.contentEquals("on")) {
                    // Cleared before showing so that a pin typed for an earlier attempt is not
                    // resubmitted.
                    PinDialog.pinEdt.setText("");
                    pinDialog.show();
                } else {
                    if (AppUtils.isNetworkAvailable(getContext())) {
                        // The loading dialog is shown here and cancelled inside
                        // payElectricityBill's callback.
                        loadingDialog.show();
                        payElectricityBill(transferPin, ElectricityBillFragment2.option1Value,
                                ElectricityBillFragment2.option2Value,
                                ElectricityBillFragment2.option3Value, ElectricityBillFragment2.option4Value, ElectricityBillFragment2.option5Value);
                    } else {
                        SnackbarUtil.showSnackbar(layoutParent, "No Internet Connection", getActivity());
                    }
                }
            }
        });
        pinDialog.transferBtn.setOnClickListener(new DebouncedClickListener(1500L) {
            @Override
            public void onDebouncedClick(View v) {
                // An empty pin only shows a toast and leaves the dialog open.
                if (PinDialog.pinEdt.getText().toString().length() == 0) {
                    Toast.makeText(getContext(), "Enter Transfer Pin", Toast.LENGTH_SHORT).show();
                } else {
                    transferPin = PinDialog.pinEdt.getText().toString();
                    if (AppUtils.isNetworkAvailable(getContext())) {
                        // The dialog is dismissed only when the network is available; offline, it
                        // stays open behind the toast so the user can retry.
                        pinDialog.dismiss();
                        loadingDialog.show();
                        payElectricityBill(transferPin, ElectricityBillFragment2.option1Value,
                                ElectricityBillFragment2.option2Value,
                                ElectricityBillFragment2.option3Value, ElectricityBillFragment2.option4Value, ElectricityBillFragment2.option5Value);
                    } else {
                        Toast.makeText(getContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Closes the dialog without sending; the typed pin is cleared the next time the pay button
        // opens it.
        pinDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pinDialog.dismiss();
            }
        });
        return rootView;
    }

    /**
     * Builds the request from the Authentication header, userId, Mobile_Recharge.operatorId, the
     * five option values, amount, the bill's referenceId, the pin and the token, then enqueues it.
     * Retrofit on Android delivers the callbacks on the main thread, so they can touch views
     * directly.
     */
    private void payElectricityBill(String transferPin, String option1Value, String option2Value, String option3Value, String option4Value, String option5Value) {
        HashMap<String, String> mapHeader = new HashMap<>();
        mapHeader.put("Authentication", authKey);
        PaymentApi apiinterface = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        electricity_billPay_req.MOBILEAPPLICATION obj_intent = new electricity_billPay_req.MOBILEAPPLICATION(userId, Mobile_Recharge.operatorId,
                option1Value, option2Value, option3Value, option4Value, option5Value, amount, ElectricityBillFragment2.referenceId, transferPin, tokenNumber);
        electricity_billPay_req modelObj = new electricity_billPay_req(obj_intent);

        Call<getmobilerechargeres_dto> orderHistoryResponseCall = apiinterface.payElectricityBill(mapHeader,modelObj);
        orderHistoryResponseCall.enqueue(new Callback<getmobilerechargeres_dto>() {
            @Override
            public void onFailure(Call<getmobilerechargeres_dto> call, Throwable t) {
                // A transport failure can happen after the server has received the request, so the
                // user is told to check transactions rather than that the payment failed.
                loadingDialog.cancel();
                // Any exception thrown while showing the snackbar is swallowed.
                try{
                    SnackbarUtil.showSnackbar(layoutParent,"Payment status unknown, please check your transactions",getActivity());
                }catch (Exception e){}
            }

            @Override
            public void onResponse(Call<getmobilerechargeres_dto> call, Response<getmobilerechargeres_dto> response) {
                // The body is null for a non-2xx response, and then only the loader is dismissed,
                // with no message.
                getmobilerechargeres_dto model = response.body();
                if (model == null) {
                    loadingDialog.cancel();
                    return;
                }
                String responseStr = model.getMOBILEAPPLICATION().getResponse();
                // The comparison is exact and case-sensitive against "Success" and "Fail".
                if (responseStr.equals("Success")) {
                    // commit() writes the balance synchronously, so it is saved before the next
                    // screen starts.
                    prefs.edit().putString("currentBalance", model.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    loadingDialog.cancel();
                    // startActivity throws when the fragment is no longer attached, so the result
                    // screen is skipped then, although the balance has already been saved.
                    if (!isAdded()) return;
                    Intent intent=new Intent(getContext(), Thankyou_recharge.class);
                    intent.putExtra("from_billpay","billpay");
                    intent.putExtra("BillName","Electricity");
                    intent.putExtra("currentBalance",model.getMOBILEAPPLICATION().getCurrentBalance());
                    intent.putExtra("RequestAmount",model.getMOBILEAPPLICATION().getTransactionAmount());
                    intent.putExtra("PaymentStatus",model.getMOBILEAPPLICATION().getRechargeStatus());
                    intent.putExtra("TransactionId",model.getMOBILEAPPLICATION().getTransactionNumber());
                    intent.putExtra("AccNumber",model.getMOBILEAPPLICATION().getAccountNumber());
                    // The timestamp is the device clock when the reply arrived, not a server time.
                    intent.putExtra("date",System.currentTimeMillis());
                    intent.putExtra("Message",model.getMOBILEAPPLICATION().getMessage());
                    intent.putExtra("Crdr",model.getMOBILEAPPLICATION().getCrDrAmountt());
                    // The operator name comes from local state, while Operatorid carries the
                    // response's live id.
                    intent.putExtra("Operator",Dynamic_operator.lastOperatorName);
                    intent.putExtra("Operatorid",model.getMOBILEAPPLICATION().getLiveId());
                    startActivity(intent);
                } else if (responseStr.equals("Fail")) {
                    loadingDialog.cancel();
                    String message=model.getMOBILEAPPLICATION().getMessage();
                    try{
                        SnackbarUtil.showSnackbar(layoutParent,message,getActivity());
                    }catch (Exception e){}
                }
            }
        });
    }


    // Dialog asking for the transfer pin before the payment is sent
    public static class PinDialog extends Dialog {
        public static RelativeLayout backLayout;
        public static Button transferBtn;
        public static TextInputEditText pinEdt;

        public PinDialog(Context context, int themeResId) {
            super(context, themeResId);
            // The layout must be set before the findViewById calls below, or they would find no
            // views.
            setContentView(R.layout.dialog_pin);
            FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = findViewById(R.id.back);
            transferBtn = findViewById(R.id.transferBtn);
            pinEdt = findViewById(R.id.amount_edt);
        }
    }

}
