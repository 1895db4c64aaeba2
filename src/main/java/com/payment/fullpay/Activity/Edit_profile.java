/*
 * Lets a signed-in user view and edit their profile. On creation it reads the session values and a
 * stored state and city list from shared preferences, fills the spinners, then fetches the profile
 * from the payment API into the form. The loaded state selection fires the state listener, which
 * rebuilds the cities and reselects the profile's city through selectedCityId. On submit, three
 * fields are validated in order and updateProfile posts the form, the spinner ids, the gender
 * label and the stored coordinates. Each resume checks permission and location settings and saves
 * the device's last location in static fields.
 */
package com.payment.fullpay.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.payment.fullpay.Dto.Request.getprofiledet_dto;
import com.payment.fullpay.Dto.Request.getupdateprofile_dto;
import com.payment.fullpay.Dto.Response.getprofiledetres_dto;
import com.payment.fullpay.Dto.Response.getupdateprofileres_dto;
import com.payment.fullpay.Dto.Response.statecity_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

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

public class Edit_profile extends AppCompatActivity {


    public static RelativeLayout rootLayout = null;
    ScrollView scrollView;

    public static String statusMessage = "";
    public static String emptyValue = "";
    /**
     * Filled by handleLocation as decimal strings and sent with every update request. They stay
     * null until a location has been received, and because they are static they keep their last
     * values across instances of this screen.
     */
    public static String latitude = null;
    public static String longitude = null;

    TextInputEditText nameInput, outletNameInput, emailInput, lastNameInput, mobileInput, gstInput, addressInput, pincodeInput;
    /**
     * Only selectedGender gets the empty-string initializer; every other string here starts as
     * null. authKey, userId and tokenNumber come from preferences in onCreate, stateIdValue and
     * cityIdValue from the spinner listeners, and selectedCityId from the loaded profile.
     */
    String nameValue, outletNameValue, emailValue, stateIdValue, cityIdValue, tokenNumber, pincodeValue, selectedCityId, authKey, userId, selectedGender = "";
    TextView nameError, outletNameError, emailError, pincodeError, addressError;
    Button  submitButton;
    RadioGroup genderGroup;

    RadioButton maleRadio, femaleRadio, otherRadio;

    ArrayAdapter cityAdapter;
    ArrayAdapter stateAdapter;

    Spinner stateSpinner, citySpinner;
    TextInputLayout nameLayout, nameLayoutOuter, outletNameLayout, emailLayout,pincodeLayout, addressLayout;
    SharedPreferences prefs;

    LoadingDialog progressDialog;
    RelativeLayout backButton;
    /**
     * stateItems backs the state spinner; cityItems is rebuilt for the city spinner on each state
     * selection.
     */
    List<StateItem> stateItems;
    List<CityItem> cityItems;
    /**
     * Three parallel lists filled from the stored city list in the same order, so index i in each
     * refers to the same city. For example, cityIds.get(2), cityNames.get(2) and
     * cityStateIds.get(2) together describe the third city.
     */
    List<String> cityStateIds;
    List<String> cityIds;
    List<String> cityNames;

    public String pendingStatus = "";
    private FusedLocationProviderClient locationClient;
    /**
     * Request code for the permission request made from handleLocation. requestLocationPermission
     * uses 99 instead, and onRequestPermissionsResult branches on the two.
     */
    private static final int LOCATION_REQUEST_CODE = 101;
    /**
     * Builds the update request from the current text of each input plus the spinner ids, gender
     * label, coordinates and session token. It sends the request asynchronously with the auth key
     * in an Authentication header. The caller shows progressDialog first, and the callbacks below
     * cancel it.
     */
    private void updateProfile(){
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);

