/*
 * Hosts a form split into four steps: fragments are swapped into one container, and the device
 * location is read for it. onCreate binds the step indicator views to static fields, clears the
 * static form data and the pending values on the fragment classes, stores the mobile and mail
 * extras, and shows TabsFragment. Each onResume runs checkLocationSettings unless a denial was
 * recorded and neither location permission is held. That method asks for permission if both are
 * missing. Otherwise it asks the settings client whether a high-accuracy request can be met, then
 * either stores the last known location in static latitude and longitude or opens the system
 * resolution dialog. Request code 99 links the permission result back and code 51 links the
 * resolution result.
 */
package com.payment.fullpay.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.payment.fullpay.R;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;

import app.ui2.AddressFormFragment;
import app.ui2.FormFieldsFragment;
import app.ui2.ShopDetailsFragment;
import app.ui2.TabsFragment;

import app.ui.FontUtils;
import app.ui.LoadingDialog;

public class stepform extends AppCompatActivity {
    RelativeLayout rootLayout;
    public String tag="";
    /**
     * Collected step data lives in static strings so any fragment can read or write them; onCreate
     * resets all four to "" so a new session does not inherit old values.
     */
    public static String personalData="";
    public static String addressData="";
    public static String kycData="";
    public static String bankData="";

    /**
     * Taken from the "mobile" and "mailid" extras in onCreate; null if an extra is missing.
     */
    public static String mobileNumber,mailId;
    /**
     * Null until storeLocation receives a non-null fix; after that they hold the last coordinates
     * as strings.
     */
    public static String latitude,longitude;
    public static String selectedState;

    /**
     * Static references to this instance's step views, replaced whenever a new instance runs
     * onCreate.
     */
    public static TextView personalText,addressText,kycText,bankText;
    public static RelativeLayout stepLayout1,stepLayout2,stepLayout3,stepLayout4;
    public static ImageView firstIcon,secondIcon,thirdIcon,fourthIcon;
    public static TextView stepLabel1,stepLabel2,stepLabel3,stepLabel4;

    public static View firstDivider,secondDivider,thirdDivider;

    public static TextView headingText;
    SharedPreferences preferences;
    String authKey,userId,tokenNumber;

    LoadingDialog progressDialog;

    private FusedLocationProviderClient locationClient;

    /**
     * Records whether the last permission request was refused; while it is false, onResume always
     * runs the settings check.
     */
    private boolean permissionDenied = false;

