/*
 * Aadhaar KYC screen that collects the number plus a front and back photo, then posts them with
 * the stored credentials and Login's coordinates. The two upload areas open the inherited upload
 * dialog with slot 0 or 1, and onImage routes each picked path by imageSide into the front or back
 * field through readImage. On submit, the number and both images are checked in order and the
 * first gap is shown. Only when all are present and the network is up does it show the loading
 * dialog and queue the request, with kycAnswer handling the reply.
 */
package com.payment.fullpay.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.payment.fullpay.Dto.Request.kycaadharCard_req;
import com.payment.fullpay.Dto.Response.kyc_pan_res;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.util.HashMap;

import retrofit2.Call;

import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;
import app.ui2.AddRequestFragment;

public class kyc_new_aadhar extends KycPhotoActivity {
    SharedPreferences prefs;
    /**
     * Both image fields start empty, which the submit check reads as not yet uploaded.
     */
    String authKey, userId, tokenNumber, frontImageBase64 = "", backImageBase64 = "";
    RelativeLayout rootLayout, backLayout, frontUploadLayout, backUploadLayout;
    TextInputEditText aadhaarInput;
    ImageView frontPreviewImage, backPreviewImage;
    Button submitButton;
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kyc_new_aadhar);
        // This swaps Typeface.SERIF for the whole process; on failure it only logs.
        FontUtils.setDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        rootLayout = findViewById(R.id.rl);
        backLayout = findViewById(R.id.back);
        aadhaarInput = findViewById(R.id.aadhaar_number);
        frontUploadLayout = findViewById(R.id.upload_front);
        backUploadLayout = findViewById(R.id.upload_back);
        frontPreviewImage = findViewById(R.id.preview_front);
        backPreviewImage = findViewById(R.id.preview_back);
        submitButton = findViewById(R.id.submit);
        loadingDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        // Assigned to the inherited uploadDialog field before setUploadButtons and
        // showUploadDialog run.
        uploadDialog = new AddRequestFragment.UploadDialog(this, R.style.ThemeDialogCustom);
        // headingText is reached through the class, so whatever the static field holds at this
        // point is relabelled.
        AddRequestFragment.UploadDialog.headingText.setText("Upload Aadhaar Card");

        prefs = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // Missing keys give null, and null goes into the header and request unchanged.
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);

        backLayout.setOnClickListener(v -> finish());

        // onImage treats imageSide 0 as the front and any other value as the back.
        frontUploadLayout.setOnClickListener(v -> showUploadDialog(0));
        backUploadLayout.setOnClickListener(v -> showUploadDialog(1));

        setUploadButtons();

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and only the first failure is shown; for example, with
                // an empty number and no images only "Enter Aadhaar number" appears.
                if (aadhaarInput.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(rootLayout, "Enter Aadhaar number", kyc_new_aadhar.this);
                } else if (frontImageBase64.isEmpty()) {
                    SnackbarUtil.showSnackbar(rootLayout, "Upload Aadhaar front image", kyc_new_aadhar.this);
                } else if (backImageBase64.isEmpty()) {
                    SnackbarUtil.showSnackbar(rootLayout, "Upload Aadhaar back image", kyc_new_aadhar.this);
                } else if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                    // The loading dialog is shown before the call is queued, and kycAnswer
                    // receives it so the reply handler can deal with it.
                    loadingDialog.show();
                    submitAadhaar();
                } else {
                    SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", kyc_new_aadhar.this);
                }
            }
        });
    }

    private void submitAadhaar() {
        HashMap<String, String> headers = new HashMap<>();
        // The header carries the stored auth key; a null key is stored in the HashMap as a null
        // value.
        headers.put("Authentication", authKey);
        PaymentApi paymentApi = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        // Arguments go in the constructor's order: user, number, front image, back image,
        // latitude, longitude, token.
        kycaadharCard_req.MOBILEAPPLICATION mobileapplication = new kycaadharCard_req.MOBILEAPPLICATION(
                userId, aadhaarInput.getText().toString(), frontImageBase64, backImageBase64, Login.latitude, Login.longitude, tokenNumber);
        Call<kyc_pan_res> call = paymentApi.aadharKyc(headers, new kycaadharCard_req(mobileapplication));
        // Retrofit's enqueue runs the call off the main thread and delivers the callback on it on
        // Android.
        call.enqueue(KycPhotoActivity.kycAnswer(this, loadingDialog, rootLayout));
    }

    @Override
    protected void onImage(String imagePath) {
        // Only 0 selects the front; any other imageSide value overwrites the back image and its
        // preview.
        if (imageSide == 0) {
            frontImageBase64 = readImage(imagePath, frontPreviewImage);
        } else {
            backImageBase64 = readImage(imagePath, backPreviewImage);
        }
    }
}
