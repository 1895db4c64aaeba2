package com.payment.fullpay;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioGroup;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.Launcher;

import static com.selbetix.ubercms_bc_sdk.R.id.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cash collection: the Home screen's Cash Collection, its biller dialog, the corporates and each biller's collection. */
public class CmsTest extends CmsAppTest {

    @Test
    public void muthootCollectsFromAnEmployeeFoundByCodeWithTheOtpSentToThem() throws Exception {
        // `biller(corporates(), name)` is the entry point for every test here and yields the
        // collection screen of the biller with that display name.
        Activity muthoot = biller(corporates(), "Muthoot Finance");
        type(muthoot, et_employee_id, "MF1001");
        muthoot.findViewById(iv_go).performClick();
        // The returned Intent is dropped; the call only holds the test until the lookup has
        // answered, because the next line reads what that answer filled in.
        Launcher.nextStarted(2_000);
        assertTrue(Launcher.describe(muthoot), Launcher.describe(muthoot).contains("Ravi Kumar"));
        ((RadioGroup) muthoot.findViewById(rg_employee)).check(rb_yes);
        type(muthoot, et_amount, "1500");
        type(muthoot, et_receipt, "R-77");
        // The receipt date is set to today by the base helper rather than typed.
        today(muthoot, et_receipt_date);
        muthoot.findViewById(btn_next).performClick();
        // The OTP screen is whatever the Next tap started; `Launcher.start` turns that Intent into
        // a running Activity.
        Activity otp = Launcher.start(Launcher.nextStarted(2_000));
        // The amount is shown with digit grouping, so the 1500 typed above appears as "1,500" next
        // to the number the OTP went to.
        assertTrue(Launcher.describe(otp), Launcher.describe(otp).contains("9811100011") && Launcher.describe(otp).contains("1,500"));
        // `lastOtp` reads the code the backend issued for that mobile, so the test can enter the
        // correct OTP without any SMS.
        Activity success = collect(otp, backend.lastOtp("9811100011"));
        assertTrue(Launcher.describe(success), Launcher.describe(success).contains("CMS Txn ID CMS100001"));
    }

    @Test
    public void heroCollectsTheAmountDueOnAnAnnexureWithTheOtpSentToItsAgency() throws Exception {
        Activity hero = biller(corporates(), "Hero FinCorp");
        // A null amount leaves untouched the amount the annexure lookup filled in; that is why the
        // OTP screen shows 2,400 although nothing was typed.
        confirm(hero, et_annexure_no, "AN2001", rg_annexure, null, btn_next);
        Activity otp = Launcher.start(Launcher.nextStarted(2_000));
        assertTrue(Launcher.describe(otp), Launcher.describe(otp).contains("9822200022") && Launcher.describe(otp).contains("2,400"));
        Activity success = collect(otp, backend.lastOtp("9822200022"));
        assertTrue(Launcher.describe(success), Launcher.describe(success).contains("for Hero FinCorp by AN2001"));
    }

    @Test
    public void heroAnnexureLookedUpAgainInVainFillsNoAmountToCollect() throws Exception {
        Activity hero = biller(corporates(), "Hero FinCorp");
        // The found annexure comes first, so an empty amount afterwards proves the failed lookup
        // cleared what the first lookup had filled.
        for (String annexure : new String[]{"AN2001", "AN9999"}) {
            type(hero, et_annexure_no, annexure);
            hero.findViewById(iv_go).performClick();
            Launcher.nextStarted(2_000);
        }
        ((RadioGroup) hero.findViewById(rg_annexure)).check(rb_yes);
        assertEquals("", ((EditText) hero.findViewById(et_amount)).getText().toString());
    }

    @Test
    public void amulCollectsFromADistributorFoundByCode() throws Exception {
        Activity success = amulCollected(corporates());
        // Below 1000 there is no grouping separator, so the success text reads "Rs.800".
        assertTrue(Launcher.describe(success), Launcher.describe(success).contains("Rs.800") && Launcher.describe(success).contains("for Amul by AD3001"));
    }

    @Test
    public void amulDistributorDeclinedLeavesNoNextToCollect() throws Exception {
        Activity amul = biller(corporates(), "Amul");
        type(amul, et_distributor_id, "AD3001");
        amul.findViewById(iv_go).performClick();
        Launcher.nextStarted(2_000);
        RadioGroup answer = amul.findViewById(rg_distributor);
        // Yes is checked before No: the Next button shown for Yes must be hidden again by No;
        // checking only No would not show that it hides.
        answer.check(rb_yes);
        answer.check(rb_no);
        assertFalse(amul.findViewById(btn_next).isShown());
    }

    @Test
    public void mahindraCollectsFromAnEmployeeFoundBySapCode() throws Exception {
        Activity mahindra = biller(corporates(), "Mahindra Finance");
        // This biller confirms with `btn_submit` rather than `btn_next`, and the typed 1200 comes
        // back as "Rs.1,200" on the success screen.
        confirm(mahindra, et_sap_code, "MM4001", rg_employee, "1200", btn_submit);
        // The OTP goes to the number held for the employee that was looked up, not to a typed one.
        Activity success = collect(Launcher.start(Launcher.nextStarted(2_000)), backend.lastOtp("9844400044"));
        assertTrue(Launcher.describe(success), Launcher.describe(success).contains("Rs.1,200") && Launcher.describe(success).contains("for Mahindra Finance by MM4001"));
    }

