/*
 * Collects a new user's registration details on one screen and sends them to the backend through
 * the Retrofit PaymentApi, returning to Login once the server accepts them. onCreate binds the
 * views and reads the mobile number, OTPs and mail passed in the launching Intent. When no "refid"
 * preference exists, it asks the install referrer for a referral code, and a non-campaign code
 * triggers fetchUserType. That reply greys out and locks any category the server marks "FALSE".
 * The category tiles write the shared category field, which submitSignup sends with the static
 * text fields once the next button's checks pass.
 */
package com.payment.fullpay.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.payment.fullpay.Dto.Request.get_utype_dto;
import com.payment.fullpay.Dto.Request.signup_dto;
import com.payment.fullpay.Dto.Response.get_utype_res_dto;
import com.payment.fullpay.Dto.Response.signupres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import app.api.PaymentApi;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerDetails;
import com.android.installreferrer.api.InstallReferrerStateListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

public class Signup extends AppCompatActivity {

    /**
     * Static, so the value outlives this activity instance within the process. It stays "0" unless
     * the install referrer returns a string without "utm_source"; in that case it holds the raw
     * referrer string, which submitSignup sends as the referral value.
     */
    public static String referrerCode = "0";
    /**
     * These static fields are assigned in onCreate and read again when submitSignup builds the
     * request, so they must be bound before any submission.
     */
    public static EditText nameField;
    public static EditText outletField;
    public static EditText mobileField;
    public static EditText pinField;
    /**
     * Static and set to "Retailer" in onCreate. The three tile click handlers replace it with
     * their own label, and submitSignup sends it as the first request value.
     */
    public static String category;
    /**
     * mobileOtp, mailOtp and mailId come only from the launching Intent's extras and stay null
     * when the Intent carries none; they are forwarded unchanged in the signup request.
     */
    String mobileOtp;
    String mailOtp;
    String mailId;
    /**
     * Filled in onCreate from AppUtils.getAndroidId and sent with the signup request.
     */
    String deviceId;
    SharedPreferences preferences;
    String userId;
    String tokenNumber;
    String authKey;
    InstallReferrerClient installReferrerClient;
    RelativeLayout nextButton;
    RelativeLayout backButton;
    TextView masterDistributorText;
    TextView distributorText;
    TextView retailerText;
    LoadingDialog progressDialog;
    RelativeLayout masterDistributorLayout;
    RelativeLayout distributorLayout;
    RelativeLayout retailerLayout;
    RelativeLayout rootLayout;
    ImageView masterDistributorIcon;
    ImageView distributorIcon;
    ImageView retailerIcon;
    /**
     * An empty string means the tile is selectable. fetchUserType sets a flag to the string
     * "false" when the server reports that category as "FALSE", and the tile handlers check it so
     * they never repaint a greyed tile black.
     */
    String masterDistributorDisabled = "";
    String distributorDisabled = "";
    String retailerDisabled = "";

