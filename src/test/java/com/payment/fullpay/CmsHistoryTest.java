/*
 * Tests the BC side of cash collection: the pending-requests screen, the history screen and the
 * push notification that opens a confirmation. initiated() creates a pending Muthoot request
 * through the app, bcScreen() opens a BC screen with the extras it reads, and push() hands a
 * message to the messaging service so it posts a notification. confirmations() starts each posted
 * notification's screen. The backend numbers references in order, so the tests expect CMS100001
 * and then CMS100002.
 */
package com.payment.fullpay;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.selbetix.ubercms_bc_sdk.HistoryNewScreen;
import com.selbetix.ubercms_bc_sdk.HistoryScreen;
import com.selbetix.ubercms_bc_sdk.MyFirebaseMessagingService;
import com.selbetix.ubercms_bc_sdk.R;
import com.selbetix.ubercms_bc_sdk.data.UberCmsBcPedingReqResponseModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import standin.Launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cash collection's BC side: the pending requests and the history (nothing in the app starts them: started by intent), and the push's confirmation. */
public class CmsHistoryTest extends CmsAppTest {

    /** A Muthoot collection of 1500 initiated through the app (as CmsTest's): returns the OTP screen. */
    private Activity initiated() throws Exception {
        // Looks up Muthoot employee MF1001, confirms them, enters 1500 with receipt R-77 dated
        // today, and goes on to the OTP screen, which is returned.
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
        // MOBILE_NUMBER and AMOUNT are passed empty, and BCFP1001 matches the BC id that
        // corporates() gives the demo user.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("MERCHANT_ID", "BCFP1001").putExtra("IMEI", "1234")
                .putExtra("SUPER_MERCHANTID", "611").putExtra("SECRET KEY", "sk").putExtra("NAME", "Ravi").putExtra("MOBILE_NUMBER", "").putExtra("AMOUNT", "").putExtra("UNIQUE_ID", "1");
        Activity activity = Launcher.start(intent);
        // The returned intent, if any, is ignored; this only lets the screen's loading finish
        // before the test reads it.
        Launcher.nextStarted(2_000);
        return activity;
    }

    private static void tapFirst(Activity screen) {
        ListView list = screen.findViewById(R.id.lv_history);
        // Row 0 is the first child laid out, and it is enough when only one request is pending.
        list.performItemClick(list.getChildAt(0), 0, 0);
    }

    @Test
    public void anInitiatedCollectionIsPendingForTheBcToAcceptAndShowsInTheHistory() throws Exception {
        initiated();
        Activity pending = bcScreen(HistoryScreen.class);
        // The pending request shows the employee's name and the amount grouped as "1,500".
        assertTrue(Launcher.describe(pending), Launcher.describe(pending).contains("Ravi Kumar") && Launcher.describe(pending).contains("1,500"));
        tapFirst(pending);
        tap(pending.getWindow().getDecorView(), "Accept");
        Launcher.nextStarted(2_000);
        // Accepting finishes with a result intent whose MESSAGE reports the outcome.
        assertEquals("Request accepted", shadowOf(pending).getResultIntent().getStringExtra("MESSAGE"));
        Activity history = bcScreen(HistoryNewScreen.class);
        tapFirst(history);
        // After acceptance, the history lists the request with its reference and the status
        // "Initiated".
        assertTrue(Launcher.describe(history), Launcher.describe(history).contains("CMS100001") && Launcher.describe(history).contains("Initiated"));
    }

    /** The push for a collection, handed to the service as Firebase does. */
    private static void push(String reference) {
        Bundle data = new Bundle();
        data.putString("type", "1");
        data.putString("pushMessage", "Cash drop request");
        data.putString("data", reference);
        // Builds the service through Robolectric's lifecycle and calls onMessageReceived directly
        // with a RemoteMessage built from the data bundle, the way a delivered push arrives.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
    }

