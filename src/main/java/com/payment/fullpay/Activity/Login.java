/*
 * Runs the sign-in screen of a payment app. Login is allowed only after a stored policy acceptance
 * and a known device location; the credentials, device id and coordinates are then posted through
 * Retrofit. On success it commits the returned session and profile fields to the "Mypreference"
 * shared preferences and opens the dashboard. When the server answers "Fail" with an OTP flag, an
 * OTP dialog with a 60-second countdown opens, and its submit button sends a second request
 * carrying the entered code. Location arrives after a fused-provider settings check and lands in
 * static latitude/longitude strings that both requests read, while the two nested dialogs expose
 * their views through static fields that the activity wires up after constructing them.
 */
package com.payment.fullpay.Activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.goodiebag.pinview.Pinview;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.payment.fullpay.Dto.Request.login_dto;
import com.payment.fullpay.Dto.Request.loginotp_dto;
import com.payment.fullpay.Dto.Response.loginres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.api.PaymentApi;
import app.ui.AppConstants;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;

public class Login extends AppCompatActivity {
    /**
     * Static and initially empty; onLoginClick treats an empty value as "no location yet" and runs
     * the settings check instead of sending a login. Filled only by updateLocation and its network
     * listener.
     */
    public static String latitude = "";
    public static String longitude = "";
    /**
     * Requested as one batch with request code 1 below API 31 (VERSION_CODES.S);
     * onRequestPermissionsResult answers code 1 by re-running the location settings check.
     */
    private static final String[] PERMISSIONS_PRE_API31 = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Used from API 31 on: storage read/write are replaced by READ_MEDIA_IMAGES and
     * POST_NOTIFICATIONS is added, with the same request code 1.
     */
    private static final String[] PERMISSIONS_API31 = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    LinearLayout joinUsLayout;
    Button loginButton;
    TextView forgetText;
    EditText userIdInput, passwordInput;
    CountDownTimer countDownTimer;
    ConstraintLayout rootLayout;
    Switch rememberSwitch;
    /**
     * otp is set by the pin view listener, userId by the server reply, deviceInfo from the Android
     * id, and fcmToken asynchronously from Firebase messaging, so fcmToken is null until that task
     * completes.
     */
    String otp, deviceInfo, userId, rememberFlag, policyAccepted, fcmToken;
    /**
     * Becomes true when the resend link is tapped and stays true for the life of the activity; it
     * stops later OTP-flagged replies from building another dialog and timer.
     */
    Boolean otpResendRequested = false;
    SharedPreferences prefs;
    LoadingDialog progressDialog;
    ImageView logoImage;
    ImageView passwordToggle;
    TextView mobile1Text, mobile2Text, mail1Text, mail2Text;
    PolicyDialog policyDialog;
    OtpDialog otpDialog;
    /**
     * Replaced in onCreate by the intent extra read under intentKey; when no such extra exists the
     * result is null.
     */
    String languageCode = "en";
    String intentKey;
    private FusedLocationProviderClient locationClient;

    static {
        // Loads the native library behind getBaseurl, getLogin and getLoginotp; the static block
        // runs once when the class loads, before any of those methods can be called.
        System.loadLibrary("indiamulti");
    }

    // Define native methods
    public static native String getBaseurl();

    /**
     * Supplies the endpoint passed as the first argument of PaymentApi.login in requestLogin.
     */
    public static native String getLogin();

    /**
     * Supplies the endpoint passed as the first argument of PaymentApi.loginWithOtp in
     * requestLoginOtp.
     */
    public static native String getLoginotp();


