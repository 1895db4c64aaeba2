/*
 * Shows the state of five KYC checks (PAN, Aadhaar, shop, bank, video) and sends taps on each row
 * either to that check's submission screen or to a status toast. When the screen is created or
 * resumed and the network is up, it shows a loading dialog and posts the stored userId and
 * tokenNumber to the KYC status endpoint, with authKey sent as a header. The reply is kept in
 * kycStatusResponse, and each row's message text and status icon are filled from it. The five
 * open*Screen handlers read that same stored reply, so routing works only after a load has set it.
 */
package com.payment.fullpay.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.payment.fullpay.Dto.Request.kyc_status_req;
import com.payment.fullpay.Dto.Response.kyc_status_res;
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

public class kyc_steps extends AppCompatActivity {
    /**
     * Holds the latest status reply, set in onResponse; the open*Screen handlers read it to choose
     * between a toast and a submission screen.
     */
    kyc_status_res kycStatusResponse;
    SharedPreferences sharedPreferences;
    /**
     * Read from the Mypreference store in onCreate; any of the three is null if its key was never
     * saved, and all are sent unchanged with the status request.
     */
    String userId, tokenNumber, authKey;
    RelativeLayout backLayout, editLayout, rootLayout;
    /**
     * One tappable row per KYC check, each with a matching ImageView for its status icon and
     * TextView for its server message.
     */
    LinearLayout panLayout, aadhaarLayout, bankLayout, videoLayout, shopLayout;
    ImageView panImage, aadhaarImage, bankImage, videoImage, shopImage;
    ScrollView scrollView;
    LoadingDialog loadingDialog;
    TextView panMessageText, aadhaarMessageText, bankMessageText, videoMessageText, shopMessageText;
    /**
     * Binds the views, reads the session values, starts a status load when online, and wires each
     * row's click to its handler.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kycsteps);
        // The translucent theme lets the dialog sit over the screen; it is shown before each load
        // and cancelled in the response callbacks.
        loadingDialog = new LoadingDialog(kyc_steps.this,android.R.style.Theme_Translucent_NoTitleBar);
        FontUtils.overrideFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        panMessageText=findViewById(R.id.pantxt);
        aadhaarMessageText=findViewById(R.id.aadhaartxt);
        shopMessageText=findViewById(R.id.shoptxt);
        bankMessageText=findViewById(R.id.banktxt);
        videoMessageText=findViewById(R.id.vidtxt);
        panLayout=findViewById(R.id.pan);
        aadhaarLayout=findViewById(R.id.aadhar);
        shopLayout=findViewById(R.id.shop);
        editLayout=findViewById(R.id.edit);
        bankLayout=findViewById(R.id.bank);
        rootLayout = findViewById(R.id.rl);
        videoLayout=findViewById(R.id.video);
        backLayout=findViewById(R.id.back);
        scrollView=findViewById(R.id.sv);
        panImage=findViewById(R.id.panimg);
        aadhaarImage=findViewById(R.id.aadhaarimg);
        shopImage=findViewById(R.id.shopimg);
        panImage=findViewById(R.id.panimg);
        bankImage=findViewById(R.id.bankimg);
        videoImage=findViewById(R.id.vidimg);
        // These keys must match the ones the rest of the app writes, including the spelling
        // authoKey; a missing key returns the null default.
        sharedPreferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = sharedPreferences.getString("authoKey", null);
        userId = sharedPreferences.getString("userId", null);
        tokenNumber = sharedPreferences.getString("tokenNumber", null);
        // With no network the request is skipped and the rows are not filled; only a snackbar on
        // rootLayout tells the user.
        if (AppUtils.isNetworkAvailable(getApplicationContext())){
            loadingDialog.show();
            loadKycStatus();
        }
        else{
            SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", this);
        }

        editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the static emptyValue field on Edit_profile before that screen opens.
                Edit_profile.emptyValue="";
                Intent intent = new Intent(getApplicationContext(), Edit_profile.class);
                startActivity(intent);
            }
        });
        // Back finishes this screen with the out_from_right exit animation instead of the default
        // transition.
        backLayout.setOnClickListener(v -> {
            goBack(v);
        });
        // Each row handler checks that row's status before it opens a submission screen.
        panLayout.setOnClickListener(v -> {
            openPanScreen(v);
        });
        aadhaarLayout.setOnClickListener(v -> {
            openAadhaarScreen(v);
        });
        shopLayout.setOnClickListener(v -> {
            openShopScreen(v);
        });
        bankLayout.setOnClickListener(v -> {
            openBankScreen(v);
        });
        videoLayout.setOnClickListener(v -> {
            openVideoScreen(v);
        });

    }

    /**
     * Reloads on every return to the front, so a check submitted on a child screen shows its new
     * icon and message when the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (AppUtils.isNetworkAvailable(getApplicationContext())){
            loadingDialog.show();
            loadKycStatus();
        }
        else{
            SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", this);
        }
    }

    /**
     * Wraps userId and tokenNumber in a MOBILEAPPLICATION object and sends authKey in the
     * Authentication header. The call is enqueued, and Retrofit on Android runs the callbacks on
     * the main thread, so they can touch views directly.
     */
    private void loadKycStatus() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);

        PaymentApi service = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        kyc_status_req.MOBILEAPPLICATION mobileapplication = new kyc_status_req.MOBILEAPPLICATION(userId, tokenNumber);
        kyc_status_req request = new kyc_status_req(mobileapplication);
        service.getKycStatus(headers, request).enqueue(new Callback<kyc_status_res>() {
            @Override
            public void onResponse(Call<kyc_status_res> call, Response<kyc_status_res> response) {
                // Retrofit gives a null body for non-2xx replies; in that case only the dialog
                // closes, and the rows keep whatever they showed before.
                if (response.body() == null) {
                    loadingDialog.cancel();
                    return;
                }
                kycStatusResponse = response.body();
                // Only the exact strings Success and Fail are handled; a reply with any other
                // value changes nothing on screen and does not cancel the dialog.
                if (kycStatusResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    // Each check is handled the same way: a non-null message replaces the row
                    // text, and a non-null status picks the icon. For example, panStatus Rejected
                    // sets the fail drawable, while a status outside Pending, Approved and
                    // Rejected leaves the previous icon.
                    if(kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getPanMessage()!=null){
                        panMessageText.setText(kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getPanMessage().toString());
                    }
                    if(kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getPanStatus()!=null){
                        if (kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getPanStatus().contentEquals("Pending")) {
                            panImage.setImageDrawable(getResources().getDrawable(R.drawable.pendinggif));
                        } else if (kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getPanStatus().contentEquals("Approved")) {
                            panImage.setImageDrawable(getResources().getDrawable(R.drawable.success));
                        } else if (kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getPanStatus().contentEquals("Rejected")){
                            panImage.setImageDrawable(getResources().getDrawable(R.drawable.fail));
                        }
                    }

                    // Aadhaar row, with the same message-then-status handling as the PAN row.
                    if(kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getAadhaarMessage()!=null){
                        aadhaarMessageText.setText(kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getAadhaarMessage().toString());
                    }
                    if(kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getAadhaarStatus()!=null){
                        if (kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getAadhaarStatus().contentEquals("Pending")) {
                            aadhaarImage.setImageDrawable(getResources().getDrawable(R.drawable.pendinggif));
                        } else if (kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getAadhaarStatus().contentEquals("Approved")) {
                            aadhaarImage.setImageDrawable(getResources().getDrawable(R.drawable.success));
                        } else if (kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getAadhaarStatus().contentEquals("Rejected")){
                            aadhaarImage.setImageDrawable(getResources().getDrawable(R.drawable.fail));
                        }
                    }

                    // Shop row; the icon mapping is the same, Pending to pendinggif, Approved to
                    // success, Rejected to fail.
                    if(kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getShopMessage()!=null){
                        shopMessageText.setText(kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getShopMessage().toString());
                    }
                    if(kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getShopStatus()!=null){
                        if(kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getShopStatus().contentEquals("Pending")){
                            shopImage.setImageDrawable(getResources().getDrawable(R.drawable.pendinggif));
                        }
                        else if(kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getShopStatus().contentEquals("Approved")){
                            shopImage.setImageDrawable(getResources().getDrawable(R.drawable.success));
                        }
                        else if(kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getShopStatus().contentEquals("Rejected")){
                            shopImage.setImageDrawable(getResources().getDrawable(R.drawable.fail));
                        }
                    }

                    // Bank row, handled like the rows above it.
                    if(kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getBankMessage()!=null){
                        bankMessageText.setText(kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getBankMessage().toString());
                    }
                    if(kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getBankStatus()!=null){
                        if(kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getBankStatus().contentEquals("Pending")){
                            bankImage.setImageDrawable(getResources().getDrawable(R.drawable.pendinggif));
                        }
                        else if(kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getBankStatus().contentEquals("Approved")){
                            bankImage.setImageDrawable(getResources().getDrawable(R.drawable.success));
                        }
                        else if(kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getBankStatus().contentEquals("Rejected")){
                            bankImage.setImageDrawable(getResources().getDrawable(R.drawable.fail));
                        }
                    }

                    // Video row, the last of the five checks.
                    if(kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getVideoMessage()!=null){
                        videoMessageText.setText(kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getVideoMessage().toString());
                    }
                    if(kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getVideoStatus()!=null){
                        if(kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getVideoStatus().contentEquals("Pending")){
                            videoImage.setImageDrawable(getResources().getDrawable(R.drawable.pendinggif));
                        }
                        else if(kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getVideoStatus().contentEquals("Approved")){
                            videoImage.setImageDrawable(getResources().getDrawable(R.drawable.success));
                        }
                        else if(kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getVideoStatus().contentEquals("Rejected")){
                            videoImage.setImageDrawable(getResources().getDrawable(R.drawable.fail));
                        }
                    }

                    // The content becomes visible only after a Success reply has filled the rows.
                    scrollView.setVisibility(View.VISIBLE);
                    loadingDialog.cancel();
                } else if (kycStatusResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loadingDialog.cancel();
                    String message = kycStatusResponse.getMOBILEAPPLICATION().getMessage();
                    try {
                        SnackbarUtil.showSnackbar(rootLayout, message, kyc_steps.this);
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(Call<kyc_status_res> call, Throwable t) {
                // Joining with an empty string turns a null throwable message into the text null
                // rather than handing null to the toast; the same text is logged under the kok---
                // tag.
                Toast.makeText(kyc_steps.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                Log.d("kok---", "err: " + t.getMessage());
                loadingDialog.cancel();

            }
        });
    }

    /**
     * Finishes and applies the custom transition: nothing for the screen underneath and
     * out_from_right for this one.
     */
    private void goBack(View v) {
        finish();
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }

    /**
     * Opens kyc_new_pan unless the stored PAN status is Approved or Pending, in which case it only
     * toasts, for example "Verification Pending". A null status, Rejected, or any other value
     * opens the screen.
     */
    private void openPanScreen(View v){
        Intent intent =null;
        if(kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getPanStatus()!=null) {
            if (kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getPanStatus().contentEquals("Approved") || kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getPanStatus().contentEquals("Pending")) {
                Toast.makeText(getApplicationContext(),"Verification "+kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getPanStatus().toString(), Toast.LENGTH_SHORT).show();
                return;
            } else {
                intent = new Intent(this, kyc_new_pan.class);
            }
        }else {
            intent = new Intent(this, kyc_new_pan.class);
        }
        // Only reached after one of the two opening branches has set intent, so it is never null
        // here.
        startActivity(intent);
    }

    /**
     * Same rule as openPanScreen, applied to the Aadhaar status and opening kyc_new_aadhar.
     */
    private void openAadhaarScreen(View v){
        Intent intent=null;
        if(kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getAadhaarStatus()!=null) {
            if (kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getAadhaarStatus().contentEquals("Approved") || kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getAadhaarStatus().contentEquals("Pending")) {
                Toast.makeText(getApplicationContext(),"Verification "+kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getAadhaarStatus().toString(), Toast.LENGTH_SHORT).show();
                return;
            } else {
                intent = new Intent(this, kyc_new_aadhar.class);
            }
        }else {
            intent = new Intent(this, kyc_new_aadhar.class);
        }
        startActivity(intent);
    }

    /**
     * Same rule for the shop status; an Approved or Pending status only toasts, and anything else,
     * null included, opens kyc_new_shop.
     */
    private void openShopScreen(View v){
        Intent intent=null;
        if(kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getShopStatus()!=null) {
            if (kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getShopStatus().contentEquals("Approved") || kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getShopStatus().contentEquals("Pending")) {
                Toast.makeText(getApplicationContext(),"Verification "+kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getShopStatus().toString(), Toast.LENGTH_SHORT).show();
                return;
            } else {
                intent = new Intent(this, kyc_new_shop.class);
            }
        }else {
            intent = new Intent(this, kyc_new_shop.class);
        }
        startActivity(intent);
    }

    /**
     * Same rule for the bank status, opening kyc_bank.
     */
    private void openBankScreen(View v){
        Intent intent=null;
        if(kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getBankStatus()!=null) {
            if (kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getBankStatus().contentEquals("Approved") || kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getBankStatus().contentEquals("Pending")) {
                Toast.makeText(getApplicationContext(),"Verification "+kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getBankStatus().toString(), Toast.LENGTH_SHORT).show();
                return;
            } else {
                intent = new Intent(this, kyc_bank.class);
            }
        }else {
            intent = new Intent(this, kyc_bank.class);
        }
        startActivity(intent);
    }

    /**
     * Same rule for the video status, opening kyc_new_video.
     */
    private void openVideoScreen(View v){
        Intent intent=null;
        if(kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getVideoStatus()!=null) {
            if (kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getVideoStatus().contentEquals("Approved") || kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getVideoStatus().contentEquals("Pending")) {
                Toast.makeText(getApplicationContext(),"Verification "+kycStatusResponse.getMOBILEAPPLICATION().getKycDetails().getVideoStatus().toString(), Toast.LENGTH_SHORT).show();
                return;
            } else {
                intent = new Intent(this, kyc_new_video.class);
            }
        }else {
            intent = new Intent(this, kyc_new_video.class);
        }
        startActivity(intent);
    }
}
