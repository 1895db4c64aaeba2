/*
 * Shows a bill payment screen and sends the payment when the pay button is pressed. The operator
 * name and icon come from static fields of Dynamic_operator. The pay button checks the
 * transfer-pin setting stored in Dynamic_operator.billPaymentResponse. If the setting is "on", the
 * button opens PinDialog, whose transfer button collects the pin. Otherwise it pays straight away.
 * Both paths pass the five static option values from InsuranceBillFragment to submitBillPayment,
 * which reads the amount from the screen and posts the request through Retrofit. On "Success" it
 * saves the new balance and opens Thankyou_recharge; on "Fail" it shows the server's message in a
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

import com.google.android.material.textfield.TextInputEditText;
import com.payment.fullpay.Activity.Dynamic_operator;
import com.payment.fullpay.Activity.Mobile_Recharge;
import com.payment.fullpay.Activity.Thankyou_recharge;
import com.payment.fullpay.Dto.Request.bill_payment_req;
import com.payment.fullpay.Dto.Response.getmobilerechargeres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment for one payment screen; credentials are read from the "Mypreference" shared preferences
 * in onCreateView, so submitBillPayment must not run before that.
 */
public class BillPaymentFragment2 extends Fragment {
    View rootView;
    TextView operatorText, amountText;
    ImageView iconView;
    LoadingDialog loadingDialog;
    PinDialog pinDialog;
    SharedPreferences prefs;
    Button payButton;
    RelativeLayout rootLayout;
    /**
     * Only transferPin has an initializer; authKey, userId and tokenNumber start as null. When no
     * pin is required, the empty string is what gets sent as the pin.
     */
    String authKey, userId, tokenNumber, transferPin = "";

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() returns the view built in onCreateView, so fonts are replaced on the already
        // inflated layout.
        FontUtils.replaceFonts((ViewGroup) getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.electricity_paymentlayout, container, false);

        FontUtils.overrideFont(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        loadingDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        // The dialog is built from the container's context, so onCreateView needs a non-null
        // parent here or this line throws.
        pinDialog = new PinDialog(container.getContext(), R.style.ThemeDialogCustom);

        operatorText = (TextView) rootView.findViewById(R.id.operator);
        amountText = (TextView) rootView.findViewById(R.id.amt);
        iconView = (ImageView) rootView.findViewById(com.razorpay.R.id.icon);
        payButton = (Button) rootView.findViewById(R.id.pay);
        rootLayout = (RelativeLayout) rootView.findViewById(R.id.rl);

        // Selecting the TextView is what allows marquee scrolling when the layout sets marquee
        // ellipsizing.
        operatorText.setText(Dynamic_operator.lastOperatorName);
        operatorText.setSelected(true);

        prefs = getContext().getSharedPreferences("Mypreference",
                Context.MODE_PRIVATE);
        // A missing key yields null, which is passed on unchanged into the request map and body.
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);

