/*
 * Runs the two verification steps before sign-up: the mobile number by OTP, then the email by OTP.
 * Each of the four buttons checks its input and the network, shows the shared loading dialog and
 * sends one request, and every answer or failure closes the dialog. The email section stays hidden
 * until the mobile OTP is verified, and at that point the mobile fields are locked. A verified
 * email OTP opens Signup with the number, both OTPs and the email, and this screen then finishes.
 */
package com.payment.fullpay.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.payment.fullpay.Dto.Request.get_Verif_otp_req;
import com.payment.fullpay.Dto.Request.get_emailVerif_otp_req;
import com.payment.fullpay.Dto.Request.get_mail_otp_req;
import com.payment.fullpay.Dto.Request.get_mobileVerif_otp_req;
import com.payment.fullpay.Dto.Response.get_mobile_verify_res;
import com.payment.fullpay.Dto.Response.get_otp_verify_res;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.api.PaymentApi;

import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

public class Mobile_verification extends AppCompatActivity {
    RelativeLayout rootLayout;
    LoadingDialog progressDialog;
    EditText mobileInput, mobileOtpInput, mailInput, mailOtpInput;
    Button mobileOtpButton, mobileVerifyButton, mailOtpButton, mailVerifyButton;
    LinearLayout mailLayout;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_verification);

        // Entry animation for this screen; onBackPressed plays the matching exit.
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

        // One dialog instance serves all four requests, and each callback cancels it.
        progressDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);

        FontUtils.overrideFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        rootLayout = findViewById(R.id.rl);
        mobileInput = findViewById(R.id.mobile);
        mobileOtpInput = findViewById(R.id.mobile_otp);
        mobileOtpButton = findViewById(R.id.get_mobile_otp);
        mobileVerifyButton = findViewById(R.id.verify_mobile);
        mailLayout = findViewById(R.id.mail_ll);
        mailInput = findViewById(R.id.mail);
        mailOtpInput = findViewById(R.id.mail_otp);
        mailOtpButton = findViewById(R.id.get_mail_otp);
        mailVerifyButton = findViewById(R.id.verify_mail);

        // Hidden at start, so the email steps cannot be reached until verifyMobileOtp succeeds.
        mailLayout.setVisibility(View.GONE);

        mobileOtpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the length is checked: fewer than 10 characters is rejected, and anything
                // of 10 or more goes on to the network check.
                if (mobileInput.getText().toString().length() < 10) {
                    SnackbarUtil.showSnackbar(rootLayout, "Please enter valid mobile number", Mobile_verification.this);
                } else if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                    progressDialog.show();
                    requestMobileOtp();
                } else SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", Mobile_verification.this);
            }
        });

        mobileVerifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked before the OTP is sent for verification.
                if (mobileOtpInput.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(rootLayout, "Enter OTP", Mobile_verification.this);
                } else if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                    progressDialog.show();
                    verifyMobileOtp();
                } else SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", Mobile_verification.this);
            }
        });

        mailOtpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here, and the text is sent as typed.
                if (mailInput.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(rootLayout, "Please enter email", Mobile_verification.this);
                } else if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                    progressDialog.show();
                    requestMailOtp();
                } else SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", Mobile_verification.this);
            }
        });

        mailVerifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The email OTP is checked only for emptiness, like the mobile one.
                if (mailOtpInput.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(rootLayout, "Enter OTP", Mobile_verification.this);
                } else if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                    progressDialog.show();
                    verifyMailOtp();
                } else SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", Mobile_verification.this);
            }
        });
    }

    /**
     * Sends only the typed number, and the answer's message is shown whatever its response string.
     */
    private void requestMobileOtp() {
        PaymentApi paymentApi = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        get_mobileVerif_otp_req.MOBILEAPPLICATION application = new get_mobileVerif_otp_req.MOBILEAPPLICATION(mobileInput.getText().toString());
        Call<get_mobile_verify_res> call = paymentApi.mobileverif(new get_mobileVerif_otp_req(application));

        call.enqueue(new Callback<get_mobile_verify_res>() {
            @Override
            public void onResponse(Call<get_mobile_verify_res> call, Response<get_mobile_verify_res> response) {
                // The dialog is cancelled before the null check, so an empty body still closes it
                // and then does nothing.
                get_mobile_verify_res getResponseModel = response.body();
                progressDialog.cancel();
                if (getResponseModel == null) return;
                // The server message is shown for any answer, so the user can tell whether the OTP
                // was sent.
                SnackbarUtil.showSnackbar(rootLayout, getResponseModel.getMOBILEAPPLICATION().getMessage(), Mobile_verification.this);
            }

            @Override
            public void onFailure(Call<get_mobile_verify_res> call, Throwable t) {
                progressDialog.cancel();
            }
        });
    }

    /**
     * Sends the number and the OTP together, as read from the fields at the time of the call.
     */
    private void verifyMobileOtp() {
        PaymentApi paymentApi = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        get_Verif_otp_req.MOBILEAPPLICATION application = new get_Verif_otp_req.MOBILEAPPLICATION(mobileInput.getText().toString(), mobileOtpInput.getText().toString());
        Call<get_otp_verify_res> call = paymentApi.mobileverifyotp(new get_Verif_otp_req(application));

        call.enqueue(new Callback<get_otp_verify_res>() {
            @Override
            public void onResponse(Call<get_otp_verify_res> call, Response<get_otp_verify_res> response) {
                get_otp_verify_res getResponseModel = response.body();
                progressDialog.cancel();
                if (getResponseModel == null) return;
                // On success both mobile fields are disabled, so the number and OTP later passed
                // to Signup are the verified ones, and the email section appears.
                if (getResponseModel.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    mobileInput.setEnabled(false);
                    mobileOtpInput.setEnabled(false);
                    mailLayout.setVisibility(View.VISIBLE);
                } else if (getResponseModel.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    SnackbarUtil.showSnackbar(rootLayout, getResponseModel.getMOBILEAPPLICATION().getMessage(), Mobile_verification.this);
                }
            }

            @Override
            public void onFailure(Call<get_otp_verify_res> call, Throwable t) {
                progressDialog.cancel();
            }
        });
    }

    /**
     * Uses the same response type as the mobile OTP request and also shows its message for any
     * answer.
     */
    private void requestMailOtp() {
        PaymentApi paymentApi = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        get_emailVerif_otp_req.MOBILEAPPLICATION application = new get_emailVerif_otp_req.MOBILEAPPLICATION(mailInput.getText().toString());
        Call<get_mobile_verify_res> call = paymentApi.emailverif(new get_emailVerif_otp_req(application));

        call.enqueue(new Callback<get_mobile_verify_res>() {
            @Override
            public void onResponse(Call<get_mobile_verify_res> call, Response<get_mobile_verify_res> response) {
                get_mobile_verify_res getResponseModel = response.body();
                progressDialog.cancel();
                if (getResponseModel == null) return;
                SnackbarUtil.showSnackbar(rootLayout, getResponseModel.getMOBILEAPPLICATION().getMessage(), Mobile_verification.this);
            }

            @Override
            public void onFailure(Call<get_mobile_verify_res> call, Throwable t) {
                progressDialog.cancel();
            }
        });
    }

    /**
     * Sends the email and its OTP, both read from the fields when the call is made.
     */
    private void verifyMailOtp() {
        PaymentApi paymentApi = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        get_mail_otp_req.MOBILEAPPLICATION application = new get_mail_otp_req.MOBILEAPPLICATION(mailInput.getText().toString(), mailOtpInput.getText().toString());
        Call<get_otp_verify_res> call = paymentApi.emailverifotp(new get_mail_otp_req(application));

        call.enqueue(new Callback<get_otp_verify_res>() {
            @Override
            public void onResponse(Call<get_otp_verify_res> call, Response<get_otp_verify_res> response) {
                get_otp_verify_res getResponseModel = response.body();
                progressDialog.cancel();
                if (getResponseModel == null) return;
                if (getResponseModel.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // All four values are read from the fields when the answer arrives, under the
                    // extra keys "mnumber", "mobotp", "mailotp" and "mail".
                    Intent intent = new Intent(Mobile_verification.this, Signup.class);
                    intent.putExtra("mnumber", mobileInput.getText().toString());
                    intent.putExtra("mobotp", mobileOtpInput.getText().toString());
                    intent.putExtra("mailotp", mailOtpInput.getText().toString());
                    intent.putExtra("mail", mailInput.getText().toString());
                    startActivity(intent);
                    // Finishing removes this screen, so going back from Signup does not return
                    // here.
                    finish();
                } else if (getResponseModel.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    SnackbarUtil.showSnackbar(rootLayout, getResponseModel.getMOBILEAPPLICATION().getMessage(), Mobile_verification.this);
                }
            }

            @Override
            public void onFailure(Call<get_otp_verify_res> call, Throwable t) {
                // A network failure only closes the dialog and shows no message.
                progressDialog.cancel();
            }
        });
    }
}
