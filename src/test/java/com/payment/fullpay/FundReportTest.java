/*
 * Drives the dashboard's report screens through Robolectric against BackendServer, checking what
 * each lists after a recharge, a distributor's fund transfer and fund requests. The helpers build
 * on one another: report opens the Reports tab and then one entry, pickDay and pickDates fill the
 * date dialogs by their visible texts, and prepaidSummaryOfToday combines them into a summary
 * search. The transfer helper calls the payment API directly with the credentials the login left
 * in preferences, so a dashboard must be logged in first. sharedStorage runs before each test so
 * that takeSlipPhoto finds a DCIM/Camera folder and FileProvider roots built for this test's
 * storage.
 */
package com.payment.fullpay;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.payment.fullpay.Dto.Request.getfundtransfer_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import app.adapters.ReceivedPaymentAdapter;
import app.api.PaymentApi;
import app.ui2.AddRequestFragment;
import standin.BackendServer;
import standin.Launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Reports tab's wallet reports: ledger, summary, day book, fund transfers, funds received, fund requests sent and received. */
public class FundReportTest extends AppTest {

    /**
     * Each test starts with the backend's first state (FP1001 at 5000.00 under FP1002 at 25000.00, nothing recorded) and a
     * device whose shared storage holds DCIM/Camera; FileProvider's roots are found again, as in a new process.
     */
    @Before
    public void sharedStorage() throws Exception {
        // Points Robolectric's external storage root at the public shared directory, so
        // Environment.getExternalStorageDirectory, which takeSlipPhoto uses to place the photo,
        // and the public DCIM directory resolve inside one tree.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        // FileOutputStream fails when the parent folder is missing, so DCIM/Camera is created here
        // for the photo file; mkdirs does nothing if the folder already exists.
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").mkdirs();
        // FileProvider caches its path roots per authority in this static map for the life of the
        // process; clearing it makes the next lookup resolve roots against this test's storage
        // directory instead of one left by an earlier test.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /** Opens the Reports tab, then its entry; returns the activity the entry starts, if it starts one. */
    private static Intent report(Activity dashboard, int entry) {
        dashboard.findViewById(R.id.report).performClick();
        // Runs the queued main-thread work so the Reports tab's views exist before the entry is
        // looked up by id.
        shadowOf(Looper.getMainLooper()).idle();
        dashboard.findViewById(entry).performClick();
        // Callers pass the result to Launcher.start when the entry opens its own activity; callers
        // whose entry shows its list inside the dashboard ignore it.
        return Launcher.nextStarted(1_000);
    }

    /**
     * daysAgo(0) is now and daysAgo(1) is the same time yesterday, which the tests use as a day
     * with nothing recorded.
     */
    private static Calendar daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -days);
        return day;
    }

    /** Sets the day in the date picker the view showing this text opens. */
    private static void pickDay(View root, String text, Calendar day) {
        tap(root, text);
        // The cast holds only when the tapped view opens a DatePickerDialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH and DatePickerDialog.updateDate both count months from zero, so the month
        // passes through unchanged.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles after OK so the picker's listener has written the chosen day before the next tap
        // searches by text.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the from and to day in the date range dialog the screen's "Date" opens, then submits it. */
    private static void pickDates(View root, Calendar day) {
        tap(root, "Date");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The same placeholder is tapped twice: once the from field shows its chosen day, the
        // remaining "DD/MM/YYYY" belongs to the to field, so both ends of the range become the
        // same day.
        pickDay(dialog, "DD/MM/YYYY", day);
        pickDay(dialog, "DD/MM/YYYY", day);
        tap(dialog, "Submit");
        Launcher.nextStarted(1_000);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the Reports tab's summary and searches today's prepaid recharges. */
    private static Activity prepaidSummaryOfToday(Activity dashboard) {
        // The summary is a separate activity, so the intent the entry starts is launched here and
        // the rest of the search runs on that activity's views.
        Activity summary = Launcher.start(report(dashboard, R.id.summary));
        View root = summary.getWindow().getDecorView();
        pickDay(root, "Date", daysAgo(0));
        tap(root, "Type");
        // The type dialog is found as the shown dialog containing R.id.rechargetv; "Prepaid" and
        // "Submit" are then tapped inside it, not in the summary.
        View types = shownDialogWith(R.id.rechargetv).getWindow().getDecorView();
        tap(types, "Prepaid");
        tap(types, "Submit");
        tap(root, "Search");
        Launcher.nextStarted(1_000);
        return summary;
    }

    @Test
    public void rechargeShowsInTheLedgerSummaryAndDayBookOfItsDay() {
        Activity dashboard = dashboard();
        dashboard.findViewById(R.id.prepaid).performClick();
        // Tapping the prepaid tile starts a separate recharge activity, which is launched from the
        // intent it started.
        Activity recharge = Launcher.start(Launcher.nextStarted(1_000));
        type(recharge, R.id.mobile, "9876543211");
        Launcher.nextStarted(2_000);
        type(recharge, R.id.amt, "100");
        // Advances the paused main looper by two seconds so work posted with a delay after typing
        // the amount runs before the pay button is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        recharge.findViewById(R.id.login).performClick();
        shownDialogWith(R.id.proceedpay).findViewById(R.id.proceedpay).performClick();
        // Allows more time than the report reads, since paying goes through the confirm dialog to
        // the backend and back.
        Launcher.nextStarted(5_000);

        View root = dashboard.getWindow().getDecorView();
        report(dashboard, R.id.ledger);
        // The recharge was made today, so a range of yesterday alone must list nothing.
        pickDates(root, daysAgo(1));
        assertTrue(Launcher.describe(dashboard).contains("No transactions found"));
        tap(root, "Clear");
        pickDates(root, daysAgo(0));
        String screen = Launcher.describe(dashboard);
        // 5000.00 less the 100.00 recharge leaves 4900.00 as the balance shown on the ledger row.
        assertTrue(screen, screen.contains("Airtel") && screen.contains("9876543211") && screen.contains("- ₹ 100.00") && screen.contains("₹ 4900.00"));

        Activity summary = prepaidSummaryOfToday(dashboard);
        assertEquals("Transaction: ₹ 100.00", text(summary, R.id.transaction_rech));

        report(dashboard, R.id.daybook);
        pickDay(root, "Date", daysAgo(1));
        Launcher.nextStarted(1_000);
        assertTrue(Launcher.describe(dashboard).contains("No transactions on"));
        tap(root, "Clear");
        pickDay(root, "Date", daysAgo(0));
        Launcher.nextStarted(1_000);
        // Day book of today: opening 5000.0, debit 100, commission 2.0 and closing 4900.0, where
        // 5000.0 − 100 = 4900.0; the commission does not raise the closing figure here.
        assertEquals("₹ 5000.0 ₹ 100 ₹ 2.0 ₹ 4900.0", text(dashboard, R.id.opening) + " " + text(dashboard, R.id.debit) + " " + text(dashboard, R.id.commission)
                + " " + text(dashboard, R.id.closing));
    }

    @Test
    public void summaryCommissionOfTheDaysRechargesIsWhatTheProfitReportShows() {
        BackendServer.User user = backend.user("FP1001");
        // Two prepaid payments of 199 and 229 on operator 1 are recorded straight into the backend
        // before login, so both belong to today's totals.
        backend.pay(user, "1234", backend.operator("1"), "9876543211", "199");
        backend.pay(user, "1234", backend.operator("1"), "9876543212", "229");
        Activity dashboard = dashboard();
        Activity profit = Launcher.start(report(dashboard, R.id.profit));
        Launcher.nextStarted(2_000);
        // 199 + 229 = 428, and 8.56 is 2% of 428, the same rate as the 2.0 on 100 in the day book
        // test.
        assertTrue(Launcher.describe(profit), Launcher.describe(profit).contains("₹ 8.56"));
        assertEquals("Commission: ₹ 8.56", text(prepaidSummaryOfToday(dashboard), R.id.commission_rech));
    }

    /** Sends funds to a member as the Members screen's transfer dialog does (that screen is the member network's). */
    private void transfer(String memberId, String amount, String remark) throws IOException {
        Map<String, String> headers = new HashMap<>();
        // The header values and the ids below come from preferences written by the last login, so
        // the transfer is sent as the logged-in user.
        headers.put("Authentication", prefs().getString("authoKey", null));
        // execute() runs the call on the test thread and returns only when the response is back,
        // so the report opened next already holds the transfer.
        RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class).fundTransfer(headers, new getfundtransfer_dto(new getfundtransfer_dto.MOBILEAPPLICATION(
                prefs().getString("userId", null), memberId, amount, remark, "Credit", prefs().getString("tokenNumber", null)))).execute();
    }

    @Test
    public void distributorsTransferShowsInItsFundTransfersUntilCreditReceivedAndInTheRetailersFundsReceived() throws IOException {
        Activity distributor = dashboard("FP1002", "dist@123");
        transfer("FP1001", "500", "float");
        report(distributor, R.id.transfer);
        String screen = Launcher.describe(distributor);
        // The distributor starts at 25000.00; sending 500.00 leaves 25000.00 − 500.00 = 24500.00.
        assertTrue(screen, screen.contains("Demo Store") && screen.contains("₹ 500.00") && screen.contains("₹ 24500.00") && screen.contains("Credit: float"));
        tap(distributor.getWindow().getDecorView(), "Pending Credit");
        // "Pending Credit" only opens a confirmation; the status changes once "Yes" is tapped in
        // that dialog.
        tap(shownDialogWith(R.id.yes).getWindow().getDecorView(), "Yes");
        Launcher.nextStarted(1_000);
        assertTrue(Launcher.describe(distributor).contains("Credit Received"));

        Activity retailer = dashboard();
        report(retailer, R.id.fund_rcv);
        screen = Launcher.describe(retailer);
        // The retailer's 5000.00 plus the 500.00 received gives 5500.00.
        assertTrue(screen, screen.contains("Demo Distribution") && screen.contains("₹ 500.00") && screen.contains("₹ 5500.00") && screen.contains("Credit Received"));
    }

    /** Takes the slip photo with the camera: the host's camera app answers the capture intent with a JPEG in the file it names. */
    private void takeSlipPhoto(Activity dashboard) throws IOException {
        // Grants both permissions up front, so the camera choice goes straight to the capture
        // intent instead of a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        tap(dashboard.getWindow().getDecorView(), "Upload Receipt");
        tap(shownDialogWith(R.id.camrl).getWindow().getDecorView(), "Camera");
        // Robolectric records the capture intent instead of starting a camera app; its
        // EXTRA_OUTPUT is the content URI the app expects the photo in.
        ShadowActivity.IntentForResult capture = shadowOf(dashboard).getNextStartedActivityForResult();
        Uri photo = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The URI's path begins with "/external/"; with that removed, the rest is relative to the
        // storage root, so /external/DCIM/Camera/a.jpg becomes DCIM/Camera/a.jpg under it.
        try (OutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), photo.getPath().replaceFirst("^/external/", "")))) {
            // A 64×48 bitmap compressed as JPEG at quality 90 gives a real JPEG file for the app
            // to read and send.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivers RESULT_OK for the capture intent to the activity's result callback, as a camera
        // app would after writing the file.
        shadowOf(dashboard).receiveResult(capture.intent, Activity.RESULT_OK, null);
    }

    /** Opens a new fund request from the Reports tab's fund requests and types the reference and remarks. */
    private static View newFundRequest(Activity dashboard) {
        report(dashboard, R.id.payment);
        // The fab swaps in the new-request form; idling lets that fragment transaction finish
        // before its fields are typed into.
        dashboard.findViewById(R.id.fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        type(dashboard, R.id.ref, "UTR4455");
        type(dashboard, R.id.rem, "Cash deposited");
        return dashboard.getWindow().getDecorView();
    }

    @Test
    public void fundRequestWithASlipPhotoIsSeenAsReceivedByTheDistributor() throws IOException {
        Activity dashboard = dashboard();
        View root = newFundRequest(dashboard);
        takeSlipPhoto(dashboard);
        type(dashboard, R.id.amount, "2000");
        tap(root, "Submit");
        Launcher.nextStarted(1_000);
        // After submitting, the requests list is searched for today, the day the request was made.
        pickDates(root, daysAgo(0));
        String screen = Launcher.describe(dashboard);
        assertTrue(screen, screen.contains("Demo Distribution") && screen.contains("₹ 2000.00") && screen.contains("Ref ID : UTR4455") && screen.contains("Pending"));

        Activity distributor = dashboard("FP1002", "dist@123");
        report(distributor, R.id.rcv_paymnt);
        pickDates(distributor.getWindow().getDecorView(), daysAgo(0));
        screen = Launcher.describe(distributor);
        assertTrue(screen, screen.contains("Demo Store") && screen.contains("9876543210") && screen.contains("₹ 2000.00") && screen.contains("Pending"));
        // Reads the adapter's static records list; the slip image must arrive as an inline base64
        // JPEG data URL, showing the photo itself was sent.
        assertTrue(ReceivedPaymentAdapter.records.get(0).getImgUrl().startsWith("data:image/jpeg;base64,/9j/"));
    }

    @Test
    public void fundRequestWithoutASlipPhotoIsListedForTheDistributor() throws IOException {
        Activity dashboard = dashboard();
        View root = newFundRequest(dashboard);
        type(dashboard, R.id.amount, "1500");
        tap(root, "Submit");
        Launcher.nextStarted(1_000);
        Activity distributor = dashboard("FP1002", "dist@123");
        report(distributor, R.id.rcv_paymnt);
        pickDates(distributor.getWindow().getDecorView(), daysAgo(0));
        assertTrue(Launcher.describe(distributor), Launcher.describe(distributor).contains("₹ 1500.00"));
    }

    @Test
    public void fundRequestRefusesAnEmptyAmount() {
        Activity dashboard = dashboard();
        // The amount field is left empty, so submitting is refused.
        tap(newFundRequest(dashboard), "Submit");
        Launcher.nextStarted(1_000);
        assertTrue(Launcher.describe(dashboard).contains("Enter some amount"));
        // The form fragment is still in R.id.frame, so a refused request keeps the user on the
        // form.
        assertTrue(((FragmentActivity) dashboard).getSupportFragmentManager().findFragmentById(R.id.frame) instanceof AddRequestFragment);
    }
}
