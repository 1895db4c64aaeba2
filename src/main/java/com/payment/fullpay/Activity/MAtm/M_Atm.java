/*
 * Starts a micro-ATM cash withdrawal or balance enquiry. Submit records the type, label and amount
 * in static fields, blocks touches, shows a loader and posts the request with the stored auth key,
 * token, location and Android id. A "Success" answer hands the server's merchant and transaction
 * details to the card reader screen. When the reader returns an OK result, a withdrawal's status
 * is reported to the server without waiting, and for either type a receipt screen is opened with
 * the reader's outcome and the transaction details.
 */
package com.payment.fullpay.Activity.MAtm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import matm.CardReaderScreen;
import matm.CardReaderKeys;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.payment.fullpay.Dto.Request.bal_enquiry_req;
import com.payment.fullpay.Dto.Request.cash_withdraw_req;
import com.payment.fullpay.Dto.Request.status_req_cw;
import com.payment.fullpay.Dto.Response.balenquiryRes;
import com.payment.fullpay.Dto.Response.statusRes;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.SnackbarUtil;

public class M_Atm extends AppCompatActivity {
    RelativeLayout backButton, rootLayout;
    RadioGroup typeGroup;
    TextInputEditText amountEdt, mobileEdt;
    Button submitButton;
    ProgressBar loader;
    SharedPreferences prefs;
    /**
     * The first five are read once in onCreate from the "Mypreference" file, and a missing key
     * leaves its field null. transactionNumber comes from a successful request answer and is
     * needed later for the status report and the receipt.
     */
    String authKey, userId, tokenNumber, latitude, longitude, imei, transactionNumber;
    /**
     * Static, so the values outlive this instance; bankName is set from the card reader's result.
     */
    public static String txnType, txnLabel, txnAmount, bankName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_atm);
        backButton = findViewById(R.id.back);
        rootLayout = findViewById(R.id.rl);
        typeGroup = findViewById(R.id.type_group);
        amountEdt = findViewById(R.id.amt);
        mobileEdt = findViewById(R.id.mobile);
        submitButton = findViewById(R.id.submit);
        loader = findViewById(R.id.loader);
        prefs = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);
        latitude = prefs.getString("latitude", null);
        longitude = prefs.getString("longitude", null);
        imei = AppUtils.getAndroidId(this);
        // Restoring from the bundle keeps onActivityResult working after the process is recreated
        // while the card reader is in front; static fields alone last only as long as the process.
        if (savedInstanceState != null) {
            txnType = savedInstanceState.getString("txnType");
            txnLabel = savedInstanceState.getString("txnLabel");
            txnAmount = savedInstanceState.getString("txnAmount");
            transactionNumber = savedInstanceState.getString("transactionNumber");
        }
        backButton.setOnClickListener(view -> finish());
        submitButton.setOnClickListener(this::onSubmitClick);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("txnType", txnType);
        outState.putString("txnLabel", txnLabel);
        outState.putString("txnAmount", txnAmount);
        outState.putString("transactionNumber", transactionNumber);
    }

    private void onSubmitClick(View view) {
        // Any selection other than withdrawal, including none, counts as a balance enquiry with
        // amount "0".
        if (typeGroup.getCheckedRadioButtonId() == R.id.rb_withdrawal) {
            txnType = "CASH WITHDRAWAL";
            txnLabel = "Cash Withdrawal of Rs ";
            txnAmount = amountEdt.getText().toString();
        } else {
            txnType = "BALANCE ENQUIRY";
            txnLabel = "Balance Enquiry";
            txnAmount = "0";
        }
        if (AppUtils.isNetworkAvailable(getApplicationContext())) {
            // FLAG_NOT_TOUCHABLE blocks every touch on the window until a callback clears it, so
            // no second submit can be sent while a request is in flight.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loader.setVisibility(View.VISIBLE);
            requestTransaction();
        } else {
            SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", M_Atm.this);
        }
    }

    private void requestTransaction() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);
        PaymentApi service = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);

        Call<balenquiryRes> call;
        // Both request kinds share one response type, so a single callback serves either.
        if (txnType.contentEquals("CASH WITHDRAWAL")) {
            call = service.apicwInq(headers, new cash_withdraw_req(new cash_withdraw_req.MobileApplication(
                    tokenNumber, mobileEdt.getText().toString(), latitude, longitude, imei, userId, txnAmount)));
        } else {
            call = service.apiBalanceInq(headers, new bal_enquiry_req(new bal_enquiry_req.MobileApplication(
                    tokenNumber, mobileEdt.getText().toString(), latitude, longitude, imei, userId)));
        }
        call.enqueue(new Callback<balenquiryRes>() {
            @Override
            public void onResponse(Call<balenquiryRes> call, Response<balenquiryRes> response) {
                balenquiryRes res = response.body();
                Log.i("matm res", String.valueOf(response.code()));
                loader.setVisibility(View.GONE);
                // The loader and touch block are cleared before any check, so the screen is usable
                // again whatever the answer.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // A null body, application or response string ends here silently.
                if (res == null || res.getMobileApplication() == null || res.getMobileApplication().getResponse() == null) {
                    return;
                }
                if (res.getMobileApplication().getResponse().equals("Success")) {
                    transactionNumber = res.getMobileApplication().getTransactionNumber();
                    // The server's merchant and transaction ids go to the reader under its own
                    // keys, while the amount, mobile, Android id and location come from this
                    // screen.
                    Intent intent = new Intent(M_Atm.this, CardReaderScreen.class);
                    intent.putExtra(CardReaderKeys.MERCHANT_USERID, res.getMobileApplication().getBcId());
                    intent.putExtra(CardReaderKeys.MERCHANT_PASSWORD, res.getMobileApplication().getMerchantPin());
                    intent.putExtra(CardReaderKeys.SUPER_MERCHANTID, res.getMobileApplication().getSuperMerchantId());
                    intent.putExtra(CardReaderKeys.TXN_ID, res.getMobileApplication().getTransactionId());
                    intent.putExtra(CardReaderKeys.AMOUNT, txnAmount);
                    intent.putExtra(CardReaderKeys.MOBILE_NUMBER, mobileEdt.getText().toString());
                    intent.putExtra(CardReaderKeys.IMEI, imei);
                    intent.putExtra(CardReaderKeys.LATITUDE, latitude);
                    intent.putExtra(CardReaderKeys.LONGITUDE, longitude);
                    // The type uses the reader's own constants, mapped from the stored type
                    // string.
                    intent.putExtra(CardReaderKeys.TYPE, txnType.contentEquals("CASH WITHDRAWAL") ? CardReaderKeys.CASH_WITHDRAWAL : CardReaderKeys.BALANCE_ENQUIRY);
                    // Request code 101 ties the reader's result to onActivityResult.
                    startActivityForResult(intent, 101);
                } else if (res.getMobileApplication().getResponse().equals("Fail")) {
                    SnackbarUtil.showSnackbar(rootLayout, res.getMobileApplication().getMessage(), M_Atm.this);
                }
            }

            @Override
            public void onFailure(Call<balenquiryRes> call, Throwable t) {
                loader.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data is handled; a cancelled reader shows nothing further.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            bankName = data.getStringExtra(CardReaderKeys.BANK_NAME);
            if (txnType.contentEquals("CASH WITHDRAWAL")) {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Authentication", authKey);
                PaymentApi service = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
                // The status is "Success" or "Failed" from TRANS_STATUS, which is false if
                // missing, and the balance is the double as a string, so a missing one becomes
                // "0.0". Both callbacks are empty, so the receipt opens without waiting and the
                // outcome of this report is ignored.
                service.apiStatusCW(headers, new status_req_cw(new status_req_cw.MobileApplication(userId, transactionNumber,
                        data.getBooleanExtra(CardReaderKeys.TRANS_STATUS, false) ? "Success" : "Failed", data.getStringExtra(CardReaderKeys.CARD_NUM),
                        String.valueOf(data.getDoubleExtra(CardReaderKeys.BALANCE_AMOUNT, 0)), bankName, tokenNumber))).enqueue(new Callback<statusRes>() {
                    @Override
                    public void onResponse(Call<statusRes> call, Response<statusRes> response) {
                    }

                    @Override
                    public void onFailure(Call<statusRes> call, Throwable t) {
                    }
                });
            }
            // "from_" is CASHWD or BALENQ, and "status" is the reader's boolean as "true" or
            // "false".
            Intent intent = new Intent(M_Atm.this, MAtm_receipt.class);
            intent.putExtra("from_", txnType.contentEquals("CASH WITHDRAWAL") ? "CASHWD" : "BALENQ");
            intent.putExtra("status", String.valueOf(data.getBooleanExtra(CardReaderKeys.TRANS_STATUS, false)));
            intent.putExtra("message", data.getStringExtra(CardReaderKeys.MESSAGE));
            intent.putExtra("balance", String.valueOf(data.getDoubleExtra(CardReaderKeys.BALANCE_AMOUNT, 0)));
            intent.putExtra("card", data.getStringExtra(CardReaderKeys.CARD_NUM));
            intent.putExtra("bank", bankName);
            intent.putExtra("txnnum", transactionNumber);
            intent.putExtra("txnamt", txnAmount);
            intent.putExtra("mobile", mobileEdt.getText().toString());
            // The time is the moment the reader's result arrives, formatted in the default locale.
            intent.putExtra("time", DateFormat.getDateTimeInstance().format(new Date()));
            intent.putExtra("rrn", data.getStringExtra(CardReaderKeys.RRN));
            intent.putExtra("type", txnType);
            startActivity(intent);
        }
    }
}
