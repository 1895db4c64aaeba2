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
        bajaj.findViewById(iv_go).performClick();
        Launcher.nextStarted(2_000);
        ((RadioGroup) bajaj.findViewById(rg_agency)).check(rb_yes);
        type(bajaj, et_amount, amount);
        type(bajaj, et_mobile, mobile);
        bajaj.findViewById(btn_next).performClick();
    }

    @Test
    public void bajajCollectsFromAnAgentFoundByIdWithTheOtpSentToTheMobileGiven() throws Exception {
        Activity bajaj = biller(corporates(), "Bajaj Finance");
        bajaj.findViewById(tv_terms).performClick();
        Activity terms = Launcher.start(Launcher.nextStarted(1_000));
        WebView page = terms.findViewById(wv_page);
        assertEquals(FingPayUtils.baseUrl + "terms.pdf", shadowOf(page).getLastLoadedUrl());
        assertNotNull(shadowOf(page).getWebViewClient());
        agent(bajaj, "BJ5001", "1500", "9855500051");
        Activity otp = Launcher.start(Launcher.nextStarted(2_000));
        assertTrue(Launcher.describe(otp), Launcher.describe(otp).contains("AGY501") && Launcher.describe(otp).contains("1,500"));
        Activity success = collect(otp, backend.lastOtp("9855500051"));
        assertTrue(Launcher.describe(success), Launcher.describe(success).contains("Rs. 1500.0has been deposited") && Launcher.describe(success).contains("Deposit Slip Number DS"));
    }
}
