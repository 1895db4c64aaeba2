/*
 * Drives the SDK's microfinance collection screens end to end. Each flow picks a biller, fills its
 * lookup form and steps through the screens brought up from the intents Launcher.nextStarted
 * returns. It then passes collect() the OTP the backend recorded for the mobile typed and checks
 * the receipt's amount and payer. samasta() and lookUpToken() prepare the shared branch screen in
 * customer mode. The token test looks the same token up twice in one test, so it relies on the
 * backend keeping the first collection. The group test instead seeds the device cache through
 * DataSource and starts the group screen by intent.
 */
package com.payment.fullpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selbetix.ubercms_bc_sdk.CmsSamastaGroupScren;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaDemandData;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import standin.Launcher;

import static com.selbetix.ubercms_bc_sdk.R.id.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cash collection from Samasta's customers (a deposit token, a center's clients) and Satya's agents, on the Samasta screens. */
public class CmsSamastaTest extends CmsAppTest {

    /** Samasta's branch screen with the customer kind picked (rb_token or rb_center). */
    Activity samasta(int kind) throws Exception {
        // The branch screen is put in customer mode first, then the kind is checked in
        // rg_customer_type; callers pass rb_token or rb_center.
        Activity samasta = biller(corporates(), "Samasta Microfinance");
        ((RadioGroup) samasta.findViewById(rg_type)).check(rb_customer);
        ((RadioGroup) samasta.findViewById(rg_customer_type)).check(kind);
        return samasta;
    }

    Activity lookUpToken(String token) throws Exception {
        Activity samasta = samasta(rb_token);
        type(samasta, et_token_id, token);
        samasta.findViewById(iv_go_token).performClick();
        // The returned intent is dropped: the token's details, or a refusal alert, are read from
        // the same branch screen.
        Launcher.nextStarted(2_000);
        return samasta;
    }

    @Test
    public void satyaCollectsFromAnAgentFoundByCode() throws Exception {
        Activity satya = biller(corporates(), "Satya MicroCapital");
        ((RadioGroup) satya.findViewById(rg_type)).check(rb_agent);
        type(satya, et_member_id, "SM5001");
        satya.findViewById(iv_go).performClick();
        // The agent lookup fills the agent's name into the same screen rather than starting a new
        // one.
        Launcher.nextStarted(2_000);
        assertTrue(Launcher.describe(satya), Launcher.describe(satya).contains("Ramesh Sahu"));
        ((RadioGroup) satya.findViewById(rg_agent)).check(rb_agent_yes);
        type(satya, et_amount, "600");
        type(satya, et_mobile, "9811100051");
        satya.findViewById(btn_next).performClick();
        Activity otp = Launcher.start(Launcher.nextStarted(2_000));
        assertTrue(Launcher.describe(otp), Launcher.describe(otp).contains("SM5001"));
        // The OTP passed is the one the backend recorded for the mobile typed on the agent screen.
        Activity success = collect(otp, backend.lastOtp("9811100051"));
        assertTrue(Launcher.describe(success), Launcher.describe(success).contains("Rs.600") && Launcher.describe(success).contains("Satya MicroCapital by SM5001"));
    }

    @Test
    public void samastaCollectsADepositTokenOnce() throws Exception {
        Activity samasta = lookUpToken("TK3001");
        // The token lookup shows its branch BR101. The 2,500 asserted later is never typed, so it
        // comes from the token.
        assertTrue(Launcher.describe(samasta), Launcher.describe(samasta).contains("BR101"));
        type(samasta, et_customer_name, "Revathi K");
        type(samasta, et_mobile_customer, "9822200061");
        samasta.findViewById(btn_next).performClick();
        Activity success = collect(Launcher.start(Launcher.nextStarted(2_000)), backend.lastOtp("9822200061"));
        assertTrue(Launcher.describe(success), Launcher.describe(success).contains("Rs.2,500") && Launcher.describe(success).contains("Samasta Microfinance by Revathi K"));

        // A second lookup of the token collected above must end in exactly this alert text,
        // because assertEquals compares the whole string.
        lookUpToken("TK3001");
        assertEquals("Token TK3001 is already deposited", alert());
    }

