package com.payment.fullpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.payment.fullpay.Activity.stepform;

import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.ui2.AddressFormFragment;
import app.ui2.BankDetailsFragment;
import app.ui2.FormFieldsFragment;
import app.ui2.ShopDetailsFragment;
import app.ui2.TabsFragment;
import standin.Launcher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegistrationFormTest extends AppTest {

    /**
     * The form is filled in from the agent's AEPS details (activity_aeps.aepsResponse): FP1001 onboards from the Home
     * "kyc" tile (the host's WebView runs no pages: the test posts the onboarding page's form), opens the AEPS hub from
     * its tile and taps New Transaction (its details come), and the host starts stepform by intent with the user's mobile and e-mail.
     */
    private Activity form() throws Exception {
        Activity dashboard = dashboard();
        dashboard.findViewById(R.id.kyc).performClick();
        // The Home "kyc" tile only starts an intent carrying the onboarding page's URL. Because
        // the host's WebView runs no pages, the test posts that page's form itself.
        HttpURLConnection page = (HttpURLConnection) new URL(Launcher.nextStarted(2_000).getStringExtra("url")).openConnection();
        page.setDoOutput(true);
        try (OutputStream out = page.getOutputStream()) {
            // The Aadhaar number has 12 digits and the PAN follows the five letters, four digits,
            // one letter pattern. The alternate mobile is left empty, which the onboarding form
            // accepts.
            out.write("aadhaarNumber=123456789012&panNumber=ABCDE1234F&alternateMobile=".getBytes(StandardCharsets.UTF_8));
        }
        // Opening the response sends the posted form and waits for the answer, so the agent has a
        // BC id before the AEPS tile is tapped.
        page.getInputStream().close();
        dashboard.findViewById(R.id.aeps).performClick();
        Activity hub = Launcher.start(Launcher.nextStarted(1_000));
        Launcher.nextStarted(1_000);
        tap(hub.getWindow().getDecorView(), "New Transaction");
        Launcher.nextStarted(1_000);
        Activity form = Launcher.start(new Intent(app, stepform.class).putExtra("mobile", "9876543210").putExtra("mailid", "demo@fullpay.invalid"));
        Launcher.nextStarted(500);
        return form;
    }

    /** Taps Next on each step from the first given to the last given, as a user goes through the form; returns what the form then shows. */
    private static String next(Activity form, int from, int to) {
        Fragment tabs = ((FragmentActivity) form).getSupportFragmentManager().findFragmentById(R.id.frmlayout);
        for (int step = from; step <= to; step++) {
            // FragmentPagerAdapter tags each of its pages "android:switcher:<pager
            // id>:<position>", so step is the page's position in the pager.
            tap(tabs.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + step).getView(), "Next");
            // Lets the step's checks and the page change run before the next Next is tapped.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return Launcher.describe(form);
    }

    /** Goes back to a step (its tab); pages made again show what the user left in them. */
    private static void back(int step) {
        // With smooth scroll off, the step becomes current at once rather than after an animation.
        TabsFragment.viewPager.setCurrentItem(step, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fillsEachStepToTheEnd() throws Exception {
        Activity form = form();
        next(form, 0, 1);
        // Every other field comes filled from the agent's AEPS details. The shop name is the only
        // one left empty, so it is typed once its step has been reached.
        type(form, R.id.shopName, "Demo Store");
        String end = next(form, 2, 3);
        assertFalse(end, end.contains("Please enter"));
        assertTrue(FormFieldsFragment.termsAccepted && AddressFormFragment.stepDone && ShopDetailsFragment.shopDone && BankDetailsFragment.formCompleted);
    }

    @Test
    public void refusesAnEmptyNameAShortPincodeNoShopNameAndNoIfsc() throws Exception {
        Activity form = form();
        type(form, R.id.fname, "");
        next(form, 0, 0);
        type(form, R.id.pin, "41100");
        // Both the name and the pincode are wrong here, and the first name's message is the one
        // expected.
        assertTrue(next(form, 1, 3).contains("Please enter first name"));
        back(0);
        type(form, R.id.fname, "Demo User");
        assertTrue(next(form, 0, 3).contains("Please enter valid pincode"));
        back(1);
        type(form, R.id.pin, "411001");
        assertTrue(next(form, 1, 3).contains("Please enter shop name"));
        type(form, R.id.shopName, "Demo Store");
        type(form, R.id.IfscCode, "");
        assertTrue(next(form, 3, 3).contains("Please enter Ifsc Code"));
        assertFalse(BankDetailsFragment.formCompleted);
    }
}
