/*
 * Drives the app's home screen under Robolectric against the backend object inherited from
 * AppTest, and checks what home shows and what its tabs and settings change on the server. Each
 * test seeds or reads server-side user state through backend.user, then logs in or opens Dashboard
 * through helpers such as dashboard() and login(). It clicks views and calls Launcher.nextStarted,
 * which returns the next started intent or null, to wait before asserting on views, shared
 * preferences or stored server values. Tabs change content inside the same dashboard activity,
 * while screens started as new activities are launched with Launcher.start on the intent they
 * produced.
 */
package com.payment.fullpay;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import com.payment.fullpay.Activity.Dashboard;
import com.payment.fullpay.Activity.Edit_profile;
import com.payment.fullpay.Activity.Lockscreen;
import com.payment.fullpay.Activity.Login;
import com.payment.fullpay.Activity.Notification;
import com.payment.fullpay.Activity.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.BackendServer;
import standin.Launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DashboardTest extends AppTest {

    @Test
    public void homeShowsTheBalanceAndNewsTheServerHolds() {
        // The balance is set before login so the dashboard reads this value rather than the
        // account's default.
        backend.user("FP1001").currentBalance = "4321.50";
        login("FP1001", "demo@123");
        // The intent login produces is held back and started only after the news changes, so the
        // second assert passes only if the dashboard fetches the news itself.
        Intent home = Launcher.nextStarted(10_000);
        backend.company.addProperty("news", "Bill payments earn double commission today"); // news newer than the login's
        Activity dashboard = Launcher.start(home);
        Launcher.nextStarted(2_000);
        // The balance view prefixes the rupee sign and keeps the server's string with its two
        // decimals as given.
        assertEquals("₹ 4321.50", ((TextView) dashboard.findViewById(R.id.balance)).getText().toString());
        assertEquals("Bill payments earn double commission today", ((TextView) dashboard.findViewById(R.id.msg)).getText().toString());
    }

    @Test
    public void anUnpaidAccountPaysTheActivationFeeFromHome() {
        // An unpaid account makes the dashboard show a dialog with a yes button, and the test
        // clicks that button to pay.
        backend.user("FP1001").paid = false;
        Activity dashboard = dashboard();
        shownDialogWith(R.id.yes).findViewById(R.id.yes).performClick();
        Launcher.nextStarted(2_000);
        assertTrue(backend.user("FP1001").paid);
        // A fresh FP1001 dashboard shows 5000.00, so 4411.18 means 588.82 left the wallet, and the
        // balance view must be refreshed after the payment, not only on start.
        assertEquals("₹ 4411.18", ((TextView) dashboard.findViewById(R.id.balance)).getText().toString());
    }

    @Test
    public void guestTabsOpenLogin() {
        // With guest_login set to "yes", home opens without any login.
        Activity dashboard = Launcher.start(new Intent(app, Dashboard.class).putExtra("guest_login", "yes"));
        Launcher.nextStarted(2_000);
        dashboard.findViewById(R.id.history).performClick();
        Intent next = Launcher.nextStarted(1_000);
        // A guest tapping the history tab is sent to Login rather than to the tab, and the from_
        // extra it carries is expected to be "demo".
        assertEquals(Login.class.getName(), next.getComponent().getClassName());
        assertEquals("demo", next.getStringExtra("from_"));
    }

    @Test
    public void guestHomeKeepsTheServersNewsAndBanners() {
        Activity dashboard = Launcher.start(new Intent(app, Dashboard.class).putExtra("guest_login", "yes"));
        Launcher.nextStarted(2_000);
        // Even for a guest the dashboard stores the server's news and banner list in preferences;
        // spaces are stripped because the backend's banners print as compact JSON.
        assertEquals(backend.company.get("news").getAsString(), prefs().getString("news", null));
        assertEquals(backend.company.get("news").getAsString(), ((TextView) dashboard.findViewById(R.id.msg)).getText().toString());
        assertEquals(backend.banners.toString(), prefs().getString("banner_list", null).replace(" ", ""));
    }

    @Test
    public void aDashboardStartedWithOtherExtrasShowsHomeAndItsTabs() {
        // dashboard() logs in first, so the second Dashboard, started with only a from_ extra,
        // still has a signed-in user and shows the 5000.00 balance.
        dashboard();
        Activity dashboard = Launcher.start(new Intent(app, Dashboard.class).putExtra("from_", "receipt"));
        Launcher.nextStarted(2_000);
        assertEquals("₹ 5000.00", ((TextView) dashboard.findViewById(R.id.balance)).getText().toString());
        dashboard.findViewById(R.id.history).performClick();
        // No assert follows, so the history tab passes as long as opening it throws nothing.
        Launcher.nextStarted(2_000);
    }

    @Test
    public void notificationsListTheUsersNotifications() {
        dashboard();
        // Notification is started directly once logged in, and the seeded user's list is expected
        // to include a "Welcome" entry.
        Activity notifications = Launcher.start(new Intent(app, Notification.class));
        Launcher.nextStarted(2_000);
        String screen = Launcher.describe(notifications);
        assertTrue(screen, screen.contains("Welcome"));
    }

    @Test
    public void supportShowsTheCompanyAccounts() {
        Activity dashboard = dashboard();
        // The support tab fills the dashboard itself, so the company's bank accounts are searched
        // for in the dashboard's own description.
        dashboard.findViewById(R.id.support).performClick();
        Launcher.nextStarted(2_000);
        String screen = Launcher.describe(dashboard);
        assertTrue(screen, screen.contains("HDFC Bank"));
    }

    @Test
    public void settingsChangesThePassword() {
        Activity dashboard = dashboard();
        dashboard.findViewById(R.id.setting).performClick();
        Launcher.nextStarted(1_000);
        dashboard.findViewById(R.id.change_password).performClick();
        Launcher.nextStarted(1_000);
        // A wrong old password must show the error and leave the server's password unchanged.
        type(dashboard, R.id.oldp, "wrong@123");
        type(dashboard, R.id.newp, "next@123");
        type(dashboard, R.id.cnfmp, "next@123");
        dashboard.findViewById(R.id.save).performClick();
        Launcher.nextStarted(2_000);
        String screen = Launcher.describe(dashboard);
        assertTrue(screen, screen.contains("Old password is incorrect"));
        assertEquals("demo@123", backend.user("FP1001").password);
        // Only the old field is retyped: the new and confirm fields still hold "next@123" from the
        // refused attempt.
        type(dashboard, R.id.oldp, "demo@123");
        dashboard.findViewById(R.id.save).performClick();
        Launcher.nextStarted(2_000);
        assertEquals("next@123", backend.user("FP1001").password);
    }

    @Test
    public void settingsChangesThePinAndResetsItByOtp() {
        Activity dashboard = dashboard();
        dashboard.findViewById(R.id.setting).performClick();
        Launcher.nextStarted(1_000);
        dashboard.findViewById(R.id.change_pin).performClick();
        Launcher.nextStarted(1_000);
        type(dashboard, R.id.oldp, "1234");
        type(dashboard, R.id.newp, "2468");
        type(dashboard, R.id.cnfmp, "2468");
        dashboard.findViewById(R.id.save).performClick();
        Launcher.nextStarted(2_000);
        // The form's old PIN field takes the seeded transaction PIN 1234.
        assertEquals("2468", backend.user("FP1001").transactionPin);

        // The PIN is reset without the old one: f_pin switches the form to the OTP path, otp_tv
        // asks the server for an OTP, and backend.lastOtp reads the one it issued.
        dashboard.findViewById(R.id.change_pin).performClick();
        Launcher.nextStarted(1_000);
        dashboard.findViewById(R.id.f_pin).performClick();
        Launcher.nextStarted(1_000);
        dashboard.findViewById(R.id.otp_tv).performClick();
        Launcher.nextStarted(2_000);
        type(dashboard, R.id.otp, backend.lastOtp("FP1001"));
        type(dashboard, R.id.newp, "1357");
        type(dashboard, R.id.cnfmp, "1357");
        dashboard.findViewById(R.id.save).performClick();
        Launcher.nextStarted(2_000);
        assertEquals("1357", backend.user("FP1001").transactionPin);
    }

    /** Opens Edit profile from the settings tab and waits for the profile to load. */
    private Activity editProfile(Activity dashboard) {
        dashboard.findViewById(R.id.setting).performClick();
        Launcher.nextStarted(1_000);
        dashboard.findViewById(R.id.edit_profile).performClick();
        // Edit profile is a separate activity, so its intent must be launched, and the next wait
        // lets its profile request answer.
        Activity profile = Launcher.start(Launcher.nextStarted(1_000));
        Launcher.nextStarted(2_000);
        return profile;
    }

    @Test
    public void aNewUserSeesTheSignUpInTheProfileAndSavesAGender() {
        // The account is created through the app's own sign-up from the splash screen, then looked
        // up on the server by mobile number to learn its user id and password.
        Launcher.start(new Intent(app, SplashActivity.class));
        Launcher.nextStarted(5_000);
        signUp("9123456781", "ravi@shop.invalid", "Ravi Kumar", "Ravi Telecom", "560001");
        BackendServer.User user = backend.user("9123456781");
        Activity profile = editProfile(dashboard(user.userId, user.password));
        // Each profile field must show exactly what was entered at sign-up; amountRangeTv holds
        // the name.
        assertEquals("Ravi Kumar", ((TextView) profile.findViewById(R.id.amountRangeTv)).getText().toString());
        assertEquals("Ravi Telecom", ((TextView) profile.findViewById(R.id.oname)).getText().toString());
        assertEquals("560001", ((TextView) profile.findViewById(R.id.pin)).getText().toString());
        assertEquals("ravi@shop.invalid", ((TextView) profile.findViewById(R.id.mail)).getText().toString());
        assertEquals("9123456781", ((TextView) profile.findViewById(R.id.mob)).getText().toString());
        ((RadioButton) profile.findViewById(R.id.radioFemale)).setChecked(true);
        profile.findViewById(R.id.submit).performClick();
        Launcher.nextStarted(2_000);
        // The gender must reach the server's user, and a freshly opened Edit_profile must check it
        // again, so the value round-trips through the server.
        assertEquals("Female", user.gender);
        Activity reopened = Launcher.start(new Intent(app, Edit_profile.class));
        Launcher.nextStarted(2_000);
        assertTrue(((RadioButton) reopened.findViewById(R.id.radioFemale)).isChecked());
    }

    @Test
    public void settingsKycShowsEachDocumentsStatus() {
        Activity dashboard = dashboard();
        dashboard.findViewById(R.id.setting).performClick();
        Launcher.nextStarted(1_000);
        dashboard.findViewById(R.id.kyc).performClick();
        Activity kyc = Launcher.start(Launcher.nextStarted(1_000));
        Launcher.nextStarted(2_000);
        String screen = Launcher.describe(kyc);
        // At least one of the seeded user's documents is expected to read "not submitted".
        assertTrue(screen, screen.contains("not submitted"));
    }

    @Test
    public void settingsAppLockSendsTheNextStartToTheFingerprint() {
        Activity dashboard = dashboard();
        dashboard.findViewById(R.id.setting).performClick();
        Launcher.nextStarted(1_000);
        ((Switch) dashboard.findViewById(R.id.lock_switch)).setChecked(true);
        Launcher.start(new Intent(app, Lockscreen.class));
        assertEquals("Your Device does not have a Fingerprint Sensor", ShadowToast.getTextOfLatestToast());
        assertNull(Launcher.nextStarted(1_000));
    }
}
