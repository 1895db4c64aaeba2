/*
 * Hosts the main screen: a bottom bar of five tabs, each of which highlights its own panel and
 * icon and swaps a fragment into R.id.frame, or opens Login in guest mode. A static location
 * helper, fetchLocation, checks permission, then the device location settings, then asks for the
 * last known fix, and opens cms_page with the coordinates. The views, coordinates and section name
 * are public static fields, so other classes read and write this screen's state.
 * DashboardFragment.isBusy gates both tab clicks and back presses. onCreate must run before
 * fetchLocation, because it assigns locationClient.
 */
package com.payment.fullpay.Activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.payment.fullpay.R;
import com.payment.fullpay.fragment.settings;
import com.squareup.picasso.Picasso;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;

import app.ui2.DashboardDemoFragment;
import app.ui2.DashboardFragment;
import app.ui2.ReportsFragment;
import app.ui2.SupportFragment;
import app.ui2.TransactionHistoryFragment;
import app.ui.AppConstants;
import app.ui.FontUtils;

public class Dashboard extends AppCompatActivity {
    /**
     * Tab buttons. Each click listener disables the tapped tab and enables the other four, so the
     * active tab cannot be tapped again.
     */
    LinearLayout homeTab, historyTab, reportTab, settingsTab, supportTab;
    /**
     * Highlight mapping used by the listeners: teamIcon marks the history tab, profileIcon the
     * report tab, reportIcon the settings tab and helpIcon the support tab.
     */
    public static ImageView homeIcon, teamIcon, profileIcon, reportIcon, helpIcon;
    /**
     * Only one panel is VISIBLE after any tab switch; the other four are set INVISIBLE.
     */
    public static RelativeLayout homePanel, reportPanel, settingsPanel, historyPanel, supportPanel;
    /**
     * After onCreate both fields point to the same view, R.id.rlparent.
     */
    public static RelativeLayout parentLayout;
    public static RelativeLayout rootLayout;
    public String productListState;

    /**
     * Set to "history" or "report" only by those two tabs; the other tabs leave the previous value
     * in place.
     */
    public static String selectedSection = "";
    public static ShimmerFrameLayout shimmerLayout;

    /**
     * The only request code onActivityResult examines.
     */
    int requestCode = 222;
    /**
     * Empty until openCmsPage receives a non-null fix, then the decimal strings of the last fix.
     */
    public static String latitude = "",longitude ="";

    SharedPreferences preferences;
    /**
     * Unread-notification count from preferences; it is reset to 0 when the activity is launched
     * with the "noti" extra.
     */
    int notificationCount;
    public static String pendingTitle;
    /**
     * Holds the dialog built by showPopup so that the close button's listener can cancel it.
     */
    AlertDialog popupDialog = null;

    /**
     * Static, and assigned only in onCreate; onLocationSettingsSatisfied dereferences it.
     */
    private static FusedLocationProviderClient locationClient;

    /**
     * If both fine and coarse permission are denied, it only asks for permission and returns; the
     * caller must call again after a grant. Either permission alone is enough to go on to the
     * settings check. Success continues in onLocationSettingsSatisfied, and failure goes to
     * resolveLocationSettings.
     */
    public static void fetchLocation(String bcId, Context context, FragmentActivity activity) {
        if ((ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED)) {
            requestLocationPermission(activity,context);
        } else {
            // Permission has already been granted
            LocationRequest request = LocationRequest.create();
            // This request, with a 10 s interval, a 5 s fastest interval, at most 3 updates and
            // high accuracy, is only used to describe what the settings check must satisfy; no
            // updates are requested with it.
            request.setInterval(10000);
            request.setNumUpdates(3);
            request.setFastestInterval(5000);
            request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            LocationSettingsRequest.Builder settings = new LocationSettingsRequest.Builder()
                    .addLocationRequest(request);
            Task<LocationSettingsResponse> task =
                    LocationServices.getSettingsClient(activity).checkLocationSettings(settings.build());

            // The success listener is not tied to the activity lifecycle, while the failure
            // listener is scoped to the activity and is dropped once it stops.
            task.addOnSuccessListener((OnSuccessListener<LocationSettingsResponse>) locationSettingsResponse ->
                    onLocationSettingsSatisfied(activity, context, bcId, locationSettingsResponse));

            task.addOnFailureListener(activity, e ->
                    resolveLocationSettings(activity, e));
        }
    }