    @Test
    public void aWrongOtpShowsTheRefusalOnTheResultScreen() throws Exception {
        Activity amul = biller(corporates(), "Amul");
        confirm(amul, et_distributor_id, "AD3001", rg_distributor, "800", btn_next);
        // The entered code is chosen to differ from the one issued: if the backend sent "000000"
        // the test types "111111", otherwise "000000", so it can never match.
        Activity result = collect(Launcher.start(Launcher.nextStarted(2_000)), "000000".equals(backend.lastOtp("9833300033")) ? "111111" : "000000");
        // The refusal appears on the result screen that collecting starts, not as an error on the
        // OTP screen.
        assertTrue(Launcher.describe(result), Launcher.describe(result).contains("Invalid OTP"));
    }

    @Test
    public void theOtpResentAfterItsTimerCollects() throws Exception {
        Activity amul = biller(corporates(), "Amul");
        confirm(amul, et_distributor_id, "AD3001", rg_distributor, "800", btn_next);
        Activity otp = Launcher.start(Launcher.nextStarted(2_000));
        // The first code is kept so the resend can be shown to issue a different one.
        String first = backend.lastOtp("9833300033");
        // Advancing the main looper's clock by 30 seconds runs the OTP screen's timer out; the
        // resend tap follows only after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        otp.findViewById(btn_resend).performClick();
        Launcher.nextStarted(2_000);
        String second = backend.lastOtp("9833300033");
        assertNotEquals(first, second);
        // Collection happens on the same OTP screen, with the resent code.
        Activity success = collect(otp, second);
        assertTrue(Launcher.describe(success), Launcher.describe(success).contains("for Amul by AD3001"));
    }

    @Test
    public void anEmptyAmountIsRefusedOnTheBillerScreen() throws Exception {
        Activity hero = biller(corporates(), "Hero FinCorp");
        // An empty string is typed as the amount, unlike null, which types nothing; the biller
        // screen refuses it with an alert and starts no OTP screen.
        confirm(hero, et_annexure_no, "AN2001", rg_annexure, "", btn_next);
        assertEquals("Please enter a valid amount", alert());
    }

    @Test
    public void midlandCollectsFromAMemberFoundByLoanAccountOnceTheCollectIsConfirmed() throws Exception {
        Activity midland = biller(corporates(), "Midland Microfin");
        ((RadioGroup) midland.findViewById(rg_type)).check(rb_customer);
        type(midland, et_member_id, "MLN4001");
        midland.findViewById(iv_go).performClick();
        Launcher.nextStarted(2_000);
        assertTrue(Launcher.describe(midland), Launcher.describe(midland).contains("Annai Group"));
        ((RadioGroup) midland.findViewById(rg_customer_ml)).check(rb_individual);
        type(midland, et_amount, "1200");
        // The mobile is typed here, and the OTP is then read for this same number.
        type(midland, et_mobile, "9822200041");
        midland.findViewById(btn_next).performClick();
        Activity otp = Launcher.start(Launcher.nextStarted(2_000));
        ((EditText) otp.findViewById(et_otp)).setText(backend.lastOtp("9822200041"));
        // Collect opens a confirmation dialog at this point, and only tapping its Yes starts the
        // result screen, so the steps are done by hand here.
        otp.findViewById(btn_collect).performClick();
        ShadowDialog.getLatestDialog().findViewById(btn_yes).performClick();
        Activity success = Launcher.start(Launcher.nextStarted(2_000));
        // The success text names the member the loan account lookup found.
        assertTrue(Launcher.describe(success), Launcher.describe(success).contains("Rs.1,200") && Launcher.describe(success).contains("Midland Microfin by Lakshmi Devi"));
    }

    @Test
    public void midlandAndDvaraCollectFromTheirEmployeesWithTheOtpSentToThem() throws Exception {
        Activity midland = biller(corporates(), "Midland Microfin");
        ((RadioGroup) midland.findViewById(rg_type)).check(rb_agent);
        type(midland, et_member_id, "ML2001");
        midland.findViewById(iv_go).performClick();
        Launcher.nextStarted(2_000);
        ((RadioGroup) midland.findViewById(rg_agent)).check(rb_agent_yes);
        type(midland, et_amount, "700");
        type(midland, et_mobile, "9811100021");
        midland.findViewById(btn_next).performClick();
        Activity otp = Launcher.start(Launcher.nextStarted(2_000));
        ((EditText) otp.findViewById(et_otp)).setText(backend.lastOtp("9811100021"));
        otp.findViewById(btn_collect).performClick();
        ShadowDialog.getLatestDialog().findViewById(btn_yes).performClick();
        Activity success = Launcher.start(Launcher.nextStarted(2_000));
        assertTrue(Launcher.describe(success), Launcher.describe(success).contains("Midland Microfin by ML2001"));

        // The second biller has no type choice and no mobile field: its lookup shows the
        // employee's name and place, and the OTP goes to the number the lookup holds.
        Activity dvara = biller(corporates(), "Dvara KGFS");
        type(dvara, et_member_id, "DK3001");
        dvara.findViewById(iv_go).performClick();
        Launcher.nextStarted(2_000);
        assertTrue(Launcher.describe(dvara), Launcher.describe(dvara).contains("Meena Iyer") && Launcher.describe(dvara).contains("Thanjavur"));
        ((RadioGroup) dvara.findViewById(rg_agent)).check(rb_agent_yes);
        type(dvara, et_amount, "800");
        dvara.findViewById(btn_next).performClick();
        otp = Launcher.start(Launcher.nextStarted(2_000));
        // The OTP screen shows that looked-up number and the member code, neither of which was
        // typed for this biller.
        assertTrue(Launcher.describe(otp), Launcher.describe(otp).contains("9811100031") && Launcher.describe(otp).contains("DK3001"));
        success = collect(otp, backend.lastOtp("9811100031"));
        assertTrue(Launcher.describe(success), Launcher.describe(success).contains("Rs.800") && Launcher.describe(success).contains("Dvara KGFS by DK3001"));
    }
}
