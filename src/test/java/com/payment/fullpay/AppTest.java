package com.payment.fullpay;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.EditText;

import com.payment.fullpay.Activity.Login;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.BackendServer;
import standin.Launcher;

import static org.robolectric.Shadows.shadowOf;

/** What the app's tests share: the backend stand-in, the device's location, and the login as a user does it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static BackendServer backend;
    Application app;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendServer().start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void grantLocation() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The host has no Play services location: the device's fix is put where Login's location callbacks put it.
        Login.latitude = "18.5204";
        Login.longitude = "73.8567";
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The last dialog shown that holds this view (the host also shows Play services' own "missing" dialog). */
    static Dialog shownDialogWith(int viewId) {
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog.findViewById(viewId) != null) found = dialog;
        return found;
    }

    /** Opens Login, accepts its policy dialog and signs in with these credentials. */
    Activity login(String userId, String password) {
        Activity login = Launcher.start(new Intent(app, Login.class));
        Dialog policy = shownDialogWith(R.id.checkBox);
        ((CheckBox) policy.findViewById(R.id.checkBox)).setChecked(true);
        policy.findViewById(R.id.accept).performClick();
        type(login, R.id.uid, userId);
        type(login, R.id.pass, password);
        login.findViewById(R.id.login).performClick();
        return login;
    }

    SharedPreferences prefs() {
        return app.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
    }
}
