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

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Constructor;

import standin.Launcher;

import static com.selbetix.ubercms_bc_sdk.R.id.*;
import static org.robolectric.Shadows.shadowOf;

/** What the cash collection tests share: the way from the Home screen to the SDK's corporates, and the steps its biller screens share. */
public abstract class CmsAppTest extends AppTest {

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
        ListView list = corporates.findViewById(lv_corporates);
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
        ((EditText) otpScreen.findViewById(et_otp)).setText(otp);
        otpScreen.findViewById(btn_collect).performClick();
        return Launcher.start(Launcher.nextStarted(2_000));
    }

    /** Looks the code up on a biller screen, answers Yes to its details, types the amount (unless null) and goes on. */
    static void confirm(Activity biller, int codeField, String code, int yesNo, String amount, int next) {
        type(biller, codeField, code);
        biller.findViewById(iv_go).performClick();
        Launcher.nextStarted(2_000);
        ((RadioGroup) biller.findViewById(yesNo)).check(rb_yes);
        if (amount != null) type(biller, et_amount, amount);
        biller.findViewById(next).performClick();
    }

    /** Amul's Rs.800 collected from distributor AD3001 with the OTP: returns the success screen. */
    static Activity amulCollected(Activity corporates) {
        Activity amul = biller(corporates, "Amul");
        confirm(amul, et_distributor_id, "AD3001", rg_distributor, "800", btn_next);
        return collect(Launcher.start(Launcher.nextStarted(2_000)), backend.lastOtp("9833300033"));
    }

    static String alert() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(tv_message)).getText().toString();
    }
}