        // fit() resizes the image to the ImageView's measured bounds; both callbacks are empty, so
        // a failed load leaves the icon as it was.
        com.squareup.picasso.Picasso.get().load(Dynamic_operator.lastSearchText).fit().into(iconView, new com.squareup.picasso.Callback() {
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
                // The comparison is exact and case-sensitive: only "on" shows the pin dialog, and
                // any other value pays at once without a pin.
                if (Dynamic_operator.billPaymentResponse.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("on")) {
                    // Clears the field so a pin typed earlier is not shown again when the dialog
                    // reopens.
                    PinDialog.amountEditText.setText("");
                    pinDialog.show();
                } else {
                    if (AppUtils.isNetworkAvailable(getContext())) {
                        loadingDialog.show();
                        // transferPin holds "" at first, or the pin from an earlier dialog
                        // submission if one was made.
                        submitBillPayment(transferPin, InsuranceBillFragment.option1Value, InsuranceBillFragment.option2Value, InsuranceBillFragment.option3Value, InsuranceBillFragment.option4Value, InsuranceBillFragment.option5Value);
                    } else {
                        SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", getActivity());
                    }
                }
            }
        });

        // These listeners go on PinDialog's static views, which the constructor just called above
        // has set to this fragment's dialog.
        PinDialog.transferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty pin only shows a toast; the dialog stays open and nothing is sent.
                if (PinDialog.amountEditText.getText().toString().length() == 0) {
                    Toast.makeText(getContext(), "Enter Transfer Pin", Toast.LENGTH_SHORT).show();
                } else {
                    transferPin = PinDialog.amountEditText.getText().toString();
                    if (AppUtils.isNetworkAvailable(getContext())) {
                        // The pin dialog is dismissed before the loading dialog is shown, so only
                        // the loading dialog remains on screen during the request.
                        pinDialog.dismiss();
                        loadingDialog.show();
                        submitBillPayment(transferPin, InsuranceBillFragment.option1Value, InsuranceBillFragment.option2Value, InsuranceBillFragment.option3Value, InsuranceBillFragment.option4Value, InsuranceBillFragment.option5Value);
                    } else {
                        SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", getActivity());
                    }
                }
            }
        });

        PinDialog.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pinDialog.dismiss();
            }
        });
        return rootView;
    }

    /**
     * Builds the request from the user and token values read from preferences, the static
     * Mobile_Recharge.operatorId, the five option values, the amount text read at call time, and
     * the pin. The request is then posted asynchronously; Retrofit delivers the callbacks on the
     * Android main thread.
     */
    private void submitBillPayment(String transferPin, String option1Value, String option2Value, String option3Value, String option4Value, String option5Value) {
        HashMap<String, String> map = new HashMap<>();
        // The key reaches payBill as a map entry named "Authentication"; if the preference is
        // missing, the value is null.
        map.put("Authentication", authKey);
        PaymentApi billPaymentApi = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        bill_payment_req.MOBILEAPPLICATION mobileApplication =
                new bill_payment_req.MOBILEAPPLICATION(userId, Mobile_Recharge.operatorId, option1Value, option2Value, option3Value, option4Value, option5Value, amountText.getText().toString(), transferPin, tokenNumber);
        bill_payment_req billPaymentRequest = new bill_payment_req(mobileApplication);
        Call<getmobilerechargeres_dto> call = billPaymentApi.payBill(map, billPaymentRequest);
        call.enqueue(new Callback<getmobilerechargeres_dto>() {
            @Override
            public void onFailure(Call<getmobilerechargeres_dto> call, Throwable t) {
                // A network failure only hides the loading dialog; no message is shown to the
                // user.
                loadingDialog.cancel();
            }

            @Override
            public void onResponse(Call<getmobilerechargeres_dto> call, Response<getmobilerechargeres_dto> response) {
                getmobilerechargeres_dto getmobilerechargeres_dto = response.body();
                // Retrofit returns a null body for non-2xx responses, so those cases only close
                // the loading dialog.
                if (getmobilerechargeres_dto == null) {
                    loadingDialog.cancel();
                    return;
                }

                if (getmobilerechargeres_dto.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit() writes synchronously, so the new balance is saved before the next
                    // screen opens.
                    prefs.edit().putString("currentBalance", getmobilerechargeres_dto.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    loadingDialog.cancel();
                    // The balance is saved even when the fragment is detached; navigation is
                    // skipped then, because getContext() would be null.
                    if (!isAdded()) return;
                    Intent intent = new Intent(getContext(), Thankyou_recharge.class);
                    intent.putExtra("currentBalance", getmobilerechargeres_dto.getMOBILEAPPLICATION().getCurrentBalance());
                    intent.putExtra("RequestAmount", getmobilerechargeres_dto.getMOBILEAPPLICATION().getTransactionAmount());
                    intent.putExtra("PaymentStatus", getmobilerechargeres_dto.getMOBILEAPPLICATION().getRechargeStatus());
                    intent.putExtra("TransactionId", getmobilerechargeres_dto.getMOBILEAPPLICATION().getTransactionNumber());
                    intent.putExtra("Mobile Number", getmobilerechargeres_dto.getMOBILEAPPLICATION().getAccountNumber());
                    // The timestamp is the device clock when the response arrives, in milliseconds
                    // since the epoch.
                    intent.putExtra("date", System.currentTimeMillis());
                    intent.putExtra("Message", getmobilerechargeres_dto.getMOBILEAPPLICATION().getMessage());
                    intent.putExtra("Crdr", getmobilerechargeres_dto.getMOBILEAPPLICATION().getCrDrAmountt());

                    startActivity(intent);
                } else if (getmobilerechargeres_dto.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loadingDialog.cancel();
                    String failureMessage = getmobilerechargeres_dto.getMOBILEAPPLICATION().getMessage();
                    // Any exception from showing the snackbar is caught and dropped.
                    try {
                        SnackbarUtil.showSnackbar(rootLayout, failureMessage, getActivity());
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    /**
     * Inflates dialog_pin and publishes its back button, pin field and transfer button through
     * static fields. Each new PinDialog therefore replaces the references from the previous one,
     * and the fragment attaches its listeners to them after constructing the dialog.
     */
    public static class PinDialog extends Dialog {

        public static RelativeLayout backButton;
        /**
         * Despite its name, this field holds the transfer pin that the fragment reads when the
         * transfer button is pressed.
         */
        public static TextInputEditText amountEditText;
        public static Button transferButton;

        public PinDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_pin);
            FontUtils.overrideFont(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backButton = (RelativeLayout) findViewById(R.id.back);
            transferButton = (Button) findViewById(R.id.transferBtn);
            amountEditText = (TextInputEditText) findViewById(R.id.amount_edt);
        }
    }
}
