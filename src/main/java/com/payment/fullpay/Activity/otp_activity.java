/*
 * Runs the last step of a password reset: the user enters the OTP and a new password twice, and
 * can ask for a new OTP once a 60-second countdown ends. onCreate binds the views, shows the timer
 * and hides the resend link, and starts the countdown. Tapping resend calls requestOtp, which
 * restarts the countdown on "Success". Submit checks the fields and then calls resetPassword,
 * which on "Success" shows the server message, opens Login and finishes. Both requests run through
 * Retrofit callbacks and cancel the shared loading dialog when a null body, "Success", "Fail" or a
 * network failure comes back.
 */
package com.payment.fullpay.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.payment.fullpay.Dto.Request.getforgetpass_dto;
import com.payment.fullpay.Dto.Request.getforgetpassotp_dto;
import com.payment.fullpay.Dto.Response.getforgetpassotpres_dto;
import com.payment.fullpay.Dto.Response.getforgetpassres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.api.PaymentApi;

import app.ui.AppUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

public class otp_activity extends AppCompatActivity {
    RelativeLayout rootLayout;
    LoadingDialog progressDialog;
    EditText otpInput,passwordInput,confirmPasswordInput;
    Button submitButton;

    /**
     * The timer row and the resend row take turns: the code always shows one and hides the other.
     */
    LinearLayout timerLayout,resendLayout;
    TextView resendText,timerText;
    /**
     * Kept as a field so requestOtp can restart the same countdown after a successful resend.
     */
    CountDownTimer countDownTimer;