    /**
     * With a fix, stores its coordinates as decimal strings. With null (no cached last location),
     * it requests fine and coarse permission with code 101 when neither is granted, then registers
     * for network-provider updates, each of which overwrites both static fields.
     */
    private void updateLocation(Location location) {
        if (location != null) {
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
        } else {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
            }
            // Minimum time 1000 ms and minimum distance 0 m, so a network fix can update the
            // coordinates as often as once a second regardless of movement.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, new LocationListener() {
                @Override
                public void onLocationChanged(Location changedLocation) {
                    latitude = String.valueOf(changedLocation.getLatitude());
                    longitude = String.valueOf(changedLocation.getLongitude());
                }
            });
        }
    }

    /**
     * Failure path of the last-location lookup; it does nothing, so latitude and longitude keep
     * whatever they held, which is empty until some fix arrives.
     */
    private static void onLocationError(Exception e) {
    }

    /**
     * Reached only after the device settings satisfy the request built in fetchLocationSettings;
     * the last known location is asked for twice, one task feeding the success listener and one
     * the failure listener.
     */
    private void onLocationSettingsSuccess(LocationSettingsResponse ignored) {
        // A null last location still goes to updateLocation, which then falls back to
        // network-provider updates.
        locationClient.getLastLocation().addOnSuccessListener(this, location -> Login.this.updateLocation(location));
        locationClient.getLastLocation().addOnFailureListener(this, Login::onLocationError);
    }

    /**
     * Only a ResolvableApiException can open the system prompt that asks the user to change
     * location settings, started with request code 51; any other exception is dropped silently.
     */
    private void resolveLocationSettings(Exception exception) {
        if (exception instanceof ResolvableApiException) {
            ResolvableApiException apiException = (ResolvableApiException) exception;
            try {
                apiException.startResolutionForResult(this, 51);
            } catch (IntentSender.SendIntentException sendEx) {
                sendEx.printStackTrace();
            }
        }
    }


    /**
     * The current state is read from the simple class name of the transformation method:
     * "PasswordTransformationMethod" means masked, so it switches to plain single-line text with
     * the ic_hidden icon; any other method is masked again with the ic_eye icon.
     */
    private void togglePasswordVisibility(View view) {
        if (passwordInput.getTransformationMethod().getClass().getSimpleName().equals("PasswordTransformationMethod")) {
            passwordInput.setTransformationMethod(new SingleLineTransformationMethod());
            passwordToggle.setImageDrawable(getDrawable(R.drawable.ic_hidden));
        } else {
            passwordInput.setTransformationMethod(new PasswordTransformationMethod());
            passwordToggle.setImageDrawable(getDrawable(R.drawable.ic_eye));
        }
        // Replacing the transformation method resets the cursor, so it is moved back to the end of
        // the text.
        passwordInput.setSelection(passwordInput.getText().length());
    }

    /**
     * Bound to the join-us layout in onCreate; opens the mobile verification screen on top of this
     * one.
     */
    private void openMobileVerification(View view) {
        Intent intent = new Intent(Login.this, Mobile_verification.class);
        startActivity(intent);
    }

    /**
     * Bound to the forgot-password text in onCreate; this screen stays on the back stack.
     */
    private void openForgotPassword(View view) {
        Intent intent = new Intent(Login.this, Forgot_password.class);
        startActivity(intent);
    }

    /**
     * Checks run in a fixed order: policy, then location, then the two fields, then network.
     * policyAccept is read fresh because the dialog buttons may have changed it since onCreate.
     * Example: policy "Yes" but latitude "" leads only to fetchLocationSettings, and the user has
     * to tap again once a fix fills both strings.
     */
    private void onLoginClick(View view) {
        policyAccepted = prefs.getString("policyAccept", null);
        if (policyAccepted == null || policyAccepted.contentEquals("No")) {
            policyDialog.show();
        } else if (latitude.length() != 0 && longitude.length() != 0) {
            if (userIdInput.getText().toString().isEmpty()) {
                SnackbarUtil.showSnackbar(rootLayout, "Enter User Id", Login.this);
            } else if (passwordInput.getText().toString().isEmpty()) {
                SnackbarUtil.showSnackbar(rootLayout, "Enter Password", Login.this);
            } else if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                // Shown here and cancelled by the requestLogin callbacks: on failure, on a null
                // body, and in the "Success" and "Fail" branches.
                progressDialog.show();
                requestLogin();
            } else {
                SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", Login.this);
            }
        } else {
            fetchLocationSettings();
        }
    }

    /**
     * Second login step: sends the userId from the earlier "Fail" reply, the typed credentials,
     * the pin value in otp, the FCM token, device id and coordinates. On "Success" it stores the
     * profile like requestLogin (without the isLocked1 step); on "Fail" it clears the pin boxes
     * and shows the message inside the OTP dialog.
     */
    private void requestLoginOtp() {
        final PaymentApi response = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);

        loginotp_dto.MOBILE_APPLICATION mob = new loginotp_dto.MOBILE_APPLICATION(
                userId,
                userIdInput.getText().toString(),
                passwordInput.getText().toString(),
                otp,
                fcmToken,
                deviceInfo,
                latitude,
                longitude
        );

        loginotp_dto loginotp_dto = new loginotp_dto(mob);

        // enqueue runs the call off the main thread, and Retrofit on Android delivers the
        // callbacks back on the main thread, so they can touch views directly.
        Call<loginres_dto> call = response.loginWithOtp(getLoginotp(), loginotp_dto);
        call.enqueue(new Callback<loginres_dto>() {
            @Override
            public void onResponse(Call<loginres_dto> call, Response<loginres_dto> response) {
                loginres_dto body = response.body();
                // A null body, such as from a non-2xx response, only cancels the loading dialog;
                // no message is shown.
                if (body == null) {
                    progressDialog.cancel();
                    return;
                }

                // Only the exact strings "Success" and "Fail" are matched.
                if (body.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    userId = body.getMOBILEAPPLICATION().getUserId();
                    SharedPreferences.Editor editor = prefs.edit();
                    // Committed synchronously before the activity moves on. The key "false" is
                    // stored with value "true" as it stands, and the banner list is stored in its
                    // toString form.
                    editor.putString("userId", userId)
                            .putString("authoKey", body.getMOBILEAPPLICATION().getAuthoKey())
                            .putString("tokenNumber", body.getMOBILEAPPLICATION().getTokenNumber())
                            .putString("currentBalance", body.getMOBILEAPPLICATION().getCurrentBalance())
                            .putString("dmtBalance", body.getMOBILEAPPLICATION().getDmtBalance())
                            .putString(AppConstants.aepsBalanceKey, body.getMOBILEAPPLICATION().getAepsBalance())
                            .putString("outletName", body.getMOBILEAPPLICATION().getOutletName())
                            .putString("parentId", body.getMOBILEAPPLICATION().getParentId())
                            .putString("name", body.getMOBILEAPPLICATION().getName())
                            .putString("userType", body.getMOBILEAPPLICATION().getUserType())
                            .putString("news", body.getMOBILEAPPLICATION().getNews())
                            .putString("mob", body.getMOBILEAPPLICATION().getMobileNumber())
                            .putString("false", "true")
                            .putString("banner_list", body.getMOBILEAPPLICATION().getBanner().toString())
                            .putString("email", body.getMOBILEAPPLICATION().getEmail())
                            .putString("address", body.getMOBILEAPPLICATION().getAddress()).commit();

                    // The same editor is reused; the first batch is already committed, so this
                    // commit writes only the remember-me keys. With the switch off, stored
                    // username and password become "" and isRemember "No", and onCreate then
                    // restores empty fields.
                    if (rememberSwitch.isChecked()) {
                        editor.putString("username", userIdInput.getText().toString())
                                .putString("pass", passwordInput.getText().toString())
                                .putString("isRemember", "Yes").commit();
                    } else {
                        editor.putString("username", "")
                                .putString("pass", "")
                                .putString("isRemember", "No").commit();
                    }
                    progressDialog.cancel();
                    Intent intent = new Intent(Login.this, Dashboard.class);
                    startActivity(intent);
                    // Finishing removes this screen, so back from the dashboard does not return to
                    // login.
                    finish();

                } else if (body.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    // The boxes are wiped so a wrong code has to be retyped; the otp field keeps
                    // its old value until the pin view reports new input.
                    clearOtpFields();
                    String message = body.getMOBILEAPPLICATION().getMessage();
                    body.getMOBILEAPPLICATION().getIsOtp();
                    if (message.length() > 0) {
                        try {
                            // The snackbar is anchored to the OTP dialog's layout through the
                            // static otpLayout; any exception while showing it is swallowed.
                            SnackbarUtil.showSnackbar(OtpDialog.otpLayout, message, Login.this);
                        } catch (Exception ignored) {
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<loginres_dto> call, Throwable t) {
                progressDialog.cancel();
            }
        });
    }


    /**
     * First login step: posts user id, password, a fixed literal string in the slot after the
     * password, device id and coordinates to the endpoint from getLogin. "Success" stores the
     * profile and opens the dashboard, and "Fail" shows the server message and may switch to the
     * OTP flow.
     */
    private void requestLogin() {
        final PaymentApi response = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);

        login_dto.MOBILE_APPLICATION mob = new login_dto.MOBILE_APPLICATION(

                userIdInput.getText().toString(),
                passwordInput.getText().toString(),
                "hhhhhhhhhhhhhhhhhhhkkkkkkkkkkkkkkkkkkkkkkkdddddddddddddddddddddddddddnnnnnnnnnnnnnnnnnnnnnnnnnnnnnnnnndddddddd",
                deviceInfo,
                latitude,
                longitude
        );
        login_dto login_dto = new login_dto(mob);
        // Also re-sent by the OTP dialog's resend link, so this callback can run several times
        // within one dialog session.
        final Call<loginres_dto> call = response.login(getLogin(),login_dto);

        call.enqueue(new Callback<loginres_dto>() {
            @Override
            public void onFailure(Call<loginres_dto> call, Throwable t) {
                progressDialog.cancel();
            }

            @Override
            public void onResponse(Call<loginres_dto> call, Response<loginres_dto> response) {
                loginres_dto body = response.body();
                if (body == null) {
                    progressDialog.cancel();
                    return;
                }

                if (body.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    userId = body.getMOBILEAPPLICATION().getUserId();
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("userId", userId)
                            .putString("authoKey", body.getMOBILEAPPLICATION().getAuthoKey())
                            .putString("tokenNumber", body.getMOBILEAPPLICATION().getTokenNumber())
                            .putString("currentBalance", body.getMOBILEAPPLICATION().getCurrentBalance())
                            .putString("dmtBalance", body.getMOBILEAPPLICATION().getDmtBalance())
                            .putString("outletName", body.getMOBILEAPPLICATION().getOutletName())
                            .putString(AppConstants.aepsBalanceKey, body.getMOBILEAPPLICATION().getAepsBalance())
                            .putString("parentId", body.getMOBILEAPPLICATION().getParentId())
                            .putString("name", body.getMOBILEAPPLICATION().getName())
                            .putString("userType", body.getMOBILEAPPLICATION().getUserType())
                            .putString("news", body.getMOBILEAPPLICATION().getNews())
                            .putString("mob", body.getMOBILEAPPLICATION().getMobileNumber())
                            .putString("false", "true")
                            .putString("banner_list", body.getMOBILEAPPLICATION().getBanner().toString())
                            .putString("email", body.getMOBILEAPPLICATION().getEmail())
                            .putString("address", body.getMOBILEAPPLICATION().getAddress()).commit();

                    // Written only when the key is absent, so an existing isLocked1 value is kept
                    // on later logins.
                    if (prefs.getString("isLocked1", null) == null) {
                        editor.putString("isLocked1", "yes").commit();
                    }

                    if (rememberSwitch.isChecked()) {
                        editor.putString("username", userIdInput.getText().toString())
                                .putString("pass", passwordInput.getText().toString())
                                .putString("isRemember", "Yes").commit();
                    } else {
                        editor.putString("username", "")
                                .putString("pass", "")
                                .putString("isRemember", "No").commit();
                    }
                    progressDialog.cancel();
                    Intent intent = new Intent(Login.this, Dashboard.class);
                    startActivity(intent);
                    finish();

                } else if (body.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message = body.getMOBILEAPPLICATION().getMessage();
                    String login_with_otp = body.getMOBILEAPPLICATION().getIsOtp();
                    if (message.length() > 0) {
                        SnackbarUtil.showSnackbar(rootLayout, message, Login.this);
                    }
                    // The OTP flow starts only for isOtp equal to "Yes"; null or any other value
                    // ends after the message. The userId taken here is what requestLoginOtp sends
                    // back.
                    if (login_with_otp != null && login_with_otp.contentEquals("Yes")) {
                        userId = body.getMOBILEAPPLICATION().getUserId();
                        // On the first OTP reply a new dialog and timer are built. After a resend
                        // tap the flag stays true, so later "Yes" replies only refresh userId and
                        // reuse the open dialog, its listeners and its stopped countdown.
                        if (!otpResendRequested) {
                            otpDialog = new OtpDialog(Login.this, android.R.style.Theme_Translucent_NoTitleBar);
                            otpDialog.show();
                            otpDialog.timerText.setVisibility(View.VISIBLE);
                            otpDialog.resendText.setVisibility(View.GONE);
                            // Runs 60 000 ms, ticking every 1000 ms. Example: millisUntilFinished
                            // 45 300 gives toMinutes 0 % 60 = 0 and toSeconds 45 % 60 = 45, shown
                            // as "00 : 45". On finish the timer hides and the resend link appears.
                            countDownTimer = new CountDownTimer(60000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    otpDialog.timerText.setVisibility(View.VISIBLE);
                                    String time = String.format(Locale.getDefault(), "%02d : %02d",
                                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);
                                    otpDialog.timerText.setText(time);
                                }

                                @Override
                                public void onFinish() {
                                    otpDialog.timerText.setVisibility(View.GONE);
                                    otpDialog.resendText.setVisibility(View.VISIBLE);
                                }
                            }.start();
                            otpDialog.pinView.setPinViewEventListener(new Pinview.PinViewEventListener() {
                                @Override
                                public void onDataEntered(Pinview pinview, boolean fromUser) {
                                    // Each time the pin view reports entered data, its current
                                    // value replaces otp, which the submit button sends.
                                    otp = pinview.getValue();
                                }
                            });
                            otpDialog.backButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Cancelling first stops onTick and onFinish from updating the
                                    // dialog's static views after it closes.
                                    countDownTimer.cancel();
                                    otpDialog.dismiss();
                                }
                            });
                            otpDialog.transferButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    progressDialog.show();
                                    // Sends whatever otp holds at tap time, which is null if the
                                    // pin view never reported input.
                                    requestLoginOtp();
                                }
                            });
                            otpDialog.resendText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The flag is set before re-sending step one, so the reply
                                    // reuses this dialog instead of building another; the
                                    // countdown is not restarted.
                                    otpResendRequested = true;
                                    progressDialog.show();
                                    requestLogin();
                                }
                            });
                        }
                    }
                }

            }
        });

    }

    /**
     * The rationale dialog appears only when the system advises explaining both fine and coarse
     * location; otherwise fine location is requested directly. Both paths use code 99, which
     * onRequestPermissionsResult ignores, so after a grant the next login tap restarts the
     * settings check through onLoginClick.
     */
    private void requestLocationPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION) && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            new AlertDialog.Builder(this)
                    .setTitle("Location Permission Needed")
                    .setMessage("this app needs the Location permission, please accept to use location functionality")
                    .setPositiveButton("OK", (dialogInterface, i) -> onLocationRationaleOk(dialogInterface, i))
                    .create()
                    .show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 99);
        }
    }

    /**
     * Casts each pin view child to EditText and empties it; it relies on otpDialog existing, which
     * is true when it is reached through the OTP dialog's submit button.
     */
    private void clearOtpFields() {
        for (int i = 0; i < otpDialog.pinView.getChildCount(); i++) {
            EditText editText = (EditText) otpDialog.pinView.getChildAt(i);
            editText.setText("");
        }
    }

    /**
     * Positive button of the rationale dialog; asks for both fine and coarse location with code
     * 99.
     */
    private void onLocationRationaleOk(DialogInterface ignored, int ignored2) {
        ActivityCompat.requestPermissions(
                this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                99
        );
    }

    @Override
    public void onBackPressed() {
        // With extra from_ equal to "demo", back closes this screen using the slide-out animation;
        // any other from_ value makes back do nothing. Without the extra the task moves to the
        // background and this screen stays alive under it.
        if (getIntent().getStringExtra("from_") != null) {
            if (getIntent().getStringExtra("from_").contentEquals("demo")) {
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
            }
        } else {
            moveTaskToBack(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        languageCode = getIntent().getStringExtra(intentKey);
        FontUtils.setFont(Login.this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        policyDialog = new PolicyDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        joinUsLayout = findViewById(R.id.joinus);
        loginButton = findViewById(R.id.login);
        forgetText = findViewById(R.id.forget);
        userIdInput = findViewById(R.id.uid);
        passwordInput = findViewById(R.id.pass);
        rootLayout = findViewById(R.id.rl);
        rememberSwitch = findViewById(R.id.simpleSwitch);
        logoImage = findViewById(R.id.img);
        mobile1Text = findViewById(R.id.mob1);
        mobile2Text = findViewById(R.id.mob2);
        mail1Text = findViewById(R.id.mail1);
        mail2Text = findViewById(R.id.mail2);
        passwordToggle = findViewById(R.id.passToggle);

        // Initialised before the messaging token is requested below.
        FirebaseApp.initializeApp(this);

        // The token arrives asynchronously; on failure a toast is shown and fcmToken stays null.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (!task.isSuccessful()) {
                    Toast.makeText(getApplicationContext(), "Fetching FCM registration token failed", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Get new FCM registration token
                fcmToken = task.getResult();
                Log.d("kok---", "---token received");
            }
        });
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        progressDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        // The Android id is sent as deviceInfo with both login requests.
        deviceInfo = AppUtils.getAndroidId(getApplicationContext());
        prefs = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        rememberFlag = prefs.getString("isRemember", null);
        policyAccepted = prefs.getString("policyAccept", null);

        // Masks the password from the start, so the first togglePasswordVisibility call sees
        // PasswordTransformationMethod and reveals the text.
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Any stored isRemember value restores the saved fields; with "No" they were blanked at
        // the last login, so the inputs come back empty. Only "Yes" turns the switch on.
        if (rememberFlag != null) {
            if (rememberFlag.contentEquals("Yes")) {
                rememberSwitch.setChecked(true);
            }
            userIdInput.setText(prefs.getString("username", null));
            passwordInput.setText(prefs.getString("pass", null));
        }
        // Contact texts come from mob1, mob2, mail1 and mail2; a missing key yields null, which
        // leaves the view empty.
        mobile1Text.setText(prefs.getString("mob1", null));
        mobile2Text.setText(prefs.getString("mob2", null));
        mail1Text.setText(prefs.getString("mail1", null));
        mail2Text.setText(prefs.getString("mail2", null));

        passwordToggle.setOnClickListener(this::togglePasswordVisibility);

        joinUsLayout.setOnClickListener(this::openMobileVerification);

        forgetText.setOnClickListener(this::openForgotPassword);

        loginButton.setOnClickListener(this::onLoginClick);

        // PolicyDialog's static views were filled by the constructor call at the start of
        // onCreate, so these listeners must be attached after it runs. Each link opens a path
        // under getBaseurl in an external viewer through ACTION_VIEW.
        PolicyDialog.termsLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(getBaseurl() + "/terms-and-conditions");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                startActivity(intent);
            }
        });

        PolicyDialog.policyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(getBaseurl() + "/privacy-policy");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                startActivity(intent);
            }
        });

        PolicyDialog.refundLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(getBaseurl() + "/refund-policy");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                startActivity(intent);
            }
        });

        // Deny stores "No", so every later login tap reopens the policy dialog.
        PolicyDialog.denyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.edit().putString("policyAccept", "No").commit();
                policyDialog.dismiss();
            }
        });

        // Accept needs the check box ticked; it stores "Yes", then starts the permission batch and
        // the location check. The permission result for code 1 runs the check again.
        PolicyDialog.acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PolicyDialog.acceptCheckBox.isChecked()) {
                    prefs.edit().putString("policyAccept", "Yes").commit();
                    policyDialog.dismiss();

                    requestStoragePermissions();
                    fetchLocationSettings();
                } else {
                    SnackbarUtil.showSnackbar(rootLayout, "Please check the box if you want to proceed.", Login.this);
                }
            }
        });

        // On first run or after a denial the dialog text is filled with the app label and shown;
        // otherwise permissions and location are requested straight away.
        if (policyAccepted == null || policyAccepted.contentEquals("No")) {
            String app_name = getApplicationInfo().loadLabel(getPackageManager()).toString();
            PolicyDialog.termsText.setText(app_name + " needs access to Location, Camera, Images, Bluetooth & Storage to provide better functionality. We will only use your information to guarantee app functionality and not share any third party.");
            policyDialog.show();
        } else {
            requestStoragePermissions();
            fetchLocationSettings();
        }


    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only code 1, the permission batch from requestStoragePermissions, re-runs the location
        // check; codes 99 and 101 end here with no action.
        if (requestCode == 1) {
            fetchLocationSettings();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // Asks for location permission if missing, otherwise checks the device location settings
    void fetchLocationSettings() {
        // Proceeds when either fine or coarse location is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestLocationPermission();
            return;
        }
        // High accuracy, 10 s interval, 5 s fastest, 3 updates. The request only serves to test
        // whether the device settings can satisfy it; no updates are requested with it here.
        LocationRequest mLocationRequest = LocationRequest.create();
        mLocationRequest.setInterval(10000);
        mLocationRequest.setNumUpdates(3);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builderLocationSettingsRequest = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);

        Task<LocationSettingsResponse> locationSettingsTask = LocationServices.getSettingsClient(this).checkLocationSettings(builderLocationSettingsRequest.build());
        locationSettingsTask.addOnSuccessListener(Login.this::onLocationSettingsSuccess);
        locationSettingsTask.addOnFailureListener(this, Login.this::resolveLocationSettings);
    }

    /**
     * Despite its name it also asks for camera, Bluetooth, location and, on API 31+,
     * notifications; it always uses code 1, so the result is followed by fetchLocationSettings.
     */
    public void requestStoragePermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            ActivityCompat.requestPermissions(
                    this,
                    PERMISSIONS_PRE_API31,
                    1
            );
        } else {

            ActivityCompat.requestPermissions(
                    this,
                    PERMISSIONS_API31,
                    1
            );

        }
    }

    /**
     * Full-screen consent dialog inflated from dialog_policy; the constructor publishes its views
     * in static fields, so they point at the most recently constructed instance.
     */
    public static class PolicyDialog extends Dialog {
        public static TextView termsLink, policyLink, refundLink, termsText;
        public static Button acceptButton, denyButton;
        public static CheckBox acceptCheckBox;

        public PolicyDialog(Context ctx, int theme) {
            super(ctx, theme);
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.setContentView(R.layout.dialog_policy);
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            FontUtils.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            termsText = findViewById(R.id.text);
            acceptCheckBox = findViewById(R.id.checkBox);
            acceptButton = findViewById(R.id.accept);
            denyButton = findViewById(R.id.deny);
            termsLink = findViewById(R.id.terms);
            policyLink = findViewById(R.id.policy);
            refundLink = findViewById(R.id.refund);
        }
    }

    /**
     * OTP dialog inflated from dialog_otp, following the same static-view pattern; each new
     * instance replaces the static references that requestLogin's listeners and clearOtpFields
     * use.
     */
    public static class OtpDialog extends Dialog {
        public static TextView timerText, resendText;
        public static RelativeLayout backButton, transferButton;
        public static LinearLayout otpLayout;
        public static Pinview pinView;

        public OtpDialog(Context ctx, int theme) {
            super(ctx, theme);
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.setContentView(R.layout.dialog_otp);
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            FontUtils.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            otpLayout = findViewById(R.id.dll);
            backButton = findViewById(R.id.back);
            resendText = findViewById(R.id.resend);
            timerText = findViewById(R.id.timer);
            pinView = findViewById(R.id.pinview);
            transferButton = findViewById(R.id.transferBtn);
        }
    }

}
