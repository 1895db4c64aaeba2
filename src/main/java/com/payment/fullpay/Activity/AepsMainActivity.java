/*
 * Runs the biometric banking screen where a retailer picks one of four services (cash withdrawal,
 * balance enquiry, mini statement or Aadhaar Pay), enters the customer's Aadhaar number, mobile
 * number, bank and amount, and sends a fingerprint or iris capture to the server. Before any
 * transaction the retailer must pass a daily authentication, recorded in SharedPreferences under
 * "aeps", "aadhaar" and a shared "date" key. When that record is missing, failed or from an
 * earlier day, authFlag is set to 1, and the next capture is routed to requestNrBalance instead of
 * to a transaction. A capture is started through selectDeviceService and startFingerCapture, and
 * its PID_DATA comes back in onActivityResult, which dispatches on authFlag and transactionMode to
 * one of the Retrofit request methods. onProceedClicked also requires the current position,
 * refreshed by requestLocationUpdate on every resume, to lie within 50 km of the saved position.
 */
package com.payment.fullpay.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import app.adapters.DeviceListAdapter;
import app.ui.AppConstants;
import app.ui.AppUtils;
import app.ui.IdNamePair;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;
import org.json.XML;
import app.api.PaymentApi;
import validation.ValidationUtil;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.payment.fullpay.Dto.Request.AepsBalReq;
import com.payment.fullpay.Dto.Request.AepsNR_BalReq;
import com.payment.fullpay.Dto.Response.AePSNR_Response;
import com.payment.fullpay.Dto.Response.AepsResponse;
import com.payment.fullpay.Network.RetrofitClientInstanceAeps;
import com.payment.fullpay.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Response;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;

/**
 * Acts as the click listener for the four service tiles and as the item listener for the device
 * list dialog; both are registered in onCreate, so onClick and onItemClick below are the entry
 * points for those taps.
 */
