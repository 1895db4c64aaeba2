/*
 * Asks for a remitter's mobile number and sends the user to the next money-transfer screen
 * according to the sender lookup. A valid, online submission stores the trimmed number in three
 * public static fields, shows a loading dialog, and calls fetchSender. The lookup reply sends a
 * known sender to Beneficiary_list and an unknown one to Remitter_reg. Any other reply is shown as
 * a snackbar.
 */
package com.payment.fullpay.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.payment.fullpay.Dto.Request.remitterDetails_dto;
import com.payment.fullpay.Dto.Response.remitter_detailsres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

public class Remitter_number extends AppCompatActivity {

    /**
     * These three statics all hold the same trimmed number set on submit. Being static, they
     * outlive this activity and can be read from any class, and each new submit overwrites them.
     */
    public static String remitterNumber;
    public static String mobileNumber;
    public static String E;
    RelativeLayout backLayout, rootLayout;
    TextInputEditText mobileInput;
    Button submitButton;
    LoadingDialog loadingDialog;
    SharedPreferences preferences;
    String authKey, userId, tokenNumber;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide-out-to-the-right animation on leaving; the back control in onCreate does
        // the same after finish.
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remitter_number);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        // Replaces the SERIF typeface with the bundled font file for this screen's text.
        FontUtils.overrideFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        backLayout = findViewById(R.id.back);
        rootLayout = findViewById(R.id.rl);
        mobileInput = findViewById(R.id.mob);
        submitButton = findViewById(R.id.submit);

        loadingDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);

        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means a number made only of spaces counts as empty and is rejected
                // before any network check.
                String mobile = mobileInput.getText().toString().trim();
                if (mobile.isEmpty()) {
                    SnackbarUtil.showSnackbar(rootLayout, "Enter the mobile number", Remitter_number.this);
                } else if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                    // The statics are set before the request goes out, so they hold the new number
                    // even when the lookup later fails.
                    remitterNumber = mobile;
                    mobileNumber = mobile;
                    E = mobile;
                    loadingDialog.show();
                    fetchSender();
                } else {
                    SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", Remitter_number.this);
                }
            }
        });
    }

    /**
     * Looks up the sender by the number in E, using the stored user id and token, with the auth
     * key as the "Authentication" header.
     */
    private void fetchSender() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);
        PaymentApi service = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        remitterDetails_dto.MOBILEAPPLICATION mobileapplication = new remitterDetails_dto.MOBILEAPPLICATION(userId, E, tokenNumber);
        service.getSenderInfo(headers, new remitterDetails_dto(mobileapplication)).enqueue(new Callback<remitter_detailsres_dto>() {
            @Override
            public void onResponse(Call<remitter_detailsres_dto> call, Response<remitter_detailsres_dto> response) {
                loadingDialog.cancel();
                remitter_detailsres_dto remitterDetails = response.body();
                if (remitterDetails == null) {
                    SnackbarUtil.showSnackbar(rootLayout, "Something went wrong", Remitter_number.this);
                    return;
                }
                // Order matters. A "Success" response wins whatever the message says. Otherwise a
                // message containing "not registered" (case-sensitive) opens registration, and any
                // other message is shown as it is.
                if (remitterDetails.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    startActivity(new Intent(Remitter_number.this, Beneficiary_list.class));
                } else if (remitterDetails.getMOBILEAPPLICATION().getMessage().contains("not registered")) {
                    startActivity(new Intent(Remitter_number.this, Remitter_reg.class));
                } else {
                    SnackbarUtil.showSnackbar(rootLayout, remitterDetails.getMOBILEAPPLICATION().getMessage(), Remitter_number.this);
                }
            }

            @Override
            public void onFailure(Call<remitter_detailsres_dto> call, Throwable t) {
                // A network failure only closes the dialog; the user gets no message and can tap
                // submit again.
                loadingDialog.cancel();
            }
        });
    }
}