    /** Opens the ConfirmationScreen of each notification shown; returns the references they show. */
    private static Map<String, Activity> confirmations() {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Map<String, Activity> screens = new HashMap<>();
        // Each notification's content PendingIntent keeps the intent it would start, and starting
        // it opens that confirmation.
        for (Notification notification : shadowOf(notifications).getAllNotifications()) {
            Activity confirmation = Launcher.start(shadowOf(notification.contentIntent).getSavedIntent());
            // Keyed by the reference the screen shows, so two notifications that show the same
            // reference would leave only one entry.
            screens.put(((TextView) confirmation.findViewById(R.id.tv_ref)).getText().toString(), confirmation);
        }
        return screens;
    }

    /** The push for the initiated collection; opens its notification's ConfirmationScreen. */
    private static Activity pushed() {
        push("CMS100001");
        // Returns null if no notification shows CMS100001.
        return confirmations().get("CMS100001");
    }

    @Test
    public void twoPushesOpenTwoConfirmationsEachOfItsReference() throws Exception {
        initiated();
        initiated();
        push("CMS100001");
        push("CMS100002");
        // Set equality requires exactly these two distinct references, one for each push.
        assertEquals(Set.of("CMS100001", "CMS100002"), confirmations().keySet());
    }

    /** The pending request with this reference: its row on the list. */
    private static int row(ListView list, String reference) {
        // Searches by reference so the test does not depend on the list's order; it returns -1
        // when no row matches.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((UberCmsBcPedingReqResponseModel) list.getAdapter().getItem(i)).getReferenceId().equals(reference)) return i;
        }
        return -1;
    }

    @Test
    public void theTappedPendingRequestIsTheOneAccepted() throws Exception {
        initiated();
        initiated();
        ListView list = bcScreen(HistoryScreen.class).findViewById(R.id.lv_history);
        int first = row(list, "CMS100001");
        // Taps the row that holds CMS100001, wherever it sits, so the test can check that the
        // accept applies to that request and not to row 0.
        list.performItemClick(list.getChildAt(first), first, first);
        tap(list.getRootView(), "Accept");
        Launcher.nextStarted(2_000);
        ListView reloaded = bcScreen(HistoryScreen.class).findViewById(R.id.lv_history);
        // Reopening the screen reloads the requests: the accepted one has flag 2 and the untouched
        // one still has flag 1.
        assertEquals(2, ((UberCmsBcPedingReqResponseModel) reloaded.getAdapter().getItem(row(reloaded, "CMS100001"))).getActiveFlag());
        assertEquals(1, ((UberCmsBcPedingReqResponseModel) reloaded.getAdapter().getItem(row(reloaded, "CMS100002"))).getActiveFlag());
    }

    @Test
    public void anIciciDepositThenAMuthootCollectionBothStayInTodaysHistory() throws Exception {
        // An ICICI cash deposit of slip DS-88004 (2600) is scanned, then its result is drained
        // before the Muthoot request is made.
        CmsIciciTest.scan(biller(corporates(), "ICICI Bank Cash Deposit"), CmsIciciTest.slip("DS-88004", 2600));
        Launcher.nextStarted(2_000);
        initiated();
        ListView history = bcScreen(HistoryNewScreen.class).findViewById(R.id.lv_history);
        // Both the deposit and the collection count in today's history, which gives 2 rows.
        assertEquals(2, history.getAdapter().getCount());
    }

    @Test
    public void thePushOpensTheConfirmationWhereTheBcAccepts() throws Exception {
        initiated();
        Activity confirmation = pushed();
        // The confirmation opened from the push shows the pushed reference.
        assertTrue(Launcher.describe(confirmation), Launcher.describe(confirmation).contains("CMS100001"));
        tap(confirmation.getWindow().getDecorView(), "Accept");
        Launcher.nextStarted(2_000);
        assertEquals("Request accepted", shadowOf(confirmation).getResultIntent().getStringExtra("MESSAGE"));
    }

    @Test
    public void aRejectedRequestCannotBeCollected() throws Exception {
        Activity otp = initiated();
        Activity confirmation = pushed();
        // Reject asks for remarks, and Submit sends the rejection.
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
