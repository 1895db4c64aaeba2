/*
 * Screen that gathers shop name, address, pincode, a photo of the user and a photo of the shop,
 * then sends them as one KYC request. Two upload areas open the inherited upload dialog with slot
 * 0 or 1, and onImage routes the returned path by imageSide into userImageBase64 or
 * shopImageBase64 and the matching preview. The submit button checks all three text fields, then
 * both images, then connectivity; only when all pass does it show the loading dialog and call
 * submitShop. submitShop builds the request from the current field values and enqueues it with the
 * same kycAnswer callback factory the PAN screen uses, so response handling is shared.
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
import com.payment.fullpay.Dto.Request.kycShop_req;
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

public class kyc_new_shop extends KycPhotoActivity {
    SharedPreferences prefs;
    /**
     * Both image strings start empty, which the submit checks rely on; each stays empty until
     * onImage fills it for its slot.
     */
    String authKey, userId, tokenNumber, userImageBase64 = "", shopImageBase64 = "";
    RelativeLayout rootLayout, backLayout, userUploadLayout, shopUploadLayout;
    TextInputEditText shopNameInput, shopAddressInput, shopPincodeInput;
    ImageView userPreviewImage, shopPreviewImage;
    Button submitButton;
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kyc_new_shop);
        FontUtils.setDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        rootLayout = findViewById(R.id.rl);
        backLayout = findViewById(R.id.back);
        shopNameInput = findViewById(R.id.shop_name);
        shopAddressInput = findViewById(R.id.shop_address);
        shopPincodeInput = findViewById(R.id.shop_pincode);
        userUploadLayout = findViewById(R.id.upload_user);
        shopUploadLayout = findViewById(R.id.upload_shop);
        userPreviewImage = findViewById(R.id.preview_user);
        shopPreviewImage = findViewById(R.id.preview_shop);
        submitButton = findViewById(R.id.submit);
        loadingDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        uploadDialog = new AddRequestFragment.UploadDialog(this, R.style.ThemeDialogCustom);
        // The heading is set through a static field on UploadDialog after the dialog instance is
        // created, and one heading serves both upload slots.
        AddRequestFragment.UploadDialog.headingText.setText("Upload Photo");

        prefs = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // Each read yields null when its key is absent; these values are read once and reused for
        // every submission.
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);

        backLayout.setOnClickListener(v -> finish());

        // The slot numbers 0 and 1 match the imageSide test in onImage: 0 fills the user photo and
        // any other value fills the shop photo.
        userUploadLayout.setOnClickListener(v -> showUploadDialog(0));
        shopUploadLayout.setOnClickListener(v -> showUploadDialog(1));

        setUploadButtons();

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks stop at the first failure in this order: name, address, pincode, user
                // photo, shop photo, network; for example, with the name filled but the address
                // blank and no photos, only "Enter shop address" appears. isEmpty treats spaces as
                // entered text.
                if (shopNameInput.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(rootLayout, "Enter shop name", kyc_new_shop.this);
                } else if (shopAddressInput.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(rootLayout, "Enter shop address", kyc_new_shop.this);
                } else if (shopPincodeInput.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(rootLayout, "Enter shop pincode", kyc_new_shop.this);
                } else if (userImageBase64.isEmpty()) {
                    SnackbarUtil.showSnackbar(rootLayout, "Upload your photo", kyc_new_shop.this);
                } else if (shopImageBase64.isEmpty()) {
                    SnackbarUtil.showSnackbar(rootLayout, "Upload shop photo", kyc_new_shop.this);
                } else if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                    // The dialog is shown before the request is built and is passed to kycAnswer
                    // in submitShop; this class never dismisses it itself.
                    loadingDialog.show();
                    submitShop();
                } else {
                    SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", kyc_new_shop.this);
                }
            }
        });
    }

    private void submitShop() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);
        PaymentApi paymentApi = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        // Arguments go in this order: userId, name, address, pincode, user image, shop image,
        // latitude, longitude, token; latitude and longitude are static fields on Login read at
        // submission time.
        kycShop_req.MOBILEAPPLICATION mobileapplication = new kycShop_req.MOBILEAPPLICATION(
                userId, shopNameInput.getText().toString(), shopAddressInput.getText().toString(),
                shopPincodeInput.getText().toString(), userImageBase64, shopImageBase64, Login.latitude, Login.longitude, tokenNumber);
        Call<kyc_pan_res> call = paymentApi.shopKyc(headers, new kycShop_req(mobileapplication));
        // enqueue returns immediately and the answer arrives later through the callback, which
        // holds this activity, the dialog and the root layout.
        call.enqueue(KycPhotoActivity.kycAnswer(this, loadingDialog, rootLayout));
    }

    @Override
    protected void onImage(String imagePath) {
        // imageSide is read when the image arrives, so it reflects the last slot chosen; picking
        // the same slot again replaces the earlier image and preview.
        if (imageSide == 0) {
            userImageBase64 = readImage(imagePath, userPreviewImage);
        } else {
            shopImageBase64 = readImage(imagePath, shopPreviewImage);
        }
    }
}
