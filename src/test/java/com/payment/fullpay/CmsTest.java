package com.payment.fullpay;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationListener;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.selbetix.ubercms_bc_sdk.cmsdata.CorporateMasterModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Constructor;

import standin.Launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cash collection: the Home screen's Cash Collection, its biller dialog, the corporates and each biller's collection. */
public class CmsTest extends AppTest {

    /** From the Home screen's Cash Collection and its Biller to the SDK's corporates (the demo user has a BC id). */
    Activity corporates() throws Exception {
        backend.user("FP1001").bcId = "BCFP1001";
        Activity dashboard = dashboard();
        tap(dashboard.getWindow().getDecorView(), "Cash Collection");
        tap(shownDialogWith(R.id.biller).getWindow().getDecorView(), "Biller");
        // Play services' location isn't on the host: the fix comes as the location manager hands it to the app's listener.
        Constructor<?> listener = Class.forName("com.payment.fullpay.Activity.LocationUpdateListener").getDeclaredConstructor(Context.class, FragmentActivity.class, String.class);
        listener.setAccessible(true);
        Location fix = new Location("network");
        fix.setLatitude(18.5204);
        fix.setLongitude(73.8567);
        ((LocationListener) listener.newInstance(dashboard, dashboard, "BCFP1001")).onLocationChanged(fix);
        Launcher.start(Launcher.nextStarted(1_000));
        Activity corporates = Launcher.start(Launcher.nextStarted(1_000));
        Launcher.nextStarted(2_000);
        return corporates;
    }

