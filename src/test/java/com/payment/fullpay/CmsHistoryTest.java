package com.payment.fullpay;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.google.firebase.messaging.RemoteMessage;
import com.selbetix.ubercms_bc_sdk.HistoryNewScreen;
import com.selbetix.ubercms_bc_sdk.HistoryScreen;
import com.selbetix.ubercms_bc_sdk.MyFirebaseMessagingService;
import com.selbetix.ubercms_bc_sdk.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.Launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cash collection's BC side: the pending requests and the history (nothing in the app starts them: started by intent), and the push's confirmation. */
public class CmsHistoryTest extends CmsAppTest {

    /** A Muthoot collection of 1500 initiated through the app (as CmsTest's): returns the OTP screen. */
    private Activity initiated() throws Exception {
        Activity muthoot = biller(corporates(), "Muthoot Finance");
        type(muthoot, R.id.et_employee_id, "MF1001");
        muthoot.findViewById(R.id.iv_go).performClick();
        Launcher.nextStarted(2_000);
        ((RadioGroup) muthoot.findViewById(R.id.rg_employee)).check(R.id.rb_yes);
        type(muthoot, R.id.et_amount, "1500");
        type(muthoot, R.id.et_receipt, "R-77");
        today(muthoot, R.id.et_receipt_date);
        muthoot.findViewById(R.id.btn_next).performClick();
        return Launcher.start(Launcher.nextStarted(2_000));
    }

    /** A BC screen started by intent with the extras it reads. */
    private static Activity bcScreen(Class<?> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("MERCHANT_ID", "BCFP1001").putExtra("IMEI", "1234")
                .putExtra("SUPER_MERCHANTID", "611").putExtra("SECRET KEY", "sk").putExtra("NAME", "Ravi").putExtra("MOBILE_NUMBER", "").putExtra("AMOUNT", "").putExtra("UNIQUE_ID", "1");
        Activity activity = Launcher.start(intent);
        Launcher.nextStarted(2_000);
        return activity;
    }

    private static void tapFirst(Activity screen) {
        ListView list = screen.findViewById(R.id.lv_history);
        list.performItemClick(list.getChildAt(0), 0, 0);
    }

    @Test
    public void anInitiatedCollectionIsPendingForTheBcToAcceptAndShowsInTheHistory() throws Exception {
        initiated();
        Activity pending = bcScreen(HistoryScreen.class);
        assertTrue(Launcher.describe(pending), Launcher.describe(pending).contains("Ravi Kumar") && Launcher.describe(pending).contains("1,500"));
        tapFirst(pending);
        tap(pending.getWindow().getDecorView(), "Accept");
        Launcher.nextStarted(2_000);
        assertEquals("Request accepted", shadowOf(pending).getResultIntent().getStringExtra("MESSAGE"));
        Activity history = bcScreen(HistoryNewScreen.class);
        tapFirst(history);
        assertTrue(Launcher.describe(history), Launcher.describe(history).contains("CMS100001") && Launcher.describe(history).contains("Initiated"));
    }

    /** The push for the initiated collection, handed to the service as Firebase does; opens its notification's ConfirmationScreen. */
    private static Activity pushed() {
        Bundle data = new Bundle();
        data.putString("type", "1");
        data.putString("pushMessage", "Cash drop request");
        data.putString("data", "CMS100001");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return Launcher.start(shadowOf(shadowOf(notifications).getNotification(0).contentIntent).getSavedIntent());
    }

    @Test
    public void thePushOpensTheConfirmationWhereTheBcAccepts() throws Exception {
        initiated();
        Activity confirmation = pushed();
        assertTrue(Launcher.describe(confirmation), Launcher.describe(confirmation).contains("CMS100001"));
        tap(confirmation.getWindow().getDecorView(), "Accept");
        Launcher.nextStarted(2_000);
        assertEquals("Request accepted", shadowOf(confirmation).getResultIntent().getStringExtra("MESSAGE"));
    }

    @Test
    public void aRejectedRequestCannotBeCollected() throws Exception {
        Activity otp = initiated();
        Activity confirmation = pushed();
        tap(confirmation.getWindow().getDecorView(), "Reject");
        type(confirmation, R.id.et_remarks, "Agent not here");
        tap(confirmation.getWindow().getDecorView(), "Submit");
        Launcher.nextStarted(2_000);
        assertEquals("Request rejected", shadowOf(confirmation).getResultIntent().getStringExtra("MESSAGE"));
        ((EditText) otp.findViewById(R.id.et_otp)).setText(backend.lastOtp("9811100011"));
        otp.findViewById(R.id.btn_collect).performClick();
        Activity result = Launcher.start(Launcher.nextStarted(2_000));
        assertTrue(Launcher.describe(result), Launcher.describe(result).contains("No collection to complete"));
    }
}