    /**
     * Posts the referral string wrapped in get_utype_dto.MOBILEAPPLICATION and handles the reply
     * asynchronously via enqueue; the caller shows the loading dialog first, so the branches below
     * cancel it.
     */
    private void fetchUserType(String referral) {
        PaymentApi paymentApi = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        get_utype_dto.MOBILEAPPLICATION mobileapplication = new get_utype_dto.MOBILEAPPLICATION(referral);
        get_utype_dto dto = new get_utype_dto(mobileapplication);
        Call<get_utype_res_dto> call = paymentApi.getUserType(dto);
        call.enqueue(new Callback<get_utype_res_dto>() {

            @Override
            public void onFailure(@NonNull Call<get_utype_res_dto> call, @NonNull Throwable t) {
                // On a transport failure only the dialog is dismissed; every category keeps its
                // default look and stays clickable.
                progressDialog.cancel();
            }

            @Override
            public void onResponse(@NonNull Call<get_utype_res_dto> call, @NonNull Response<get_utype_res_dto> response) {
                get_utype_res_dto utype_res_dto = response.body();
                // Retrofit gives a null body for non-2xx responses or an empty payload, so this
                // returns before any getMOBILEAPPLICATION call is made.
                if (utype_res_dto == null) {
                    progressDialog.cancel();
                    return;
                }
                if (utype_res_dto.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    progressDialog.cancel();
                    // Each category flag is tested on its own, so any combination can be disabled.
                    // contentEquals is case-sensitive: "FALSE" disables the tile, while "false" or
                    // "False" leaves it untouched.
                    if (utype_res_dto.getMOBILEAPPLICATION().getDistributor().contentEquals("FALSE")) {
                        distributorDisabled = "false";
                        distributorText.setTextColor(getResources().getColor(R.color.txtgrey));
                        distributorLayout.setBackground(getResources().getDrawable(R.drawable.et_border_layoutgrey));
                        distributorIcon.setImageResource(R.drawable.ic_disgrey);
                        // This reply arrives after onCreate has attached the click listeners.
                        // setOnClickListener marks a view clickable again, so attaching a listener
                        // to this tile after this point would re-enable it.
                        distributorLayout.setClickable(false);

                    }
                    if (utype_res_dto.getMOBILEAPPLICATION().getMasterDistributor().contentEquals("FALSE")) {
                        masterDistributorDisabled = "false";
                        masterDistributorText.setTextColor(getResources().getColor(R.color.txtgrey));
                        masterDistributorLayout.setBackground(getResources().getDrawable(R.drawable.et_border_layoutgrey));
                        masterDistributorIcon.setImageResource(R.drawable.ic_mdgrey);
                        masterDistributorLayout.setClickable(false);

                    }
                    if (utype_res_dto.getMOBILEAPPLICATION().getRetailer().contentEquals("FALSE")) {
                        retailerDisabled = "false";
                        retailerText.setTextColor(getResources().getColor(R.color.font_black));
                        retailerLayout.setBackground(getResources().getDrawable(R.drawable.et_border_layoutgrey));
                        retailerIcon.setImageResource(R.drawable.ic_retailergrey);
                        retailerLayout.setClickable(false);

                    }
                }

                else if (utype_res_dto.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String messages = utype_res_dto.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(rootLayout, messages, Signup.this);
                }
            }
        });

    }

    /**
     * Reads the text fields at call time, so the next button's checks just before describe exactly
     * what is sent. Values are passed in the constructor's order: category, name, outlet, mobile,
     * referral, mail, mobile OTP, mail OTP, device id, PIN, then three empty strings.
     */
    private void submitSignup() {
        PaymentApi paymentApi = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);

        signup_dto.MOBILE_APPLICATION mobile_application = new signup_dto.MOBILE_APPLICATION(category,
                nameField.getText().toString(),
                outletField.getText().toString(),
                mobileField.getText().toString(),
                referrerCode,
                mailId,
                mobileOtp,
                mailOtp,
                deviceId,
                pinField.getText().toString(),
                "",
                "","");

        signup_dto sign = new signup_dto(mobile_application);
        Call<signupres_dto> call = paymentApi.registerUser(sign);
        // Logs the request URL under the "kok---" tag before the call is queued.
        Log.d("kok---", call.request().url().toString());