    /** Picks the corporate from CmsScreen's list and returns its biller screen. */
    static Activity biller(Activity corporates, String name) {
        ListView list = corporates.findViewById(com.selbetix.ubercms_bc_sdk.R.id.lv_corporates);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((CorporateMasterModel) list.getAdapter().getItem(i)).getSuperMerchantName().equals(name)) list.performItemClick(list.getChildAt(i), i, i);
        }
        return Launcher.start(Launcher.nextStarted(1_000));
    }

    /** Today as the receipt date, picked as the user does in the date dialog. */
    static void today(Activity screen, int dateView) {
        screen.findViewById(dateView).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the OTP on CmsOtpScreen and collects; returns the success screen. */
    static Activity collect(Activity otpScreen, String otp) {
        ((EditText) otpScreen.findViewById(com.selbetix.ubercms_bc_sdk.R.id.et_otp)).setText(otp);
        otpScreen.findViewById(com.selbetix.ubercms_bc_sdk.R.id.btn_collect).performClick();
        return Launcher.start(Launcher.nextStarted(2_000));
    }

    @Test
    public void muthootCollectsFromAnEmployeeFoundByCodeWithTheOtpSentToThem() throws Exception {
        Activity muthoot = biller(corporates(), "Muthoot Finance");
        type(muthoot, com.selbetix.ubercms_bc_sdk.R.id.et_employee_id, "MF1001");
        muthoot.findViewById(com.selbetix.ubercms_bc_sdk.R.id.iv_go).performClick();
        Launcher.nextStarted(2_000);
        assertTrue(Launcher.describe(muthoot), Launcher.describe(muthoot).contains("Ravi Kumar"));
        ((RadioGroup) muthoot.findViewById(com.selbetix.ubercms_bc_sdk.R.id.rg_employee)).check(com.selbetix.ubercms_bc_sdk.R.id.rb_yes);
        type(muthoot, com.selbetix.ubercms_bc_sdk.R.id.et_amount, "1500");
        type(muthoot, com.selbetix.ubercms_bc_sdk.R.id.et_receipt, "R-77");
        today(muthoot, com.selbetix.ubercms_bc_sdk.R.id.et_receipt_date);
        muthoot.findViewById(com.selbetix.ubercms_bc_sdk.R.id.btn_next).performClick();
        Activity otp = Launcher.start(Launcher.nextStarted(2_000));
        assertTrue(Launcher.describe(otp), Launcher.describe(otp).contains("9811100011") && Launcher.describe(otp).contains("1,500"));
        Activity success = collect(otp, backend.lastOtp("9811100011"));
        assertTrue(Launcher.describe(success), Launcher.describe(success).contains("CMS Txn ID CMS100001"));
    }

    /** Looks the code up on a biller screen, answers Yes to its details, types the amount (unless null) and goes on. */
    static void confirm(Activity biller, int codeField, String code, int yesNo, String amount, int next) {
        type(biller, codeField, code);
        biller.findViewById(com.selbetix.ubercms_bc_sdk.R.id.iv_go).performClick();
        Launcher.nextStarted(2_000);
        ((RadioGroup) biller.findViewById(yesNo)).check(com.selbetix.ubercms_bc_sdk.R.id.rb_yes);
        if (amount != null) type(biller, com.selbetix.ubercms_bc_sdk.R.id.et_amount, amount);
        biller.findViewById(next).performClick();
    }

    static String alert() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(com.selbetix.ubercms_bc_sdk.R.id.tv_message)).getText().toString();
    }

    @Test
    public void heroCollectsTheAmountDueOnAnAnnexureWithTheOtpSentToItsAgency() throws Exception {
        Activity hero = biller(corporates(), "Hero FinCorp");
        confirm(hero, com.selbetix.ubercms_bc_sdk.R.id.et_annexure_no, "AN2001", com.selbetix.ubercms_bc_sdk.R.id.rg_annexure, null, com.selbetix.ubercms_bc_sdk.R.id.btn_next);
        Activity otp = Launcher.start(Launcher.nextStarted(2_000));
        assertTrue(Launcher.describe(otp), Launcher.describe(otp).contains("9822200022") && Launcher.describe(otp).contains("2,400"));
        Activity success = collect(otp, backend.lastOtp("9822200022"));
        assertTrue(Launcher.describe(success), Launcher.describe(success).contains("for Hero FinCorp by AN2001"));
    }

    @Test
    public void amulCollectsFromADistributorFoundByCode() throws Exception {
        Activity amul = biller(corporates(), "Amul");
        confirm(amul, com.selbetix.ubercms_bc_sdk.R.id.et_distributor_id, "AD3001", com.selbetix.ubercms_bc_sdk.R.id.rg_distributor, "800", com.selbetix.ubercms_bc_sdk.R.id.btn_next);
        Activity success = collect(Launcher.start(Launcher.nextStarted(2_000)), backend.lastOtp("9833300033"));
        assertTrue(Launcher.describe(success), Launcher.describe(success).contains("Rs.800") && Launcher.describe(success).contains("for Amul by AD3001"));
    }

    @Test
    public void mahindraCollectsFromAnEmployeeFoundBySapCode() throws Exception {
        Activity mahindra = biller(corporates(), "Mahindra Finance");
        confirm(mahindra, com.selbetix.ubercms_bc_sdk.R.id.et_sap_code, "MM4001", com.selbetix.ubercms_bc_sdk.R.id.rg_employee, "1200", com.selbetix.ubercms_bc_sdk.R.id.btn_submit);
        Activity success = collect(Launcher.start(Launcher.nextStarted(2_000)), backend.lastOtp("9844400044"));
        assertTrue(Launcher.describe(success), Launcher.describe(success).contains("Rs.1,200") && Launcher.describe(success).contains("for Mahindra Finance by MM4001"));
    }

    @Test
    public void aWrongOtpShowsTheRefusalOnTheResultScreen() throws Exception {
        Activity amul = biller(corporates(), "Amul");
        confirm(amul, com.selbetix.ubercms_bc_sdk.R.id.et_distributor_id, "AD3001", com.selbetix.ubercms_bc_sdk.R.id.rg_distributor, "800", com.selbetix.ubercms_bc_sdk.R.id.btn_next);
        Activity result = collect(Launcher.start(Launcher.nextStarted(2_000)), "000000".equals(backend.lastOtp("9833300033")) ? "111111" : "000000");
        assertTrue(Launcher.describe(result), Launcher.describe(result).contains("Invalid OTP"));
    }

    @Test
    public void anEmptyAmountIsRefusedOnTheBillerScreen() throws Exception {
        Activity hero = biller(corporates(), "Hero FinCorp");
        confirm(hero, com.selbetix.ubercms_bc_sdk.R.id.et_annexure_no, "AN2001", com.selbetix.ubercms_bc_sdk.R.id.rg_annexure, "", com.selbetix.ubercms_bc_sdk.R.id.btn_next);
        assertEquals("Please enter a valid amount", alert());
    }
}