    SharedPreferences preferences;
    String userId,deviceId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Adds the slide-out animation after the default back handling finishes the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_activity);
        rootLayout=findViewById(R.id.rl);
        otpInput=findViewById(R.id.uid);
        passwordInput=findViewById(R.id.pass);
        confirmPasswordInput=findViewById(R.id.cnfpass);
        submitButton=findViewById(R.id.submit);

        timerLayout=findViewById(R.id.timer_ll);
        resendLayout=findViewById(R.id.resend_ll);

        resendText=findViewById(R.id.resend);
        timerText=findViewById(R.id.time);

        // Starting state: the countdown is visible and resend stays hidden until onFinish or the
        // user types in the OTP field.
        resendLayout.setVisibility(View.GONE);
        timerLayout.setVisibility(View.VISIBLE);

        progressDialog=new LoadingDialog(this,android.R.style.Theme_Translucent_NoTitleBar);

        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // userId comes from preferences (null if never saved) and is used only by resetPassword;
        // deviceId, the Android ID, goes with both requests.
        userId = preferences.getString("userId", null);
        deviceId=AppUtils.getAndroidId(getApplicationContext());

        // Runs for 60 000 ms and ticks every 1000 ms; start() is chained so the countdown begins
        // as soon as onCreate builds it.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows the remaining minutes and seconds, each modulo 60; for example 45 000 ms
                // gives 0 minutes and 45 seconds, shown as "00 : 45".
                String hms = String.format(Locale.getDefault(), "%02d : %02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % TimeUnit.HOURS.toMinutes(1),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % TimeUnit.MINUTES.toSeconds(1));
                timerText.setText(hms);
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the resend link replaces the timer.
                timerLayout.setVisibility(View.GONE);
                resendLayout.setVisibility(View.VISIBLE);
            }
        }.start();

        resendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                    progressDialog.show();
                    requestOtp();
                }
                else SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", otp_activity.this);

            }
        });

        // Any edit to the OTP field, including a deletion, swaps the timer for the resend link;
        // the countdown itself is not cancelled and keeps running hidden.
        otpInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                timerLayout.setVisibility(View.GONE);
                resendLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and only the first failure is shown: empty OTP, empty
                // password, empty confirmation, then mismatch.
                if(otpInput.getText().toString().isEmpty())
                {
                    SnackbarUtil.showSnackbar(rootLayout, "Enter OTP", otp_activity.this);
                }
                else if(passwordInput.getText().toString().isEmpty())
                {
                    SnackbarUtil.showSnackbar(rootLayout, "Enter Password", otp_activity.this);
                }
                else if(confirmPasswordInput.getText().toString().isEmpty())
                {
                    SnackbarUtil.showSnackbar(rootLayout, "Enter Confirm Password", otp_activity.this);
                }
                else if(!passwordInput.getText().toString().contentEquals(confirmPasswordInput.getText().toString()))
                {
                    SnackbarUtil.showSnackbar(rootLayout, "Password do not matched", otp_activity.this);
                }
                else {
                    // The dialog is shown only when the request is actually sent, so each callback
                    // path that cancels it has one to close.
                    if (AppUtils.isNetworkAvailable(getApplicationContext()))
                    {
                        progressDialog.show();
                        resetPassword();
                    }
                    else SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", otp_activity.this);
                }

            }
        });
    }

    /**
     * Takes the user id from the text currently in Forgot_password.userIdInput rather than from
     * preferences, so it depends on that static field holding the earlier screen's field.
     */
    private void requestOtp() {
        PaymentApi paymentApi = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        getforgetpass_dto.MOBILEAPPLICATION application=new getforgetpass_dto.MOBILEAPPLICATION(Forgot_password.userIdInput.getText().toString(),deviceId);
        getforgetpass_dto requestModel=new getforgetpass_dto(application);
        Call<getforgetpassres_dto> call = paymentApi.forgotPassword(requestModel);

        call.enqueue(new Callback<getforgetpassres_dto>() {
            @Override
            public void onResponse(Call<getforgetpassres_dto> call, Response<getforgetpassres_dto> response) {
                getforgetpassres_dto getResponseModel = response.body();
                // A null body only dismisses the dialog, and the resend link stays visible.
                if (getResponseModel == null) {
                    progressDialog.cancel();
                    return;
                }
                // On success the timer replaces the resend link, and start() runs the countdown
                // again from the full 60 seconds.
                if (getResponseModel.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    progressDialog.cancel();
                    resendLayout.setVisibility(View.GONE);
                    timerLayout.setVisibility(View.VISIBLE);
                    countDownTimer.start();
                }
                else if (getResponseModel.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message = getResponseModel.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(rootLayout, message, otp_activity.this);
                }
            }

            @Override
            public void onFailure(Call<getforgetpassres_dto> call, Throwable t) {
                progressDialog.cancel();
            }
        });
    }

    /**
     * Sends the stored userId, the typed OTP, the new password and the device id; the confirmation
     * field is checked only on the device and is not sent.
     */
    private void resetPassword() {
        PaymentApi paymentApi = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        getforgetpassotp_dto.MOBILEAPPLICATION application=new getforgetpassotp_dto.MOBILEAPPLICATION(userId,otpInput.getText().toString(),passwordInput.getText().toString(),deviceId);
        getforgetpassotp_dto requestModel=new getforgetpassotp_dto(application);
        Call<getforgetpassotpres_dto> call = paymentApi.requestForgotPasswordOtp(requestModel);

        call.enqueue(new Callback<getforgetpassotpres_dto>() {
            @Override
            public void onResponse(Call<getforgetpassotpres_dto> call, Response<getforgetpassotpres_dto> response) {
                getforgetpassotpres_dto getResponseModel = response.body();
                if (getResponseModel == null) {
                    progressDialog.cancel();
                    return;
                }
                // On success the server message is shown as a toast, which survives the activity
                // change, Login opens, and finish() removes this screen so Back does not return to
                // it.
                if (getResponseModel.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    String message = getResponseModel.getMOBILEAPPLICATION().getMessage();
                    progressDialog.cancel();
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(otp_activity.this, Login.class);
                    startActivity(intent);
                    finish();
                }
                else if (getResponseModel.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message = getResponseModel.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(rootLayout, message, otp_activity.this);
                }
            }

            @Override
            public void onFailure(Call<getforgetpassotpres_dto> call, Throwable t) {
                progressDialog.cancel();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
