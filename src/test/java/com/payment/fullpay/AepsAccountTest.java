/*
 * Covers the AEPS account reached from Home: onboarding on the server's page, the hub's Aadhaar
 * OTP check and its routing on New Transaction, moving AEPS balance to the main wallet, and the
 * History and Ledger lists filtered by date. The non-private static helpers are also used by
 * AepsTest, so they take the screens they act on and return the next Intent or Activity, and the
 * class keeps no fields. Each helper taps through the UI, then waits with Launcher.nextStarted;
 * null means nothing started in that time. User FP1001 starts with 1200.00 in the AEPS wallet and
 * 5000.00 in the main one, as the asserted sums show.
 */
package com.payment.fullpay;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.payment.fullpay.Activity.AepsMainActivity;
import com.payment.fullpay.Activity.Banking_receipt;
import com.payment.fullpay.Activity.Dashboard;
import com.payment.fullpay.Activity.Edit_profile;
import com.payment.fullpay.Activity.Payout;
import com.payment.fullpay.Activity.WebView_aeps;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ui.AppConstants;
import standin.Launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AepsAccountTest extends AppTest {

    /**
     * A null form makes a GET; any other form is posted as UTF-8 bytes. The answer's body comes
     * back as text, and an error status makes getInputStream throw.
     */
    private static String fetch(String url, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /**
     * Returns group 1 of the first match, so the regex needs one capture group. No match fails the
     * test, with the searched text as the message.
     */
    private static String find(String regex, String text) {
        Matcher matcher = Pattern.compile(regex).matcher(text);
        assertTrue(text, matcher.find());
        return matcher.group(1);
    }

    /**
     * Opens onboarding from the Home tile and fills the server's page in its WebView. The host's WebView runs no pages:
     * the test loads the page and posts its form as the WebView would, then hands the WebView's client the address the
     * answer sends the browser to. Returns the Intent the WebView_aeps screen then starts.
     */
    static Intent onboard(Activity dashboard) throws Exception {
        // The kyc tile starts WebView_aeps, whose WebView must have loaded the onboarding url it
        // was given.
        dashboard.findViewById(R.id.kyc).performClick();
        Intent intent = Launcher.nextStarted(2_000);
        assertEquals(WebView_aeps.class.getName(), intent.getComponent().getClassName());
        WebView web = Launcher.start(intent).findViewById(R.id.web);
        assertEquals(intent.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
        // Loads the server's form, then posts Aadhaar and PAN with an empty alternate mobile to
        // its action, as the filled page would.
        String form = fetch(intent.getStringExtra("url"), null);
        String page = fetch(find("action=\"([^\"]+)\"", form), "aadhaarNumber=123456789012&panNumber=ABCDE1234F&alternateMobile=");
        // The url= value in the answer, up to the closing quote, goes to shouldOverrideUrlLoading.
        // Through it the client leaves the WebView and starts the screen returned below.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, find("url=([^\"]+)\"", page));
        return Launcher.nextStarted(1_000);
    }

    /** Opens the AEPS hub from the Home tile, its balance loaded. */
    static Activity hub(Activity dashboard) {
        dashboard.findViewById(R.id.aeps).performClick();
        // The extra nextStarted gives the hub up to a second to load its balance before it is
        // returned.
        Activity hub = Launcher.start(Launcher.nextStarted(1_000));
        Launcher.nextStarted(1_000);
        return hub;
    }

    /** Taps New Transaction on the hub; returns the Intent it then starts, or null. */
    static Intent newTransaction(Activity hub) {
        // Null whenever the hub answers with a dialog or message instead of a screen: before
        // onboarding, and on the first tap, which asks for the Aadhaar OTP.
        tap(hub.getWindow().getDecorView(), "New Transaction");
        return Launcher.nextStarted(1_000);
    }

    static void submitOtp(String otp) {
        // Needs a shown dialog holding R.id.otp. The last wait gives the submission up to a second
        // before the caller checks the hub.
        Dialog dialog = shownDialogWith(R.id.otp);
        ((TextView) dialog.findViewById(R.id.otp)).setText(otp);
        tap(dialog.getWindow().getDecorView(), "Submit");
        Launcher.nextStarted(1_000);
    }

    /** Opens the wallet dialog of the hub and taps the option or types the amount and taps Transfer; returns the Intent the hub then starts. */
    private static Intent wallet(Activity hub, String amount) {
        tap(hub.getWindow().getDecorView(), "Move to Wallet");
        View dialog = shownDialogWith(R.id.transferBtn).getWindow().getDecorView();
        // "DMT" is not an amount: it taps the dialog's DMT option, which opens Payout. Any other
        // string is typed into amount_edt. The result is Dashboard after a transfer, and null when
        // the transfer is refused.
        if (amount.equals("DMT")) {
            tap(dialog, "DMT");
        } else {
            ((TextView) dialog.findViewById(R.id.amount_edt)).setText(amount);
            tap(dialog, "Transfer");
        }
        return Launcher.nextStarted(2_000);
    }

    /** Opens the hub's list with this name, loaded. */
    static Activity list(Activity hub, String name) {
        tap(hub.getWindow().getDecorView(), name);
        Activity list = Launcher.start(Launcher.nextStarted(1_000));
        Launcher.nextStarted(1_000);
        return list;
    }

    /** Picks the from and to day in the date dialog the screen's "Date" opens, then submits it. */
    static void pickDates(Activity screen, Calendar day) {
        tap(screen.getWindow().getDecorView(), "Date");
        View dialog = shownDialogWith(R.id.fromdd).getWindow().getDecorView();
        // Each pass taps a view still showing the DD/MM/YYYY placeholder. Once the first pick
        // fills one field, the second pass reaches the other, so from and to get the same day.
        // Idling the looper after OK lets the date listener finish before the next tap.
        for (int i = 0; i < 2; i++) {
            tap(dialog, "DD/MM/YYYY");
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        tap(dialog, "Submit");
        Launcher.nextStarted(1_000);
    }

    private static Calendar yesterday() {
        // Calendar.add rolls the month and year back as needed, so 1 March gives the last day of
        // February.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        return day;
    }

    @Test
    public void onboardingOnTheServersPageReturnsToTheDashboard() throws Exception {
        Activity dashboard = dashboard();
        Intent home = onboard(dashboard);
        // Onboarding ends on Dashboard, and the server sets the BC id to BC followed by the user
        // id, BCFP1001.
        assertEquals(Dashboard.class.getName(), home.getComponent().getClassName());
        assertEquals("BCFP1001", backend.user("FP1001").bcId);
        // A second tap on the tile starts nothing and reports the BC id instead.
        dashboard.findViewById(R.id.kyc).performClick();
        assertNull(Launcher.nextStarted(1_000));
        assertTrue(Launcher.describe(dashboard).contains("AEPS onboarding is already complete, BC Id BCFP1001"));
    }

    @Test
    public void hubValidatesAadhaarByOtpThenRoutesToEachNextStep() throws Exception {
        Activity dashboard = dashboard();
        Activity first = hub(dashboard);
        // Before onboarding, New Transaction is refused with a message and starts nothing.
        assertNull(newTransaction(first));
        assertTrue(Launcher.describe(first).contains("Complete your AEPS onboarding first"));

        onboard(dashboard);
        Activity hub = hub(dashboard);
        // After onboarding, the first tap opens the OTP dialog instead of a screen; the server's
        // last OTP for the user validates it.
        assertNull(newTransaction(hub));
        submitOtp(backend.lastOtp("FP1001"));
        assertTrue(Launcher.describe(hub).contains("toast: Aadhaar validated"));

        // An empty address routes New Transaction to Edit_profile. With an address it starts
        // AepsMainActivity and stores the BC id in prefs under AppConstants.extraString.
        backend.user("FP1001").address = "";
        assertEquals(Edit_profile.class.getName(), newTransaction(hub).getComponent().getClassName());
        backend.user("FP1001").address = "12 Market Road, Pune";
        Intent start = newTransaction(hub);
        assertEquals(AepsMainActivity.class.getName(), start.getComponent().getClassName());
        assertEquals("BCFP1001", prefs().getString(AppConstants.extraString, null));

        // the one bank account deleted on the Payout screen the hub's DMT option opens, the hub asks for one
        Activity payout = Launcher.start(wallet(hub, "DMT"));
        // After Payout opens, deleting its one account and confirming leaves the user with none. A
        // hub opened anew from Home then routes New Transaction to Payout.
        Launcher.nextStarted(1_000);
        tap(payout.getWindow().getDecorView(), "Delete");
        shownDialogWith(R.id.yes).findViewById(R.id.yes).performClick();
        Launcher.nextStarted(1_000);
        assertEquals(Payout.class.getName(), newTransaction(hub(dashboard)).getComponent().getClassName());
    }

    @Test
    public void wrongAadhaarOtpIsRefused() throws Exception {
        Activity dashboard = dashboard();
        onboard(dashboard);
        Activity hub = hub(dashboard);
        newTransaction(hub);
        // Picks whichever of 000000 and 111111 differs from the server's OTP, so the submitted
        // code is always wrong.
        submitOtp(backend.lastOtp("FP1001").equals("000000") ? "111111" : "000000");
        assertTrue(Launcher.describe(hub).contains("Invalid OTP"));
    }

    @Test
    public void walletTransferMovesTheAmountToTheMainWallet() {
        Activity hub = hub(dashboard());
        // 200 moves from the 1200.00 AEPS wallet to the main one. That leaves 1000.00 there and
        // 5000.00 + 200 = 5200.00 in the main wallet, both on the server and in prefs, then Home
        // starts.
        assertEquals("₹ 1200.00", ((TextView) hub.findViewById(R.id.bal)).getText().toString());
        Intent home = wallet(hub, "200");
        assertEquals(Dashboard.class.getName(), home.getComponent().getClassName());
        assertEquals("1000.00", backend.user("FP1001").aepsBalance);
        assertEquals("5200.00", backend.user("FP1001").currentBalance);
        assertEquals("5200.00", prefs().getString("currentBalance", null));
    }

    @Test
    public void transferOverTheAepsBalanceIsRefused() {
        Activity hub = hub(dashboard());
        // 1500 exceeds the 1200.00 AEPS balance: nothing starts, a message names the balance and
        // the server keeps it unchanged.
        assertNull(wallet(hub, "1500"));
        assertTrue(Launcher.describe(hub).contains("Insufficient balance: your AEPS wallet has Rs 1200.00"));
        assertEquals("1200.00", backend.user("FP1001").aepsBalance);
    }

    @Test
    public void historyListsThePayoutOfTheDayAndItsRowOpensTheReceipt() {
        Activity dashboard = dashboard();
        Activity payout = Launcher.start(wallet(hub(dashboard), "DMT"));
        Launcher.nextStarted(1_000);
        // An IMPS payout of 300 from Payout gives History one row for today.
        tap(payout.getWindow().getDecorView(), "IMPS");
        Dialog transfer = shownDialogWith(R.id.transferBtn);
        ((TextView) transfer.findViewById(R.id.amount_edt)).setText("300");
        tap(transfer.getWindow().getDecorView(), "Transfer");
        Launcher.nextStarted(2_000);

        Activity history = list(hub(dashboard), "History");
        // Filtering on yesterday shows nothing. Clear resets the filter before today is picked,
        // and then only the payout's row shows.
        pickDates(history, yesterday());
        assertTrue(Launcher.describe(history).contains("No transactions found"));
        tap(history.getWindow().getDecorView(), "Clear");
        pickDates(history, Calendar.getInstance());
        RecyclerView rows = history.findViewById(R.id.rv);
        assertEquals(1, rows.getAdapter().getItemCount());
        // The row opens a details dialog, and its Print starts Banking_receipt. The receipt must
        // show the amount, the backend's reference and Success.
        tap(rows.getChildAt(0), "Bank Payout");
        tap(shownDialogWith(R.id.RRNTextView).getWindow().getDecorView(), "Print");
        Intent receipt = Launcher.nextStarted(1_000);
        assertEquals(Banking_receipt.class.getName(), receipt.getComponent().getClassName());
        String screen = Launcher.describe(Launcher.start(receipt));
        assertTrue(screen, screen.contains("300.00") && screen.contains("30123456789") && screen.contains("Success"));
    }

    @Test
    public void ledgerListsTheTransferOfTheDayPicked() {
        Activity dashboard = dashboard();
        // The 200 transfer shows in the Ledger for today only, as a debit with the 1000.00 balance
        // left after it.
        wallet(hub(dashboard), "200");
        Activity ledger = list(hub(dashboard), "Ledger");
        pickDates(ledger, yesterday());
        assertTrue(Launcher.describe(ledger).contains("No transactions found"));
        tap(ledger.getWindow().getDecorView(), "Clear");
        pickDates(ledger, Calendar.getInstance());
        String screen = Launcher.describe(ledger);
        assertTrue(screen, screen.contains("- ₹ 200.00") && screen.contains("₹ 1000.00"));
    }
}
