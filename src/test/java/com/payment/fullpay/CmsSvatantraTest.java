/*
 * Drives one biller's screens in both modes chosen by rg_type. Agent mode finds a cash drop by
 * token; customer mode finds a group by SFO and group id through groupCustomers(), which two tests
 * share. The success cases pass collect() the OTP the backend recorded for the mobile typed and
 * check the receipt. The refusal case edits one customer's amount above its demand and reads the
 * alert that follows Collect.
 */
package com.payment.fullpay;

import android.app.Activity;
import android.widget.ListView;
import android.widget.RadioGroup;

import org.junit.Test;

import standin.Launcher;

import static com.selbetix.ubercms_bc_sdk.R.id.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Cash collection from Svatantra Microfin: an agent's cash drop found by token, a group's customers found by group and SFO. */
public class CmsSvatantraTest extends CmsAppTest {

    @Test
    public void svatantraCollectsAnAgentsCashDropFoundByTokenWithTheOtpSentToTheMobileGiven() throws Exception {
        Activity svatantra = biller(corporates(), "Svatantra Microfin");
        ((RadioGroup) svatantra.findViewById(rg_type)).check(rb_agent);
        type(svatantra, et_token_id, "TKN5001");
        svatantra.findViewById(iv_go_agent).performClick();
        // The returned intent is unused: the drop's amount, 3,200, appears on the same screen and
        // is never typed.
        Launcher.nextStarted(2_000);
        assertTrue(Launcher.describe(svatantra), Launcher.describe(svatantra).contains("3,200"));
        ((RadioGroup) svatantra.findViewById(rg_amt)).check(rb_amt_yes);
        type(svatantra, et_mobile, "9855500051");
        svatantra.findViewById(btn_next_agent).performClick();
        Activity otp = Launcher.start(Launcher.nextStarted(2_000));
        // SV1001 was never typed, so the OTP screen takes it from the token lookup.
        assertTrue(Launcher.describe(otp), Launcher.describe(otp).contains("9855500051") && Launcher.describe(otp).contains("SV1001"));
        Activity success = collect(otp, backend.lastOtp("9855500051"));
        assertTrue(Launcher.describe(success), Launcher.describe(success).contains("Rs.3,200") && Launcher.describe(success).contains("Svatantra Microfin by SV1001"));
    }

    @Test
    public void svatantraCollectsTheDemandsOfAGroupsCustomersFoundByGroupAndSfo() throws Exception {
        Activity customers = groupCustomers();
        // The 1200.00 shown before any edit is the sum the receipt later reports.
        assertTrue(Launcher.describe(customers), Launcher.describe(customers).contains("Sita Devi") && Launcher.describe(customers).contains("1200.00"));
        type(customers, et_mobile, "9855500052");
        customers.findViewById(btn_collect).performClick();
        Activity otp = Launcher.start(Launcher.nextStarted(2_000));
        Activity success = collect(otp, backend.lastOtp("9855500052"));
        // The payer on the receipt is the group's name rather than a customer's.
        assertTrue(Launcher.describe(success), Launcher.describe(success).contains("Rs.1,200") && Launcher.describe(success).contains("Svatantra Microfin by Durga Mahila Group"));
    }

    @Test
    public void aCustomersAmountAboveTheDemandIsRefused() throws Exception {
        Activity customers = groupCustomers();
        ((ListView) customers.findViewById(lv_customers)).getChildAt(0).findViewById(tv_amount_child).performClick();
        type(customers, et_deposit_amount, "700");
        customers.findViewById(btn_save).performClick();
        type(customers, et_mobile, "9855500052");
        customers.findViewById(btn_collect).performClick();
        Launcher.nextStarted(2_000);
        // The alert quotes the first customer's limit, 650.0, so the saved 700 is over it. The
        // refusal is read after Collect, and the whole text is compared.
        assertEquals("Amount for Sita Devi must be more than 0 and at most 650.0", alert());
    }

    /** Svatantra's customer form: group 7001 of SFO11 looked up, confirmed, its customers' screen. */
    private Activity groupCustomers() throws Exception {
        Activity svatantra = biller(corporates(), "Svatantra Microfin");
        ((RadioGroup) svatantra.findViewById(rg_type)).check(rb_customer);
        type(svatantra, et_sfo, "SFO11");
        type(svatantra, et_grp_id, "7001");
        svatantra.findViewById(btn_go).performClick();
        Launcher.nextStarted(2_000);
        // The group lookup fills the same screen with the group's location before the group is
        // confirmed.
        assertTrue(Launcher.describe(svatantra), Launcher.describe(svatantra).contains("Varanasi"));
        ((RadioGroup) svatantra.findViewById(rg_group)).check(rb_grp_yes);
        svatantra.findViewById(btn_next).performClick();
        // Next then starts the customers screen, returned ready for collection.
        return Launcher.start(Launcher.nextStarted(2_000));
    }
}