public class AepsMainActivity extends androidx.appcompat.app.AppCompatActivity implements  View.OnClickListener, AdapterView.OnItemClickListener {
    Calendar calendar = Calendar.getInstance();
    int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
    DeviceListDialog deviceDialog;
    AepsNrAlertDialog nrAlertDialog;
    FingerVerifyDialog fingerVerifyDialog;
    LinearLayout timerLayout;
    TextView timerText;
    private CountDownTimer countDownTimer;
    /**
     * 3 * 60 * 1000 = 180,000 milliseconds, that is three minutes.
     */
    long timeoutMillis = 3 * 60 * 1000;
    /**
     * Request code for the RD service capture; onActivityResult compares against it to find the
     * PID_DATA result.
     */
    private final int pidRequestCode = 15;
    private final int fallbackRequestCode = 16;
    CardView deviceSpinner;
    RelativeLayout inactiveWithdraw, inactiveStatement, inactiveBalance, inactiveCashDeposit;
    CardView activeWithdraw, activeStatement, activeBalance, activeCashDeposit;
    LinearLayout amountContainer;
    TextView deviceNameView, aadhaarErrorText;
    public TextView bankErrorText, mobileErrorText, amountErrorText;
    ImageView deviceImage;
    LinearLayout rootLayout, withdrawButton, checkBalLayout, aadhaarLayout, aadhaarMobileLayout, bankLayout, amountLayout;
    /**
     * today and todayText are fixed when the instance is created; todayText is in yyyy-MM-dd form
     * and is compared by content with the stored "date" value to decide whether today's
     * authentication already happened.
     */
    Date today = new Date();
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    String todayText = dateFormat.format(today);
    /**
     * Static routing switch for the next capture result: 1 sends the PID data to requestNrBalance
     * (daily authentication), any other value sends it to the transaction chosen by
     * transactionMode. It starts at 0, is set to 1 by every "needs authentication" path, and is
     * reset to 0 only after a successful authentication in requestNrBalance.
     */
    public static int authFlag;
    /**
     * serviceType is "AEPS" for withdrawal, balance and statement and "AP" for Aadhaar Pay;
     * transactionMode is one of "AMTWTD", "BALENQ", "MINISTATEMENT" or "aadhaarPay"; latitude and
     * longitude hold the current position as strings; selectedDevice is an entry of
     * DeviceListDialog.deviceNames, or "" when no device is chosen.
     */
    public static String serviceType, latitude, longitude,selectedDevice = "",transactionType,transactionMode,transactionTitle, amountText, selectedBank;
    /**
     * aadhaarPattern accepts exactly twelve ASCII digits and nothing else, so a value with eleven
     * digits, thirteen digits or a space fails.
     */
    String mobileNumber, aadhaarDate, aepsDate,  amountInput, aadhaarStatus, aadhaarPattern = "^[0-9]{12}$", mobileInput, bankInput, aadhaarInput, bankName, aepsStatus;
    Boolean aadhaarValid, rdServiceInstalled;
    private String twoFaTimeStamp;
    private String twoFaTime;
    EditText aadhaarEdit, mobileEdit, amountEdit;
    public static TextView bankNameView;
    AppCompatButton proceedButton;
    /**
     * Bank identification number returned by the bank selection screen; it stays empty until a
     * bank has been picked and is sent with every transaction request.
     */
    String bankIinNo = "";
    LoadingDialog progressDialog;
    /**
     * All persisted state (credentials, saved position, device name, daily authentication flags)
     * lives in the "Mypreference" file opened in onCreate.
     */
    SharedPreferences prefs;
    private FusedLocationProviderClient locationClient;
    String savedLatitude, savedLongitude, savedDeviceName, authKey, userId,  tokenNumber, deviceIdKey;
    /**
     * Static text-to-speech engine; each voice prompt builds a new engine and stores it here, and
     * the onInit callbacks speak through this field.
     */
    static TextToSpeech speechEngine;
    /**
     * Handles a tap on one of the four service tiles: it sets serviceType for the daily
     * authentication check, asks for authentication when needed, highlights the tapped tile, and
     * records the transaction mode and title that later steps read.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cash_deposit : {
                // "AP" makes onProceedClicked take the Aadhaar Pay branch and makes
                // requestNrBalance store its result under the "aadhaar" key.
                serviceType = "AP";
                aadhaarStatus = prefs.getString("aadhaar", null);
                aadhaarDate = prefs.getString("date", null);
                // Authentication is requested when the status is missing, is "No", or is "Yes"
                // with a date other than today; a "Yes" for today, or a status present without any
                // stored date, leaves authFlag as it is and shows nothing.
                if (aadhaarStatus != null) {
                    if (aadhaarDate != null) {
                        if (aadhaarStatus.contentEquals("Yes") && aadhaarDate.contentEquals(todayText)) {

                        } else if (aadhaarStatus.contentEquals("Yes") && aadhaarDate != todayText) {
                            authFlag =  1;
                            nrAlertDialog.show();
                        } else if (aadhaarStatus.contentEquals("No")) {
                            authFlag =  1;
                            nrAlertDialog.show();
                        }
                    }
                } else {
                    authFlag =  1;
                    nrAlertDialog.show();
                }
                // Only when this tile is not already active: its active card is shown and the
                // other three tiles are put back to their inactive look, so exactly one tile
                // appears selected.
                if(inactiveCashDeposit.getVisibility() == View.VISIBLE) {
                    inactiveCashDeposit.setVisibility(View.GONE);
                    activeCashDeposit.setVisibility(View.VISIBLE);
                    inactiveBalance.setVisibility(View.VISIBLE);
                    activeBalance.setVisibility(View.GONE);
                    inactiveStatement.setVisibility(View.VISIBLE);
                    activeStatement.setVisibility(View.GONE);
                    inactiveWithdraw.setVisibility(View.VISIBLE);
                    activeWithdraw.setVisibility(View.GONE);
                }
                // transactionMode is read later by validateField, onBankSelectClicked,
                // startFingerCapture and onActivityResult to pick rules, bank list, capture
                // options and the request to send.
                transactionMode = "aadhaarPay";
                transactionType = "aadhaarPay";
                transactionTitle = "Aadhaarpay of ";
                // Withdrawal and Aadhaar Pay need an amount, so the amount row is shown; balance
                // and statement hide it.
                amountContainer.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.checkBal : {
                // Balance enquiry, mini statement and withdrawal all read the same "aeps" status,
                // so one successful authentication for "AEPS" covers all three tiles for the day.
                serviceType = "AEPS";
                aepsStatus = prefs.getString("aeps", null);
                aepsDate = prefs.getString("date", null);


                if (aepsStatus != null) {
                    if (aepsDate != null) {
                        if (aepsStatus.contentEquals("Yes") && aepsDate.contentEquals(todayText)) {
                        } else if (aepsStatus.contentEquals("Yes") && aepsDate != todayText) {
                            authFlag =  1;
                            nrAlertDialog.show();
                        } else if (aepsStatus.contentEquals("No")) {
                            authFlag =  1;
                            nrAlertDialog.show();
                        }
                    }
                } else {
                    authFlag =  1;
                    nrAlertDialog.show();
                }
                if(inactiveBalance.getVisibility() == View.VISIBLE) {
                    inactiveBalance.setVisibility(View.GONE);
                    activeBalance.setVisibility(View.VISIBLE);
                    inactiveWithdraw.setVisibility(View.VISIBLE);
                    activeWithdraw.setVisibility(View.GONE);
                    inactiveStatement.setVisibility(View.VISIBLE);
                    activeStatement.setVisibility(View.GONE);
                    inactiveCashDeposit.setVisibility(View.VISIBLE);
                    activeCashDeposit.setVisibility(View.GONE);
                }
                transactionMode = "BALENQ";
                // The amount row is hidden, and validateField lets an empty amount pass in this
                // mode.
                amountContainer.setVisibility(View.GONE);
                transactionType = "BALENQ";
                // Title text for this mode; requestBalance replaces it when the server reports a
                // failure.
                transactionTitle = "The checking of funds in the bank account has been ";
                break;
            }
            case R.id.miniStatement : {
                serviceType = "AEPS";
                aepsStatus = prefs.getString("aeps", null);
                aepsDate = prefs.getString("date", null);

                if (aepsStatus != null) {
                    if (aepsDate != null) {
                        if (aepsStatus.contentEquals("Yes") && aepsDate.contentEquals(todayText)) {
                        } else if (aepsStatus.contentEquals("Yes") && aepsDate != todayText) {

                            authFlag =  1;
                            nrAlertDialog.show();
                        } else if (aepsStatus.contentEquals("No")) {
                            authFlag =  1;
                            nrAlertDialog.show();
                        }
                    }
                } else {
                    authFlag =  1;
                    nrAlertDialog.show();
                }

                if(inactiveStatement.getVisibility() == View.VISIBLE) {
                    inactiveStatement.setVisibility(View.GONE);
                    activeStatement.setVisibility(View.VISIBLE);
                    inactiveBalance.setVisibility(View.VISIBLE);
                    activeBalance.setVisibility(View.GONE);
                    inactiveWithdraw.setVisibility(View.VISIBLE);
                    activeWithdraw.setVisibility(View.GONE);
                    inactiveCashDeposit.setVisibility(View.VISIBLE);
                    activeCashDeposit.setVisibility(View.GONE);
                }
                // MINISTATEMENT makes onActivityResult call requestMiniStatement, whose success
                // opens the statement screen instead of the receipt screen.
                transactionMode = "MINISTATEMENT";
                transactionType = "MINISTATEMENT";
                transactionTitle = "Mini statement of ";
                amountContainer.setVisibility(View.GONE);

                break;
            }
            case R.id.withdraw_btn : {
                serviceType = "AEPS";
                aepsStatus = prefs.getString("aeps", null);
                aepsDate = prefs.getString("date", null);

                if (aepsStatus != null) {
                    if (aepsDate != null) {
                        if (aepsStatus.contentEquals("Yes") && aepsDate.contentEquals(todayText)) {
                        } else if (aepsStatus.contentEquals("Yes") && aepsDate != todayText) {
                            authFlag =  1;
                            nrAlertDialog.show();
                        } else if (aepsStatus.contentEquals("No")) {
                            authFlag =  1;
                            nrAlertDialog.show();
                        }
                    }
                } else {
                    authFlag =  1;
                    nrAlertDialog.show();
                }
                if(inactiveWithdraw.getVisibility() == View.VISIBLE) {
                    inactiveWithdraw.setVisibility(View.GONE);
                    activeWithdraw.setVisibility(View.VISIBLE);
                    inactiveBalance.setVisibility(View.VISIBLE);
                    activeBalance.setVisibility(View.GONE);
                    inactiveStatement.setVisibility(View.VISIBLE);
                    activeStatement.setVisibility(View.GONE);
                    inactiveCashDeposit.setVisibility(View.VISIBLE);
                    activeCashDeposit.setVisibility(View.GONE);
                }
                // Withdrawal is the mode set at start-up, because onCreate simulates a tap on this
                // tile.
                amountContainer.setVisibility(View.VISIBLE);
                transactionMode = "AMTWTD";
                transactionType = "AMTWTD";
                transactionTitle = " Cash Withdrawal of rupees ";

                break;
            }
        }
    }

    /**
     * Builds the screen, loads the stored credentials and the saved position, restores the chosen
     * device, wires the dialogs and then selects the withdrawal tile; the order of these steps
     * matters, as noted on the lines below.
     */
    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aeps_mainactivity);


        rootLayout = (LinearLayout) findViewById(R.id.rlparent);
        // The DeviceListDialog constructor fills the static deviceItems list, which the
        // saved-device lookup and the list adapter further down read, so the dialog must be built
        // before either of them.
        deviceDialog = new DeviceListDialog(AepsMainActivity.this);
        deviceSpinner = (CardView) findViewById(R.id.device_spinner);
        deviceNameView = (TextView) findViewById(R.id.deviceName);
        aadhaarErrorText = (TextView) findViewById(R.id.errorAdharNumber);
        timerText = (TextView) findViewById(R.id.timer);
        timerLayout = (LinearLayout) findViewById(R.id.timer_ll);
        mobileEdit = (EditText) findViewById(R.id.mobile);
        deviceImage = (ImageView) findViewById(R.id.device_image);

        inactiveWithdraw = (RelativeLayout) findViewById(R.id.inactive_withdraw);
        activeWithdraw = (CardView) findViewById(R.id.active_withdraw);

        inactiveStatement = (RelativeLayout) findViewById(R.id.inactive_statement);
        activeStatement = (CardView) findViewById(R.id.active_statement);

        inactiveBalance = (RelativeLayout) findViewById(R.id.inactive_balance);
        activeBalance = (CardView) findViewById(R.id.active_balance);

        inactiveCashDeposit = (RelativeLayout) findViewById(R.id.inactive_cash_deposit);
        activeCashDeposit = (CardView) findViewById(R.id.active_cash_deposit);

        withdrawButton = (LinearLayout) findViewById(R.id.withdraw_btn);
        amountContainer = (LinearLayout) findViewById(R.id.amount_ll);
        bankNameView = (TextView) findViewById(R.id.editTextTextPersonName);
        aadhaarEdit = (EditText) findViewById(R.id.AadharNumberEditText);
        proceedButton = (AppCompatButton) findViewById(R.id.btn_proceed);
        bankLayout = (LinearLayout) findViewById(R.id.BankLayout);
        amountEdit = (EditText) findViewById(R.id.edit_amount);
        aadhaarLayout = (LinearLayout) findViewById(R.id.aadharback);
        aadhaarMobileLayout = (LinearLayout) findViewById(R.id.aadharmobile);
        amountLayout = (LinearLayout) findViewById(R.id.amountback);
        amountErrorText = (TextView) findViewById(R.id.aeps_amount);
        bankErrorText = (TextView) findViewById(R.id.aeps_bank);
        mobileErrorText = (TextView) findViewById(R.id.aeps_mobile);
        findViewById(R.id.close).setOnClickListener(view -> onCloseClicked(view));
        // Fused location client used by fetchLastLocation to read the last known position.
        locationClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(this);
        nrAlertDialog = new AepsNrAlertDialog(AepsMainActivity.this, R.style.ThemeDialogCustom);
        fingerVerifyDialog = new FingerVerifyDialog(AepsMainActivity.this, R.style.ThemeDialogCustom);
        progressDialog = new LoadingDialog(AepsMainActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
        // Credentials and saved settings are read once here; onClick, onProceedClicked and
        // requestNrBalance read the authentication keys again because they change while the screen
        // is open.
        prefs = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);
        deviceIdKey = prefs.getString(AppConstants.aepsBalanceKey, null);
        savedDeviceName = prefs.getString("devicename", null);
        // Saved position that the current position is measured against in onProceedClicked; if
        // either value is missing, every proceed attempt stops with a "Location Not Found"
        // message.
        savedLatitude = prefs.getString("latitude", null);
        savedLongitude = prefs.getString("longitude", null);

        aepsStatus = prefs.getString("aeps", null);
        aepsDate = prefs.getString("date", null);
        aadhaarStatus = prefs.getString("aadhaar", null);
        aadhaarDate = prefs.getString("date", null);
        aadhaarDate = prefs.getString("date", null);
        twoFaTime = prefs.getString("two_fatime", null);
        twoFaTimeStamp = prefs.getString("two_fatime", null);
        // A device chosen on an earlier visit is restored, so selectDeviceService can start a
        // capture without showing the list again.
        if (savedDeviceName != null) {
            selectedDevice = savedDeviceName;
        }
        checkBalLayout = (LinearLayout) findViewById(R.id.checkBal);
        serviceType = "AEPS";
        // The tile listeners are registered before performClick below; without them the simulated
        // tap would do nothing and transactionMode would stay unset.
        checkBalLayout.setOnClickListener(this);
        findViewById(R.id.miniStatement).setOnClickListener(this);
        findViewById(R.id.withdraw_btn).setOnClickListener(this);
        findViewById(R.id.cash_deposit).setOnClickListener(this);
        // Position passed in by the launching screen; it is later replaced by handleLocation when
        // a fresh location arrives.
        latitude = getIntent().getStringExtra("latitude");
        longitude = getIntent().getStringExtra("longitude");

        // Simulates a tap on the withdrawal tile, which sets transactionMode to "AMTWTD" so the
        // Aadhaar text watcher and validateField never read a null mode, and which may already
        // show the authentication prompt.
        withdrawButton.performClick();
        // With no saved device the device list opens first; its item handler then saves the choice
        // and continues with proceedToVerify.
        if (savedDeviceName == null) {
            deviceDialog.show();
        }
        else{
            // The indexes follow the order of DeviceListDialog.deviceNames, so entry 0 there is
            // the first name checked here; reordering that array requires changing these indexes
            // to match.
            if (savedDeviceName.contentEquals("Mantra")) {
                deviceNameView.setText(DeviceListDialog.deviceItems.get(0).getName());
                deviceImage.setImageResource(DeviceListDialog.deviceItems.get(0).getId());
            } else if (savedDeviceName.contentEquals("Morpho")) {
                deviceNameView.setText(DeviceListDialog.deviceItems.get(1).getName());
                deviceImage.setImageResource(DeviceListDialog.deviceItems.get(1).getId());
            }else if (savedDeviceName.contentEquals("Startek")) {
                deviceNameView.setText(DeviceListDialog.deviceItems.get(2).getName());
                deviceImage.setImageResource(DeviceListDialog.deviceItems.get(2).getId());
            }else if (savedDeviceName.contentEquals("Aratek")) {
                deviceNameView.setText(DeviceListDialog.deviceItems.get(3).getName());
                deviceImage.setImageResource(DeviceListDialog.deviceItems.get(3).getId());
            }else if (savedDeviceName.contentEquals("Secugen")) {
                deviceNameView.setText(DeviceListDialog.deviceItems.get(4).getName());
                deviceImage.setImageResource(DeviceListDialog.deviceItems.get(4).getId());
            }else if (savedDeviceName.contentEquals("Tatvik")) {
                deviceNameView.setText(DeviceListDialog.deviceItems.get(5).getName());
                deviceImage.setImageResource(DeviceListDialog.deviceItems.get(5).getId());
            }else if (savedDeviceName.contentEquals("Precision")) {
                deviceNameView.setText(DeviceListDialog.deviceItems.get(6).getName());
                deviceImage.setImageResource(DeviceListDialog.deviceItems.get(6).getId());
            }else if (savedDeviceName.contentEquals("Next")) {
                deviceNameView.setText(DeviceListDialog.deviceItems.get(7).getName());
                deviceImage.setImageResource(DeviceListDialog.deviceItems.get(7).getId());
            }else if (savedDeviceName.contentEquals("Evolute")) {
                deviceNameView.setText(DeviceListDialog.deviceItems.get(8).getName());
                deviceImage.setImageResource(DeviceListDialog.deviceItems.get(8).getId());
            }else if (savedDeviceName.contentEquals("Mantra Iris Scanner")) {
                deviceNameView.setText(DeviceListDialog.deviceItems.get(9).getName());
                deviceImage.setImageResource(DeviceListDialog.deviceItems.get(9).getId());
            }else if (savedDeviceName.contentEquals("Mantra 110")) {
                deviceNameView.setText(DeviceListDialog.deviceItems.get(10).getName());
                deviceImage.setImageResource(DeviceListDialog.deviceItems.get(10).getId());
            }else if (savedDeviceName.contentEquals("Morpho L1")) {
                deviceNameView.setText(DeviceListDialog.deviceItems.get(11).getName());
                deviceImage.setImageResource(DeviceListDialog.deviceItems.get(11).getId());
            }else if (savedDeviceName.contentEquals("Startek L1")) {
                deviceNameView.setText(DeviceListDialog.deviceItems.get(12).getName());
                deviceImage.setImageResource(DeviceListDialog.deviceItems.get(12).getId());
            }else if (savedDeviceName.contentEquals("Evolute L1")) {
                deviceNameView.setText(DeviceListDialog.deviceItems.get(13).getName());
                deviceImage.setImageResource(DeviceListDialog.deviceItems.get(13).getId());
            }
            // With a device already known, the eKYC and daily authentication checks run at once,
            // without waiting for a tap.
            proceedToVerify();
        }
        bankLayout.setOnClickListener(view -> onBankSelectClicked(view));

        // The adapter shows the same static deviceItems list whose positions onItemClick receives
        // as i.
        DeviceListAdapter adapter = new DeviceListAdapter(AepsMainActivity.this, R.layout.device_list, DeviceListDialog.deviceItems);
        deviceDialog.deviceList.setAdapter(adapter);
        deviceDialog.deviceList.setOnItemClickListener(this);
        deviceSpinner.setOnClickListener(view -> onDeviceSpinnerClicked(view));
        // Closing the verification dialog does not change authFlag, so after a failure the next
        // capture still goes to authentication.
        fingerVerifyDialog.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fingerVerifyDialog.cancel();
            }
        });
        fingerVerifyDialog.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fingerVerifyDialog.cancel();
            }
        });

        // Try again is visible only in the failure state of the verification dialog, where
        // authFlag has been left at 1, so the capture started here goes to requestNrBalance again.
        fingerVerifyDialog.tryAgainButton.setOnClickListener(v -> {
            fingerVerifyDialog.cancel();
            // When eKYC is not done, the retailer is sent to the OTP screen with the current
            // position and device instead of starting a capture.
            if(activity_aeps.eKycStatus.contentEquals("No")){
                Intent intent = new Intent(AepsMainActivity.this, Verify_otp_aeps.class);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude",longitude);
                intent.putExtra("device",selectedDevice);
                startActivity(intent);
            }else {
                // A new engine is built for each prompt; the callback runs once the engine is
                // ready and reads the static speechEngine field assigned here.
                speechEngine = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int i) {
                        if (i != TextToSpeech.ERROR) {
                            // Asks for Hindi as spoken in India; if the language data is missing
                            // or not supported, the English version of the prompt is spoken
                            // instead.
                            int result = speechEngine.setLanguage(new Locale("hin", "IN"));
                            if ((result == TextToSpeech.LANG_MISSING_DATA) || (result == TextToSpeech.LANG_NOT_SUPPORTED)) {
                                speechEngine.speak(getResources().getString(R.string.retailer_speech_eng), TextToSpeech.QUEUE_FLUSH, null);
                            } else {
                                speechEngine.speak(getResources().getString(R.string.retailer_speech), TextToSpeech.QUEUE_FLUSH, null);
                            }
                        }
                    }
                });
                // Starts the capture for the selected device right away; the voice prompt plays
                // while the RD service screen opens.
                selectDeviceService();
            }
        });

        nrAlertDialog.cancelButton.setOnClickListener(v -> {
            nrAlertDialog.cancel();
        });
        nrAlertDialog.backImage.setOnClickListener(v -> {
            nrAlertDialog.cancel();
        });
        // OK on the authentication prompt needs a selected device, because selectDeviceService
        // returns without doing anything when selectedDevice matches no known name.
        nrAlertDialog.okButton.setOnClickListener(v -> {
            nrAlertDialog.cancel();
            if(selectedDevice.contentEquals("")){
                SnackbarUtil.showSnackbar(rootLayout, "Please select a device", getApplicationContext());
            }else {
                if(activity_aeps.eKycStatus.contentEquals("No")){
                    Intent intent = new Intent(AepsMainActivity.this, Verify_otp_aeps.class);
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("longitude",longitude);
                    intent.putExtra("device",selectedDevice);
                    startActivity(intent);
                }else {
                    speechEngine = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                        @Override
                        public void onInit(int i) {
                            if (i != TextToSpeech.ERROR) {
                                int result = speechEngine.setLanguage(new Locale("hin", "IN"));
                                if ((result == TextToSpeech.LANG_MISSING_DATA) || (result == TextToSpeech.LANG_NOT_SUPPORTED)) {
                                    speechEngine.speak(getResources().getString(R.string.retailer_speech_eng), TextToSpeech.QUEUE_FLUSH, null);
                                } else {
                                    speechEngine.speak(getResources().getString(R.string.retailer_speech), TextToSpeech.QUEUE_FLUSH, null);
                                }
                            }
                        }
                    });
                    selectDeviceService();
                }
            }
        });

        // Validates the Aadhaar field while it is typed, showing or hiding the inline error, and
        // hides the keyboard once twelve characters are entered in modes that need no amount.
        aadhaarEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String aadhaar = aadhaarEdit.getText().toString();
                aadhaarValid = ValidationUtil.isValidAadhaar(aadhaar);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String aadhaar = aadhaarEdit.getText().toString();
                aadhaarValid = ValidationUtil.isValidAadhaar(aadhaar);
                // aadhaarValid is a Boolean, so its string form is compared with "true" to decide
                // whether the error line shows.
                if (!aadhaarValid.toString().equals("true")) {
                    aadhaarErrorText.setVisibility(View.VISIBLE);
                } else {
                    aadhaarErrorText.setVisibility(View.GONE);
                }
                // In balance and statement modes the amount row is hidden, so the keyboard is
                // closed at twelve characters, for example after the last digit of a full Aadhaar
                // number.
                if(transactionMode.equalsIgnoreCase("BALENQ") || transactionMode.equalsIgnoreCase("MINISTATEMENT")){
                    if(s.length() == 12){
                        AppUtils.hideKeyboard(AepsMainActivity.this);
                    }
                }
            }
        });
        proceedButton.setOnClickListener(view -> onProceedClicked(view));
    }

    /**
     * getPackageInfo throws NameNotFoundException when no package with that name is installed,
     * which is turned into false; any installed package returns true.
     */
    private boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void onCloseClicked(View view) {
        finish();
    }

    /**
     * Checks the position, validates the form, then either starts a capture or asks for the daily
     * authentication or for eKYC, depending on the stored status and the service.
     */
    private void onProceedClicked(View view) {
        // Location.distanceBetween writes the distance in metres into results[0]; only that first
        // slot is read.
        float[] results = new float[1];
        if (savedLatitude == null || savedLongitude == null || latitude == null || longitude == null) {
            SnackbarUtil.showSnackbar(rootLayout, "Location Not Found ! Please Go Back" , this);
            return;
        }
        // Both positions are stored as strings and parsed here; the saved pair comes from
        // preferences and the current pair from the intent or from handleLocation.
        Location.distanceBetween(Double.parseDouble(savedLatitude), Double.parseDouble(savedLongitude),
                Double.parseDouble(latitude), Double.parseDouble(longitude),
                results);
        // transactions are only allowed within 50 km of the saved location
        if (((toKilometers(results[0]) <= 50))) {
            // Kept in a field because the request callbacks put it into the receipt screen's
            // extras after this method has returned.
            mobileNumber = mobileEdit.getText().toString();
            if (latitude != null && longitude != null) {
                aadhaarInput = aadhaarEdit.getText().toString();
                mobileInput = mobileEdit.getText().toString();
                amountInput = amountEdit.getText().toString();
                bankInput = bankNameView.getText().toString();
                // The && chain stops at the first failing field, in the order Aadhaar, mobile,
                // bank, amount, so only one error is shown at a time.
                if (validateField("aadhar", aadhaarInput) && validateField("mobile", mobileInput) && validateField("bank", bankInput) && validateField("amount", amountInput)) {
                    // Static copies of the amount and the bank name, made only after validation
                    // has passed.
                    amountText = amountEdit.getText().toString();
                    selectedBank = bankNameView.getText().toString();

                    aadhaarErrorText.setVisibility(View.GONE);
                    // The service set by the last tile tap decides which status key is checked:
                    // "aeps" for withdrawal, balance and statement, "aadhaar" for Aadhaar Pay.
                    if (serviceType.contentEquals("AEPS")) {
                        aepsStatus = prefs.getString("aeps", null);
                        aepsDate = prefs.getString("date", null);
                        // Same status cases as in onClick, but only a "Yes" dated today leads on
                        // to a capture; every other recorded state shows the authentication prompt
                        // with authFlag set to 1.
                        if (aepsStatus != null) {
                            if (aepsDate != null) {
                                if (aepsStatus.contentEquals("Yes") && aepsDate.contentEquals(todayText)) {
                                    // eKYC must be complete before a transaction capture;
                                    // otherwise the OTP screen opens instead.
                                    if (!(activity_aeps.eKycStatus.contentEquals("No"))) {

                                        // Withdrawal gets its own voice prompt; balance and
                                        // statement share the general retailer prompt.
                                        if (transactionMode.contentEquals("AMTWTD")) {
                                            TextToSpeech talker = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                                                @Override
                                                public void onInit(int i) {
                                                    if (i != TextToSpeech.ERROR) {
                                                        int result = speechEngine.setLanguage(new Locale("hin", "IN"));
                                                        if ((result == TextToSpeech.LANG_MISSING_DATA) || (result == TextToSpeech.LANG_NOT_SUPPORTED)) {
                                                            speechEngine.speak(getResources().getString(R.string.withdraw_eng), TextToSpeech.QUEUE_FLUSH, null);
                                                        } else {
                                                            speechEngine.speak(getResources().getString(R.string.withdraw), TextToSpeech.QUEUE_FLUSH, null);
                                                        }
                                                    }
                                                }
                                            });
                                            // Stored in the static field that the callback above
                                            // reads when it speaks.
                                            speechEngine = talker;
                                        } else {
                                            TextToSpeech talker = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                                                @Override
                                                public void onInit(int i) {
                                                    if (i != TextToSpeech.ERROR) {
                                                        int result = speechEngine.setLanguage(new Locale("hin", "IN"));
                                                        if ((result == TextToSpeech.LANG_MISSING_DATA) || (result == TextToSpeech.LANG_NOT_SUPPORTED)) {
                                                            speechEngine.speak(getResources().getString(R.string.retailer_speech_eng), TextToSpeech.QUEUE_FLUSH, null);
                                                        } else {
                                                            speechEngine.speak(getResources().getString(R.string.retailer_speech), TextToSpeech.QUEUE_FLUSH, null);
                                                        }
                                                    }
                                                }
                                            });
                                            speechEngine = talker;
                                        }
                                        // With authFlag not set by this path, the capture result
                                        // is routed to the transaction chosen by transactionMode.
                                        selectDeviceService();
                                    } else {
                                        Intent intent = new Intent(AepsMainActivity.this, Verify_otp_aeps.class);
                                        intent.putExtra("latitude", latitude);
                                        intent.putExtra("longitude", longitude);
                                        intent.putExtra("device", selectedDevice);
                                        startActivity(intent);
                                    }
                                } else if (aepsStatus.contentEquals("Yes") && aepsDate != todayText) {
                                    authFlag =  1;
                                    nrAlertDialog.show();
                                } else if (aepsStatus.contentEquals("No")) {
                                    authFlag =  1;
                                    nrAlertDialog.show();
                                }
                            }
                        } else {
                            authFlag =  1;
                            nrAlertDialog.show();
                        }

                    }
                    else if(serviceType.contentEquals("AP")){
                        aadhaarStatus = prefs.getString("aadhaar", null);
                        aadhaarDate = prefs.getString("date", null);
                        if (aadhaarStatus != null) {
                            if (aadhaarDate != null) {
                                if (aadhaarStatus.contentEquals("Yes") && aadhaarDate.contentEquals(todayText)) {
                                    if (!(activity_aeps.eKycStatus.contentEquals("No"))) {

                                        // The capture starts only in the aadhaarPay mode; onClick
                                        // sets that mode together with serviceType "AP".
                                        if (transactionMode.contentEquals("aadhaarPay")) {
                                            TextToSpeech talker = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                                                @Override
                                                public void onInit(int i) {
                                                    if (i != TextToSpeech.ERROR) {
                                                        int result = speechEngine.setLanguage(new Locale("hin", "IN"));
                                                        if ((result == TextToSpeech.LANG_MISSING_DATA) || (result == TextToSpeech.LANG_NOT_SUPPORTED)) {
                                                            speechEngine.speak(getResources().getString(R.string.aadhaar_eng), TextToSpeech.QUEUE_FLUSH, null);
                                                        } else {
                                                            speechEngine.speak(getResources().getString(R.string.aadhaarpay), TextToSpeech.QUEUE_FLUSH, null);
                                                        }
                                                    }
                                                }
                                            });
                                            speechEngine = talker;
                                            selectDeviceService();
                                        }
                                    }else {
                                        Intent intent = new Intent(AepsMainActivity.this, Verify_otp_aeps.class);
                                        intent.putExtra("latitude", latitude);
                                        intent.putExtra("longitude",longitude);
                                        intent.putExtra("device",selectedDevice);
                                        startActivity(intent);
                                    }
                                } else if (aadhaarStatus.contentEquals("Yes") && aadhaarDate != todayText) {

                                    authFlag =  1;
                                    nrAlertDialog.show();
                                } else if (aadhaarStatus.contentEquals("No")) {

                                    authFlag =  1;
                                    nrAlertDialog.show();
                                }
                            }
                        } else {
                            authFlag =  1;
                            nrAlertDialog.show();
                        }
                    }

                }

            } else {

                SnackbarUtil.showSnackbar(rootLayout, "Location Not Found ! Please Go Back" , this);
            }



        } else {
            // Out of range: a new position is requested so a retry can pass, for example once the
            // stored distance of 57 km has been replaced by a fresh fix a few kilometres away.
            requestLocationUpdate();
            SnackbarUtil.showSnackbar(rootLayout, "You are out of range to do this transaction. Retry or contact to administrator" , this);
        }
    }
    /**
     * Runs after a device is chosen or restored: sends the retailer to the OTP screen when eKYC is
     * "No", otherwise checks the "aeps" values loaded in onCreate and shows the authentication
     * prompt, with authFlag set to 1, when today's authentication is missing or failed.
     */
    void proceedToVerify(){
        if(activity_aeps.eKycStatus.contentEquals("No")){
            Intent intent = new Intent(AepsMainActivity.this, Verify_otp_aeps.class);
            intent.putExtra("latitude", AepsMainActivity.latitude);
            intent.putExtra("longitude",AepsMainActivity.longitude);
            intent.putExtra("device",selectedDevice);
            startActivity(intent);
        }else {
            // Unlike onClick, this check uses the "aeps" fields read in onCreate and does not
            // reread preferences.
            if (aepsStatus != null) {
                if (aepsDate != null) {
                    if (aepsStatus.contentEquals("Yes") && aepsDate.contentEquals(todayText)) {

                    } else if (aepsStatus.contentEquals("Yes") && aepsDate != todayText) {

                        authFlag =  1;
                        nrAlertDialog.show();
                    } else if (aepsStatus.contentEquals("No")) {
                        authFlag =  1;
                        nrAlertDialog.show();
                    }
                }
            } else {
                authFlag =  1;
                nrAlertDialog.show();
            }
        }
    }

    /**
     * Converts metres to kilometres: 42,300 m becomes 42.3 and passes the 50 km check, while
     * 50,001 m becomes 50.001 and fails it.
     */
    private double toKilometers(float distance) {
        return (distance / 1000.0F);
    }

    private void onDeviceSpinnerClicked(View view) {
        deviceDialog.show();
    }

    /**
     * Opens the bank picker; Aadhaar Pay asks for the "APAY" bank list and every other mode for
     * "AEPS". The picked bank comes back in onActivityResult under request code 1125.
     */
    private void onBankSelectClicked(View view) {
        Intent intent = new Intent(AepsMainActivity.this, SelectBank.class);
        intent.putExtra("bankType", transactionMode.equalsIgnoreCase("aadhaarPay") ? "APAY" : "AEPS");
        bankInput = bankNameView.getText().toString();
        startActivityForResult(intent, 1125);
    }

    /**
     * Checks one field by type, highlights the first problem found, clears the other fields'
     * messages and highlights, and returns false on an error. The amount rules depend on
     * transactionMode: withdrawal needs a multiple of 50 between 100 and 10000, Aadhaar Pay needs
     * a multiple of 50, and balance or statement accept an empty amount.
     */
    @SuppressLint("ResourceType")
    public boolean validateField( String type, String value) {
        // An empty Aadhaar field fails before the pattern check, so the message asks for the
        // number rather than for a valid one.
        if (type.contentEquals("aadhar") && value.isEmpty()) {
            aadhaarErrorText.setTextColor(Color.RED);
            aadhaarErrorText.setText("Enter the  Aadhar number");
            aadhaarErrorText.setVisibility(View.VISIBLE);
            aadhaarLayout.setBackgroundResource(R.drawable.error_back);
            aadhaarEdit.clearFocus();
            aadhaarEdit.requestFocus();
            bankErrorText.setText("");
            mobileErrorText.setText("");
            bankErrorText.setText("");
            bankLayout.setBackgroundResource(R.drawable.edit_background);
            aadhaarMobileLayout.setBackgroundResource(R.drawable.edit_background);
            amountLayout.setBackgroundResource(R.drawable.edit_background);

            return false;
        } else if (type.contentEquals("aadhar") && !aadhaarEdit.getText().toString().matches(aadhaarPattern)) {
            aadhaarErrorText.setTextColor(Color.RED);
            aadhaarErrorText.setText("Enter valid  Aadhar number");
            aadhaarErrorText.setVisibility(View.VISIBLE);
            aadhaarLayout.setBackgroundResource(R.drawable.error_back);
            aadhaarEdit.clearFocus();
            aadhaarEdit.requestFocus();
            bankErrorText.setText("");
            mobileErrorText.setText("");
            bankErrorText.setText("");
            bankLayout.setBackgroundResource(R.drawable.edit_background);
            aadhaarMobileLayout.setBackgroundResource(R.drawable.edit_background);
            amountLayout.setBackgroundResource(R.drawable.edit_background);

            return false;
        } else if (type.contentEquals("mobile") && value.isEmpty()) {
            mobileErrorText.setTextColor(Color.RED);
            mobileErrorText.setText("Enter the  Mobile number");
            aadhaarMobileLayout.setBackgroundResource(R.drawable.error_back);
            mobileEdit.clearFocus();
            mobileEdit.requestFocus();
            aadhaarErrorText.setText("");
            amountErrorText.setText("");
            aadhaarLayout.setBackgroundResource(R.drawable.edit_background);
            bankLayout.setBackgroundResource(R.drawable.edit_background);
            amountLayout.setBackgroundResource(R.drawable.edit_background);
            bankErrorText.setText("");

            return false;
        } else if (type.contentEquals("bank") && value.isEmpty()) {
            bankErrorText.setTextColor(Color.RED);
            bankErrorText.setText("Select the Bank");
            bankLayout.setBackgroundResource(R.drawable.error_back);
            bankNameView.clearFocus();
            bankNameView.requestFocus();
            aadhaarErrorText.setText("");
            amountErrorText.setText("");
            mobileErrorText.setText("");
            aadhaarLayout.setBackgroundResource(R.drawable.edit_background);
            aadhaarMobileLayout.setBackgroundResource(R.drawable.edit_background);
            amountLayout.setBackgroundResource(R.drawable.edit_background);
            return false;
        } else if (type.contentEquals("amount")) {
            if(value.isEmpty()  || Integer.parseInt(amountEdit.getText().toString()) % 50 == 0){
                // An empty amount fails only in the modes that show the amount row; for balance
                // and statement it falls through to the final return true.
                if((transactionMode.equalsIgnoreCase("AMTWTD") || transactionMode.equalsIgnoreCase("aadhaarPay")) && value.isEmpty()){
                    amountErrorText.setTextColor(Color.RED);
                    amountErrorText.setText("Enter amount");
                    amountLayout.setBackgroundResource(R.drawable.error_back);
                    amountEdit.clearFocus();
                    amountEdit.requestFocus();
                    aadhaarErrorText.setText("");
                    bankErrorText.setText("");

                    aadhaarLayout.setBackgroundResource(R.drawable.edit_background);
                    bankLayout.setBackgroundResource(R.drawable.edit_background);
                    aadhaarMobileLayout.setBackgroundResource(R.drawable.edit_background);
                    mobileErrorText.setText("");
                    return false;
                }else if(transactionMode.equalsIgnoreCase("AMTWTD") && !(isAmountInRange(Integer.parseInt(amountEdit.getText().toString())))){
                    amountErrorText.setTextColor(Color.RED);
                    amountErrorText.setText("Enter Amount between 100-10000");
                    amountLayout.setBackgroundResource(R.drawable.error_back);
                    amountEdit.clearFocus();
                    amountEdit.requestFocus();
                    aadhaarErrorText.setText("");
                    bankErrorText.setText("");
                    mobileErrorText.setText("");

                    return false;
                }
            }else {
                amountErrorText.setTextColor(Color.RED);
                amountErrorText.setText("Amount should be in multiples of 50");
                amountLayout.setBackgroundResource(R.drawable.error_back);
                amountEdit.clearFocus();
                amountEdit.requestFocus();
                aadhaarErrorText.setText("");
                bankErrorText.setText("");
                aadhaarLayout.setBackgroundResource(R.drawable.edit_background);
                bankLayout.setBackgroundResource(R.drawable.edit_background);
                aadhaarMobileLayout.setBackgroundResource(R.drawable.edit_background);
                mobileErrorText.setText("");
                return false;
            }
        }
        else if (type.contentEquals("mobile") && value.length() < 10) {
            mobileErrorText.setTextColor(Color.RED);
            mobileErrorText.setText("Enter Valid  Mobile number");
            aadhaarMobileLayout.setBackgroundResource(R.drawable.error_back);
            mobileEdit.clearFocus();
            mobileEdit.requestFocus();
            aadhaarErrorText.setText("");
            amountErrorText.setText("");
            aadhaarLayout.setBackgroundResource(R.drawable.edit_background);
            bankLayout.setBackgroundResource(R.drawable.edit_background);
            amountLayout.setBackgroundResource(R.drawable.edit_background);
            bankErrorText.setText("");

            return false;
        } else {
            aadhaarErrorText.setText("");
            bankErrorText.setText("");
            mobileErrorText.setText("");
            amountErrorText.setText("");
            aadhaarLayout.setBackgroundResource(R.drawable.edit_background);
            bankLayout.setBackgroundResource(R.drawable.edit_background);
            aadhaarMobileLayout.setBackgroundResource(R.drawable.edit_background);
            amountLayout.setBackgroundResource(R.drawable.edit_background);
            return true;
        }
        // Reached when an amount passes inside the amount branch: a withdrawal amount that is a
        // multiple of 50 within range, any Aadhaar Pay multiple of 50, or an empty amount in
        // balance or statement mode.
        return true;
    }



    /**
     * Receives three kinds of results: the bank picker (1125), the RD service capture
     * (pidRequestCode) and the location settings dialog (51).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && 1125 == requestCode) {
            // The picked bank name is shown and saved under "bank", and its IIN is kept for the
            // transaction requests.
            bankName = data.getStringExtra("bankName");
            prefs.edit().putString("bank", bankName).commit();
            String iinNo = data.getStringExtra("iinno");
            bankNameView.setText(bankName);
            bankIinNo = iinNo;
        }
        else if (requestCode == pidRequestCode) {
            try {
                // org.json.XML turns the PidData XML into JSON, so the attributes of the Resp
                // element become keys such as errCode and errInfo.
                org.json.JSONObject response = XML.toJSONObject(data.getStringExtra("PID_DATA"));
                org.json.JSONObject respNode = response.getJSONObject("PidData").getJSONObject("Resp");

                // An errCode of 0 means the device captured successfully; only then is a request
                // sent.
                if (respNode.getInt("errCode") == 0) {
                    // The loading dialog is dismissed in every callback path of the request
                    // methods.
                    progressDialog.show();
                    // Authentication uses the retailer's own mobile and Aadhaar numbers from
                    // activity_aeps, while the transactions use the customer's numbers typed into
                    // this screen.
                    if(authFlag == 1){
                        requestNrBalance(userId,activity_aeps.mobileNumber,"dsdsd", AppUtils.getAndroidId(this),activity_aeps.aadharNumber,longitude,latitude,serviceType,selectedDevice,response.toString(), tokenNumber);

                    }else {
                        if(transactionMode.equalsIgnoreCase("AMTWTD")){
                            requestWithdrawal(userId,mobileNumber,"dsdsd", AppUtils.getAndroidId(this),aadhaarEdit.getText().toString(),amountEdit.getText().toString(),longitude,latitude,bankIinNo,response.toString(), tokenNumber);
                        }else if(transactionMode.equalsIgnoreCase("BALENQ")){
                            requestBalance(userId,mobileNumber,"dsdsd", AppUtils.getAndroidId(this),aadhaarEdit.getText().toString(),longitude,latitude,bankIinNo,response.toString(), tokenNumber);
                        }else if(transactionMode.equalsIgnoreCase("MINISTATEMENT")){
                            requestMiniStatement(userId,mobileNumber,"dsdsd", AppUtils.getAndroidId(this),aadhaarEdit.getText().toString(),longitude,latitude,bankIinNo,response.toString(), tokenNumber);
                        }else if(transactionMode.equalsIgnoreCase("aadhaarPay")){
                            requestAadhaarPay(userId,mobileNumber,"dsdsd",AppUtils.getAndroidId(this),aadhaarEdit.getText().toString(),amountEdit.getText().toString(),longitude,latitude,bankIinNo,response.toString(), tokenNumber);
                        }

                    }
                } else{
                    // A non-zero errCode shows the device's error text; getString throws
                    // JSONException when errInfo is absent, and that is caught below.
                    if (respNode.getString("errInfo") != null) {
                        String errInfo = respNode.getString("errInfo");
                        SnackbarUtil.showSnackbar(rootLayout, errInfo, this);
                    }

                }
            } catch (org.json.JSONException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        else if(requestCode == 51 ){
            if (resultCode != RESULT_OK) {
                Toast.makeText(AepsMainActivity.this, "Unable to proceed without location enabled ...", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }




    /**
     * Builds the RD service capture intent for the selected device, limited to the given package,
     * and starts it for pidRequestCode.
     */
    void startFingerCapture(String packageName) {
        Intent intent;
        // The iris entry uses the iris CAPTURE action and an options string with iCount="1"; every
        // other device uses the fingerprint CAPTURE action.
        if(selectedDevice.contentEquals("Mantra Iris Scanner")){
            intent = new Intent("in.gov.uidai.rdservice.iris.CAPTURE");
            // setPackage makes the intent resolve only to the chosen device's RD service app; if
            // that app is not installed, startActivityForResult throws ActivityNotFoundException,
            // which is caught below.
            intent.setPackage(packageName);
            String pidOption = "<PidOptions><Opts env=\"P\" iCount=\"1\" iType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"\" posh=\"UNKNOWN\" /></PidOptions>";
            intent.putExtra("PID_OPTIONS", pidOption);
        } else {
            intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.setPackage(packageName);
            String pidOption = "";
            // The fingerprint options differ by device group: this entry gets no XML declaration,
            // the next group gets PidOptions ver="1.0" without iCount, and the rest get ver="2.0"
            // with iCount="0"; each asks for fCount="1".
            if(selectedDevice.contentEquals("Precision")){
                if(transactionMode.equalsIgnoreCase("aadhaarPay")) {
                    pidOption = "<PidOptions><Opts env=\"P\" fCount=\"1\" fType=\"2\" iCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"\" posh=\"UNKNOWN\" /></PidOptions>";
                }else{
                    pidOption = "<PidOptions><Opts env=\"P\" fCount=\"1\" fType=\"2\" iCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"\" posh=\"UNKNOWN\" /></PidOptions>";
                }
                intent.putExtra("PID_OPTIONS", pidOption);
            }else if(selectedDevice.contentEquals("Evolute") || selectedDevice.contentEquals("Evolute L1") ||
                    selectedDevice.contentEquals("Morpho L1")){
                if(transactionMode.equalsIgnoreCase("aadhaarPay")) {
                    pidOption = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PidOptions ver=\"1.0\"><Opts env=\"P\" fCount=\"1\" fType=\"2\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"\" posh=\"UNKNOWN\" /></PidOptions>";
                }else{
                    pidOption = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PidOptions ver=\"1.0\"><Opts env=\"P\" fCount=\"1\" fType=\"2\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"\" posh=\"UNKNOWN\" /></PidOptions>";
                }
                intent.putExtra("PID_OPTIONS", pidOption);
            }else {

                if(transactionMode.equalsIgnoreCase("aadhaarPay")) {
                    pidOption = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PidOptions ver=\"2.0\"><Opts env=\"P\" fCount=\"1\" fType=\"2\" iCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"\" posh=\"UNKNOWN\" /></PidOptions>";
                }else{
                    pidOption = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PidOptions ver=\"2.0\"><Opts env=\"P\" fCount=\"1\" fType=\"2\" iCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"\" posh=\"UNKNOWN\" /></PidOptions>";

                }
                intent.putExtra("PID_OPTIONS", pidOption);
            }

        }

        // The result returns to onActivityResult under pidRequestCode.
        try {
            startActivityForResult(intent, pidRequestCode);
        } catch (ActivityNotFoundException ignored) {
            SnackbarUtil.showSnackbar(rootLayout, "RD Service Not Installed", this);
        }
    }

    /**
     * Maps the selected device name to its RD service package from AppConstants and starts a
     * capture with it.
     */
    void selectDeviceService(){
        String packageName;
        if (selectedDevice.contentEquals("Morpho")) {
            packageName = AppConstants.sclPackage;
        } else if (selectedDevice.contentEquals("Mantra")) {
            packageName = AppConstants.mantraPackage;
        } else if (selectedDevice.contentEquals("Startek")) {
            packageName = AppConstants.acplPackage;
        } else if (selectedDevice.contentEquals("Secugen")) {
            packageName = AppConstants.secugenPackage;
        } else if (selectedDevice.contentEquals("Precision")) {
            packageName = AppConstants.precisionPb510Package;
        } else if (selectedDevice.contentEquals("Aratek")) {
            packageName = AppConstants.aratekPackage;
        } else if (selectedDevice.contentEquals("Tatvik")) {
            packageName = AppConstants.tatvikPackage;
        } else if (selectedDevice.contentEquals("Next")) {
            packageName = AppConstants.nextBiometricsPackage;
        } else if (selectedDevice.contentEquals("Evolute")) {
            packageName = AppConstants.evolutePackage;
        } else if (selectedDevice.contentEquals("Mantra Iris Scanner")) {
            packageName = AppConstants.mantraMis100Package;
        }  else if (selectedDevice.contentEquals("Mantra 110")) {
            packageName = AppConstants.mantraMfs110Package;
        }else if (selectedDevice.contentEquals("Morpho L1")) {
            packageName = AppConstants.idemiaL1Package;
        } else if (selectedDevice.contentEquals("Startek L1")) {
            packageName = AppConstants.acplL1Package;
        } else if (selectedDevice.contentEquals("Evolute L1")) {
            packageName = AppConstants.evoluteA600Package;
        } else {
            return;
        }

        startFingerCapture(packageName);
    }
    /**
     * Sends a balance enquiry with the captured PID data and opens the receipt screen on success;
     * the response code FP069 instead asks for the daily authentication again.
     */
    void requestBalance(String userId, String mobileNumber, String token, String androidId, String aadharNumber, String longitude, String latitude, String bankIin, String deviceInfo, String tokenNumber) {


        // Every request in this class carries authKey, read from preferences in onCreate, in the
        // "Authentication" header.
        HashMap<String, String> header = new HashMap<>();
        header.put("Authentication", authKey);

        PaymentApi api = RetrofitClientInstanceAeps.getInstance().create(PaymentApi.class);
        // The request body is wrapped in an AepsBalReq; the device name sent is the static
        // selectedDevice, not a parameter.
        AepsBalReq.MobileApplication mobileApplication = new AepsBalReq.MobileApplication(userId,mobileNumber, token,androidId,
                aadharNumber,longitude,latitude,bankIin, selectedDevice, deviceInfo, tokenNumber);
        AepsBalReq aepsBalReq = new AepsBalReq(mobileApplication);
        Log.i("getBalData", "balance enquiry request sent");
        // enqueue runs the call in the background, and Retrofit delivers the callbacks on the
        // Android main thread, so they can update views directly.
        api.aepsBalanceInquiry(header, aepsBalReq).enqueue(new retrofit2.Callback<AepsResponse>() {
            @Override
            public void onFailure(retrofit2.Call<AepsResponse> call, Throwable t) {
                SnackbarUtil.showSnackbar(rootLayout, t.getMessage(), AepsMainActivity.this);
                progressDialog.dismiss();
            }
            @Override
            public void onResponse(retrofit2.Call<AepsResponse> call, Response<AepsResponse> response) {
                // The body is null when the server answers with an HTTP error status or sends no
                // parseable body.
                AepsResponse aepsResponse = response.body();
                if (aepsResponse == null) {
                    SnackbarUtil.showSnackbar(rootLayout, "Request failed. Please try again", AepsMainActivity.this);
                    progressDialog.dismiss();
                    return;
                }
                // The whole response is passed to the receipt screen as JSON, together with the
                // mode and both numbers it displays.
                if (aepsResponse.getMobileApplication().getResponse().equals("Success")) {
                    Intent intent = new Intent(AepsMainActivity.this, Aeps_balance_receipt.class);
                    intent.putExtra("myjson", new Gson().toJson(aepsResponse));
                    intent.putExtra("from_", transactionMode);
                    intent.putExtra("mobileNumber",AepsMainActivity.this.mobileNumber);
                    intent.putExtra("aadhaarNumber",aadhaarEdit.getText().toString());
                    // FP069 shows the authentication prompt with authFlag set to 1 instead of the
                    // receipt, so the next capture authenticates the retailer first.
                    if (aepsResponse.getMobileApplication().getResponseCode().contentEquals("FP069")) {
                        AepsMainActivity.this.nrAlertDialog.show();
                        authFlag =  1;
                    } else {
                        startActivity(intent);
                    }
                } else if (aepsResponse.getMobileApplication().getResponse().equals("Fail")) {
                    SnackbarUtil.showSnackbar(rootLayout, aepsResponse.getMobileApplication().getMessage(), AepsMainActivity.this);
                    transactionTitle = "Balance enquiery failed ";
                }
                progressDialog.dismiss();
            }
        });
    }

    // authenticates the retailer for the day; the outcome is stored per service with today's date
    void requestNrBalance(String userId, String mobileNumber, String token, String androidId, String aadharNumber, String longitude, String latitude, String serviceType, String deviceName, String deviceInfo, String tokenNumber) {
        HashMap<String, String> header = new HashMap<>();
        header.put("Authentication", authKey);

        PaymentApi api = RetrofitClientInstanceAeps.getInstance().create(PaymentApi.class);
        // Unlike the transaction requests, this body carries the service type and device name and
        // no bank IIN.
        AepsNR_BalReq.MobileApplication mobileApplication = new AepsNR_BalReq.MobileApplication(userId, mobileNumber, token, androidId,
                aadharNumber, longitude, latitude, serviceType, deviceName, deviceInfo, tokenNumber);
        AepsNR_BalReq nrBalReq = new AepsNR_BalReq(mobileApplication);
        Log.i("getBalData", "retailer authentication request sent");
        api.nrBalanceInquiry(header, nrBalReq).enqueue(new retrofit2.Callback<AePSNR_Response>() {
            @Override
            public void onFailure(retrofit2.Call<AePSNR_Response> call, Throwable t) {
                Toast.makeText(AepsMainActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                SnackbarUtil.showSnackbar(rootLayout, t.getMessage(), AepsMainActivity.this);
                progressDialog.dismiss();
            }
            @Override
            public void onResponse(retrofit2.Call<AePSNR_Response> call, Response<AePSNR_Response> response) {
                AePSNR_Response nrResponse = response.body();
                if (nrResponse == null) {
                    SnackbarUtil.showSnackbar(rootLayout, "Request failed. Please try again", AepsMainActivity.this);
                    progressDialog.dismiss();
                    return;
                }
                String statusKey;
                if (nrResponse.getMobileApplication().getResponse().equals("Success")) {
                    // statusKey names the preference this authentication writes: "aeps" or
                    // "aadhaar".
                    if (serviceType.contentEquals("AEPS")) {
                        statusKey = "aeps";
                    } else if (serviceType.contentEquals("AP")) {
                        statusKey = "aadhaar";
                    } else {
                        // An unknown service type writes nothing and shows nothing.
                        progressDialog.dismiss();
                        return;
                    }
                    if (nrResponse.getMobileApplication().getResponseCode().contentEquals("00")) {
                        aepsDate = prefs.getString("date", null);
                        aepsStatus = prefs.getString("aeps", null);
                        SharedPreferences.Editor editor = prefs.edit();
                        // When the "aeps" status is already "Yes" for today, the current time in
                        // milliseconds is recorded under "two_fatime".
                        if (aepsStatus != null && aepsDate != null && aepsStatus.contentEquals("Yes")) {
                            if (aepsDate.contentEquals(todayText)) {
                                editor.putString("two_fatime", String.valueOf(System.currentTimeMillis())).commit();
                            }
                        }
                        // The one "date" key is shared by both services, so on the first
                        // authentication of a new day the other service is marked "No". Example:
                        // AEPS succeeds and the stored date is from an earlier day, so "aadhaar"
                        // is set to "No", "aeps" to "Yes" and "date" to today, and the next
                        // Aadhaar Pay tap asks for its own authentication.
                        if (aepsDate == null || !aepsDate.contentEquals(todayText)) {
                            editor.putString(statusKey.contentEquals("aeps") ? "aadhaar" : "aeps", "No");
                        }
                        // Both puts go through the same editor; the first commit also writes the
                        // "No" set above, and the second writes the new date.
                        editor.putString(statusKey, "Yes").commit();
                        editor.putString("date", todayText).commit();
                        // The dialog's views are static fields set by its constructor, so they are
                        // reached through the class; the success state offers only a close button.
                        FingerVerifyDialog.cancelButton.setVisibility(View.VISIBLE);
                        FingerVerifyDialog.tryAgainButton.setVisibility(View.GONE);
                        FingerVerifyDialog.successGif.setVisibility(View.VISIBLE);
                        FingerVerifyDialog.failImage.setVisibility(View.GONE);
                        FingerVerifyDialog.verifyText.setText(nrResponse.getMobileApplication().getMessage());
                        // Cleared so the next capture is sent as a transaction rather than another
                        // authentication.
                        authFlag = 0;
                        fingerVerifyDialog.show();
                        progressDialog.dismiss();
                        return;
                    }
                } else if (nrResponse.getMobileApplication().getResponse().equals("Fail")) {
                    SnackbarUtil.showSnackbar(rootLayout, nrResponse.getMobileApplication().getMessage(), AepsMainActivity.this);
                    if (serviceType.contentEquals("AEPS")) {
                        statusKey = "aeps";
                    } else if (serviceType.contentEquals("AP")) {
                        statusKey = "aadhaar";
                    } else {
                        progressDialog.dismiss();
                        return;
                    }
                } else {
                    progressDialog.dismiss();
                    return;
                }
                // Reached on "Fail" and on "Success" with a code other than "00"; the status is
                // stored as "No" for today, so the next tap or proceed asks for authentication
                // again.
                SharedPreferences.Editor editor = prefs.edit();
                aepsDate = prefs.getString("date", null);
                if (aepsDate == null || !aepsDate.contentEquals(todayText)) {
                    editor.putString(statusKey.contentEquals("aeps") ? "aadhaar" : "aeps", "No");
                }
                editor.putString(statusKey, "No").commit();
                editor.putString("date", todayText).commit();
                // The failure state swaps close for try again, whose handler in onCreate starts a
                // new capture.
                FingerVerifyDialog.cancelButton.setVisibility(View.GONE);
                FingerVerifyDialog.tryAgainButton.setVisibility(View.VISIBLE);
                FingerVerifyDialog.successGif.setVisibility(View.GONE);
                FingerVerifyDialog.failImage.setVisibility(View.VISIBLE);
                FingerVerifyDialog.verifyText.setText(nrResponse.getMobileApplication().getMessage());
                authFlag = 1;
                fingerVerifyDialog.show();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Refreshes latitude and longitude: without fine or coarse permission it asks for permission,
     * otherwise it checks the device's location settings and then reads the last known position.
     */
    @SuppressLint("MissingPermission")
    void requestLocationUpdate() {
        // Either permission is enough to go ahead; with neither, showLocationRationale asks for it
        // under request code 99, whose result calls this method again.
        if (!(androidx.core.content.ContextCompat.checkSelfPermission(AepsMainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || androidx.core.content.ContextCompat.checkSelfPermission(AepsMainActivity.this ,Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            showLocationRationale();
        } else {

            // High accuracy with a 10 s interval, a 5 s fastest interval and at most three
            // updates; here the request is used only to check whether the location settings meet
            // it.
            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setInterval(10000L);
            locationRequest.setNumUpdates(3);
            locationRequest.setFastestInterval(5000L);
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            LocationSettingsRequest.Builder locationSettingsRequestBuilder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
            Task<LocationSettingsResponse> task = com.google.android.gms.location.LocationServices.getSettingsClient(AepsMainActivity.this).checkLocationSettings(locationSettingsRequestBuilder.build());
            // When the settings already fit, the last known position is read; otherwise
            // handleLocationSettingsError can ask the user to change them.
            task.addOnSuccessListener(this::fetchLastLocation);
            task.addOnFailureListener(this, this::handleLocationSettingsError);

        }
    }

    private static void onLocationFailure(Exception e) {
    }
    /**
     * Reads the last known position; a position goes to handleLocation, and a failure goes to
     * onLocationFailure.
     */
    private void fetchLastLocation(LocationSettingsResponse locationSettingsResult) {
        locationClient.getLastLocation().addOnSuccessListener(this, this::handleLocation);
        locationClient.getLastLocation().addOnFailureListener(this, AepsMainActivity::onLocationFailure);
    }

    /**
     * A resolvable settings problem opens the system dialog; its result comes back as request code
     * 51 in onActivityResult, which closes the screen if the user declines.
     */
    private void handleLocationSettingsError(Exception e){
        if (e instanceof ResolvableApiException) {
            try {
                ResolvableApiException iae = (ResolvableApiException) e;
                iae.startResolutionForResult(this, 51);
            } catch (IntentSender.SendIntentException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Sends a cash withdrawal with the amount added to the same body shape as the balance enquiry,
     * and opens the receipt screen on success.
     */
    void requestWithdrawal(String userId, String mobileNumber, String token, String androidId, String aadharNumber, String amount, String longitude, String latitude, String bankIin, String deviceInfo, String tokenNumber) {
        HashMap<String, String> header = new HashMap<>();
        header.put("Authentication", authKey);

        PaymentApi api = RetrofitClientInstanceAeps.getInstance().create(PaymentApi.class);
        AepsBalReq.MobileApplication mobileApplication = new AepsBalReq.MobileApplication(userId,mobileNumber, token,androidId,
                aadharNumber,amount,longitude,latitude,bankIin, selectedDevice, deviceInfo, tokenNumber);
        AepsBalReq aepsBalReq = new AepsBalReq(mobileApplication);
        api.cashWithdrawal(header, aepsBalReq).enqueue(new retrofit2.Callback<AepsResponse>() {
            @Override
            public void onFailure(retrofit2.Call<AepsResponse> call, Throwable t) {
                SnackbarUtil.showSnackbar(rootLayout, t.getMessage(), AepsMainActivity.this);
                progressDialog.dismiss();
            }
            @Override
            public void onResponse(retrofit2.Call<AepsResponse> call, Response<AepsResponse> response) {
                AepsResponse aepsResponse = response.body();
                if (aepsResponse == null) {
                    SnackbarUtil.showSnackbar(rootLayout, "Request failed. Please try again", AepsMainActivity.this);
                    progressDialog.dismiss();
                    return;
                }
                Log.i("aepsresponse", new Gson().toJson(aepsResponse));
                if (aepsResponse.getMobileApplication().getResponse().equals("Success")) {
                    // A successful withdrawal removes the "two_fatime" value recorded by
                    // requestNrBalance.
                    prefs.edit().remove("two_fatime").apply();
                    Intent intent = new Intent(AepsMainActivity.this, Aeps_balance_receipt.class);
                    intent.putExtra("myjson", new Gson().toJson(aepsResponse));
                    intent.putExtra("from_", transactionMode);
                    intent.putExtra("mobileNumber",AepsMainActivity.this.mobileNumber);
                    intent.putExtra("aadhaarNumber",aadhaarEdit.getText().toString());
                    // FP069 here again means the retailer must authenticate before the next
                    // transaction.
                    if (aepsResponse.getMobileApplication().getResponseCode().contentEquals("FP069")) {

                        AepsMainActivity.this.nrAlertDialog.show();
                        authFlag =  1;
                    } else {
                        startActivity(intent);
                    }
                } else if (aepsResponse.getMobileApplication().getResponse().equals("Fail")) {
                    SnackbarUtil.showSnackbar(rootLayout, aepsResponse.getMobileApplication().getMessage(), AepsMainActivity.this);
                }
                progressDialog.dismiss();

            }
        });
    }
    /**
     * Sends an Aadhaar Pay payment with the same body as a withdrawal to the aadhaarPay endpoint;
     * the response is handled the same way, including removing "two_fatime" and treating FP069 as
     * a call for authentication.
     */
    private void requestAadhaarPay(String userId, String mobileNumber, String token, String androidId, String aadharNumber, String amount, String longitude, String latitude, String bankIin, String deviceInfo, String tokenNumber) {

        HashMap<String, String> header = new HashMap<>();
        header.put("Authentication", authKey);
        PaymentApi api = RetrofitClientInstanceAeps.getInstance().create(PaymentApi.class);

        AepsBalReq.MobileApplication mobileApplication = new AepsBalReq.MobileApplication(userId,mobileNumber, token,androidId,
                aadharNumber,amount,longitude,latitude,bankIin, selectedDevice, deviceInfo, tokenNumber);
        AepsBalReq aepsBalReq = new AepsBalReq(mobileApplication);
        api.aadhaarPay(header, aepsBalReq).enqueue(new retrofit2.Callback<AepsResponse>() {
            @Override
            public void onFailure(retrofit2.Call<AepsResponse> call, Throwable t) {
                SnackbarUtil.showSnackbar(rootLayout, t.getMessage(), AepsMainActivity.this);
                progressDialog.dismiss();
            }
            @Override
            public void onResponse(retrofit2.Call<AepsResponse> call, Response<AepsResponse> response) {
                AepsResponse aepsResponse = response.body();
                if (aepsResponse == null) {
                    SnackbarUtil.showSnackbar(rootLayout, "Request failed. Please try again", AepsMainActivity.this);
                    progressDialog.dismiss();
                    return;
                }
                if (aepsResponse.getMobileApplication().getResponse().equals("Success")) {
                    prefs.edit().remove("two_fatime").apply();
                    Intent intent = new Intent(AepsMainActivity.this, Aeps_balance_receipt.class);
                    intent.putExtra("myjson", new Gson().toJson(aepsResponse));
                    intent.putExtra("from_", transactionMode);
                    intent.putExtra("mobileNumber", AepsMainActivity.this.mobileNumber);
                    intent.putExtra("aadhaarNumber", aadhaarEdit.getText().toString());

                    if (aepsResponse.getMobileApplication().getResponseCode().contentEquals("FP069")) {
                        authFlag =  1;
                        nrAlertDialog.show();
                    } else {
                        startActivity(intent);
                    }
                } else if (aepsResponse.getMobileApplication().getResponse().equals("Fail")) {
                    SnackbarUtil.showSnackbar(rootLayout, aepsResponse.getMobileApplication().getMessage(), AepsMainActivity.this);
                }
                progressDialog.dismiss();
            }
        });
    }
    /**
     * Sends a mini statement request; on success the statement screen opens with the response JSON
     * and both numbers, without the mode extra the receipt screen gets.
     */
    void requestMiniStatement(String userId, String mobileNumber, String token, String androidId, String aadharNumber, String longitude, String latitude, String bankIin, String deviceInfo, String tokenNumber) {

        HashMap<String, String> header = new HashMap<>();
        header.put("Authentication", authKey);

        PaymentApi api = RetrofitClientInstanceAeps.getInstance().create(PaymentApi.class);
        AepsBalReq.MobileApplication mobileApplication = new AepsBalReq.MobileApplication(userId,mobileNumber, token,androidId,
                aadharNumber,longitude,latitude,bankIin,selectedDevice, deviceInfo, tokenNumber);
        AepsBalReq aepsBalReq = new AepsBalReq(mobileApplication);
        api.getMiniStatement(header, aepsBalReq).enqueue(new retrofit2.Callback<AepsResponse>() {
            @Override
            public void onFailure(retrofit2.Call<AepsResponse> call, Throwable t) {
                SnackbarUtil.showSnackbar(rootLayout, t.getMessage(), AepsMainActivity.this);
                progressDialog.dismiss();
            }
            @Override
            public void onResponse(retrofit2.Call<AepsResponse> call, Response<AepsResponse> response) {
                AepsResponse aepsResponse = response.body();
                if (aepsResponse == null) {
                    SnackbarUtil.showSnackbar(rootLayout, "Request failed. Please try again", AepsMainActivity.this);
                    progressDialog.dismiss();
                    return;
                }
                Log.i("aepsresponse", new Gson().toJson(aepsResponse));
                if (aepsResponse.getMobileApplication().getResponse().equals("Success")) {
                    Intent intent = new Intent(AepsMainActivity.this, AepsMiniStatement.class);
                    intent.putExtra("myjson", new Gson().toJson(aepsResponse));
                    intent.putExtra("mobileNumber",AepsMainActivity.this.mobileNumber);
                    intent.putExtra("aadhaarNumber",aadhaarEdit.getText().toString());
                    if (aepsResponse.getMobileApplication().getResponseCode().contentEquals("FP069")) {
                        nrAlertDialog.show();
                        authFlag =  1;
                    } else {
                        startActivity(intent);
                    }
                } else if (aepsResponse.getMobileApplication().getResponse().equals("Fail")) {
                    SnackbarUtil.showSnackbar(rootLayout, aepsResponse.getMobileApplication().getMessage(), AepsMainActivity.this);
                }
                progressDialog.dismiss();

            }
        });
    }

    /**
     * A known last position replaces the static latitude and longitude that onProceedClicked
     * measures against the saved position.
     */
    private void handleLocation(Location location) {
        if (location != null) {
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
        } else {
            // no last known location: ask the network provider for updates
            LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // With neither location permission granted, permission is requested under code 101
            // before network updates are asked for.
            if (androidx.core.content.ContextCompat.checkSelfPermission(AepsMainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && androidx.core.content.ContextCompat.checkSelfPermission(AepsMainActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                androidx.core.app.ActivityCompat.requestPermissions(AepsMainActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
            }
            lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                    1000, 0, new NetworkLocationListener());

        }
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private class NetworkLocationListener implements LocationListener {
        @Override
        public void onLocationChanged(Location location) {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 101:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (androidx.core.content.ContextCompat.checkSelfPermission(AepsMainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && androidx.core.content.ContextCompat.checkSelfPermission(AepsMainActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    }
                }
                break;
            case 99:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && androidx.core.content.ContextCompat.checkSelfPermission(AepsMainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && androidx.core.content.ContextCompat.checkSelfPermission(AepsMainActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    requestLocationUpdate();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }
    /**
     * When the system says a rationale should be shown for both permissions, an explanation dialog
     * asks for both under code 99; otherwise only fine location is requested directly under the
     * same code.
     */
    private void showLocationRationale() {
        if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION) && androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            new androidx.appcompat.app.AlertDialog.Builder(this)
                    .setTitle("Location Permission Needed")
                    .setMessage("this app needs the Location permission, please accept to use location functionality")
                    .setPositiveButton("OK", (dialog, which) -> requestLocationPermission(dialog, which))
                    .create()
                    .show();
        } else {
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 99);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        requestLocationUpdate();
    }

    /**
     * Both bounds are inclusive: 100 and 10000 pass, 99 and 10001 fail.
     */
    boolean isAmountInRange(int amount){
        if(amount >= 100 && amount <= 10000){
            return true;
        }else{
            return  false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Called by the OK button of the rationale dialog; the result arrives in
     * onRequestPermissionsResult under 99.
     */
    private void requestLocationPermission(DialogInterface dialog, int which) {
        androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 99);
    }


    /**
     * The timer is cancelled only when one has been created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Handles a choice from the device list: shows its name and image, saves it as "devicename",
     * and either sends the user to the store page for a missing RD service app or continues with
     * proceedToVerify.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        deviceNameView.setText(DeviceListDialog.deviceItems.get(i).getName());
        deviceImage.setImageResource(DeviceListDialog.deviceItems.get(i).getId());
        deviceDialog.dismiss();
        PackageManager pm = getPackageManager();
        // Each branch checks the RD service package that selectDeviceService later uses for the
        // same name, so the installed check matches the app the capture intent will target.
        if (DeviceListDialog.deviceItems.get(i).getName().equals("Morpho")) {
            selectedDevice = DeviceListDialog.deviceItems.get(i).getName();
            prefs.edit().putString("devicename", selectedDevice).commit();
            rdServiceInstalled = isPackageInstalled(AppConstants.sclPackage, pm);
            if (!rdServiceInstalled) {
                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                final String appPackageName = AppConstants.sclPackage;
                Intent appStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                startActivity(appStoreIntent);
                finish();
            }else {
                proceedToVerify();
            }
        } else if (DeviceListDialog.deviceItems.get(i).getName().equals("Mantra")) {
            selectedDevice = DeviceListDialog.deviceItems.get(i).getName();
            prefs.edit().putString("devicename", selectedDevice).commit();
            selectedDevice = DeviceListDialog.deviceItems.get(i).getName();
            rdServiceInstalled = isPackageInstalled(AppConstants.mantraPackage, pm);
            if (!rdServiceInstalled) {
                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                final String appPackageName = AppConstants.mantraPackage;
                Intent appStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                startActivity(appStoreIntent);
                finish();
            }else {
                proceedToVerify();
            }
        } else if (DeviceListDialog.deviceItems.get(i).getName().equals("Startek")) {
            selectedDevice = DeviceListDialog.deviceItems.get(i).getName();
            prefs.edit().putString("devicename", selectedDevice).commit();
            selectedDevice = DeviceListDialog.deviceItems.get(i).getName();
            rdServiceInstalled = isPackageInstalled(AppConstants.acplPackage, pm);
            if (!rdServiceInstalled) {
                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                final String appPackageName = AppConstants.acplPackage;
                Intent appStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                startActivity(appStoreIntent);
                finish();
            }else {
                proceedToVerify();
            }
        } else if (DeviceListDialog.deviceItems.get(i).getName().equals("Startek L1")) {
            selectedDevice = DeviceListDialog.deviceItems.get(i).getName();
            prefs.edit().putString("devicename", selectedDevice).commit();
            selectedDevice = DeviceListDialog.deviceItems.get(i).getName();
            rdServiceInstalled = isPackageInstalled(AppConstants.acplL1Package, pm);
            if (!rdServiceInstalled) {
                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                final String appPackageName = AppConstants.acplL1Package;
                Intent appStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                startActivity(appStoreIntent);
                finish();
            }else {
                proceedToVerify();
            }
        } else if (DeviceListDialog.deviceItems.get(i).getName().equals("Secugen")) {
            selectedDevice = DeviceListDialog.deviceItems.get(i).getName();
            prefs.edit().putString("devicename", selectedDevice).commit();
            selectedDevice = DeviceListDialog.deviceItems.get(i).getName();
            rdServiceInstalled = isPackageInstalled(AppConstants.secugenPackage, pm);
            if (!rdServiceInstalled) {
                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                final String appPackageName = AppConstants.secugenPackage;
                Intent appStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                startActivity(appStoreIntent);
                finish();
            }else {
                proceedToVerify();
            }
        } else if (DeviceListDialog.deviceItems.get(i).getName().equals("Precision")) {
            selectedDevice = DeviceListDialog.deviceItems.get(i).getName();
            prefs.edit().putString("devicename", selectedDevice).commit();
            selectedDevice = DeviceListDialog.deviceItems.get(i).getName();
            rdServiceInstalled = isPackageInstalled(AppConstants.precisionPb510Package, pm);
            if (!rdServiceInstalled) {
                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                final String appPackageName = AppConstants.precisionPb510Package;
                Intent appStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                startActivity(appStoreIntent);
                finish();
            }else {
                proceedToVerify();
            }
        } else if (DeviceListDialog.deviceItems.get(i).getName().equals("Aratek")) {
            selectedDevice = DeviceListDialog.deviceItems.get(i).getName();
            prefs.edit().putString("devicename", selectedDevice).commit();
            selectedDevice = DeviceListDialog.deviceItems.get(i).getName();
            rdServiceInstalled = isPackageInstalled(AppConstants.aratekPackage, pm);
            if (!rdServiceInstalled) {
                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                final String appPackageName = AppConstants.aratekPackage;
                Intent appStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                startActivity(appStoreIntent);
                finish();
            }else {
                proceedToVerify();
            }
        } else if (DeviceListDialog.deviceItems.get(i).getName().equals("Tatvik")) {
            selectedDevice = DeviceListDialog.deviceItems.get(i).getName();
            prefs.edit().putString("devicename", selectedDevice).commit();
            selectedDevice = DeviceListDialog.deviceItems.get(i).getName();
            rdServiceInstalled = isPackageInstalled(AppConstants.tatvikPackage, pm);
            if (!rdServiceInstalled) {
                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                final String appPackageName = AppConstants.tatvikPackage;
                Intent appStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                startActivity(appStoreIntent);
                finish();
            }else {
                proceedToVerify();
            }
        } else if (DeviceListDialog.deviceItems.get(i).getName().equals("Next")) {
            selectedDevice = DeviceListDialog.deviceItems.get(i).getName();
            prefs.edit().putString("devicename", selectedDevice).commit();
            selectedDevice = DeviceListDialog.deviceItems.get(i).getName();
            rdServiceInstalled = isPackageInstalled(AppConstants.nextBiometricsPackage, pm);
            if (!rdServiceInstalled) {
                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                final String appPackageName = AppConstants.nextBiometricsPackage;
                Intent appStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                startActivity(appStoreIntent);
                finish();
            }else {
                proceedToVerify();
            }
        } else if (DeviceListDialog.deviceItems.get(i).getName().equals("Evolute")) {
            selectedDevice = DeviceListDialog.deviceItems.get(i).getName();
            prefs.edit().putString("devicename", selectedDevice).commit();
            selectedDevice = DeviceListDialog.deviceItems.get(i).getName();
            rdServiceInstalled = isPackageInstalled(AppConstants.evolutePackage, pm);
            if (!rdServiceInstalled) {
                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                final String appPackageName = AppConstants.evolutePackage;
                Intent appStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                startActivity(appStoreIntent);
                finish();
            }else {
                proceedToVerify();
            }
        } else if (DeviceListDialog.deviceItems.get(i).getName().equals("Evolute L1")) {
            selectedDevice = DeviceListDialog.deviceItems.get(i).getName();
            prefs.edit().putString("devicename", selectedDevice).commit();
            selectedDevice = DeviceListDialog.deviceItems.get(i).getName();
            rdServiceInstalled = isPackageInstalled(AppConstants.evoluteA600Package, pm);
            if (!rdServiceInstalled) {
                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                final String appPackageName = AppConstants.evoluteA600Package;
                Intent appStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                startActivity(appStoreIntent);
                finish();
            }else {
                proceedToVerify();
            }
        } else if (DeviceListDialog.deviceItems.get(i).getName().equals("Mantra Iris Scanner")) {
            selectedDevice = DeviceListDialog.deviceItems.get(i).getName();
            prefs.edit().putString("devicename", selectedDevice).commit();
            selectedDevice = DeviceListDialog.deviceItems.get(i).getName();
            rdServiceInstalled = isPackageInstalled(AppConstants.mantraMis100Package, pm);
            if (!rdServiceInstalled) {
                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                final String appPackageName = AppConstants.mantraMis100Package;
                Intent appStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                startActivity(appStoreIntent);
                finish();
            }else {
                proceedToVerify();
            }
        }else if (DeviceListDialog.deviceItems.get(i).getName().equals("Mantra 110")) {
            selectedDevice = DeviceListDialog.deviceItems.get(i).getName();
            prefs.edit().putString("devicename", selectedDevice).commit();
            selectedDevice = DeviceListDialog.deviceItems.get(i).getName();
            rdServiceInstalled = isPackageInstalled(AppConstants.mantraMfs110Package, pm);
            if (!rdServiceInstalled) {
                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                final String appPackageName = AppConstants.mantraMfs110Package;
                Intent appStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                startActivity(appStoreIntent);
                finish();
            }else {
                proceedToVerify();
            }
        }else if (DeviceListDialog.deviceItems.get(i).getName().equals("Morpho L1")) {
            selectedDevice = DeviceListDialog.deviceItems.get(i).getName();
            prefs.edit().putString("devicename", selectedDevice).commit();
            selectedDevice = DeviceListDialog.deviceItems.get(i).getName();
            rdServiceInstalled = isPackageInstalled(AppConstants.idemiaL1Package, pm);
            if (!rdServiceInstalled) {
                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                final String appPackageName = AppConstants.idemiaL1Package;
                Intent appStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                startActivity(appStoreIntent);
                finish();
            }else {
                proceedToVerify();
            }
        }
        else {
            SnackbarUtil.showSnackbar(rootLayout, "Device not supported!", this);
            selectedDevice = "";
        }
    }
    /**
     * Dialog holding the device list; its ListView, root layout and item list are static fields
     * set by the constructor, which is how the activity reaches them through the class name.
     */
    public static class DeviceListDialog extends Dialog {
        public static ListView deviceList;
        public static LinearLayout rootLayout;
        /**
         * The order of this array decides the indexes used by the saved-device lookup in onCreate
         * and the positions passed to onItemClick.
         */
        public static final String[] deviceNames = {"Mantra", "Morpho", "Startek", "Aratek", "Secugen", "Tatvik", "Precision", "Next", "Evolute", "Mantra Iris Scanner","Mantra 110","Morpho L1","Startek L1","Evolute L1"};
        /**
         * Parallel to deviceNames: entry i here is the image for name i, and both arrays hold
         * fourteen entries.
         */
        public static final Integer[] deviceImages = {R.drawable.mantra, R.drawable.morpho, R.drawable.startek, R.drawable.aratek,
                R.drawable.secugen, R.drawable.tatvik, R.drawable.precision,R.drawable.next,R.drawable.identi5,R.drawable.mis,R.drawable.mfs110,R.drawable.morpho,
                R.drawable.startekl1,R.drawable.identi5};
        public static List<IdNamePair> deviceItems;

        public DeviceListDialog(@NonNull Context context) {
            super(context);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            setContentView(R.layout.dialog_devicelist);
            rootLayout = (LinearLayout) findViewById(R.id.rlparent);
            deviceList = (ListView) findViewById(R.id.list);
            this.setCancelable(true);
            // The list is rebuilt on every construction by pairing each image id with its name;
            // IdNamePair.getId later returns the drawable shown for the device.
            deviceItems = new ArrayList<IdNamePair>();
            for (int i = 0; i < deviceNames.length; i++) {
                IdNamePair item = new IdNamePair(deviceImages[i], deviceNames[i]);
                deviceItems.add(item);
            }
        }
    }
    /**
     * Prompt asking the retailer to authenticate; its buttons are static fields, so the handlers
     * set in onCreate apply to the views of the last dialog built.
     */
    public static class AepsNrAlertDialog extends Dialog {
        public static Button okButton, cancelButton;
        public static ImageView backImage;
        @SuppressLint("MissingInflatedId")
        public AepsNrAlertDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.aeps_nr_alertdialog);
            okButton = (Button) findViewById(R.id.ok);
            cancelButton = (Button) findViewById(R.id.cancel);
            backImage = (ImageView) findViewById(R.id.backa);
        }
    }
    /**
     * Shows the result of the daily authentication; requestNrBalance switches between the success
     * state (animation, close button) and the failure state (fail image, try again) through these
     * static views before showing it.
     */
    public static class FingerVerifyDialog extends Dialog {
        public static Button tryAgainButton, cancelButton;
        public static GifImageView successGif;
        public static ImageView failImage, backImage;
        public static TextView verifyText;
        @SuppressLint("MissingInflatedId")
        public FingerVerifyDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.aepsfinger_verify_dialog);
            tryAgainButton = (Button) findViewById(R.id.tryagain);
            cancelButton = (Button) findViewById(R.id.cancel);
            successGif = (GifImageView) findViewById(R.id.success);
            failImage = (ImageView) findViewById(R.id.fail);
            verifyText = (TextView) findViewById(R.id.verifytext);
            backImage = (ImageView) findViewById(R.id.back);
        }
    }
}
