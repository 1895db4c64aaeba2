/*
 * Lets a user request a password-reset OTP by user id. A click checks the field and the network,
 * shows a loading dialog, then posts the user id together with this device's Android id. A
 * "Success" answer opens the OTP screen, while any other answer shows the server's message.
 */
package com.payment.fullpay.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.payment.fullpay.Dto.Request.getforgetpass_dto;
import com.payment.fullpay.Dto.Response.getforgetpassres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.api.PaymentApi;

import app.ui.AppUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

public class Forgot_password extends AppCompatActivity {
    /**
     * Static, so the field is shared by every instance of this screen and can be reached without
     * one.
     */
    public static EditText userIdInput;
    RelativeLayout rootLayout;
    LoadingDialog progressDialog;
    Button submitButton;
    /**
     * Android id of the device, read once in onCreate and sent with each reset request.
     */
    String deviceId;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the exit animation instead of the default one when going back.
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        rootLayout = findViewById(R.id.rl);
        userIdInput = findViewById(R.id.uid);
        submitButton = findViewById(R.id.submit);
        progressDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        deviceId = AppUtils.getAndroidId(getApplicationContext());

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank user id is rejected before the network is checked; the text is not
                // trimmed, so spaces alone count as not empty.
                if (userIdInput.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(rootLayout, "Enter User Id", Forgot_password.this);
                } else if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                    // The dialog is shown before the request starts and is cancelled in both
                    // callbacks, so it closes whatever the outcome.
                    progressDialog.show();
                    requestOtp();
                } else SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", Forgot_password.this);
            }
        });
    }

    private void requestOtp() {
        PaymentApi paymentApi = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        getforgetpass_dto.MOBILEAPPLICATION application = new getforgetpass_dto.MOBILEAPPLICATION(userIdInput.getText().toString(), deviceId);
        Call<getforgetpassres_dto> call = paymentApi.forgotPassword(new getforgetpass_dto(application));

        call.enqueue(new Callback<getforgetpassres_dto>() {
            @Override
            public void onResponse(Call<getforgetpassres_dto> call, Response<getforgetpassres_dto> response) {
                getforgetpassres_dto getResponseModel = response.body();
                // Cancelled before the null check, so an empty or unparsed body still closes the
                // dialog and then leaves the screen unchanged.
                progressDialog.cancel();
                if (getResponseModel == null) {
                    return;
                }
                // The response string must equal "Success" exactly, case included; "Fail" and any
                // other value fall to the snackbar.
                if (getResponseModel.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    startActivity(new Intent(Forgot_password.this, otp_activity.class));
                } else {
                    SnackbarUtil.showSnackbar(rootLayout, getResponseModel.getMOBILEAPPLICATION().getMessage(), Forgot_password.this);
                }
            }

            @Override
            public void onFailure(Call<getforgetpassres_dto> call, Throwable t) {
                // A network failure only closes the dialog and shows the user no message.
                progressDialog.cancel();
            }
        });
    }
}
