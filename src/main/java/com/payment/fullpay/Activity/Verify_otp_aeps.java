/*
 * Runs the OTP and biometric steps of an AEPS eKYC for the logged-in user. onCreate sends an OTP
 * at once, and a successful send saves two transaction ids in shared preferences. verifyOtp and
 * submitEkyc read those ids back, so sendOtp must succeed before either can work. After the OTP is
 * verified, startFingerCapture launches the selected device's RD service app. onActivityResult
 * turns its PID XML into JSON and submits it, and a successful submit marks eKYC done and closes
 * the screen.
 */
package com.payment.fullpay.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.payment.fullpay.Dto.Request.OtpRequest;
import com.payment.fullpay.Dto.Request.VerifyOtpReq;
import com.payment.fullpay.Dto.Response.OtpResponse;
import com.payment.fullpay.Dto.Response.SendFingerReq;
import com.payment.fullpay.Network.RetrofitClientInstanceAeps;
import com.payment.fullpay.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.HashMap;

import app.api.PaymentApi;
import app.ui.AppConstants;
import app.ui.AppUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;
import org.json.XML;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Verify_otp_aeps extends AppCompatActivity {
    /**
     * Request code that marks the RD service capture result in onActivityResult.
     */
    private final int pidRequestCode = 15;
    /**
     * Lookup table of capture packages with 14 entries, indexed by the position of the selected
     * device name in AepsMainActivity.DeviceListDialog.deviceNames. The two arrays must list
     * devices in the same order, or the capture intent goes to the wrong package.
     */
    private static final String[] devicePackages = {AppConstants.mantraPackage, AppConstants.sclPackage, AppConstants.acplPackage,
            AppConstants.aratekPackage, AppConstants.secugenPackage, AppConstants.tatvikPackage, AppConstants.precisionPb510Package,
            AppConstants.nextBiometricsPackage, AppConstants.evolutePackage, AppConstants.mantraMis100Package,
            AppConstants.mantraMfs110Package, AppConstants.idemiaL1Package, AppConstants.acplL1Package, AppConstants.evoluteA600Package};
    LinearLayout rootLayout;
    EditText otpInput;
    Button verifyButton;
    TextView resendText;
    LoadingDialog progressDialog;
    SharedPreferences preferences;
    /**
     * latitude, longitude and device come from the launching intent's extras, deviceId from
     * AppUtils.getAndroidId, and the rest from the "Mypreference" store.
     */
    String authKey, userId, tokenNumber, deviceId, latitude, longitude, selectedDevice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_otp_aeps);
        rootLayout = findViewById(R.id.rlparent);
        otpInput = findViewById(R.id.otp);
        verifyButton = findViewById(R.id.verify);
        resendText = findViewById(R.id.resend);

        progressDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);
        deviceId = AppUtils.getAndroidId(getApplicationContext());
        latitude = getIntent().getStringExtra("latitude");
        longitude = getIntent().getStringExtra("longitude");
        selectedDevice = getIntent().getStringExtra("device");

        // An OTP is requested as soon as the screen opens; the resend text calls the same method
        // again, which replaces the stored ids on success.
        sendOtp();
        resendText.setOnClickListener(view -> sendOtp());
        verifyButton.setOnClickListener(view -> {
            if (otpInput.getText().toString().isEmpty()) {
                SnackbarUtil.showSnackbar(rootLayout, "Enter OTP", Verify_otp_aeps.this);
            } else {
                verifyOtp();
            }
        });
    }

    /**
     * Builds a new map on each call holding the stored auth key under "Authentication", the header
     * all three requests need.
     */
    private HashMap<String, String> headers() {
        HashMap<String, String> header = new HashMap<>();
        header.put("Authentication", authKey);
        return header;
    }

    private void sendOtp() {
        if (!AppUtils.isNetworkAvailable(getApplicationContext())) {
            SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", Verify_otp_aeps.this);
            return;
        }
        progressDialog.show();
        PaymentApi api = RetrofitClientInstanceAeps.getInstance().create(PaymentApi.class);
        OtpRequest request = new OtpRequest(new OtpRequest.MobileApplication(userId, latitude, longitude, deviceId, tokenNumber));
        api.send_otp(headers(), request).enqueue(new Callback<OtpResponse>() {
            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
                progressDialog.dismiss();
                OtpResponse otpResponse = response.body();
                // A missing body or missing inner object shows the HTTP status message, since
                // there is no reply message to show.
                if (otpResponse == null || otpResponse.getMobileApplication() == null) {
                    SnackbarUtil.showSnackbar(rootLayout, response.message(), Verify_otp_aeps.this);
                    return;
                }
                if (otpResponse.getMobileApplication().getResponse().equals("Success")) {
                    // commit writes synchronously, so the primary key id and encoded transaction
                    // id are stored before the user can tap verify. On a non-"Success" reply the
                    // ids from any earlier send are kept.
                    preferences.edit()
                            .putString(AppConstants.primaryKeyIdKey, otpResponse.getMobileApplication().getPrimaryKeyId())
                            .putString(AppConstants.encodeFpTxnIdKey, otpResponse.getMobileApplication().getEncodeFPTxnId())
                            .commit();
                }
                // The server message is shown on success and failure alike.
                SnackbarUtil.showSnackbar(rootLayout, otpResponse.getMobileApplication().getMessage(), Verify_otp_aeps.this);
            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                progressDialog.dismiss();
                SnackbarUtil.showSnackbar(rootLayout, t.getMessage(), Verify_otp_aeps.this);
            }
        });
    }

    private void verifyOtp() {
        progressDialog.show();
        PaymentApi api = RetrofitClientInstanceAeps.getInstance().create(PaymentApi.class);
        // Uses the two ids saved by sendOtp. If no send has succeeded yet they are read as null.
        VerifyOtpReq request = new VerifyOtpReq(new VerifyOtpReq.MobileApplication(userId,
                preferences.getString(AppConstants.primaryKeyIdKey, null), preferences.getString(AppConstants.encodeFpTxnIdKey, null),
                otpInput.getText().toString(), deviceId, tokenNumber));
        api.verify_otp(headers(), request).enqueue(new Callback<OtpResponse>() {
            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
                progressDialog.dismiss();
                OtpResponse otpResponse = response.body();
                if (otpResponse == null || otpResponse.getMobileApplication() == null) {
                    SnackbarUtil.showSnackbar(rootLayout, response.message(), Verify_otp_aeps.this);
                    return;
                }
                if (otpResponse.getMobileApplication().getResponse().equals("Success")) {
                    // Only a verified OTP moves on to biometric capture; any other response shows
                    // the server message and lets the user retry.
                    startFingerCapture();
                } else {
                    SnackbarUtil.showSnackbar(rootLayout, otpResponse.getMobileApplication().getMessage(), Verify_otp_aeps.this);
                }
            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                progressDialog.dismiss();
                SnackbarUtil.showSnackbar(rootLayout, t.getMessage(), Verify_otp_aeps.this);
            }
        });
    }

    private void startFingerCapture() {
        // A name not found in deviceNames gives -1, which stops here with a prompt instead of
        // reaching the array lookup below.
        int index = Arrays.asList(AepsMainActivity.DeviceListDialog.deviceNames).indexOf(selectedDevice);
        if (index < 0) {
            SnackbarUtil.showSnackbar(rootLayout, "Please select a device", Verify_otp_aeps.this);
            return;
        }
        Intent intent;
        // The "Mantra Iris Scanner" name uses the iris capture action with an iris count of 1.
        // Every other device uses the fingerprint action with one finger. Each sends its PID
        // options as XML in the "PID_OPTIONS" extra.
        if (selectedDevice.contentEquals("Mantra Iris Scanner")) {
            intent = new Intent("in.gov.uidai.rdservice.iris.CAPTURE");
            intent.putExtra("PID_OPTIONS", "<PidOptions><Opts env=\"P\" iCount=\"1\" iType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"\" posh=\"UNKNOWN\" /></PidOptions>");
        } else {
            intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.putExtra("PID_OPTIONS", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PidOptions ver=\"2.0\"><Opts env=\"P\" fCount=\"1\" fType=\"2\" iCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"\" posh=\"UNKNOWN\" /></PidOptions>");
        }
        // Pinning the package makes the capture go to the selected device's RD service rather than
        // any app answering the action; if that app is absent, startActivityForResult throws the
        // exception caught below.
        intent.setPackage(devicePackages[index]);
        try {
            startActivityForResult(intent, pidRequestCode);
        } catch (ActivityNotFoundException ignored) {
            SnackbarUtil.showSnackbar(rootLayout, "RD Service Not Installed", Verify_otp_aeps.this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or a result without data is ignored silently, leaving the user on
        // this screen.
        if (requestCode == pidRequestCode && resultCode == RESULT_OK && data != null) {
            try {
                // The RD service replies with PID XML in "PID_DATA", and org.json's XML class
                // turns it into nested JSON. An errCode of 0 in PidData.Resp means the capture
                // succeeded, and the whole converted JSON is then submitted.
                JSONObject pidData = XML.toJSONObject(data.getStringExtra("PID_DATA"));
                JSONObject respNode = pidData.getJSONObject("PidData").getJSONObject("Resp");
                if (respNode.getInt("errCode") == 0) {
                    submitEkyc(pidData.toString());
                } else {
                    SnackbarUtil.showSnackbar(rootLayout, respNode.optString("errInfo"), Verify_otp_aeps.this);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the captured biometric JSON with the two stored ids and the selected device name.
     */
    private void submitEkyc(String deviceResponse) {
        progressDialog.show();
        PaymentApi api = RetrofitClientInstanceAeps.getInstance().create(PaymentApi.class);
        SendFingerReq request = new SendFingerReq(new SendFingerReq.MobileApplication(userId,
                preferences.getString(AppConstants.primaryKeyIdKey, null), preferences.getString(AppConstants.encodeFpTxnIdKey, null),
                "", deviceResponse, deviceId, selectedDevice, tokenNumber));
        api.get_kycdata(headers(), request).enqueue(new Callback<OtpResponse>() {
            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
                progressDialog.dismiss();
                OtpResponse otpResponse = response.body();
                if (otpResponse == null || otpResponse.getMobileApplication() == null) {
                    SnackbarUtil.showSnackbar(rootLayout, response.message(), Verify_otp_aeps.this);
                    return;
                }
                if (otpResponse.getMobileApplication().getResponse().equals("Success")) {
                    // Sets a static flag on activity_aeps before finishing, so the eKYC result is
                    // visible once this screen closes.
                    activity_aeps.eKycStatus = "Yes";
                    finish();
                } else {
                    SnackbarUtil.showSnackbar(rootLayout, otpResponse.getMobileApplication().getMessage(), Verify_otp_aeps.this);
                }
            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                progressDialog.dismiss();
                SnackbarUtil.showSnackbar(rootLayout, t.getMessage(), Verify_otp_aeps.this);
            }
        });
    }
}
