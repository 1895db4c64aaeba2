package com.payment.fullpay;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.payment.fullpay.Activity.Login;
import com.payment.fullpay.Activity.Mobile_verification;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import standin.BackendServer;
import standin.Launcher;

import static org.robolectric.Shadows.shadowOf;

/** What the app's tests share: the backend stand-in, the device's location, and the login as a user does it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static BackendServer backend;
    Application app;

    /** Each test starts with the backend stand-in's first state. */
    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer().start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Before
    public void grantLocation() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The host has no Play services location: the device's fix is put where Login's location callbacks put it.
        Login.latitude = "18.5204";
        Login.longitude = "73.8567";
        // The host's media player plays the app's sounds (the receipts' success and failure tones) as a device's does.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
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

    /** Logs FP1001 in and opens the Dashboard that Login starts. */
    Activity dashboard() {
        return dashboard("FP1001", "demo@123");
    }

    Activity dashboard(String userId, String password) {
        login(userId, password);
        Activity dashboard = Launcher.start(Launcher.nextStarted(10_000));
        Launcher.nextStarted(2_000);
        return dashboard;
    }

    /** Taps the view that shows this text, as a finger on the text would (the nearest clickable view holding it). */
    static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("No view shows \"" + text + "\"");
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Signs up as a new user does, from mobile and e-mail verification to the sign-up form; returns the intent Signup starts. */
    Intent signUp(String mobile, String mail, String name, String outlet, String pincode) {
        Activity verify = Launcher.start(new Intent(app, Mobile_verification.class));
        type(verify, R.id.mobile, mobile);
        verify.findViewById(R.id.get_mobile_otp).performClick();
        Launcher.nextStarted(1_000);
        type(verify, R.id.mobile_otp, backend.lastOtp(mobile));
        verify.findViewById(R.id.verify_mobile).performClick();
        Launcher.nextStarted(1_000);
        type(verify, R.id.mail, mail);
        verify.findViewById(R.id.get_mail_otp).performClick();
        Launcher.nextStarted(1_000);
        type(verify, R.id.mail_otp, backend.lastOtp(mail));
        verify.findViewById(R.id.verify_mail).performClick();
        Activity signup = Launcher.start(Launcher.nextStarted(5_000));
        type(signup, R.id.amountRangeTv, name);
        type(signup, R.id.outlet, outlet);
        type(signup, R.id.pin, pincode);
        signup.findViewById(R.id.next).performClick();
        return Launcher.nextStarted(5_000);
    }

    SharedPreferences prefs() {
        return app.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
    }
}
