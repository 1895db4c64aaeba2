/*
 * Gates startup on a Play in-app update check, then loads general configuration from the payment
 * API and sends the user to the next screen. onCreate calls checkForUpdate. An available update
 * starts an immediate update flow. Otherwise, or when the check fails, a network check comes
 * before fetchStateCity. A good response is kept in the static stateCityData and in the
 * "Mypreference" preferences, and the stored login status plus any "noti" extra pick the target
 * activity. onResume and onActivityResult go back into the update path, so a declined or
 * interrupted update is checked again.
 */
package com.payment.fullpay.Activity;

import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.gson.Gson;
import com.payment.fullpay.Dto.Response.statecity_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import app.api.PaymentApi;
import app.ui.AppConstants;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.SnackbarUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {
    RelativeLayout rootLayout;
    private AppUpdateManager appUpdateManager;
    private InstallStateUpdatedListener installStateListener;

    /**
     * Static, so the latest response stays reachable from other classes after this activity
     * finishes; each response overwrites it, a null body included.
     */
    public static statecity_dto stateCityData;
    SharedPreferences preferences;
    ProgressBar loader;
    /**
     * Read from preferences under the key "false". Null means no status is stored, and "true"
     * leads to Dashboard.
     */
    String loginStatus;
    ImageView logo;

    /**
     * Sends the general-info request without blocking; both callbacks hide or leave the loader and
     * either navigate or show a snackbar.
     */
    private void fetchStateCity() {
        PaymentApi objstate = RetrofitClientInstance.getInstance().create(PaymentApi.class);
        Call<statecity_dto> call = objstate.getGeneralInfo();
        Log.d("kok---", "url---" + call.request().url());
        call.enqueue(new Callback<statecity_dto>() {
            @Override
            public void onResponse(Call<statecity_dto> call, Response<statecity_dto> response) {
                stateCityData = response.body();
                // Retrofit returns a null body for non-2xx responses, so HTTP errors end here with
                // the same message as network failures.
                if (stateCityData == null || stateCityData.getMOBILE_APPLICATION() == null) {
                    loader.setVisibility(View.GONE);
                    SnackbarUtil.showSnackbar(rootLayout, "Something went wrong. Please try again.", SplashActivity.this);
                    return;
                }
                // Any response value other than "Success" leaves the loader visible and neither
                // shows a message nor navigates.
                if (stateCityData.getMOBILE_APPLICATION().getResponse().equals("Success")) {
                    loader.setVisibility(View.GONE);

                    preferences = getSharedPreferences("Mypreference", MODE_PRIVATE);
                    loginStatus = preferences.getString("false", null);

                    Gson g = new Gson();
                    String json = g.toJson(stateCityData);

                    // commit() writes synchronously, so these values are stored before navigation
                    // starts, unlike apply().
                    preferences.edit()
                            .putString("mob1", stateCityData.getMOBILE_APPLICATION().getPhoneNumber())
                            .putString("mob2", stateCityData.getMOBILE_APPLICATION().getCustSupportMobile())
                            .putString("mail1", stateCityData.getMOBILE_APPLICATION().getCustSupportEmail())
                            .putString("mail2", stateCityData.getMOBILE_APPLICATION().getSalesPersonEmail())
                            .putString(AppConstants.stateCityKey, json)
                            .putString(AppConstants.imageType, stateCityData.getMOBILE_APPLICATION().getImage())
                            .putString(AppConstants.companyNameKey, stateCityData.getMOBILE_APPLICATION().getCompanyName())
                            .commit();

                    Intent i = null;
                    Bundle extras = getIntent().getExtras();
                    if (extras != null) {
                        // With a "noti" extra: no status opens Info_page, "true" opens Dashboard
                        // with the noti extra, "false" opens Login, and any other status opens
                        // nothing.
                        if (extras.containsKey("noti")) {
                            if (loginStatus == null) i = new Intent(SplashActivity.this, Info_page.class);
                            else if (loginStatus.contentEquals("true"))
                                i = new Intent(SplashActivity.this, Dashboard.class).putExtra("noti", "notification");
                            else if (loginStatus.contentEquals("false"))
                                i = new Intent(SplashActivity.this, Login.class);
                            if (i != null) startActivity(i);
                            // Returns without finish(), so in this branch the splash stays in the
                            // back stack under the opened screen.
                            return;

                        } else {
                            if (loginStatus == null) {
                                // No stored status: an appwithoutLogin of "off" opens Info_page,
                                // "on" opens Dashboard as a guest, and any other value returns
                                // with the loader already hidden and nothing shown.
                                if (stateCityData.getMOBILE_APPLICATION().getAppwithoutLogin().contentEquals("off"))
                                    i = new Intent(SplashActivity.this, Info_page.class);
                                else if (stateCityData.getMOBILE_APPLICATION().getAppwithoutLogin().contentEquals("on"))
                                    i = new Intent(SplashActivity.this, Dashboard.class).putExtra("guest_login", "yes");
                                else return;

                            } else if (loginStatus.contentEquals("true"))
                                i = new Intent(SplashActivity.this, Dashboard.class);
                            else i = new Intent(SplashActivity.this, Login.class);
                        }
                    } else if (extras != null) return;
                    else {
                        // Same routing as the extras-without-"noti" branch, for launches that
                        // carry no extras at all.
                        if (loginStatus == null) {
                            if (stateCityData.getMOBILE_APPLICATION().getAppwithoutLogin().contentEquals("off"))
                                i = new Intent(SplashActivity.this, Info_page.class);
                            else if (stateCityData.getMOBILE_APPLICATION().getAppwithoutLogin().contentEquals("on"))
                                i = new Intent(SplashActivity.this, Dashboard.class).putExtra("guest_login", "yes");
                            else return;

                        } else if (loginStatus.contentEquals("true"))
                            i = new Intent(SplashActivity.this, Dashboard.class);
                        else i = new Intent(SplashActivity.this, Login.class);
                    }

                    // finish() takes the splash off the back stack, so pressing back on the next
                    // screen does not return here.
                    startActivity(i);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<statecity_dto> call, Throwable t) {
                loader.setVisibility(View.GONE);
                SnackbarUtil.showSnackbar(rootLayout, "Something went wrong. Please try again.", SplashActivity.this);
            }
        });
    }

    /**
     * Builds the update manager that checkUpdateStatus, startUpdateFlow and
     * unregisterInstallListener later use, so this must run before them.
     */
    private void checkForUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        // Created but never registered with the update manager
        installStateListener = new InstallStateUpdatedListener() {
            @Override
            public void onStateUpdate(@NonNull InstallState installState) {
                installState.installStatus();
            }
        };

        appUpdateInfoTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // A failed update query is treated like "no update": configuration loading goes on
                // if a network is available.
                if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                    loader.setVisibility(View.VISIBLE);
                    fetchStateCity();
                } else
                    SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", SplashActivity.this);
            }
        });

        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                // Only UPDATE_AVAILABLE starts the flow, and config loading then waits. A non-OK
                // result reaches onActivityResult, which calls this method again.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    startUpdateFlow(appUpdateInfo);
                } else {
                    if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                        loader.setVisibility(View.VISIBLE);
                        fetchStateCity();
                    } else
                        SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", SplashActivity.this);
                }
            }
        });
    }

    /**
     * Runs on every resume, including the first one right after onCreate, so it runs alongside the
     * first checkForUpdate query.
     */
    private void checkUpdateStatus() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                // The two checks are independent ifs, so one info result can both show the message
                // and restart the flow.
                showUpdateRequired();
            }
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                // An immediate update already under way is picked up again after the user comes
                // back to the activity.
                startUpdateFlow(appUpdateInfo);
            }
        });
    }

    private void showUpdateRequired() {
        SnackbarUtil.showSnackbar(rootLayout, "Update your app to continue services.", this);
        unregisterInstallListener();
    }

    private void startUpdateFlow(AppUpdateInfo appUpdateInfo) {
        try {
            // The request code 530 is the value onActivityResult matches. IMMEDIATE hands the
            // screen to the Play update UI until it returns a result.
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo,
                    AppUpdateType.IMMEDIATE, this, 530);
        } catch (IntentSender.SendIntentException ex) {
            // The exception is only logged, which leaves the splash on screen with no navigation
            // and no message.
            ex.printStackTrace();
        }
    }

    private void unregisterInstallListener() {
        if (appUpdateManager != null && installStateListener != null)
            appUpdateManager.unregisterListener(installStateListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, such as a cancel, restarts the whole check, so an available update is
        // offered again. RESULT_OK triggers nothing here.
        if (requestCode == 530 && resultCode != AppCompatActivity.RESULT_OK) {
            checkForUpdate();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        FontUtils.setFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        logo = findViewById(R.id.logo);
        loader = findViewById(R.id.loader);
        rootLayout = findViewById(R.id.rl);

        // Startup begins with the update check; fetchStateCity is reached only from that check's
        // callbacks.
        checkForUpdate();
    }

    @Override
    protected void onDestroy() {
        // Goes through the null-checked helper, so destroy is handled even if the manager or
        // listener was never set.
        unregisterInstallListener();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkUpdateStatus();
    }
}
