/*
 * Runs an AEPS home screen: it shows a stored AEPS balance, refreshes it from the server on each
 * resume, and sends the user onward based on a server-side onboarding check. On resume it also
 * checks location permission and settings, and keeps the last known coordinates in static fields
 * that the onboarding check passes to the transaction screen. A wallet-transfer dialog and an
 * Aadhaar OTP dialog are built once in onCreate and expose their views as static fields, which the
 * activity's listeners read and restyle. The Aadhaar flow depends on validateAadhar storing a
 * requestId that submitAadharOtp later sends with the OTP. Each of the five network calls sends an
 * Authentication header built from the stored key, together with the stored user id and token.
 */
package com.payment.fullpay.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.payment.fullpay.Dto.Request.aepsbc_req_dto;
import com.payment.fullpay.Dto.Request.getbal_dto;
import com.payment.fullpay.Dto.Request.validate_aadhar_req;
import com.payment.fullpay.Dto.Request.validate_aadharotp_req;
import com.payment.fullpay.Dto.Request.wallet_transfer_Request;
import com.payment.fullpay.Dto.Response.AepsbcResDto;
import com.payment.fullpay.Dto.Response.getbalres_dto;
import com.payment.fullpay.Dto.Response.validate_aadhar_res;
import com.payment.fullpay.Dto.Response.validate_aadharotp_res;
import com.payment.fullpay.Dto.Response.wallet_transfer_Response;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.Network.RetrofitClientInstanceAeps;
import com.payment.fullpay.R;

import app.api.PaymentApi;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.ui.AppConstants;
import app.ui.AppUtils;
import app.ui.DebouncedClickListener;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;

public class activity_aeps extends AppCompatActivity {
    /**
     * Set from the user detail in a successful onboarding response. It is public static, so other
     * classes can read it after this activity has gone.
     */
    public static String mobileNumber;
    LinearLayout newTransactionLayout;
    RelativeLayout historyLayout;
    RelativeLayout ledgerLayout;
    RelativeLayout backLayout;
    LinearLayout walletLayout;
    LinearLayout rootLayout;
    TextView balanceText;
    /**
     * Built once in onCreate. Its views are reached through the dialog class's static fields, not
     * through this instance.
     */
    MobileWalletTransferDialog walletDialog;
    AadharOtpDialog otpDialog;
    SharedPreferences preferences;
    LoadingDialog progressDialog;
    /**
     * Read in onCreate from the "authoKey" preference and sent as the Authentication header on
     * every call. It is null if the key was never stored.
     */
    String authKey;
    String rechargeType = "Recharge";
    String userId;
    String token;
    /**
     * Read once in onCreate from the AEPS balance preference. The wallet dialog shows this value
     * each time it opens.
     */
    String balance;
    /**
     * Coordinates returned by the onboarding response and saved to preferences. They are kept
     * apart from the device coordinates in currentLatitude and currentLongitude.
     */
    String latitude;
    String longitude;
    /**
     * Device coordinates written by storeCoordinates. They stay null until a last known location
     * arrives, and whatever value is here when onboarding succeeds is passed to AepsMainActivity.
     */
    public static String currentLatitude;
    public static String currentLongitude;
    private FusedLocationProviderClient locationClient;


    private static final String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    int locationRequestCode = 222;
    /**
     * Holds the last onboarding response body. It is overwritten on every response, even with
     * null.
     */
    public static AepsbcResDto aepsResponse;


    public static String aadharNumber;
    /**
     * Starts as an empty string and is replaced by the eKyc value from a successful onboarding
     * response.
     */
    public static String eKycStatus = "";

