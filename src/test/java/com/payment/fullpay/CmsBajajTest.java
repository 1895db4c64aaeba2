/*
 * Tests Bajaj Finance cash collection in its two modes: agent mode, which looks up an agency id,
 * and customer mode, which looks up a loan agreement under an overdue or foreclosure payment type.
 * agent() runs the agent lookup, confirm, amount and mobile steps that two tests share, and
 * collect() finishes with the OTP the backend recorded for that mobile. Other tests cover the
 * terms page, the overdue ceiling, an unknown agent and a wrong OTP.
 */
package com.payment.fullpay;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.RadioGroup;

import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;

import org.junit.Test;

import standin.Launcher;

import static com.selbetix.ubercms_bc_sdk.R.id.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cash collection for Bajaj Finance: from an agent found by id, or on a customer's loan found by agreement number. */
public class CmsBajajTest extends CmsAppTest {

    /** Looks the agent up and, told it is their agency, gives the amount and the mobile the OTP goes to. */
    static void agent(Activity bajaj, String agentId, String amount, String mobile) {
        ((RadioGroup) bajaj.findViewById(rg_type)).check(rb_agent);
        type(bajaj, et_agency_id, agentId);
        // The go icon looks the agency up, and the started intent is only drained before the
        // confirmation radio is answered.
        bajaj.findViewById(iv_go).performClick();
        Launcher.nextStarted(2_000);
        ((RadioGroup) bajaj.findViewById(rg_agency)).check(rb_yes);
        type(bajaj, et_amount, amount);
        type(bajaj, et_mobile, mobile);
        // Next sends the OTP to the mobile given and starts the OTP screen, which the caller picks
        // up.
        bajaj.findViewById(btn_next).performClick();
    }

    @Test
    public void bajajCollectsFromAnAgentFoundByIdWithTheOtpSentToTheMobileGiven() throws Exception {
        Activity bajaj = biller(corporates(), "Bajaj Finance");
        // The terms link opens a screen whose WebView loads the SDK's terms PDF from its base URL.
        bajaj.findViewById(tv_terms).performClick();
        Activity terms = Launcher.start(Launcher.nextStarted(1_000));
        WebView page = terms.findViewById(wv_page);
        assertEquals(FingPayUtils.baseUrl + "terms.pdf", shadowOf(page).getLastLoadedUrl());
        assertNotNull(shadowOf(page).getWebViewClient());
        agent(bajaj, "BJ5001", "1500", "9855500051");
        Activity otp = Launcher.start(Launcher.nextStarted(2_000));
        // The OTP screen shows the agency code the backend returned for BJ5001 and the amount
        // grouped as "1,500".
        assertTrue(Launcher.describe(otp), Launcher.describe(otp).contains("AGY501") && Launcher.describe(otp).contains("1,500"));
        Activity success = collect(otp, backend.lastOtp("9855500051"));
        // The success text is matched exactly as the screen joins it, with the amount followed
        // directly by "has been deposited".
        assertTrue(Launcher.describe(success), Launcher.describe(success).contains("Rs. 1500.0has been deposited") && Launcher.describe(success).contains("Deposit Slip Number DS"));
    }

    @Test
    public void bajajCollectsTheOverdueOnACustomersLoanUpToWhatIsOverdue() throws Exception {
        Activity bajaj = biller(corporates(), "Bajaj Finance");
        assertTrue(bajaj.findViewById(rb_customer).isShown());
        ((RadioGroup) bajaj.findViewById(rg_type)).check(rb_customer);
        type(bajaj, et_agency_id, "4BFL00123");
        ((RadioGroup) bajaj.findViewById(rg_payment_type)).check(rb_overdue);
        // Proceed fetches the loan for the agreement number, and the customer's name confirms that
        // the fetch worked.
        bajaj.findViewById(proceed).performClick();
        Launcher.nextStarted(2_000);
        assertTrue(Launcher.describe(bajaj), Launcher.describe(bajaj).contains("Priya Sharma"));
        ((RadioGroup) bajaj.findViewById(rg_customer)).check(rb_cust_yes);
        type(bajaj, et_amount, "5000");
        // The overdue on this loan is 4800.0, so 5000 shows the limit message and disables Next,
        // while 2400 is accepted.
        assertTrue(Launcher.describe(bajaj).contains("less than or equal to 4800.0") && !bajaj.findViewById(btn_next).isEnabled());
        type(bajaj, et_amount, "2400");
        type(bajaj, et_mobile, "9855500052");
        bajaj.findViewById(btn_next).performClick();
        Activity otp = Launcher.start(Launcher.nextStarted(2_000));
        assertTrue(Launcher.describe(otp), Launcher.describe(otp).contains("Priya Sharma") && Launcher.describe(otp).contains("4BFL00123"));
        Activity success = collect(otp, backend.lastOtp("9855500052"));
        assertTrue(Launcher.describe(success), Launcher.describe(success).contains("Rs. 2400.0has been deposited"));
    }

    @Test
    public void aForeclosureChosenAfterTheOverdueIsNotHeldToTheOverduesLimit() throws Exception {
        Activity bajaj = biller(corporates(), "Bajaj Finance");
        ((RadioGroup) bajaj.findViewById(rg_type)).check(rb_customer);
        type(bajaj, et_agency_id, "4BFL00123");
        // Runs the lookup twice, first under overdue and then under foreclosure, confirming the
        // customer each time.
        for (int paymentType : new int[]{rb_overdue, rb_foreclosure}) {
            ((RadioGroup) bajaj.findViewById(rg_payment_type)).check(paymentType);
            bajaj.findViewById(proceed).performClick();
            Launcher.nextStarted(2_000);
            ((RadioGroup) bajaj.findViewById(rg_customer)).check(rb_cust_yes);
        }
        // After switching to foreclosure, Next is enabled and no error is shown, so the overdue
        // ceiling from the first pass no longer applies.
        assertTrue(Launcher.describe(bajaj), bajaj.findViewById(btn_next).isEnabled() && !bajaj.findViewById(layout_err).isShown());
    }

    @Test
    public void anUnknownAgentIsRefused() throws Exception {
        Activity bajaj = biller(corporates(), "Bajaj Finance");
        type(bajaj, et_agency_id, "BJ9999");
        bajaj.findViewById(iv_go).performClick();
        Launcher.nextStarted(2_000);
        // The unknown agent's refusal comes as an alert with exactly this text.
        assertEquals("Agent BJ9999 not found", alert());
    }

    @Test
    public void aWrongOtpShowsTheRefusalOnTheResultScreen() throws Exception {
        Activity bajaj = biller(corporates(), "Bajaj Finance");
        agent(bajaj, "BJ5001", "700", "9855500051");
        // Uses the same never-matching OTP choice as Adani, but here the refusal appears on the
        // result screen and not in a dialog.
        Activity result = collect(Launcher.start(Launcher.nextStarted(2_000)), "000000".equals(backend.lastOtp("9855500051")) ? "111111" : "000000");
        assertTrue(Launcher.describe(result), Launcher.describe(result).contains("Invalid OTP"));
    }
}