    /**
     * Shows the explanation dialog only when the system says a rationale is due for both fine and
     * coarse location, and then requests both; otherwise it requests fine location alone. Both
     * paths use code 99, which onRequestPermissionsResult matches.
     */
    private void requestLocationPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                && ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.ACCESS_COARSE_LOCATION)) {
            new AlertDialog.Builder(this)
                    .setTitle("Location Permission Needed")
                    .setMessage("this app needs the Location permission, please accept to use location functionality")
                    .setPositiveButton("OK", (dialogInterface, i) -> {
                        ActivityCompat.requestPermissions(stepform.this,
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.ACCESS_COARSE_LOCATION},
                                99);
                    })
                    .create()
                    .show();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    99);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 99) {
            // Only the first result is read; an empty array, as when the prompt is dismissed,
            // counts as a denial.
            permissionDenied = grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED;
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Proceeds to the settings check only when both fine and coarse are granted at
                // this point.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    checkLocationSettings();
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    void checkLocationSettings() {
        // Asks for permission only when both are missing; holding either one lets the settings
        // check go ahead.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestLocationPermission();
        }
        else {
            LocationRequest locationRequest = LocationRequest.create();
            // Describes a single high-accuracy update (10 s interval, 5 s fastest) so the settings
            // client can judge whether it can be met; the coordinates themselves come from
            // getLastLocation.
            locationRequest.setInterval(10000);
            locationRequest.setNumUpdates(1);
            locationRequest.setFastestInterval(5000);
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

            // Ask the system whether the current location settings satisfy the request
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
            Task<LocationSettingsResponse> task = LocationServices
                    .getSettingsClient(this)
                    .checkLocationSettings(builder.build());

            task.addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {
                @Override
                public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                    fetchLastLocation(locationSettingsResponse);
                }
            });

            // Bound to the activity, so the failure callback is dropped if the activity stops
            // first.
            task.addOnFailureListener(this, new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    resolveLocationSettings(e);
                }
            });
        }
    }

    /**
     * Only a resolvable failure opens the system dialog to turn location on, and its outcome comes
     * back to onActivityResult with code 51; other failures end here with no location.
     */
    private void resolveLocationSettings(Exception e) {
        if (e instanceof ResolvableApiException) {
            ResolvableApiException resolvable = (ResolvableApiException) e;
            try {
                resolvable.startResolutionForResult(stepform.this, 51);
            } catch (IntentSender.SendIntentException sendEx) {
                sendEx.printStackTrace();
            }
        }
    }

    /**
     * Both listeners are bound to the activity, so they are dropped if it stops before the
     * location task completes.
     */
    private void fetchLastLocation(LocationSettingsResponse locationSettingsResponse) {
        locationClient
                .getLastLocation()
                .addOnSuccessListener(stepform.this, location -> storeLocation(location));
        locationClient
                .getLastLocation()
                .addOnFailureListener(stepform.this, e -> onLocationFailure(e));
    }

    private static void storeLocation(Location location) {
        // The last known location can be null, for example when no recent fix exists; the earlier
        // coordinates then stay unchanged.
        if (location != null) {
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
        }
    }

    private static void onLocationFailure(Exception e) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the user declines to turn location on, the screen closes; if they accept, nothing
        // happens here and the onResume that follows runs the check again, which then reaches
        // fetchLastLocation.
        if (requestCode == 51) {
            if (resultCode != RESULT_OK) {
                Toast.makeText(this, "Unable to proceed without location enabled ...", Toast.LENGTH_SHORT).show();
                this.finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stepform);
        FontUtils.applyFont(this,"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        locationClient = LocationServices.getFusedLocationProviderClient(this);

        stepLayout1=findViewById(R.id.rl1);
        stepLayout2=findViewById(R.id.rl2);
        stepLayout3=findViewById(R.id.rl3);
        stepLayout4=findViewById(R.id.rl4);
        rootLayout=findViewById(R.id.rl);
        firstIcon=findViewById(R.id.icon1);
        secondIcon=findViewById(R.id.icon2);
        thirdIcon=findViewById(R.id.icon3);
        fourthIcon=findViewById(R.id.icon4);
        stepLabel1=findViewById(R.id.tv1);
        stepLabel2=findViewById(R.id.tv2);
        stepLabel3=findViewById(R.id.tv3);
        stepLabel4=findViewById(R.id.tv4);
        firstDivider=findViewById(R.id.vw1);
        secondDivider=findViewById(R.id.vw2);
        thirdDivider=findViewById(R.id.vw3);
        headingText=findViewById(R.id.heading);
        personalText=findViewById(R.id.personalTv);
        addressText=findViewById(R.id.addressTv);
        kycText=findViewById(R.id.kycTv);
        bankText=findViewById(R.id.bankTv);
        progressDialog=new LoadingDialog(getApplicationContext(),android.R.style.Theme_Translucent_NoTitleBar);


        preferences = getSharedPreferences("Mypreference", MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);

        // Clears every static value shared between this activity and its fragments before the
        // first fragment is shown.
        personalData="";
        addressData="";
        kycData="";
        bankData="";
        FormFieldsFragment.selectedValue="";
        AddressFormFragment.pendingAddress="";
        AddressFormFragment.pendingState="";
        ShopDetailsFragment.pendingShopName="";
        ShopDetailsFragment.pendingShopAddress="";
        ShopDetailsFragment.pendingShopState="";

        mobileNumber=getIntent().getStringExtra("mobile");
        mailId=getIntent().getStringExtra("mailid");
        // TabsFragment is the first content shown in the container.
        showFragment(new TabsFragment());
    }

    /**
     * replace discards the current fragment and nothing is added to the back stack, so Back leaves
     * the activity instead of returning to an earlier step.
     */
    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.frmlayout, fragment).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a recorded denial with neither permission held, resume skips the check; otherwise
        // the permission prompt would come back on every resume, and the prompt itself pauses and
        // resumes the activity.
        if (!permissionDenied
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            checkLocationSettings();
        }
    }
}