    /**
     * The explanation dialog appears only when the rationale flag is true for both permissions.
     * Otherwise only fine location is requested directly. Both paths use request code 99.
     */
    private static void requestLocationPermission(FragmentActivity activity, Context context) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION) &&
                ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {

            new AlertDialog.Builder(context)
                    .setTitle("Location Permission Needed")
                    .setMessage("this app needs the Location permission, please accept to use location functionality")
                    .setPositiveButton("OK", (dialog, which) -> onRationaleConfirmed(activity, dialog, which))
                    .create()
                    .show();
        } else {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 99);
        }
    }

    /**
     * Asks for both fine and coarse location under the same code 99 as the direct request, so a
     * result handler cannot tell the two paths apart.
     */
    private static void onRationaleConfirmed(FragmentActivity activity, DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 99);
    }

    /**
     * Each getLastLocation call starts its own task. The first routes a result to openCmsPage, and
     * the second routes a failure to the empty handler.
     */
    private static void onLocationSettingsSatisfied(FragmentActivity activity, Context context, String bcId, LocationSettingsResponse locationSettingsResponse) {
        locationClient.getLastLocation().addOnSuccessListener(activity, location -> openCmsPage(context, activity, bcId, location));
        locationClient.getLastLocation().addOnFailureListener(activity, e -> ignoreLocationError(e));
    }

    /**
     * A failed lookup is swallowed: the coordinates keep their previous values and no page opens.
     */
    private static void ignoreLocationError(Exception e) {
    }

    /**
     * With a fix, it stores the coordinates as strings (a latitude of 12.9716 becomes "12.9716"),
     * recolors the CMS dialog icons and starts cms_page. Without a fix, it falls back to
     * network-provider updates handled by LocationUpdateListener.
     */
    private static void openCmsPage(Context context,FragmentActivity activity, String bcId, Location location) {
        if (location != null) {
            longitude = String.valueOf(location.getLongitude());
            latitude = String.valueOf(location.getLatitude());

            // Reads static views on DashboardFragment.CmsDialog, so that dialog must have been
            // built before a fix arrives. The biller icon gets the selected color and the
            // reference icon the unselected one.
            DashboardFragment.CmsDialog.billerImage.setColorFilter(context.getResources().getColor(R.color.colorPrimaryDark),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            DashboardFragment.CmsDialog.refImage.setColorFilter(context.getResources().getColor(R.color.unselectedcolor),
                    android.graphics.PorterDuff.Mode.SRC_IN);

            Intent intent = new Intent(activity, cms_page.class);
            // Extras passed are bcid, the static DashboardFragment.mobileNumber under "mob", and
            // the two coordinate strings.
            intent.putExtra("bcid", bcId);
            intent.putExtra("mob", DashboardFragment.mobileNumber);
            intent.putExtra("latitude", latitude);
            intent.putExtra("longitude", longitude);
            context.startActivity(intent);
        } else {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Permission is re-requested, here with code 101, only when both location permissions
            // are missing.
            if ((ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED)) {
                // Permission is not granted
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        101);
            }

            // Asks for updates every 1000 ms with a minimum distance of 0 m, so every network fix
            // is delivered to the listener, which receives the same bcId.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0,
                    new LocationUpdateListener(context, activity, bcId));
        }
    }

    /**
     * Only a ResolvableApiException is acted on, by showing the system dialog under request code
     * 51. Any other settings failure ends the flow silently.
     */
    private static void resolveLocationSettings(FragmentActivity activity, Exception e) {
        if (e instanceof ResolvableApiException) {
            // Location settings are not satisfied, but this can be fixed
            // by showing the user a dialog.
            try {
                // Show the dialog by calling startResolutionForResult().
                ResolvableApiException resolvable = (ResolvableApiException) e;
                resolvable.startResolutionForResult(activity, 51);
            } catch (IntentSender.SendIntentException sendEx) {
                sendEx.printStackTrace();
            }

        }
    }

    /**
     * Loads the image at imgeLink into a transparent dialog and zooms the image in. popupDialog is
     * assigned before show(), so the close listener always refers to this dialog.
     */
    private void showPopup(String imgeLink) {

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.home_popup_layout, null);
        dialog.setView(dialogView);

        LinearLayout popupCard;
        popupCard = (LinearLayout) dialogView.findViewById(R.id.popup_card);

        ImageView close = (ImageView) dialogView.findViewById(R.id.popup_close);
        ImageView imgIcon = (ImageView) dialogView.findViewById(R.id.popup_img);

        Picasso.get().load(imgeLink).into(imgIcon);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Cancelling also fires because setCancelable(true) lets back or outside taps
                    // dismiss the dialog.
                    popupDialog.cancel();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        dialog.setCancelable(true);
        popupDialog = dialog.create();
        Window window = popupDialog.getWindow();
        // Both the window and the card are made transparent so that only the loaded image and the
        // close icon are visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupCard.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        imgIcon.startAnimation(animation);
        popupDialog.show();
    }


    @Override
    protected void onActivityResult(int reqCode, int resCode, Intent data) {

        super.onActivityResult(reqCode, resCode, data);
        if (reqCode == requestCode) {
            if (resCode == RESULT_OK) {
                String msg = data.getStringExtra("Message");
            } else {
                String statCode = data.getStringExtra("StatusCode");
                String msg = data.getStringExtra("Message");
            }

        }
    }

    @Override
    public void onBackPressed() {
        if (!DashboardFragment.isBusy) {
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
            } else {
                moveTaskToBack(true);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        FontUtils.setDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Any non-null value marks a guest session. The tab listeners capture it, and in that mode
        // they open Login with from_ set to "demo" instead of swapping fragments.
        String guestLogin = getIntent().getStringExtra("guest_login");
        homeTab = (LinearLayout) findViewById(R.id.home);
        historyTab = (LinearLayout) findViewById(R.id.history);
        reportTab = (LinearLayout) findViewById(R.id.report);
        settingsTab = (LinearLayout) findViewById(R.id.setting);
        supportTab = (LinearLayout) findViewById(R.id.support);

        homePanel = (RelativeLayout) findViewById(R.id.rll1);
        reportPanel = (RelativeLayout) findViewById(R.id.rll2);
        settingsPanel = (RelativeLayout) findViewById(R.id.rll3);
        historyPanel = (RelativeLayout) findViewById(R.id.rll4);
        supportPanel = (RelativeLayout) findViewById(R.id.rll5);
        parentLayout = (RelativeLayout) findViewById(R.id.rlparent);
        rootLayout = parentLayout;

        homeIcon = (ImageView) findViewById(R.id.home_img);
        teamIcon = (ImageView) findViewById(R.id.team_img);
        profileIcon = (ImageView) findViewById(R.id.profile_img);
        helpIcon = (ImageView) findViewById(R.id.help_img);
        reportIcon = (ImageView) findViewById(R.id.rep_img);

        preferences = getSharedPreferences("Mypreference", MODE_PRIVATE);
        // The key is the string form of AppConstants.notificationKey, so writers must convert it
        // the same way; it defaults to 0 when absent.
        notificationCount = preferences.getInt(String.valueOf(AppConstants.notificationKey), 0);
        preferences.getString("authoKey", null);
        // A stored image URL means a popup is pending.
        String imageUrl = preferences.getString(AppConstants.imageType, null);

        // Must precede any fetchLocation call, since the settings-success path uses this client.
        locationClient = LocationServices.getFusedLocationProviderClient(this);

        // The popup shows once: storing null removes the key, and commit() writes it
        // synchronously, so the next launch finds nothing.
        if (imageUrl != null) {
            showPopup(imageUrl);
            preferences.edit().putString(AppConstants.imageType, null).commit();
        }
        // Home is the initial tab, so it starts disabled to match the other tabs' click behavior.
        homeTab.setEnabled(false);

        homeTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enable states change even when the busy check below returns early, so the bar
                // can show a tab as selected while the old fragment stays.
                homeTab.setEnabled(false);
                reportTab.setEnabled(true);
                historyTab.setEnabled(true);
                settingsTab.setEnabled(true);
                supportTab.setEnabled(true);

                if (DashboardFragment.isBusy) {
                    return;
                }
                // Compares the text of the current fragment's toString(); a match means the tab is
                // already showing, so nothing is redrawn or replaced.
                if (getSupportFragmentManager().findFragmentById(R.id.frame).toString().contains("dashboard_frag")) {

                } else {
                    homePanel.setVisibility(View.VISIBLE);
                    reportPanel.setVisibility(View.INVISIBLE);
                    settingsPanel.setVisibility(View.INVISIBLE);
                    historyPanel.setVisibility(View.INVISIBLE);
                    supportPanel.setVisibility(View.INVISIBLE);
                    homeIcon.setColorFilter(getResources().getColor(R.color.colorPrimaryDark),
                            android.graphics.PorterDuff.Mode.SRC_IN);
                    helpIcon.setColorFilter(getResources().getColor(R.color.footericon),
                            android.graphics.PorterDuff.Mode.SRC_IN);
                    profileIcon.setColorFilter(getResources().getColor(R.color.footericon),
                            android.graphics.PorterDuff.Mode.SRC_IN);
                    teamIcon.setColorFilter(getResources().getColor(R.color.footericon),
                            android.graphics.PorterDuff.Mode.SRC_IN);
                    reportIcon.setColorFilter(getResources().getColor(R.color.footericon),
                            android.graphics.PorterDuff.Mode.SRC_IN);
                    // In guest mode, highlighting still changes but the frame keeps its fragment
                    // while Login opens.
                    if (guestLogin != null) {
                        Intent intent = new Intent(Dashboard.this, Login.class);
                        intent.putExtra("from_", "demo");
                        startActivity(intent);

                    } else
                        replaceFragment(new DashboardFragment());
                }
            }
        });

        historyTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeTab.setEnabled(true);
                reportTab.setEnabled(true);
                historyTab.setEnabled(false);
                settingsTab.setEnabled(true);
                supportTab.setEnabled(true);

                if (DashboardFragment.isBusy) {
                    return;
                }

                // Skips the switch when the current fragment's text contains
                // "transaction_history".
                if (getSupportFragmentManager().findFragmentById(R.id.frame).toString().contains("transaction_history")) {

                } else {
                    homePanel.setVisibility(View.INVISIBLE);
                    reportPanel.setVisibility(View.INVISIBLE);
                    settingsPanel.setVisibility(View.INVISIBLE);
                    historyPanel.setVisibility(View.VISIBLE);
                    supportPanel.setVisibility(View.INVISIBLE);
                    helpIcon.setColorFilter(getResources().getColor(R.color.footericon),
                            android.graphics.PorterDuff.Mode.SRC_IN);
                    homeIcon.setColorFilter(getResources().getColor(R.color.footericon),
                            android.graphics.PorterDuff.Mode.SRC_IN);
                    profileIcon.setColorFilter(getResources().getColor(R.color.footericon),
                            android.graphics.PorterDuff.Mode.SRC_IN);
                    // The history tab is marked by teamIcon.
                    teamIcon.setColorFilter(getResources().getColor(R.color.colorPrimaryDark),
                            android.graphics.PorterDuff.Mode.SRC_IN);
                    reportIcon.setColorFilter(getResources().getColor(R.color.footericon),
                            android.graphics.PorterDuff.Mode.SRC_IN);
                    // Recorded before the guest check, so it changes even when Login opens
                    // instead.
                    selectedSection = "history";
                    if (guestLogin != null) {
                        Intent intent = new Intent(Dashboard.this, Login.class);
                        intent.putExtra("from_", "demo");
                        startActivity(intent);

                    } else
                        replaceFragment(new TransactionHistoryFragment());
                }
            }
        });

        reportTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeTab.setEnabled(true);
                reportTab.setEnabled(false);
                historyTab.setEnabled(true);
                settingsTab.setEnabled(true);
                supportTab.setEnabled(true);
                if (DashboardFragment.isBusy) {
                    return;
                }

                // Skips the switch when the current fragment's text contains "reports".
                if (getSupportFragmentManager().findFragmentById(R.id.frame).toString().contains("reports")) {

                } else {
                    // Set before any panel change, unlike the history tab, which sets it after
                    // recoloring.
                    selectedSection = "report";
                    homePanel.setVisibility(View.INVISIBLE);
                    reportPanel.setVisibility(View.VISIBLE);
                    settingsPanel.setVisibility(View.INVISIBLE);
                    historyPanel.setVisibility(View.INVISIBLE);
                    supportPanel.setVisibility(View.INVISIBLE);
                    // The report tab is marked by profileIcon.
                    profileIcon.setColorFilter(getResources().getColor(R.color.colorPrimaryDark),
                            android.graphics.PorterDuff.Mode.SRC_IN);
                    homeIcon.setColorFilter(getResources().getColor(R.color.footericon),
                            android.graphics.PorterDuff.Mode.SRC_IN);
                    helpIcon.setColorFilter(getResources().getColor(R.color.footericon),
                            android.graphics.PorterDuff.Mode.SRC_IN);
                    teamIcon.setColorFilter(getResources().getColor(R.color.footericon),
                            android.graphics.PorterDuff.Mode.SRC_IN);
                    reportIcon.setColorFilter(getResources().getColor(R.color.footericon),
                            android.graphics.PorterDuff.Mode.SRC_IN);
                    if (guestLogin != null) {
                        Intent intent = new Intent(Dashboard.this, Login.class);
                        intent.putExtra("from_", "demo");
                        startActivity(intent);

                    } else
                        replaceFragment(new ReportsFragment());
                }
            }
        });

        settingsTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeTab.setEnabled(true);
                reportTab.setEnabled(true);
                historyTab.setEnabled(true);
                settingsTab.setEnabled(false);
                supportTab.setEnabled(true);

                if (DashboardFragment.isBusy) {
                    return;
                }

                // Skips the switch when the current fragment's text contains "settings".
                if (getSupportFragmentManager().findFragmentById(R.id.frame).toString().contains("settings")) {

                } else {
                    homePanel.setVisibility(View.INVISIBLE);
                    reportPanel.setVisibility(View.INVISIBLE);
                    settingsPanel.setVisibility(View.VISIBLE);
                    historyPanel.setVisibility(View.INVISIBLE);
                    supportPanel.setVisibility(View.INVISIBLE);
                    // The settings tab is marked by reportIcon.
                    reportIcon.setColorFilter(getResources().getColor(R.color.colorPrimaryDark),
                            android.graphics.PorterDuff.Mode.SRC_IN);
                    homeIcon.setColorFilter(getResources().getColor(R.color.footericon),
                            android.graphics.PorterDuff.Mode.SRC_IN);
                    helpIcon.setColorFilter(getResources().getColor(R.color.footericon),
                            android.graphics.PorterDuff.Mode.SRC_IN);
                    profileIcon.setColorFilter(getResources().getColor(R.color.footericon),
                            android.graphics.PorterDuff.Mode.SRC_IN);
                    teamIcon.setColorFilter(getResources().getColor(R.color.footericon),
                            android.graphics.PorterDuff.Mode.SRC_IN);
                    if (guestLogin != null) {
                        Intent intent = new Intent(Dashboard.this, Login.class);
                        intent.putExtra("from_", "demo");
                        startActivity(intent);

                    } else
                        replaceFragment(new settings());
                }
            }
        });

        supportTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeTab.setEnabled(true);
                reportTab.setEnabled(true);
                historyTab.setEnabled(true);
                settingsTab.setEnabled(true);
                supportTab.setEnabled(false);

                if (DashboardFragment.isBusy) {
                    return;
                }

                // Skips the switch when the current fragment's text contains "support".
                if (getSupportFragmentManager().findFragmentById(R.id.frame).toString().contains("support")) {

                } else {
                    homePanel.setVisibility(View.INVISIBLE);
                    reportPanel.setVisibility(View.INVISIBLE);
                    settingsPanel.setVisibility(View.INVISIBLE);
                    historyPanel.setVisibility(View.INVISIBLE);
                    supportPanel.setVisibility(View.VISIBLE);
                    // The support tab is marked by helpIcon.
                    helpIcon.setColorFilter(getResources().getColor(R.color.colorPrimaryDark),
                            android.graphics.PorterDuff.Mode.SRC_IN);
                    homeIcon.setColorFilter(getResources().getColor(R.color.footericon),
                            android.graphics.PorterDuff.Mode.SRC_IN);
                    reportIcon.setColorFilter(getResources().getColor(R.color.footericon),
                            android.graphics.PorterDuff.Mode.SRC_IN);
                    profileIcon.setColorFilter(getResources().getColor(R.color.footericon),
                            android.graphics.PorterDuff.Mode.SRC_IN);
                    teamIcon.setColorFilter(getResources().getColor(R.color.footericon),
                            android.graphics.PorterDuff.Mode.SRC_IN);
                    if (guestLogin != null) {
                        Intent intent = new Intent(Dashboard.this, Login.class);
                        intent.putExtra("from_", "demo");
                        startActivity(intent);

                    } else
                        replaceFragment(new SupportFragment());
                }
            }
        });
        // Initial state matches what the home tab's click produces: the home panel is visible and
        // homeIcon is highlighted.
        homePanel.setVisibility(View.VISIBLE);
        reportPanel.setVisibility(View.INVISIBLE);
        settingsPanel.setVisibility(View.INVISIBLE);
        historyPanel.setVisibility(View.INVISIBLE);
        supportPanel.setVisibility(View.INVISIBLE);

        homeIcon.setColorFilter(getResources().getColor(R.color.colorPrimaryDark),
                android.graphics.PorterDuff.Mode.SRC_IN);
        helpIcon.setColorFilter(getResources().getColor(R.color.footericon),
                android.graphics.PorterDuff.Mode.SRC_IN);
        profileIcon.setColorFilter(getResources().getColor(R.color.footericon),
                android.graphics.PorterDuff.Mode.SRC_IN);
        teamIcon.setColorFilter(getResources().getColor(R.color.footericon),
                android.graphics.PorterDuff.Mode.SRC_IN);
        reportIcon.setColorFilter(getResources().getColor(R.color.footericon),
                android.graphics.PorterDuff.Mode.SRC_IN);

        // The "noti" extra takes precedence over guest mode. A guest launched with "noti" still
        // gets DashboardFragment, not the demo one.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("noti")) {
                if (notificationCount > 0) {
                    notificationCount = 0;
                    // The count is written back only if it was positive, avoiding a needless
                    // preference write.
                    preferences.edit().putInt(String.valueOf(AppConstants.notificationKey), notificationCount).commit();
                }
                showFragment(new DashboardFragment());
                // Notification opens on top after the dashboard fragment is committed, so back
                // from it lands on the dashboard.
                startActivity(new Intent(this, Notification.class));
            } else if (guestLogin != null)
                showFragment(new DashboardDemoFragment());
            else
                showFragment(new DashboardFragment());

        } else {
            showFragment(new DashboardFragment());
        }
    }

    /**
     * Replaces without animation or back stack; it is used for the first fragment chosen in
     * onCreate.
     */
    public void showFragment(Fragment fragmentToShow) {
        getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragmentToShow).commit();
    }

    public void replaceFragment(Fragment fragmentToShow) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The four animations are enter, exit, pop-enter and pop-exit; the pop pair only plays
        // when a back-stack entry is popped.
        fragmentTransaction.setCustomAnimations(R.anim.in_from_right,
                R.anim.out_from_left, R.anim.nothing, R.anim.out_from_right);
        fragmentTransaction.replace(R.id.frame, fragmentToShow);
        fragmentTransaction.commit();
    }

    /**
     * The only method that adds a back-stack entry, which onBackPressed then pops before moving
     * the task to the background. The null name means entries cannot be popped by name.
     */
    public void replaceFragmentWithBackStack(Fragment fragmentToShow) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.in_from_right,
                R.anim.out_from_left, R.anim.nothing, R.anim.out_from_right);
        fragmentTransaction.replace(R.id.frame, fragmentToShow);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
}
