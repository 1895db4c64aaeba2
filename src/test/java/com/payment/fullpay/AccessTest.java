/*
 * Drives the entry screens end to end against the test backend: skipping the intro, logging in by
 * password or OTP, a refused login, sign-up and password reset. Each test works real views by id,
 * clicking buttons and typing into fields. It then checks which activity Launcher records as
 * started next and, where relevant, the saved preferences or the backend's user records.
 * Launcher.nextStarted waits up to the given limit and yields null when nothing starts, which the
 * negative checks rely on. The OTP steps read the code the backend last issued instead of a fixed
 * value.
 */
package com.payment.fullpay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.goodiebag.pinview.Pinview;
import com.payment.fullpay.Activity.Dashboard;
import com.payment.fullpay.Activity.Info_page;
import com.payment.fullpay.Activity.Login;
import com.payment.fullpay.Activity.otp_activity;

import org.junit.Test;

import standin.Launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AccessTest extends AppTest {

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
        // A successful login saves the session: key "false" holds "true", userId holds the typed
        // id and authoKey holds a non-empty value.
        assertEquals("true", prefs().getString("false", null));
        assertEquals("FP1001", prefs().getString("userId", null));
        assertTrue(prefs().getString("authoKey", "").length() > 0);
    }

    @Test
    public void loginWithOtpAsksForTheOtpThenOpensTheDashboard() {
        // With otpLogin set, the same correct credentials must stop short of the dashboard and
        // show the pinview dialog instead.
        backend.user("FP1001").otpLogin = true;
        login("FP1001", "demo@123");
        assertNull(Launcher.nextStarted(3_000));
        Dialog otpDialog = shownDialogWith(R.id.pinview);
        Pinview pin = otpDialog.findViewById(R.id.pinview);
        String otp = backend.lastOtp("FP1001");
        // One digit goes into each Pinview child box in turn; for an otp of "4821", child 0 gets
        // "4" and child 3 gets "1".
        for (int i = 0; i < otp.length(); i++) ((EditText) pin.getChildAt(i)).setText(otp.substring(i, i + 1));
        otpDialog.findViewById(R.id.transferBtn).performClick();
        assertEquals(Dashboard.class.getName(), Launcher.nextStarted(10_000).getComponent().getClassName());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        Activity login = login("FP1001", "wrong");
        assertNull(Launcher.nextStarted(3_000));
        // Launcher.describe doubles as the assertion message, so a failure prints what the screen
        // showed.
        assertTrue(Launcher.describe(login), Launcher.describe(login).contains("Invalid user id or password"));
        // A refused login must leave no authoKey behind.
        assertNull(prefs().getString("authoKey", null));
    }

    @Test
    public void signUpVerifiesMobileAndMailThenRegisters() {
        Intent next = signUp("9123456780", "asha@shop.invalid", "Asha Rao", "Asha Mobiles", "411001");
        assertEquals(Login.class.getName(), next.getComponent().getClassName());
        // The backend keys the new user by the mobile number given at sign-up.
        assertEquals("Asha Rao", backend.user("9123456780").name);
    }

    @Test
    public void forgotPasswordFromLoginSetsANewPasswordByOtp() {
        // A different stored userId checks that the reset follows the id typed, FP1001, and not
        // the one saved on the device.
        prefs().edit().putString("userId", "FP1009").commit(); // another user logged in on this device before
        Activity login = Launcher.start(new Intent(app, Login.class));
        login.findViewById(R.id.forget).performClick();
        Activity forgot = Launcher.start(Launcher.nextStarted(1_000));
        type(forgot, R.id.uid, "FP1001");
        forgot.findViewById(R.id.submit).performClick();
        Activity reset = Launcher.start(Launcher.nextStarted(5_000));
        assertEquals(otp_activity.class, reset.getClass());
        // On the reset screen the uid field takes the OTP, and both password fields carry the same
        // new value.
        type(reset, R.id.uid, backend.lastOtp("FP1001"));
        type(reset, R.id.pass, "new@pass1");
        type(reset, R.id.cnfpass, "new@pass1");
        reset.findViewById(R.id.submit).performClick();
        assertEquals(Login.class.getName(), Launcher.nextStarted(5_000).getComponent().getClassName());
        // Logging in again with the new password confirms the backend stored the change.
        login("FP1001", "new@pass1");
        assertEquals(Dashboard.class.getName(), Launcher.nextStarted(10_000).getComponent().getClassName());
    }
}
