/*
 * Lets the user pay a UPI address read from a scanned QR code. onCreate wires the views, loads the
 * auth key, user id and token from the "Mypreference" store, and opens the ZXing scanner straight
 * away. onActivityResult then copies the scanned address into the UPI field. The verify control
 * and the pay button each post a request built from those stored values and the current field
 * contents. Both make the window ignore touches until the reply or failure arrives, and a
 * successful payout opens the receipt screen.
 */
package com.payment.fullpay.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.payment.fullpay.Dto.Request.upi_payout_dto;
import com.payment.fullpay.Dto.Request.upi_verifypayout_dto;
import com.payment.fullpay.Dto.Response.upi_payout_res;
import com.payment.fullpay.Dto.Response.upi_verifypayout_res;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.api.PaymentApi;
import app.ui.SnackbarUtil;

public class QRCode extends AppCompatActivity {
    RelativeLayout backButton, rootLayout;
    TextInputEditText upiEdt, amountEdt, remarksEdt, pinEdt;
    TextView nameTv;
    LinearLayout verifyLayout;
    Button payButton;
    ProgressBar loader;
    SharedPreferences prefs;
    /**
     * Read once in onCreate and sent with every request below, authKey as the "Authentication"
     * header and the other two in the request body; any of them is null if the store lacks the
     * key.
     */
    String authKey, userId, tokenNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        backButton = findViewById(R.id.back);
        rootLayout = findViewById(R.id.rl);
        upiEdt = findViewById(R.id.upi);
        amountEdt = findViewById(R.id.amt);
        remarksEdt = findViewById(R.id.remarks);
        pinEdt = findViewById(R.id.pin);
        nameTv = findViewById(R.id.name);
        verifyLayout = findViewById(R.id.verify_ll);
        payButton = findViewById(R.id.pay);
        loader = findViewById(R.id.loader);
        prefs = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);
        backButton.setOnClickListener(view -> finish());
        verifyLayout.setOnClickListener(view -> verifyUpiId());
        payButton.setOnClickListener(view -> submitUpiPayout());
        // The scanner starts as soon as the screen opens, so its result comes back through
        // onActivityResult before the user can type. The UPI field can still be edited by hand
        // afterwards.
        new IntentIntegrator(this).initiateScan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null when the result does not belong to the scanner, and
        // getContents is null when the scan was cancelled; either way the field keeps its current
        // text.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null && result.getContents() != null) {
            Uri scannedUri = Uri.parse(result.getContents());
            if (scannedUri.isHierarchical())
                upiEdt.setText(scannedUri.getQueryParameter("pa"));
        }
    }

    /**
     * Looks up the account holder's name for the typed UPI address. On "Success" the name is shown
     * and the verify control is hidden, so it can only run again if the screen is reopened.
     */
    private void verifyUpiId() {
        // FLAG_NOT_TOUCHABLE blocks a second tap while the request is in flight; each callback
        // below clears it, and without that the screen would stay frozen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        loader.setVisibility(View.VISIBLE);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);
        PaymentApi service = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);

        upi_verifypayout_dto.MOBILEAPPLICATION mOBILE_APPLICATION = new upi_verifypayout_dto.MOBILEAPPLICATION(
                userId,
                upiEdt.getText().toString(), tokenNumber
        );

        Call<upi_verifypayout_res> call = service.verifyUpi(headers, new upi_verifypayout_dto(mOBILE_APPLICATION));
        call.enqueue(new Callback<upi_verifypayout_res>() {
            @Override
            public void onResponse(Call<upi_verifypayout_res> call, Response<upi_verifypayout_res> response) {
                upi_verifypayout_res upi_verifypayout_res = response.body();
                // Logs the whole reply body as JSON under the "scan_pay" tag, including the null
                // case, before the checks below.
                Log.i("scan_pay", new Gson().toJson(upi_verifypayout_res));
                loader.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // A missing body ends the call silently after the loader and touch block are
                // cleared. A response value other than "Success" or "Fail" also leaves the screen
                // unchanged.
                if (upi_verifypayout_res == null)
                    return;
                if (upi_verifypayout_res.getMobileApplication().getResponse().equals("Success")) {
                    nameTv.setText(upi_verifypayout_res.getMobileApplication().getName());
                    nameTv.setVisibility(View.VISIBLE);
                    verifyLayout.setVisibility(View.GONE);
                } else if (upi_verifypayout_res.getMobileApplication().getResponse().equals("Fail")) {
                    SnackbarUtil.showSnackbar(rootLayout, upi_verifypayout_res.getMobileApplication().getMessage(), QRCode.this);
                }
            }

            @Override
            public void onFailure(Call<upi_verifypayout_res> call, Throwable t) {
                loader.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        });
    }

    /**
     * Sends the payout with the field text as typed. Amount, PIN and remarks are passed on as
     * strings with no local check, and an empty remarks field is sent as an empty string.
     */
    private void submitUpiPayout() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        loader.setVisibility(View.VISIBLE);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);
        PaymentApi service = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);

        upi_payout_dto.MOBILEAPPLICATION mOBILE_APPLICATION = new upi_payout_dto.MOBILEAPPLICATION(
                userId,
                upiEdt.getText().toString(),
                amountEdt.getText().toString(),
                pinEdt.getText().toString(),
                remarksEdt.getText().toString(),
                tokenNumber
        );

        Call<upi_payout_res> call = service.aepsUpiPayout(headers, new upi_payout_dto(mOBILE_APPLICATION));
        call.enqueue(new Callback<upi_payout_res>() {
            @Override
            public void onResponse(Call<upi_payout_res> call, Response<upi_payout_res> response) {
                upi_payout_res upi_payout_res = response.body();
                loader.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // A missing body or a network failure does not show that the payout failed, so
                // both cases tell the user to check their transactions rather than retry blindly.
                if (upi_payout_res == null) {
                    SnackbarUtil.showSnackbar(rootLayout, "Unable to confirm payment status. Please check your transactions before retrying.", QRCode.this);
                    return;
                }
                if (upi_payout_res.getMobileApplication().getResponse().equals("Success")) {
                    // Everything the receipt screen shows comes from extras. The amount and UPI
                    // address are re-read from the fields, and the status, transaction number and
                    // time come from the reply.
                    Intent i = new Intent(QRCode.this, Thnakyou_upi_payout.class);
                    i.putExtra("RequestAmount", amountEdt.getText().toString());
                    i.putExtra("PaymentStatus", upi_payout_res.getMobileApplication().getRechargeStatus());
                    i.putExtra("TransactionId", upi_payout_res.getMobileApplication().getTransactionNumber());
                    // LiveId, name and remark are added only when present. The name is non-empty
                    // only if verification succeeded earlier, so the receipt screen must handle
                    // these extras being missing.
                    if (upi_payout_res.getMobileApplication().getLiveId() != null)
                        i.putExtra("LiveId", upi_payout_res.getMobileApplication().getLiveId());
                    i.putExtra("date", upi_payout_res.getMobileApplication().getTime());
                    i.putExtra("upiid", upiEdt.getText().toString());
                    if (nameTv.getText().length() != 0)
                        i.putExtra("name", nameTv.getText().toString());
                    if (remarksEdt.getText().length() != 0)
                        i.putExtra("remark", remarksEdt.getText().toString());
                    startActivity(i);
                } else if (upi_payout_res.getMobileApplication().getResponse().equals("Fail")) {
                    SnackbarUtil.showSnackbar(rootLayout, upi_payout_res.getMobileApplication().getMessage(), QRCode.this);
                }
            }

            @Override
            public void onFailure(Call<upi_payout_res> call, Throwable t) {
                loader.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                SnackbarUtil.showSnackbar(rootLayout, "Unable to confirm payment status. Please check your transactions before retrying.", QRCode.this);
            }
        });
    }
}