        call.enqueue(new Callback<signupres_dto>() {
            @Override
            public void onFailure(@NonNull Call<signupres_dto> call, @NonNull Throwable t) {
                progressDialog.cancel();
            }

            @Override
            public void onResponse(@NonNull Call<signupres_dto> call, @NonNull Response<signupres_dto> response) {
                // Serializes the whole reply for the debug log; Gson writes a null body as the
                // text "null", and the null check below still handles that case.
                Gson gson = new Gson();
                String json = gson.toJson(response.body());
                Log.d("kok---", json);
                signupres_dto signres = response.body();
                if (signres == null) {
                    progressDialog.cancel();
                    return;
                }
                // On "Success" the server message is toasted, Login is opened with the slide-out
                // animation, and this activity finishes so Back cannot return to the filled form.
                if (signres.getMOBILE_APPLICATION().getResponse().equals("Success")) {
                    String messages = signres.getMOBILE_APPLICATION().getMessage();
                    progressDialog.cancel();
                    Toast.makeText(getApplicationContext(), messages, Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(Signup.this, Login.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
                    finish();
                }

                else if (signres.getMOBILE_APPLICATION().getResponse().equals("Fail")) {
                    // On "Fail" the form stays as entered so the user can correct it and press
                    // next again.
                    String messages = signres.getMOBILE_APPLICATION().getMessage();
                    progressDialog.cancel();
                    SnackbarUtil.showSnackbar(rootLayout, messages, Signup.this);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first; overridePendingTransition then replaces the exit
        // animation for that finish with the slide to the right.
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_signup);

        // Sets the entry animation for the transition that opened this screen.
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

        // Created before any request can be made, because both the referrer lookup and the next
        // button call show() on it.
        progressDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);

        FontUtils.overrideFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        nameField = (EditText) findViewById(R.id.amountRangeTv);
        outletField = (EditText) findViewById(R.id.outlet);
        mobileField = (EditText) findViewById(R.id.mobile);
        backButton = (RelativeLayout) findViewById(R.id.back);
        nextButton = (RelativeLayout) findViewById(R.id.next);
        masterDistributorText = (TextView) findViewById(R.id.md);
        distributorText = (TextView) findViewById(R.id.dis);
        retailerText = (TextView) findViewById(R.id.ret);
        masterDistributorLayout = (RelativeLayout) findViewById(R.id.mdrl);
        distributorLayout = (RelativeLayout) findViewById(R.id.disrl);
        retailerLayout = (RelativeLayout) findViewById(R.id.retrl);
        masterDistributorIcon = (ImageView) findViewById(R.id.mdimg);
        distributorIcon = (ImageView) findViewById(R.id.disimg);
        retailerIcon = (ImageView) findViewById(R.id.retimg);
        rootLayout = (RelativeLayout) findViewById(R.id.rl);
        pinField = (EditText) findViewById(R.id.pin);

        // The auth key, user id and token number are read from the private "Mypreference" store;
        // the same store's "refid" key decides below whether the referrer is queried.
        preferences = getSharedPreferences("Mypreference", MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);
        deviceId = AppUtils.getAndroidId(getApplicationContext());
        // Default category, used if no tile is tapped before pressing next.
        category = "Retailer";

        // With extras present, the passed mobile number is shown and the field disabled, so the
        // number submitted is the one handed in rather than a typed one.
        if (getIntent().getExtras() != null) {
            String mobileNumber = getIntent().getStringExtra("mnumber");
            mobileOtp = getIntent().getStringExtra("mobotp");
            mailOtp = getIntent().getStringExtra("mailotp");
            mailId = getIntent().getStringExtra("mail");
            mobileField.setText(mobileNumber);
            mobileField.setEnabled(false);
        }

        // A referral code from the install referrer decides which categories may be chosen
        if (preferences.getString("refid", null) == null) {
            installReferrerClient = InstallReferrerClient.newBuilder(this).build();
            installReferrerClient.startConnection(new InstallReferrerStateListener() {

                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    // 0 is InstallReferrerResponse.OK; any other setup result skips the lookup,
                    // and referrerCode keeps its previous value.
                    if (responseCode == 0) {
                        ReferrerDetails response = null;
                        try {
                            response = installReferrerClient.getInstallReferrer();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                        referrerCode = response.getInstallReferrer();
                        // A referrer containing "utm_source" is treated as campaign data, not a
                        // referral code. For example, "utm_source=google-play&utm_medium=organic"
                        // resets the value to "0" with no request, while "AB12" shows the dialog
                        // and calls fetchUserType("AB12").
                        if (referrerCode.contains("utm_source")) {
                            referrerCode = "0";
                        } else {
                            progressDialog.show();
                            fetchUserType(referrerCode);
                        }
                    }
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {
                }
            });
        }

        // Each tile handler follows the same pattern: set category, paint its own tile red, then
        // repaint the other two black unless their flag is "false". If distributor was disabled,
        // tapping master distributor repaints only the retailer tile, and distributor stays grey.
        masterDistributorLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                category = "Master Distributor";
                masterDistributorText.setTextColor(getResources().getColor(R.color.red));
                masterDistributorLayout.setBackground(getResources().getDrawable(R.drawable.et_border_layoutred));
                masterDistributorIcon.setImageResource(R.drawable.ic_mdred);
                if (!distributorDisabled.contentEquals("false")) {
                    distributorText.setTextColor(getResources().getColor(R.color.font_black));
                    distributorLayout.setBackground(getResources().getDrawable(R.drawable.et_border_layoutblack));
                    distributorIcon.setImageResource(R.drawable.ic_dis);
                }
                if (!retailerDisabled.contentEquals("false")) {
                    retailerText.setTextColor(getResources().getColor(R.color.font_black));
                    retailerLayout.setBackground(getResources().getDrawable(R.drawable.et_border_layoutblack));
                    retailerIcon.setImageResource(R.drawable.ic_retailer);
                }
            }
        });

        // The previously selected tile is reset only through these repaints; no separate selection
        // state is kept beyond category.
        distributorLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                category = "Distributor";
                distributorText.setTextColor(getResources().getColor(R.color.red));
                distributorLayout.setBackground(getResources().getDrawable(R.drawable.et_border_layoutred));
                distributorIcon.setImageResource(R.drawable.ic_disred);
                if (!masterDistributorDisabled.contentEquals("false")) {
                    masterDistributorText.setTextColor(getResources().getColor(R.color.font_black));
                    masterDistributorLayout.setBackground(getResources().getDrawable(R.drawable.et_border_layoutblack));
                    masterDistributorIcon.setImageResource(R.drawable.ic_md);
                }
                if (!retailerDisabled.contentEquals("false")) {
                    retailerText.setTextColor(getResources().getColor(R.color.font_black));
                    retailerLayout.setBackground(getResources().getDrawable(R.drawable.et_border_layoutblack));
                    retailerIcon.setImageResource(R.drawable.ic_retailer);
                }
            }
        });

        // Selecting Retailer restores the default category value but also gives the tile its red
        // selected look.
        retailerLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                category = "Retailer";
                retailerText.setTextColor(getResources().getColor(R.color.red));
                retailerLayout.setBackground(getResources().getDrawable(R.drawable.et_border_layoutred));
                retailerIcon.setImageResource(R.drawable.ic_retailerred);
                if (!masterDistributorDisabled.contentEquals("false")) {
                    masterDistributorText.setTextColor(getResources().getColor(R.color.font_black));
                    masterDistributorLayout.setBackground(getResources().getDrawable(R.drawable.et_border_layoutblack));
                    masterDistributorIcon.setImageResource(R.drawable.ic_md);
                }
                if (!distributorDisabled.contentEquals("false")) {
                    distributorText.setTextColor(getResources().getColor(R.color.font_black));
                    distributorLayout.setBackground(getResources().getDrawable(R.drawable.et_border_layoutblack));
                    distributorIcon.setImageResource(R.drawable.ic_dis);
                }
            }
        });

        // Unlike the system Back key, this starts a new Login screen and then finishes, without
        // the custom exit animation.
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Signup.this, Login.class);
                startActivity(intent);
                finish();
            }
        });

        // The checks run in order, and only the first failing one shows its message. A mobile
        // number shorter than 10 characters is rejected: "98765" gives "Please enter valid mobile
        // number", while 10 or more characters pass. The dialog is shown only when every check
        // passes and the network is available, right before submitSignup, whose callbacks cancel
        // it.
        nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (nameField.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(rootLayout, "Please enter name", Signup.this);

                } else if (outletField.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(rootLayout, "Please enter outlet name", Signup.this);

                } else if (mobileField.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(rootLayout, "Please enter mobile number", Signup.this);

                } else if (mobileField.getText().toString().length() < 10) {
                    SnackbarUtil.showSnackbar(rootLayout, "Please enter valid mobile number", Signup.this);

                } else if (pinField.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(rootLayout, "Please enter PIN number", Signup.this);

                } else if (category == null) {
                    SnackbarUtil.showSnackbar(rootLayout, "Please select any category", Signup.this);

                } else if (Boolean.valueOf(AppUtils.isNetworkAvailable(getApplicationContext()))) {
                    progressDialog.show();
                    submitSignup();
                } else {
                    SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", Signup.this);
                }
            }
        });
    }
}
