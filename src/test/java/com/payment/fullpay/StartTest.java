/*
 * Checks where SplashActivity leads, depending on whether the company setting appwithoutLogin lets
 * guests in: to the intro slides (Info_page) when it is off, and to the Dashboard as a guest when
 * it is on.
 */
package com.payment.fullpay;

import android.content.Context;
import android.content.Intent;

import com.payment.fullpay.Activity.Dashboard;
import com.payment.fullpay.Activity.Info_page;
import com.payment.fullpay.Activity.Lockscreen;
import com.payment.fullpay.Activity.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.ui.AppConstants;
import standin.Launcher;

import static org.junit.Assert.assertEquals;

public class StartTest extends AppTest {

    /** Starts the launcher activity and Splash, and returns the intent Splash starts once the server answered. */
    private Intent startWithGuestAccess(String appWithoutLogin) {
        // The backend reads this setting when Splash asks it for the company details.
        backend.company.addProperty("appwithoutLogin", appWithoutLogin);
        // Lockscreen is launched first and must hand over to SplashActivity; that hand-over intent
        // is then started by hand.
        Launcher.start(new Intent(RuntimeEnvironment.getApplication(), Lockscreen.class));
        Intent splash = Launcher.nextStarted(5_000);
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        Launcher.start(splash);
        // The longer 10_000 wait leaves room for Splash's server round trip.
        return Launcher.nextStarted(10_000);
    }

    @Test
    public void withoutGuestAccessSplashOpensTheIntroSlides() {
        Intent next = startWithGuestAccess("off");
        assertEquals(Info_page.class.getName(), next.getComponent().getClassName());
        // Splash also stores the company name in the "Mypreference" preferences.
        assertEquals("FullPay", RuntimeEnvironment.getApplication().getSharedPreferences("Mypreference", Context.MODE_PRIVATE)
                .getString(AppConstants.companyNameKey, null));
    }

    @Test
    public void withGuestAccessSplashOpensTheGuestDashboard() {
        Intent next = startWithGuestAccess("on");
        assertEquals(Dashboard.class.getName(), next.getComponent().getClassName());
        // Guest access reaches the Dashboard with guest_login set to "yes".
        assertEquals("yes", next.getStringExtra("guest_login"));
    }
}
