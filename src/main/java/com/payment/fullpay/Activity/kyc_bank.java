/*
 * Bank-account KYC screen that collects a bank, account number, IFSC and a cheque photo, then
 * posts them with the stored credentials and Login's coordinates. Photo picking comes from
 * KycPhotoActivity: onCreate builds uploadDialog and wires its buttons, and the picked path comes
 * back through onImage, which stores readImage's result. The submit check runs field by field and
 * stops at the first gap. Only when every check passes and the network is up does it show the
 * loading dialog and queue the request; kycAnswer handles the reply.
 */
package com.payment.fullpay.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.payment.fullpay.Dto.Request.kycBank_req;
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

public class kyc_bank extends KycPhotoActivity {
    /**
     * Public and static, so it outlives this instance; onCreate clears it, and the submit check
     * treats an empty value as no bank chosen.
     */
    public static String selectedBankName = "";
    /**
     * Static, so it holds the label of the most recently created screen.
     */
    public static TextView bankNameText;
    SharedPreferences prefs;
    /**
     * chequeImageBase64 starts empty, which the submit check reads as no cheque yet.
     */
    String authKey, userId, tokenNumber, chequeImageBase64 = "";
    RelativeLayout rootLayout, backLayout, uploadLayout;
    TextInputEditText accountInput, ifscInput;
    ImageView previewImage;
    Button submitButton;
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kyc_bank);
        // This swaps Typeface.SERIF for the whole process; on failure it only logs and keeps the
        // old face.
        FontUtils.setDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        rootLayout = findViewById(R.id.rl);
        backLayout = findViewById(R.id.back);
        bankNameText = findViewById(R.id.bank_name);
        accountInput = findViewById(R.id.account_number);
        ifscInput = findViewById(R.id.ifsc);
        uploadLayout = findViewById(R.id.upload);
        previewImage = findViewById(R.id.preview);
        submitButton = findViewById(R.id.submit);
        loadingDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        // Assigned to the inherited uploadDialog field before setUploadButtons and
        // showUploadDialog run.
        uploadDialog = new AddRequestFragment.UploadDialog(this, R.style.ThemeDialogCustom);
        // headingText is reached through the class rather than this dialog instance, so whatever
        // the static field holds at this point is relabelled.
        AddRequestFragment.UploadDialog.headingText.setText("Upload Cheque");

        prefs = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // Missing keys give null, and null goes into the header and request unchanged.
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);

        // Clearing the name means a choice from an earlier visit does not satisfy the submit
        // check.
        selectedBankName = "";

        backLayout.setOnClickListener(v -> finish());

        bankNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select_bank_kyc opens on top; this screen stays underneath for the user's
                // return.
                Intent intent = new Intent(kyc_bank.this, Select_bank_kyc.class);
                startActivity(intent);
            }
        });

        // Slot 0 is the only image slot on this screen; onImage here does not look at imageSide.
        uploadLayout.setOnClickListener(v -> showUploadDialog(0));

        setUploadButtons();

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and only the first failure is shown; for example, with
                // no bank and an empty account only "Select bank" appears.
                if (selectedBankName.isEmpty()) {
                    SnackbarUtil.showSnackbar(rootLayout, "Select bank", kyc_bank.this);
                } else if (accountInput.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(rootLayout, "Enter account number", kyc_bank.this);
                } else if (ifscInput.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(rootLayout, "Enter IFSC code", kyc_bank.this);
                } else if (chequeImageBase64.isEmpty()) {
                    SnackbarUtil.showSnackbar(rootLayout, "Upload cheque image", kyc_bank.this);
                } else if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                    // The loading dialog is shown before the call is queued, and kycAnswer
                    // receives it so the reply handler can deal with it.
                    loadingDialog.show();
                    submitBank();
                } else {
                    SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", kyc_bank.this);
                }
            }
        });
    }

    private void submitBank() {
        HashMap<String, String> headers = new HashMap<>();
        // The header carries the stored auth key; a null key is stored in the HashMap as a null
        // value.
        headers.put("Authentication", authKey);
        PaymentApi paymentApi = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        // Arguments go in the constructor's order: user, bank, account, IFSC, cheque image,
        // latitude, longitude, token.
        kycBank_req.MOBILEAPPLICATION mobileapplication = new kycBank_req.MOBILEAPPLICATION(
                userId, selectedBankName, accountInput.getText().toString(), ifscInput.getText().toString(),
                chequeImageBase64, Login.latitude, Login.longitude, tokenNumber);
        Call<kyc_pan_res> call = paymentApi.bankKyc(headers, new kycBank_req(mobileapplication));
        // Retrofit's enqueue runs the call off the main thread and delivers the callback on it on
        // Android.
        call.enqueue(KycPhotoActivity.kycAnswer(this, loadingDialog, rootLayout));
    }

    @Override
    protected void onImage(String imagePath) {
        // readImage also fills previewImage; its return value becomes the cheque data that the
        // submit check reads.
        chequeImageBase64 = readImage(imagePath, previewImage);
    }
}
