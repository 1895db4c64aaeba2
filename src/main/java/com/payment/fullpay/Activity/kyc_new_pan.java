/*
 * Screen that collects a PAN number and one card image and sends them as a KYC request. onCreate
 * binds the views, reads the session values from the "Mypreference" preferences once, and opens
 * the inherited upload dialog from the upload area. An image path comes back through onImage; the
 * string readImage returns is kept in panImageBase64, and the preview view is passed along to
 * readImage. The submit button checks the text, then the image, then connectivity, and only then
 * shows the loading dialog and calls submitPan. submitPan sends the request asynchronously and
 * passes the dialog and root layout to the callback from KycPhotoActivity.kycAnswer.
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
import com.payment.fullpay.Dto.Request.kycpanCard_req;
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

public class kyc_new_pan extends KycPhotoActivity {
    SharedPreferences prefs;
    /**
     * panImageBase64 starts as the empty string so the submit check can use isEmpty without a null
     * test; it stays empty until onImage assigns it.
     */
    String authKey, userId, tokenNumber, panImageBase64 = "";
    RelativeLayout rootLayout, backLayout, uploadLayout;
    TextInputEditText panInput;
    ImageView previewImage;
    Button submitButton;
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kyc_new_pan);
        FontUtils.setDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        rootLayout = findViewById(R.id.rl);
        backLayout = findViewById(R.id.back);
        panInput = findViewById(R.id.pan_number);
        uploadLayout = findViewById(R.id.upload);
        previewImage = findViewById(R.id.preview);
        submitButton = findViewById(R.id.submit);
        loadingDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        uploadDialog = new AddRequestFragment.UploadDialog(this, R.style.ThemeDialogCustom);
        // The heading is set through a static field on UploadDialog, right after the dialog
        // instance has been created and assigned to uploadDialog.
        AddRequestFragment.UploadDialog.headingText.setText("Upload PAN Card");

        prefs = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // Each read yields null when its key is absent; the values are read once here and reused
        // by every later submission from this screen.
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);

        backLayout.setOnClickListener(v -> finish());

        // Only slot 0 is ever requested here, and onImage stores the result without looking at
        // which slot was chosen.
        uploadLayout.setOnClickListener(v -> showUploadDialog(0));

        setUploadButtons();

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure, so a tap shows one message at
                // most; isEmpty counts spaces as text, so "   " passes as a PAN number.
                if (panInput.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(rootLayout, "Enter PAN number", kyc_new_pan.this);
                } else if (panImageBase64.isEmpty()) {
                    SnackbarUtil.showSnackbar(rootLayout, "Upload PAN card image", kyc_new_pan.this);
                } else if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                    // The dialog is shown before the request is built and is handed to kycAnswer
                    // in submitPan; nothing in this class dismisses it.
                    loadingDialog.show();
                    submitPan();
                } else {
                    SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", kyc_new_pan.this);
                }
            }
        });
    }

    private void submitPan() {
        HashMap<String, String> headers = new HashMap<>();
        // The key goes out under the header name "Authentication"; if the preference was missing,
        // the map holds a null value for it.
        headers.put("Authentication", authKey);
        PaymentApi paymentApi = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        // The PAN text is read again here rather than reused from the click check, and latitude
        // and longitude come from static fields on Login as they stand at submission time.
        kycpanCard_req.MOBILEAPPLICATION mobileapplication = new kycpanCard_req.MOBILEAPPLICATION(
                userId, panInput.getText().toString(), panImageBase64, Login.latitude, Login.longitude, tokenNumber);
        Call<kyc_pan_res> call = paymentApi.panKyc(headers, new kycpanCard_req(mobileapplication));
        // enqueue returns at once, so onClick finishes before any answer; the outcome arrives
        // later through the callback built by kycAnswer.
        call.enqueue(KycPhotoActivity.kycAnswer(this, loadingDialog, rootLayout));
    }

    @Override
    protected void onImage(String imagePath) {
        // A second pick overwrites both the stored string and the preview, so only the latest
        // image is submitted.
        panImageBase64 = readImage(imagePath, previewImage);
    }
}