    /**
     * If neither fine nor coarse location is granted, this asks for permission and stops;
     * onRequestPermissionsResult calls it again once permission is granted. Otherwise it checks
     * the device location settings. Success reads the last known location, and a resolvable
     * failure shows the system dialog under request code 51. Permission is checked at the top,
     * which is why the lint warning is suppressed.
     */
    @SuppressLint("MissingPermission")
    void fetchLocation(){

        if(ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            requestLocationPermissionIfNeeded();
            return;
        }

        // This request is used only to describe the needed accuracy to the settings check below.
        // The coordinates themselves come from getLastLocation, not from these updates.
        LocationRequest locReq=LocationRequest.create();
        locReq.setInterval(10000L);
        locReq.setNumUpdates(1);
        locReq.setFastestInterval(5000L);
        locReq.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locReq);
        Task<LocationSettingsResponse> task =  LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());
        task.addOnSuccessListener((result)->handleLocationSettings(result));
        task.addOnFailureListener(this, (e)->handleResolvableError(e));


    }

    /**
     * getLastLocation is called twice, once for each listener, so success and failure are handled
     * on separate tasks. A successful task may still carry a null location.
     */
    private void handleLocationSettings(LocationSettingsResponse response) {
        locationClient.getLastLocation().addOnSuccessListener(this, (location) -> storeCoordinates(location));
        locationClient.getLastLocation().addOnFailureListener(this, (e) -> ignoreLocationError(e));
    }

    /**
     * Only a resolvable settings failure is acted on; any other exception is dropped. Code 51 must
     * match the check in onActivityResult.
     */
    private void handleResolvableError(Exception e) {
        if (e instanceof ResolvableApiException) {
            ResolvableApiException rex = (ResolvableApiException) e;
            // handle resolution with startResolutionForResult
            try {
                rex.startResolutionForResult(this, 51);
            } catch (IntentSender.SendIntentException siex) {
                siex.printStackTrace();
            }
        }

    }

    // Failures while reading the last known location are ignored.
    private static void ignoreLocationError(Exception e) {
    }

    /**
     * A null location means no fix is cached. In that case the earlier coordinates, or null, are
     * kept.
     */
    private static void storeCoordinates(Location location) {
        if (location != null) {
            currentLatitude = String.valueOf(location.getLatitude());
            currentLongitude = String.valueOf(location.getLongitude());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 51 is the result of the location-settings dialog. Refusing it closes the screen.
        // Accepting it does nothing here, and the next onResume reads the location again.
        if (requestCode == 51) {
            if (resultCode != RESULT_OK) {
                Toast.makeText(this, "Unable to proceed without location enabled ...", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * Set only by a successful validateAadhar response and sent by submitAadharOtp. It is null
     * before then.
     */
    String requestId;

    /**
     * The loader is shown before the onboarding call. That call's callbacks cancel it on failure,
     * on a null body and after each handled response.
     */
    private void onNewTransactionClick(View v) {
        if (AppUtils.isNetworkAvailable(getApplicationContext())) {
            progressDialog.show();
            fetchAepsDetails();
        } else {
            SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", this);
        }

    }

    private void onWalletClick(View v) {
        // The balance label and the empty amount field are reset on each opening, so an amount
        // left over from an earlier opening is cleared.
        MobileWalletTransferDialog.balanceText.setText("₹ " + balance);
        MobileWalletTransferDialog.amountInput.setText("");
        walletDialog.show();
    }

    private void onHistoryClick(View v) {
        startActivity(new Intent(this, aeps_history.class));
    }

    private void onLedgerClick(View v) {
        startActivity(new Intent(this, aeps_ledger.class));
    }

    /**
     * Closes the screen with the same exit animation that onBackPressed uses.
     */
    private void onBackClick(View v) {
        finish();
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }

    private void dismissWalletDialog(View v) {
        walletDialog.dismiss();
    }

    /**
     * Only restyles the two options to mark recharge as selected. Nothing is stored, and the
     * transfer still goes through transferToWallet.
     */
    private void onRechargeOptionClick(View v) {
        MobileWalletTransferDialog.rechargeLayout.setBackground(getResources().getDrawable(R.drawable.greenc_ll));
        MobileWalletTransferDialog.rechargeText.setTextColor(getResources().getColor(R.color.white));
        MobileWalletTransferDialog.dmtLayout.setBackground(getResources().getDrawable(R.drawable.defaultd_ll));
        MobileWalletTransferDialog.dmtText.setTextColor(getResources().getColor(R.color.colorhint));
    }

    /**
     * Marks DMT as selected, then leaves for the Payout screen and closes this one. The restyling
     * is visible only until the activity finishes.
     */
    private void onDmtOptionClick(View v) {
        MobileWalletTransferDialog.dmtLayout.setBackground(getResources().getDrawable(R.drawable.greend_ll));
        MobileWalletTransferDialog.dmtText.setTextColor(getResources().getColor(R.color.white));
        MobileWalletTransferDialog.rechargeLayout.setBackground(getResources().getDrawable(R.drawable.defaultc_ll));
        MobileWalletTransferDialog.rechargeText.setTextColor(getResources().getColor(R.color.colorhint));
        startActivity(new Intent(this, Payout.class));
        finish();
    }

    /**
     * Its views are static fields that each construction overwrites. The activity therefore
     * reaches the views of the most recently built instance.
     */
    public static class MobileWalletTransferDialog extends Dialog {

        public static RelativeLayout backLayout, rechargeLayout, dmtLayout;
        public static Button transferButton;
        public static TextInputEditText amountInput;
        public static TextView balanceText, rechargeText, dmtText;


        /**
         * The layout must be set before the findViewById calls below, or they would find nothing.
         */
        public MobileWalletTransferDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_mobile_wallet_transfer);
            FontUtils.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = findViewById(R.id.back);
            transferButton = findViewById(R.id.transferBtn);
            amountInput = findViewById(R.id.amount_edt);
            rechargeLayout = findViewById(R.id.recharge_rl);
            dmtLayout = findViewById(R.id.dmt_rl);
            balanceText = findViewById(R.id.bal);
            rechargeText = findViewById(R.id.rechargetv);
            dmtText = findViewById(R.id.dmttv);

        }
    }

    /**
     * Sends the user id, the amount text from the dialog, the token and "Recharge" to the
     * wallet-transfer endpoint. On "Success" it stores the new currentBalance, shows the server
     * message and opens Dashboard. On "Fail" it shows the message in a snackbar.
     */
    private void transferToWallet(String transferType) {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", authKey);
        PaymentApi api = RetrofitClientInstance.getClient().create(PaymentApi.class);

        wallet_transfer_Request.MOBILEAPPLICATION mobileApplication = new wallet_transfer_Request.MOBILEAPPLICATION(
                userId,
                MobileWalletTransferDialog.amountInput.getText().toString(),
                token,
                "Recharge"
        );
        wallet_transfer_Request r = new wallet_transfer_Request(mobileApplication);


        Call<wallet_transfer_Response> call = api.aepsWalletTransfer(headerMap,r);

        call.enqueue(new Callback<wallet_transfer_Response>() {
            @Override
            public void onFailure(Call<wallet_transfer_Response> call, Throwable t) {
                progressDialog.cancel();
            }

            @Override
            public void onResponse(Call<wallet_transfer_Response> call, Response<wallet_transfer_Response> response) {
                wallet_transfer_Response res = response.body();
                // Retrofit returns a null body for non-2xx responses and for empty bodies. In that
                // case the user is told to check the balance, because the outcome is unknown.
                if (res == null) {
                    progressDialog.cancel();
                    SnackbarUtil.showSnackbar(rootLayout, "Unable to confirm the transfer, please check your balance", activity_aeps.this);
                    return;
                }

                if (res.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    // commit writes synchronously, so the new balance is stored before Dashboard
                    // is started.
                    preferences.edit().putString("currentBalance", res.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    String message = res.getMOBILEAPPLICATION().getMessage();
                    progressDialog.cancel();
                    Toast.makeText(activity_aeps.this, message, Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(activity_aeps.this, Dashboard.class);
                    startActivity(intent);

                } else if (res.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message = res.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(rootLayout, message, activity_aeps.this);

                }
            }
        });

    }

    /**
     * The submit button is looked up under the transferBtn id inside dialog_aadharotp, so the id
     * must stay the same in that layout.
     */
    public static class AadharOtpDialog extends Dialog {

        public static Button submitButton;
        public static RelativeLayout backLayout;
        public static TextInputEditText otpInput;


        public AadharOtpDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_aadharotp);
            FontUtils.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = findViewById(R.id.back);
            submitButton = findViewById(R.id.transferBtn);
            otpInput = findViewById(R.id.otp);
        }
    }

    /**
     * Asks the server to start Aadhaar validation for this user. On "Success" it keeps the
     * returned requestId for submitAadharOtp and shows the message. It runs while the OTP dialog
     * is already open, because fetchAepsDetails shows the dialog right after calling it.
     */
    private void validateAadhar() {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", authKey);
        PaymentApi api = RetrofitClientInstance.getClient().create(PaymentApi.class);

        validate_aadhar_req.MOBILEAPPLICATION  mobileApplication = new validate_aadhar_req.MOBILEAPPLICATION (userId,token);
        validate_aadhar_req r = new validate_aadhar_req(mobileApplication);

        Call<validate_aadhar_res> call = api.validateAadhaar(headerMap,r);

        call.enqueue(new Callback<validate_aadhar_res>() {
            @Override
            public void onFailure(Call<validate_aadhar_res> call, Throwable t) {
                progressDialog.cancel();
            }

            @Override
            public void onResponse(Call<validate_aadhar_res> call, Response<validate_aadhar_res> response) {
                validate_aadhar_res res = response.body();
                if (res == null) {
                    progressDialog.cancel();
                    return;
                }

                if (res.getMobileApplication().getResponse().equals("Success")) {

                    requestId = res.getMobileApplication().getRequestId();
                    String message = res.getMobileApplication().getMessage();
                    Toast.makeText(activity_aeps.this, message, Toast.LENGTH_SHORT).show();
                    progressDialog.cancel();

                } else if (res.getMobileApplication().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message = res.getMobileApplication().getMessage();
                    // Any exception raised while showing the failure snackbar is swallowed, so the
                    // callback ends without further action.
                    try {
                        SnackbarUtil.showSnackbar(rootLayout, message, activity_aeps.this);
                    }catch (Exception e){

                    }

                }
            }
        });

    }

    /**
     * Sends the OTP together with the requestId saved by validateAadhar. Success and failure only
     * show the server message; no state is changed here.
     */
    private void submitAadharOtp(String otp) {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", authKey);
        PaymentApi api = RetrofitClientInstance.getClient().create(PaymentApi.class);

        validate_aadharotp_req.MOBILEAPPLICATION mobileApplication = new validate_aadharotp_req.MOBILEAPPLICATION(userId,requestId,otp,token);
        validate_aadharotp_req r = new validate_aadharotp_req(mobileApplication);

        Call<validate_aadharotp_res> call = api.validateAadhaarOtp(headerMap,r);

        call.enqueue(new Callback<validate_aadharotp_res>() {
            @Override
            public void onFailure(Call<validate_aadharotp_res> call, Throwable t) {
                progressDialog.cancel();
            }

            @Override
            public void onResponse(Call<validate_aadharotp_res> call, Response<validate_aadharotp_res> response) {
                validate_aadharotp_res res = response.body();
                if (res == null) {
                    progressDialog.cancel();
                    return;
                }

                if (res.getMobileApplication().getResponse().equals("Success")) {

                    String message = res.getMobileApplication().getMessage();
                    Toast.makeText(activity_aeps.this, message, Toast.LENGTH_SHORT).show();
                    progressDialog.cancel();

                } else if (res.getMobileApplication().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message = res.getMobileApplication().getMessage();
                    try {
                        SnackbarUtil.showSnackbar(rootLayout, message, activity_aeps.this);
                    }catch (Exception e){

                    }

                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // super already finishes the activity. The transition override then replaces the default
        // exit animation with the slide to the right.
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
        finish();
    }

    /**
     * The dialogs are built before the listeners are attached, because the listeners reach the
     * dialog views through static fields set in the dialog constructors. Preferences are read once
     * here. If the AEPS balance key is absent, the label reads "₹ null".
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeps2);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        FontUtils.applyFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        walletDialog = new MobileWalletTransferDialog(this, R.style.ThemeDialogCustom);
        otpDialog = new AadharOtpDialog(this, R.style.ThemeDialogCustom);

        locationClient = LocationServices.getFusedLocationProviderClient(this);

        newTransactionLayout = findViewById(R.id.new_transaction);
        historyLayout = findViewById(R.id.history);
        ledgerLayout = findViewById(R.id.ledger);
        backLayout = findViewById(R.id.back);
        walletLayout = findViewById(R.id.wallet);
        rootLayout = findViewById(R.id.rl);
        balanceText = findViewById(R.id.bal);
        progressDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);

        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber",null);
        balance = preferences.getString(AppConstants.aepsBalanceKey, null);
        balanceText.setText("₹ " + balance);

        newTransactionLayout.setOnClickListener(v -> onNewTransactionClick(v));
        walletLayout.setOnClickListener(v -> onWalletClick(v));
        historyLayout.setOnClickListener(v -> onHistoryClick(v));
        ledgerLayout.setOnClickListener(v -> onLedgerClick(v));
        backLayout.setOnClickListener(v -> onBackClick(v));
        MobileWalletTransferDialog.backLayout.setOnClickListener(v -> dismissWalletDialog(v));
        // The transfer button uses a DebouncedClickListener with a 1500 ms interval instead of a
        // plain click listener.
        MobileWalletTransferDialog.transferButton.setOnClickListener(new DebouncedClickListener(1500L) {
            @Override
            public void onDebouncedClick(View v) {

                // Only an empty field is rejected here. Any non-empty text, such as "0" or "abc",
                // is sent to the server as it is.
                if (MobileWalletTransferDialog.amountInput.getText().length() == 0) {
                    Toast.makeText(getApplicationContext(), "Enter amount to transfer to your wallet", Toast.LENGTH_SHORT).show();
                } else {
                    // The loader is shown first and the dialog is closed straight away. The
                    // transfer result appears later as a toast or snackbar on this screen.
                    progressDialog.show();
                    transferToWallet(rechargeType);
                    walletDialog.dismiss();
                }
            }
        });
        MobileWalletTransferDialog.rechargeLayout.setOnClickListener(v -> onRechargeOptionClick(v));
        MobileWalletTransferDialog.dmtLayout.setOnClickListener(v -> onDmtOptionClick(v));
        otpDialog.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank OTP is rejected locally. With no network, the dialog stays open so the
                // user can retry.
                if(otpDialog.otpInput.getText().toString().isEmpty()){
                    Toast.makeText(activity_aeps.this, "Please enter OTP", Toast.LENGTH_SHORT).show();
                }
                else {
                    if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                        progressDialog.show();
                        // The dialog is dismissed before its text is read, which still works
                        // because dismissing keeps the view and its content.
                        otpDialog.dismiss();
                        submitAadharOtp(otpDialog.otpInput.getText().toString());
                    } else {
                        SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", activity_aeps.this);
                    }
                }

            }
        });
        otpDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                otpDialog.dismiss();
            }
        });
    }

    /**
     * Requests the full account summary with the "Yes" flag. On "Success" it stores the balances,
     * outlet name, name, news and banner list in one commit and shows the AEPS balance on screen.
     * A null body is ignored.
     */
    private void fetchBalance() {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", authKey);
        PaymentApi api = RetrofitClientInstance.getClient().create(PaymentApi.class);

        getbal_dto.MOBILEAPPLICATION mobileApplication = new getbal_dto.MOBILEAPPLICATION(
                userId,
                "Yes",
                token
        );
        getbal_dto r = new getbal_dto(mobileApplication);

        Call<getbalres_dto> call = api.getBalance(headerMap,r);

        call.enqueue(new Callback<getbalres_dto>() {
            @Override
            public void onFailure(Call<getbalres_dto> call, Throwable t) {
                progressDialog.cancel();
            }

            @Override
            public void onResponse(Call<getbalres_dto> call, Response<getbalres_dto> response) {
                getbalres_dto res = response.body();
                if (res == null) {
                    return;
                }

                if (res.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    // All values go into one editor, so a single synchronous commit writes them
                    // together.
                    preferences.edit()
                            .putString("currentBalance",res.getMOBILEAPPLICATION().getCurrentBalance().toString())
                            .putString("outletName",res.getMOBILEAPPLICATION().getOutletName().toString())
                            .putString("dmtBalance",res.getMOBILEAPPLICATION().getDmtBalance())
                            .putString("name",res.getMOBILEAPPLICATION().getName().toString())
                            .putString("news",res.getMOBILEAPPLICATION().getNews().toString())
                            .putString("banner_list",res.getMOBILEAPPLICATION().getBanner().toString())
                            .putString(AppConstants.aepsBalanceKey,res.getMOBILEAPPLICATION().getAepsBalance())
                            .commit();

                    balanceText.setText("₹ " +res.getMOBILEAPPLICATION().getAepsBalance().toString());

                } else if (res.getMOBILEAPPLICATION().getResponse().equals("Fail")) {

                    String message = res.getMOBILEAPPLICATION().getMessage();
                    Snackbar.make(rootLayout, message, Snackbar.LENGTH_SHORT).show();

                }
            }
        });

    }

    /**
     * Both calls run on every resume, including after returning from history, ledger or the
     * settings dialog. Each is asynchronous, so neither waits for the other.
     */
    @Override
    protected void onResume() {
        super.onResume();
        fetchLocation();

        fetchBalance();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 99 is used by both permission request paths. Location is fetched again only when
        // both fine and coarse location are granted at this point.
        if (requestCode == 99) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //permission granted

                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                    fetchLocation();
                }
            }


        }
    }

    /**
     * The explanation dialog appears only when the system wants a rationale for both permissions,
     * and its OK button then requests both. Otherwise only fine location is requested directly.
     * Both paths report back under code 99.
     */
    private void requestLocationPermissionIfNeeded() {

        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
                && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)
        ) {


            new AlertDialog.Builder(this)
                    .setTitle("Location Permission Needed")
                    .setMessage(
                            "this app needs the Location permission, please accept to use location functionality"
                    )
                    .setPositiveButton("OK", (dialog, which) ->
                            requestLocationPermissions(dialog, which)
                    )
                    .create()
                    .show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 99);

        }
    }

    private void requestLocationPermissions(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 99);
    }

    /**
     * Uses the separate AEPS Retrofit client to ask whether the user is onboarded. On "Success" it
     * stores the server coordinates and balance, fills the static eKyc, Aadhaar and mobile fields,
     * then opens the page named by openPage. An openPage value not listed below opens nothing.
     */
    private void fetchAepsDetails() {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", authKey);
        PaymentApi api = RetrofitClientInstanceAeps.getClient().create(PaymentApi.class);

        aepsbc_req_dto.MOBILEAPPLICATION mobileApplication = new aepsbc_req_dto.MOBILEAPPLICATION(userId,token);
        aepsbc_req_dto r = new aepsbc_req_dto(mobileApplication);

        Call<AepsbcResDto> call = api.isUserOnboard(headerMap, r);

        // Logs only the request URL, not the header or body.
        Log.i("kokaeps_activity res", "onboarding check request");
        Log.i("kokaeps_activity res", call.request().url().toString());
        call.enqueue(new Callback<AepsbcResDto>() {
            @Override
            public void onFailure(Call<AepsbcResDto> call, Throwable t) {
                progressDialog.cancel();
            }

            @Override
            public void onResponse(Call<AepsbcResDto> call, Response<AepsbcResDto> response) {
                aepsResponse = response.body();
                Log.i("aeps_activity res", String.valueOf(response.code()));
                if (aepsResponse == null) {
                    progressDialog.cancel();
                    return;
                }
                // Any response value other than "Success" or "Fail" matches neither branch.
                if (aepsResponse.getMobileApplication().getResponse().equals("Success")) {

                    latitude = aepsResponse.getMobileApplication().getLatitude();
                    longitude = aepsResponse.getMobileApplication().getLongitude();

                    preferences.edit()
                            .putString("currentBalance", aepsResponse.getMobileApplication().getCurrentBalance().toString())
                            .putString("latitude",latitude)
                            .putString("longitude",longitude)
                            .commit();
                    eKycStatus = aepsResponse.getMobileApplication().geteKyc().toString();
                    aadharNumber = aepsResponse.getMobileApplication().getUserDetail().getAadharNumber();
                    mobileNumber = aepsResponse.getMobileApplication().getUserDetail().getMobileNumber();
                    Intent intent;
                    String openPage = aepsResponse.getMobileApplication().getOpenPage();
                    switch (openPage) {

                        case "TransactionStart":
                            // The BC id is committed before AepsMainActivity starts, so it is
                            // already stored when that screen opens.
                            preferences.edit().putString(AppConstants.extraString,aepsResponse.getMobileApplication().getUserDetail().getBcId().toString()).commit();
                            intent = new Intent(activity_aeps.this, AepsMainActivity.class);
                            // The device coordinates are passed, not the server ones, and they can
                            // be null if no location has arrived yet.
                            intent.putExtra("latitude",currentLatitude);
                            intent.putExtra("longitude",currentLongitude);
                            startActivity(intent);
                            break;
                        case "AadhaarValidate":
                            // The validation request and the OTP dialog start together. The
                            // requestId is set only when the request succeeds, and the OTP is sent
                            // only when the user presses submit.
                            if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                                validateAadhar();
                                otpDialog.show();
                            } else {
                                SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", activity_aeps.this);
                            }
                            break;
                        case "AddAccount":
                            intent = new Intent(
                                    getApplicationContext(),
                                    Payout.class);
                            startActivity(intent);
                            break;
                        case "EditProfile":
                            intent = new Intent(
                                    getApplicationContext(),
                                    Edit_profile.class);
                            startActivity(intent);
                            break;

                    }
                    // Runs after every case, including an unmatched openPage. The validateAadhar
                    // callbacks cancel the same loader again, which has no further effect.
                    progressDialog.cancel();

                } else if (aepsResponse.getMobileApplication().getResponse().equals("Fail")) {

                    progressDialog.cancel();

                    String message = aepsResponse.getMobileApplication().getMessage();
                    // As in the other callbacks, an exception from the failure snackbar is
                    // swallowed.
                    try {
                        SnackbarUtil.showSnackbar(rootLayout, message, activity_aeps.this);
                    } catch (Exception e) {
                    }

                }
            }
        });
    }
}