    @Test
    public void samastaCollectsFromACentersClientsUpToWhatEachOwes() throws Exception {
        Activity samasta = samasta(rb_center);
        type(samasta, et_center_number, "C11");
        type(samasta, et_branch_id, "BR101");
        samasta.findViewById(btn_next).performClick();
        Activity center = Launcher.start(Launcher.nextStarted(2_000));
        // Idling lets the center screen fill its client list before its rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView clients = center.findViewById(lv_centers);
        assertTrue(Launcher.describe(center), Launcher.describe(center).contains("Kavitha R") && Launcher.describe(center).contains("Shanthi M"));
        // Editing the first client's row: 2000 is refused with tv_error shown, and 1000 is then
        // saved.
        clients.getChildAt(0).findViewById(iv_edit).performClick();
        type(center, et_paid_amount, "2000");
        center.findViewById(btn_save).performClick();
        assertEquals(View.VISIBLE, center.findViewById(tv_error).getVisibility());
        type(center, et_paid_amount, "1000");
        center.findViewById(btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Ticking the first client after the save puts its edited 1000 into the amount as 1000.00,
        // so the collected sum follows the saved edit.
        clients.getChildAt(0).findViewById(cb_center).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1000.00", ((TextView) center.findViewById(et_amt)).getText().toString());
        type(center, et_mobile, "9822200071");
        center.findViewById(btn_collect).performClick();
        Activity success = collect(Launcher.start(Launcher.nextStarted(2_000)), backend.lastOtp("9822200071"));
        // The payer shown is the first client, the one edited and ticked.
        assertTrue(Launcher.describe(success), Launcher.describe(success).contains("Rs.1,000") && Launcher.describe(success).contains("Samasta Microfinance by Kavitha R"));
    }

    @Test
    public void samastaCollectsAGroupsLoansFromTheDevicesDemandData() throws Exception {
        Activity samasta = biller(corporates(), "Samasta Microfinance");
        // The branch's demand data as the SDK caches it on the device (nothing in the app downloads it) and the group
        // screen, which nothing starts: the host's part.
        List<SamastaDemandData> demands = new ArrayList<>();
        // Two loans of one customer in group G7 of branch BR101, owing 800 and 400.
        for (String[] loan : new String[][]{{"SL8001", "800"}, {"SL8002", "400"}}) {
            SamastaDemandData demand = new SamastaDemandData();
            demand.setBranchCode("BR101");
            demand.setGroupCode("G7");
            demand.setGroupName("Lakshmi Group");
            demand.setCustomerName("Devi P");
            demand.setLoanAccountNo(loan[0]);
            demand.setAmountToBePaid(Double.valueOf(loan[1]));
            demands.add(demand);
        }
        new DataSource(samasta).demandData.cacheDemandData(demands, "326");
        // BRANCH_ID carries BR101, the branch code given to both cached entries.
        Activity groups = Launcher.start(new Intent(samasta, CmsSamastaGroupScren.class).putExtra("BRANCH_ID", "BR101"));
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = groups.findViewById(lv_group);
        // The group row reads as name, a dash, then code.
        assertTrue(Launcher.describe(groups), Launcher.describe(groups).contains("Lakshmi Group - G7"));
        // performItemClick on the first row starts the customers screen for group G7.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity customers = Launcher.start(Launcher.nextStarted(1_000));
        shadowOf(Looper.getMainLooper()).idle();
        ((ExpandableListView) customers.findViewById(explv_customers)).getChildAt(0).findViewById(cb_customer).performClick();
        // Ticking the customer takes both loans: 800 + 400 = 1200, shown without decimals on this
        // screen, unlike the center screen's 1000.00.
        assertEquals("1200", ((TextView) customers.findViewById(et_total_amount)).getText().toString());
        type(customers, et_mobile, "9822200081");
        customers.findViewById(btn_collect).performClick();
        Activity success = collect(Launcher.start(Launcher.nextStarted(2_000)), backend.lastOtp("9822200081"));
        // The payer on this receipt is the branch code, not the customer.
        assertTrue(Launcher.describe(success), Launcher.describe(success).contains("Rs.1,200") && Launcher.describe(success).contains("Samasta Microfinance by BR101"));
    }
}
