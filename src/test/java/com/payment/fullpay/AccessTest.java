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

import com.goodiebag.pinview.Pinview;
import com.payment.fullpay.Activity.Dashboard;
import com.payment.fullpay.Activity.Info_page;
import com.payment.fullpay.Activity.Lockscreen;
import com.payment.fullpay.Activity.Login;
import com.payment.fullpay.Activity.Mobile_verification;
import com.payment.fullpay.Activity.Signup;
import com.payment.fullpay.Activity.otp_activity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.BackendServer;
import standin.Launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccessTest {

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

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Opens Login, accepts its policy dialog and signs in with these credentials. */
    private Activity login(String userId, String password) {
        Activity login = Launcher.start(new Intent(app, Login.class));
        Dialog policy = shownDialogWith(R.id.checkBox);
        ((CheckBox) policy.findViewById(R.id.checkBox)).setChecked(true);
        policy.findViewById(R.id.accept).performClick();
        type(login, R.id.uid, userId);
        type(login, R.id.pass, password);
        login.findViewById(R.id.login).performClick();
        return login;
    }

    /** The last dialog shown that holds this view (the host also shows Play services' own "missing" dialog). */
    private static Dialog shownDialogWith(int viewId) {
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog.findViewById(viewId) != null) found = dialog;
        return found;
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
    }

    @Test
    public void introSlidesSkipToLogin() {
        Activity intro = Launcher.start(new Intent(app, Info_page.class));
        intro.findViewById(R.id.skiptv).performClick();
        assertEquals(Login.class.getName(), Launcher.nextStarted(1_000).getComponent().getClassName());
    }

    @Test
    public void loginWithPasswordOpensTheDashboardWithTheSession() {
        login("FP1001", "demo@123");
        assertEquals(Dashboard.class.getName(), Launcher.nextStarted(10_000).getComponent().getClassName());
        assertEquals("true", prefs().getString("false", null));
        assertEquals("FP1001", prefs().getString("userId", null));
        assertTrue(prefs().getString("authoKey", "").length() > 0);
    }

    @Test
    public void loginWithOtpAsksForTheOtpThenOpensTheDashboard() {
        backend.user("FP1001").otpLogin = true;
        try {
            login("FP1001", "demo@123");
            assertNull(Launcher.nextStarted(3_000));
            Dialog otpDialog = shownDialogWith(R.id.pinview);
            Pinview pin = otpDialog.findViewById(R.id.pinview);
            String otp = backend.lastOtp("FP1001");
            for (int i = 0; i < otp.length(); i++) ((EditText) pin.getChildAt(i)).setText(otp.substring(i, i + 1));
            otpDialog.findViewById(R.id.transferBtn).performClick();
            assertEquals(Dashboard.class.getName(), Launcher.nextStarted(10_000).getComponent().getClassName());
        } finally {
            backend.user("FP1001").otpLogin = false;
        }
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        Activity login = login("FP1001", "wrong");
        assertNull(Launcher.nextStarted(3_000));
        assertTrue(Launcher.describe(login), Launcher.describe(login).contains("Invalid user id or password"));
        assertNull(prefs().getString("authoKey", null));
    }

    @Test
    public void signUpVerifiesMobileAndMailThenRegisters() {
        Activity verify = Launcher.start(new Intent(app, Mobile_verification.class));
        type(verify, R.id.mobile, "9123456780");
        verify.findViewById(R.id.get_mobile_otp).performClick();
        Launcher.nextStarted(1_000);
        type(verify, R.id.mobile_otp, backend.lastOtp("9123456780"));
        verify.findViewById(R.id.verify_mobile).performClick();
        Launcher.nextStarted(1_000);
        type(verify, R.id.mail, "asha@shop.invalid");
        verify.findViewById(R.id.get_mail_otp).performClick();
        Launcher.nextStarted(1_000);
        type(verify, R.id.mail_otp, backend.lastOtp("asha@shop.invalid"));
        verify.findViewById(R.id.verify_mail).performClick();
        Intent signupIntent = Launcher.nextStarted(5_000);
        assertEquals(Signup.class.getName(), signupIntent.getComponent().getClassName());
        assertEquals("9123456780", signupIntent.getStringExtra("mnumber"));

        Activity signup = Launcher.start(signupIntent);
        type(signup, R.id.amountRangeTv, "Asha Rao");
        type(signup, R.id.outlet, "Asha Mobiles");
        type(signup, R.id.pin, "411001");
        signup.findViewById(R.id.next).performClick();
        assertEquals(Login.class.getName(), Launcher.nextStarted(5_000).getComponent().getClassName());
        assertEquals("Asha Rao", backend.user("9123456780").name);
    }

    @Test
    public void forgotPasswordSetsANewPasswordByOtp() {
        Activity forgot = Launcher.start(new Intent(app, otp_activity.class));
        type(forgot, R.id.uid, "FP1001");
        forgot.findViewById(R.id.resend_ll).performClick();
        Launcher.nextStarted(1_000);
        type(forgot, R.id.uid, backend.lastOtp("FP1001"));
        type(forgot, R.id.pass, "new@pass1");
        type(forgot, R.id.cnfpass, "new@pass1");
        forgot.findViewById(R.id.submit).performClick();
        assertEquals(Login.class.getName(), Launcher.nextStarted(5_000).getComponent().getClassName());
        try {
            login("FP1001", "new@pass1");
            assertEquals(Dashboard.class.getName(), Launcher.nextStarted(10_000).getComponent().getClassName());
        } finally {
            backend.user("FP1001").password = "demo@123";
        }
    }

    @Test
    public void appLockWithoutAFingerprintSensorStaysLocked() {
        prefs().edit().putString("isLocked", "yes").commit();
        Launcher.start(new Intent(app, Lockscreen.class));
        assertEquals("Your Device does not have a Fingerprint Sensor", ShadowToast.getTextOfLatestToast());
        assertNull(Launcher.nextStarted(1_000));
    }
}