        PaymentApi paymentApi;
        paymentApi = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);

        getupdateprofile_dto.MOBILEAPPLICATION mobileapplication = new getupdateprofile_dto.MOBILEAPPLICATION(
                userId,
                nameInput.getText().toString(),
                lastNameInput.getText().toString(),
                outletNameInput.getText().toString(),
                emailInput.getText().toString(),
                gstInput.getText().toString(),
                addressInput.getText().toString(),
                pincodeInput.getText().toString(),
                cityIdValue,
                stateIdValue,
                selectedGender,
                latitude,
                longitude,
                tokenNumber
        );

        getupdateprofile_dto dto1 = new getupdateprofile_dto(mobileapplication);
        Call<getupdateprofileres_dto> childCall = paymentApi.updateProfile(headers, dto1);
        childCall.enqueue(new Callback<getupdateprofileres_dto>() {
            @Override
            public void onFailure(Call<getupdateprofileres_dto> call, Throwable throwable) {
                // A transport failure only hides the loading dialog; the form stays as entered and
                // no message is shown.
                progressDialog.cancel();
            }

            @Override
            public void onResponse(Call<getupdateprofileres_dto> call, Response<getupdateprofileres_dto> response) {
                Log.d("kok---", "res----" + new Gson().toJson(response.body()));

                getupdateprofileres_dto dto = response.body();
                // Retrofit gives a null body for a non-success HTTP status or an empty reply, and
                // the call then ends without a message.
                if (dto == null) {
                    progressDialog.cancel();
                    return;
                }



                // The response string is matched exactly; only Success and Fail are acted on.
                if (dto.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    SharedPreferences.Editor editor = prefs.edit();
                    // The same editor is committed here for the balance and again below for the
                    // record fields. Each commit writes synchronously.
                    editor.putString("currentBalance", dto.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();

                    String Message = dto.getMOBILEAPPLICATION().getMessage();
                    String name = dto.getMOBILEAPPLICATION().getRecord().getOutletName();
                    String Oname = dto.getMOBILEAPPLICATION().getRecord().getName();
                    String Email = dto.getMOBILEAPPLICATION().getRecord().getEmail();
                    String address = dto.getMOBILEAPPLICATION().getRecord().getAddress();
                    // Stores the server's returned record rather than the form text, so the saved
                    // outlet name, name, email and address follow what the server accepted.
                    editor.putString("outletName", name).putString("name", Oname).putString("email", Email).putString("address", address).commit();
                    progressDialog.cancel();
                    Toast.makeText(getApplicationContext(), Message, Toast.LENGTH_SHORT).show();
                    finish();
                } else if (dto.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    // On Fail the server message is shown and the screen stays open, so the user
                    // can correct the form and resubmit.
                    progressDialog.cancel();
                    String Message = dto.getMOBILEAPPLICATION().getMessage();
                    Log.d("kok---", "res  msg----" + Message);
                    Toast.makeText(getApplicationContext(), Message, Toast.LENGTH_SHORT).show();
                }
            }

        });
    }
    /**
     * Shows an explanation dialog only when the platform advises a rationale for both fine and
     * coarse location; its OK button asks for both. Otherwise it asks straight away for fine
     * location alone. Either way the answer arrives in onRequestPermissionsResult under code 99.
     */
    private void requestLocationPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION) &&
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            new AlertDialog.Builder(this)
                    .setTitle("Location Permission Needed")
                    .setMessage("this app needs the Location permission, please accept to use location functionality")
                    .setPositiveButton("OK", this::onPermissionDialogOk)
                    .create()
                    .show();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION},
                    99);
        }
    }
    /**
     * Fetches the saved profile for userId and tokenNumber and copies it into the inputs. The city
     * is not set directly: selectedCityId is stored first, then selecting the matching state fires
     * the state spinner listener, which rebuilds the city list and selects that id. onCreate shows
     * progressDialog before calling this.
     */
    private void loadProfile() {

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);
        PaymentApi paymentApi = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        getprofiledet_dto.MOBILEAPPLICATION dto = new getprofiledet_dto.MOBILEAPPLICATION(userId, tokenNumber);
        getprofiledet_dto dto1 = new getprofiledet_dto(dto);
        Call<getprofiledetres_dto> childCall = paymentApi.getProfileDetails(headers, dto1);
        Log.d("kok---", "res----" + new Gson().toJson(dto1));
        Log.d("kok---", "res----" + childCall.request().url());
        Log.d("kok---", "Authentication ----" + (authKey != null ? "[set]" : "[missing]"));

        childCall.enqueue(new Callback<getprofiledetres_dto>() {
            @Override
            public void onFailure(Call<getprofiledetres_dto> call, Throwable throwable) {
                progressDialog.cancel();
            }

            @Override
            public void onResponse(Call<getprofiledetres_dto> call, Response<getprofiledetres_dto> response) {
                getprofiledetres_dto dto = response.body();
                if (dto == null) {
                    progressDialog.cancel();
                    return;
                }
                Log.d("kok---", "---res:  " + new Gson().toJson(response.body()));
                if (dto.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    SharedPreferences.Editor editor = prefs.edit();
                    // Refreshes the stored balance on each successful profile load.
                    editor.putString("currentBalance", dto.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    nameInput.setText(dto.getMOBILEAPPLICATION().getProfile().getName());
                    outletNameInput.setText(dto.getMOBILEAPPLICATION().getProfile().getOutletName());
                    emailInput.setText(dto.getMOBILEAPPLICATION().getProfile().getEmail());
                    mobileInput.setText(dto.getMOBILEAPPLICATION().getProfile().getMobileNumber());
                    gstInput.setText(dto.getMOBILEAPPLICATION().getProfile().getGstin());
                    pincodeInput.setText(dto.getMOBILEAPPLICATION().getProfile().getPincode());
                    addressInput.setText(dto.getMOBILEAPPLICATION().getProfile().getAddress());
                    lastNameInput.setText(dto.getMOBILEAPPLICATION().getProfile().getLname());
                    // Must be set before the state selection below, because the state listener
                    // reads it when rebuilding the city spinner.
                    selectedCityId = dto.getMOBILEAPPLICATION().getProfile().getCityId();
                    String genderFromApi = dto.getMOBILEAPPLICATION().getProfile().getGender();
                    // A null gender leaves the radio group as it was. An unrecognised value clears
                    // it, which also fires onGenderChecked with no selection.
                    if (genderFromApi != null) {
                        switch (genderFromApi) {
                            case "Male":
                                maleRadio.setChecked(true);
                                break;
                            case "Female":
                                femaleRadio.setChecked(true);
                                break;
                            case "Other":
                                otherRadio.setChecked(true);
                                break;
                            default:
                                genderGroup.clearCheck();
                                break;
                        }
                    }
                    // The loop does not stop at a match, so the last matching index wins. With no
                    // match the state spinner keeps its current selection.
                    for (int i = 0; i < stateItems.size(); i++) {
                        if (stateItems.get(i).stateId.contentEquals(dto.getMOBILEAPPLICATION().getProfile().getStateId())) {
                            stateSpinner.setSelection(i);
                        }
                    }
                    progressDialog.cancel();
                } else if (dto.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String msg=dto.getMOBILEAPPLICATION().getMessage();
                    Toast.makeText(getApplicationContext(),""+msg,Toast.LENGTH_LONG).show();
                }
            }
        });
    }
    /**
     * Handler for the rationale dialog's OK button; it requests both location permissions under
     * code 99.
     */
    private void onPermissionDialogOk(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(this,
                new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION},
                99);
    }
    String lastError = "";
    /**
     * Routes permission answers by request code. For 99, location updates restart only when the
     * first result is granted and a recheck finds both fine and coarse granted. For
     * LOCATION_REQUEST_CODE, both outcomes of the check end the callback without further action.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 99: {
                // grantResults can be empty when the permission request is interrupted, hence the
                // length check before reading index 0.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The fine-only request from requestLocationPermission returns one result, so
                    // this recheck of both permissions decides whether updates start.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                            PackageManager.PERMISSION_GRANTED ||
                            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                                    PackageManager.PERMISSION_GRANTED) {

                        return;
                    }
                    startLocationUpdates();
                }
                break;
            }
            case LOCATION_REQUEST_CODE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                            PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                                    PackageManager.PERMISSION_GRANTED) {

                        return;
                    }
                }
                break;
            }
            default:
                // Other request codes are passed to the superclass a second time.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Runs the location check on every return to the screen, so a permission granted or a setting
     * enabled elsewhere is picked up on the next resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        startLocationUpdates();
    }
    /**
     * Needs at least one of fine or coarse location. With neither, it asks for permission and
     * returns; the grant path in onRequestPermissionsResult calls back here. With one held, it
     * asks the settings client whether the device's location settings satisfy the request before
     * reading a location.
     */
    @SuppressLint("MissingPermission")
    public void startLocationUpdates() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestLocationPermission();
            return;
        }
        // The request describes a 10 s interval, a 5 s fastest interval and at most 3 updates.
        // Here it is used only to build the settings check; the location itself comes from
        // getLastLocation.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setNumUpdates(3);
        locationRequest.setFastestInterval(5000);
        int priority = 100;
        locationRequest.setPriority(priority);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this)
                .checkLocationSettings(builder.build());
        // Success reads the last known location; failure may prompt the user to change device
        // settings.
        task.addOnSuccessListener(this::onLocationSettings);
        task.addOnFailureListener(this, this::onSettingsResolutionError);
    }
    /**
     * The success and failure listeners are attached to two separate getLastLocation tasks.
     */
    private void onLocationSettings(LocationSettingsResponse result) {
        locationClient.getLastLocation().addOnSuccessListener(this, this::handleLocation);
        locationClient.getLastLocation().addOnFailureListener(this, Edit_profile::onLocationError);
    }
    private static void onLocationError(Exception e) {
    }
    /**
     * A non-null location overwrites the static coordinate fields; for example, 12.5 and 77.25
     * become the strings "12.5" and "77.25".
     */
    private void handleLocation(Location location) {
        if (location != null) {
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
        } else {
            // No last known location: fall back to network location updates
            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            // When neither permission is held, it asks for both under LOCATION_REQUEST_CODE, and
            // the answer comes later through onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                        },
                        LOCATION_REQUEST_CODE);
            }
            // Asks for network-provider updates at most every 1000 ms with no minimum distance,
            // and passes this activity to the listener.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, new EditProfileLocationListener(this));
        }
    }
    /**
     * Only resolvable settings failures are acted on: the system dialog is launched for this
     * activity with request code 0x33. Any other exception, or a failure to send the resolution
     * intent, leaves the coordinates unchanged.
     */
    private void onSettingsResolutionError(Exception e) {
        if (e instanceof ResolvableApiException) {
            try {
                ResolvableApiException resolvable = (ResolvableApiException) e;
                resolvable.startResolutionForResult(this, 0x33);
            } catch (IntentSender.SendIntentException pendingIntent) {
                pendingIntent.printStackTrace();
            }
        }
    }
    /**
     * Checks one field by its type key (name, oname, email, pin or addr) and returns false on the
     * first problem. An empty value marks that field red, focuses it and clears the error texts of
     * the later fields. An empty value with an unknown key clears all errors and still returns
     * false. Non-empty email must match AppConstants.emailPattern and non-empty pin needs at least
     * 4 characters. Non-empty name, oname or any other key clears every error, resets all borders
     * to grey and returns true.
     */
    public  boolean validateField(String type, String value) {
        if (value.isEmpty()) {
            if (type.contentEquals("name")) {
                nameError.setTextColor(Color.RED);
                nameError.setText("Enter the name");
                nameLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                nameInput.clearFocus();
                nameInput.requestFocus();


                outletNameError.setText("");
                emailError.setText("");
                pincodeError.setText("");
                addressError.setText("");

                return false;
            } else if (type.contentEquals("oname")) {
                outletNameError.setText("Enter the outlet name");
                outletNameLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                outletNameError.setTextColor(Color.RED);
                outletNameInput.clearFocus();
                outletNameInput.requestFocus();

                emailError.setText("");
                pincodeError.setText("");
                addressError.setText("");
                return false;
            } else if (type.contentEquals("email")) {
                emailError.setText("Enter email Id");
                emailLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                emailInput.clearFocus();
                emailInput.requestFocus();
                emailError.setTextColor(Color.RED);

                pincodeError.setText("");
                addressError.setText("");
                return false;
            } else if (type.contentEquals("pin")) {

                pincodeError.setText("Enter pincode number");
                pincodeError.setTextColor(Color.RED);
                pincodeInput.clearFocus();
                pincodeInput.requestFocus();

                emailError.setText("");
                addressError.setText("");

                pincodeLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                return false;
            } else if (type.contentEquals("addr")) {

                addressError.setText("Enter address");
                addressError.setTextColor(Color.RED);
                addressInput.clearFocus();
                addressInput.requestFocus();

                outletNameError.setText("");
                emailError.setText("");
                pincodeError.setText("");
                addressLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                return false;
            } else {
                nameError.setText("");
                outletNameError.setText("");
                emailError.setText("");
                pincodeError.setText("");

                addressError.setText("");

                return false;
            }
        } else {
            if (type.contentEquals("email")) {
                // Reads the emailValue field, not the value argument. The submit handler sets both
                // from the same text just before calling, so they agree on that path.
                if (!emailValue.matches(AppConstants.emailPattern)) {
                    emailError.setText("Enter valid email");
                    emailLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                    emailInput.clearFocus();
                    emailInput.requestFocus();
                    emailError.setTextColor(Color.RED);
                    pincodeError.setText("");
                    addressError.setText("");
                    return false;
                }
            } else if (type.contentEquals("pin")) {
                // Length is taken from the pincodeValue field rather than the argument: a value of
                // 560 (3 characters) fails and 5600 passes.
                if (pincodeValue.length() < 4) {
                    pincodeError.setText("Enter valid pincode number");
                    pincodeError.setTextColor(Color.RED);
                    pincodeInput.clearFocus();
                    pincodeInput.requestFocus();
                    addressError.setText("");
                    pincodeLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                    return false;
                }
            } else {
                nameError.setText("");
                outletNameError.setText("");
                emailError.setText("");
                pincodeError.setText("");
                addressError.setText("");

                nameLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                outletNameLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                emailLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                addressLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                pincodeLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                return true;
            }
        }
        // A non-empty email or pin that passes its check returns true here without resetting error
        // texts or borders.
        return true;
    }
    /**
     * Stops the enclosing ScrollView from taking over gestures while the address field is touched,
     * so the field can scroll its own text. Returning false leaves the event to the field's normal
     * handling.
     */
    private boolean onScrollTouch(View view, MotionEvent event) {
        scrollView.requestDisallowInterceptTouchEvent(true);
        return false;
    }
    /**
     * Stores the checked button's label as the gender that updateProfile sends. clearCheck reports
     * no checked id, for which findViewById returns null, hence the early return.
     */
    private void onGenderChecked(RadioGroup group, int checkedId) {
        RadioButton selectedRadioButton = findViewById(checkedId);
        if (selectedRadioButton == null) return;
        selectedGender = selectedRadioButton.getText().toString();
    }
    /**
     * Binds views, reads the session from preferences, builds the state and city data and wires
     * the listeners. When online, it then shows the loading dialog and starts loadProfile. The
     * spinner listeners are attached before the asynchronous profile reply can select a state, so
     * that selection fills the city spinner.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        FontUtils.setDefaultFont(Edit_profile.this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        maleRadio = findViewById(R.id.radioMale);
        femaleRadio = findViewById(R.id.radioFemale);
        otherRadio = findViewById(R.id.radioOther);
        nameInput = findViewById(R.id.amountRangeTv);
        outletNameInput = findViewById(R.id.oname);
        lastNameInput = findViewById(R.id.lname);
        mobileInput = findViewById(R.id.mob);
        emailInput = findViewById(R.id.mail);
        submitButton = findViewById(R.id.submit);
        nameLayout = findViewById(R.id.name_1);
        outletNameLayout = findViewById(R.id.oname_1);
        emailLayout = findViewById(R.id.email_1);
        nameError = findViewById(R.id.edit_name);
        outletNameError = findViewById(R.id.edit_oname);
        emailError = findViewById(R.id.edit_email);
        backButton = findViewById(R.id.back);
        citySpinner = findViewById(R.id.city);
        stateSpinner = findViewById(R.id.state);
        gstInput = findViewById(R.id.gst);
        pincodeInput = findViewById(R.id.pin);
        genderGroup = findViewById(R.id.radiogrp);
        pincodeError = findViewById(R.id.edit_pincode);
        addressError = findViewById(R.id.edit_address);
        addressInput = findViewById(R.id.addr);
        scrollView = findViewById(R.id.sv);
        nameLayout = findViewById(R.id.name_1);
        nameLayoutOuter = findViewById(R.id.name_l);
        outletNameLayout = findViewById(R.id.oname_1);
        emailLayout = findViewById(R.id.email_1);
        pincodeLayout = findViewById(R.id.pin_1);
        addressLayout = findViewById(R.id.address_1);
        // One dialog instance is shared by loadProfile and updateProfile and is cancelled in their
        // callbacks.
        progressDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);

        // Session values are null when absent and are passed into both API calls as they are.
        prefs = getSharedPreferences("Mypreference", MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);
        // The state and city lists must already be stored as JSON under this key. The loops below
        // call into the parsed object without a null check.
        String s = prefs.getString(AppConstants.stateCityKey, "");
        statecity_dto stateCityRes = new Gson().fromJson(s, statecity_dto.class);
        locationClient = LocationServices.getFusedLocationProviderClient(this);

        addressInput.setOnTouchListener(this::onScrollTouch);
        genderGroup.setOnCheckedChangeListener(this::onGenderChecked);

        // On a fresh instance both lists are null, so the first branch allocates all five lists.
        // The else branch clears and refills the same lists from the stored data.
        if (stateItems == null && cityItems == null) {
            stateItems = new ArrayList<>();
            cityItems = new ArrayList<>();
            cityNames = new ArrayList<>();
            cityStateIds = new ArrayList<>();
            cityIds = new ArrayList<>();
            for (int i = 0; i < stateCityRes.getMOBILE_APPLICATION().getState().size(); i++) {
                stateItems.add(new StateItem(stateCityRes.getMOBILE_APPLICATION().getState().get(i).getStateId(),
                        stateCityRes.getMOBILE_APPLICATION().getState().get(i).getStateName()));
            }
            // The three city loops each walk the stored city list in the same order, which keeps
            // cityIds, cityNames and cityStateIds index-aligned.
            for (int i = 0; i < stateCityRes.getMOBILE_APPLICATION().getCity().size(); i++) {
                cityIds.add(stateCityRes.getMOBILE_APPLICATION().getCity().get(i).getCityId());
            }
            for (int i = 0; i < stateCityRes.getMOBILE_APPLICATION().getCity().size(); i++) {
                cityNames.add(stateCityRes.getMOBILE_APPLICATION().getCity().get(i).getCityName());
            }
            for (int i = 0; i < stateCityRes.getMOBILE_APPLICATION().getCity().size(); i++) {
                cityStateIds.add(stateCityRes.getMOBILE_APPLICATION().getCity().get(i).getStateId());
            }
        } else {
            stateItems.clear();
            cityItems.clear();
            cityIds.clear();
            cityStateIds.clear();
            cityNames.clear();
            for (int i = 0; i < stateCityRes.getMOBILE_APPLICATION().getState().size(); i++) {
                stateItems.add(new StateItem(stateCityRes.getMOBILE_APPLICATION().getState().get(i).getStateId(),
                        stateCityRes.getMOBILE_APPLICATION().getState().get(i).getStateName()));
            }
            for (int i = 0; i < stateCityRes.getMOBILE_APPLICATION().getCity().size(); i++) {
                cityIds.add(stateCityRes.getMOBILE_APPLICATION().getCity().get(i).getCityId());
            }
            for (int i = 0; i < stateCityRes.getMOBILE_APPLICATION().getCity().size(); i++) {
                cityNames.add(stateCityRes.getMOBILE_APPLICATION().getCity().get(i).getCityName());
            }
            for (int i = 0; i < stateCityRes.getMOBILE_APPLICATION().getCity().size(); i++) {
                cityStateIds.add(stateCityRes.getMOBILE_APPLICATION().getCity().get(i).getStateId());
            }
        }

        // ArrayAdapter shows each StateItem through its toString, so the spinner lists state names
        // while each item keeps its id.
        stateAdapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, stateItems);
        stateAdapter.setDropDownViewResource(R.layout.outer_spinner);
        stateSpinner.setAdapter(stateAdapter);

        /* Spinner item selection Listener  */
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            // Selecting a state records its id, filters the parallel city lists by that id into
            // cityItems and installs a new city adapter. For example, if the cities at indices 2
            // and 7 belong to the chosen state, cityItems gets those two in that order. A profile
            // city equal to cityIds.get(7) is then selected at position 1.
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                StateItem item = (StateItem) adapterView.getItemAtPosition(position);
                stateIdValue = item.stateId;

                if (cityItems == null) {
                    cityItems = new ArrayList<>();
                } else {
                    cityItems.clear();
                }

                for (int i = 0; i < cityStateIds.size(); i++) {
                    if (cityStateIds.get(i).contentEquals(item.stateId)) {
                        // These locals shadow the selectedCityId field only inside the loop; the
                        // check after the loop reads the field set by loadProfile.
                        String selectedCityId = cityIds.get(i);
                        String selectedCityName = cityNames.get(i);
                        cityItems.add(new CityItem(selectedCityId, selectedCityName));
                    }
                }

                cityAdapter = new ArrayAdapter<>(Edit_profile.this, R.layout.support_simple_spinner_dropdown_item, cityItems);
                cityAdapter.setDropDownViewResource(R.layout.outer_spinner);
                cityAdapter.notifyDataSetChanged();

                citySpinner.setAdapter(cityAdapter);

                // Before a profile has loaded, the field is null and the city spinner keeps the
                // new adapter's default selection.
                if (selectedCityId != null) {
                    for (int j = 0; j < cityItems.size(); j++) {
                        if (cityItems.get(j).cityId.contentEquals(selectedCityId)) {
                            citySpinner.setSelection(j);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            // cityIdValue is assigned only here, so updateProfile sends the last city reported by
            // this listener.
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Edit_profile.CityItem clickedItem = (Edit_profile.CityItem) adapterView.getItemAtPosition(i);
                cityIdValue = clickedItem.cityId;
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Without a connection the profile is not fetched; only a snackbar is shown.
        Boolean checkInternet = AppUtils.isNetworkAvailable(getApplicationContext());
        if (checkInternet) {
            progressDialog.show();
            loadProfile();
        } else {
            SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", Edit_profile.this);
        }

        backButton.setOnClickListener(new View.OnClickListener() {/*call the back Screen*/
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        /*Submit button clickListener*/
        submitButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View view) {
                // validateField reads these fields as well as taking them as arguments, so they
                // are set before validation starts.
                nameValue = nameInput.getText().toString();
                outletNameValue = outletNameInput.getText().toString();
                emailValue = emailInput.getText().toString();

                // Validation stops at the first failing field in the order name, outlet name,
                // email. Last name, GST, address and pincode are not checked before sending.
                if (validateField("name", nameValue)) {
                    if (validateField("oname", outletNameValue)) {
                        if (validateField("email", emailValue)) {
                            Boolean checkInternet = AppUtils.isNetworkAvailable(getApplicationContext());
                            if (checkInternet) {
                                progressDialog.show();
                                updateProfile();

                            } else {
                                SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", Edit_profile.this);
                            }
                        }
                    }
                }
            }
        });
    }/*Oncreate ends*/

    /**
     * Spinner item pairing a state id with its display name; toString supplies the label shown in
     * the spinner.
     */
    class  StateItem{
        public StateItem(String stateId, String stateName){
            this.stateId = stateId;
            this.stateName = stateName;
        }
        String stateId;
        String stateName;
        @Override
        public String toString() {
            return stateName;
        }
    }


    /**
     * The same pairing for cities. Unlike StateItem it is static, so it holds no reference to the
     * activity.
     */
    static  class   CityItem{
        public CityItem(String cityId, String cityName){
            this.cityId = cityId;
            this.cityName = cityName;
        }
        String cityId, cityName;
        @Override
        public String toString() {
            return cityName;
        }
    }


}
