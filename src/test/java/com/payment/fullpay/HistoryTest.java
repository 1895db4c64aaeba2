/*
 * Drives the dashboard's History tab, the complaints list and the History activity against
 * BackendServer, recording payments straight into the backend with pay before the screens load.
 * Row taps open a detail dialog whose buttons dispute, refresh, print or refund a transaction, and
 * the tests check both the screens and the backend's balances. Dialog contents are read with
 * texts, Launcher.describe is used on activities, and dispute and OTP inputs are set through
 * static fields of the adapters' dialog classes.
 */
package com.payment.fullpay;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.payment.fullpay.Activity.History;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.util.Calendar;

import app.adapters.RechargeHistoryAdapter;
import app.adapters.TransactionHistoryAdapter2;
import standin.BackendServer;
import standin.Launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The History tab and its row actions, the complaints of the Reports tab, and the recharge report (started by intent, the host's part). */
public class HistoryTest extends AppTest {

    /** Records a payment from FP1001's wallet through the stand-in's own payment routine (its state, as a test may set it). */
    private static BackendServer.Transaction pay(String operatorId, String account, String amount) {
        BackendServer.User user = backend.user("FP1001");
        // Pays from FP1001's wallet with PIN "1234" through the backend's own routine, so balances
        // and transaction lists change as they would for an app payment.
        backend.pay(user, "1234", backend.operator(operatorId), account, amount);
        // Assumes pay appends the new transaction to the end of the user's list; the last element
        // is the one just made.
        return user.transactions.get(user.transactions.size() - 1);
    }

    /** Logs in and opens the Dashboard's History tab, loaded. */
    private Activity history() {
        Activity dashboard = dashboard();
        // History loads from the backend when its tab is tapped; the nextStarted call that follows
        // comes before any assertion on the list.
        dashboard.findViewById(R.id.history).performClick();
        Launcher.nextStarted(1_000);
        return dashboard;
    }

    /** Taps the row showing this account number; returns the detail dialog it opens. */
    private static View row(Activity screen, String account) {
        tap(screen.getWindow().getDecorView(), account);
        // The detail dialog is found as the shown dialog containing R.id.refund; the row buttons
        // tapped later are looked up inside it.
        return shownDialogWith(R.id.refund).getWindow().getDecorView();
    }

    private static String texts(View view) {
        // Collects every shown TextView's text, each followed by "|"; for a view under a hidden
        // parent, isShown is false, so hidden dialog parts add nothing.
        StringBuilder texts = new StringBuilder(view instanceof TextView && view.isShown() ? ((TextView) view).getText() + "|" : "");
        // Recurses depth first through children in order, so texts read in layout order.
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.append(texts(((ViewGroup) view).getChildAt(i)));
        return texts.toString();
    }

    @Test
    public void historyListsWhatWasRecordedAndItsDateAndTypeFiltersNarrowIt() throws Exception {
        pay("1", "9876500011", "199");
        pay("21", "1234567890", "350");
        Activity dashboard = history();
        String screen = Launcher.describe(dashboard);
        // Both payments are listed: the Airtel one on operator 1 and the 350.00 one on operator
        // 21.
        assertTrue(screen, screen.contains("9876500011") && screen.contains("Airtel") && screen.contains("1234567890") && screen.contains("₹ 350.00"));
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        tap(dashboard.getWindow().getDecorView(), "Date");
        View dates = shownDialogWith(R.id.fromdd).getWindow().getDecorView();
        // Taps the placeholder twice: once the from field shows its day, the remaining
        // "DD/MM/YYYY" is the to field, so both ends become yesterday.
        for (int i = 0; i < 2; i++) {
            tap(dates, "DD/MM/YYYY");
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        tap(dates, "Submit");
        Launcher.nextStarted(1_000);
        // Both payments were made today, so a yesterday-only range lists nothing.
        assertTrue(Launcher.describe(dashboard).contains("No transactions found"));
        tap(dashboard.getWindow().getDecorView(), "Clear");
        Launcher.nextStarted(1_000);
        assertTrue(Launcher.describe(dashboard).contains("9876500011"));
        tap(dashboard.getWindow().getDecorView(), "Type");
        View types = shownDialogWith(R.id.dthser).getWindow().getDecorView();
        tap(types, "DTH");
        // After DTH is chosen, only the operator-21 payment remains, which the next assertions
        // check by count and by account number.
        tap(types, "Submit");
        Launcher.nextStarted(1_000);
        RecyclerView list = dashboard.findViewById(R.id.rv_history);
        assertEquals(1, list.getAdapter().getItemCount());
        // Reads the adapter's static list, which holds the rows now shown.
        assertEquals("1234567890", TransactionHistoryAdapter2.transactionList.get(0).getAccountNumber());
    }

    @Test
    public void aDisputeAddedFromTheHistoryShowsInTheComplaints() throws Exception {
        pay("2", "9876500022", "249");
        Activity dashboard = history();
        tap(row(dashboard, "9876500022"), "Dispute");
        // Sets the dialog's message through the adapter's static field, then sends it from the
        // dialog that holds R.id.msg.
        TransactionHistoryAdapter2.DisputeDialog.messageInput.setText("Recharge not received");
        tap(shownDialogWith(R.id.msg).getWindow().getDecorView(), "Send");
        Launcher.nextStarted(1_000);
        dashboard.findViewById(R.id.report).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dashboard.findViewById(R.id.complain).performClick();
        // The complaints list loads from the backend; the new dispute must show with its message,
        // account, 249.00 amount and Pending status.
        Launcher.nextStarted(1_000);
        String screen = Launcher.describe(dashboard);
        assertTrue(screen, screen.contains("Recharge not received") && screen.contains("9876500022") && screen.contains("₹ 249.00") && screen.contains("Pending"));
    }

    @Test
    public void aDthRechargesStatusIsRefreshed() throws Exception {
        BackendServer.Transaction recharge = pay("21", "1234567890", "350");
        View detail = row(history(), "1234567890");
        tap(detail, "Refresh");
        Launcher.nextStarted(1_000);
        // The refreshed status line must name the operator, amount, account and the operator
        // reference the backend gave this transaction.
        assertTrue(texts(detail), texts(detail).contains("Tata Play recharge of Rs 350.00 for 1234567890 is Success, operator reference " + recharge.liveId));
    }

    @Test
    public void aMoneyTransfersReceiptIsDownloadedByTheDownloadService() throws Exception {
        BackendServer.Transaction transfer = pay("501", "30234567891", "1010");
        tap(row(history(), "30234567891"), "Print");
        Launcher.nextStarted(1_000);
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // The Print button hands exactly one request to DownloadManager, which Robolectric records
        // without downloading.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        String address = shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString();
        assertTrue(address, address.startsWith(BackendServer.URL));
        // Fetches the receipt from the backend at the queued address, the same way the download
        // service would.
        String receipt = new String(new URL(address).openStream().readAllBytes());
        // "%PDF-" is the header every PDF starts with; the receipt must also carry this transfer's
        // number and amount.
        assertTrue(receipt, receipt.startsWith("%PDF-") && receipt.contains(transfer.transactionNumber) && receipt.contains("Rs " + transfer.amount.toPlainString()));
    }

    @Test
    public void aTransferRefusesAWrongOtpThenIsRefundedByTheSendersOtp() throws Exception {
        BackendServer.Transaction transfer = pay("501", "30234567891", "1010");
        // Sets the sender's mobile on the transaction, so the refund OTP is sent to 9898989898 and
        // backend.lastOtp can read it back.
        transfer.details.addProperty("senderMobile", "9898989898");
        Activity dashboard = history();
        View detail = row(dashboard, "30234567891");
        tap(detail, "Refund");
        View otp = shownDialogWith(R.id.otp).getWindow().getDecorView();
        tap(otp, "Send OTP");
        Launcher.nextStarted(1_000);
        TransactionHistoryAdapter2.OtpDialog.otpInput.setText("000000");
        tap(otp, "Submit");
        Launcher.nextStarted(1_000);
        assertTrue(Launcher.describe(dashboard).contains("toast: Invalid OTP"));
        // A wrong OTP leaves the balance at 5000.00 − 1010 = 3990.00, so nothing has been
        // refunded.
        assertEquals("3990.00", backend.user("FP1001").currentBalance);
        tap(detail, "Refund");
        // The OTP that was really sent to the sender is entered, so this second submit is
        // accepted.
        TransactionHistoryAdapter2.OtpDialog.otpInput.setText(backend.lastOtp("9898989898"));
        tap(otp, "Submit");
        Launcher.nextStarted(1_000);
        assertTrue(Launcher.describe(dashboard), Launcher.describe(dashboard).contains("refunded to your wallet"));
        assertEquals("5000.00", backend.user("FP1001").currentBalance);
        // After the refund the balance is back to 5000.00, in the backend and in the value the app
        // keeps in preferences.
        assertEquals("5000.00", prefs().getString("currentBalance", null));
    }

    @Test
    public void theRechargeReportListsTheRechargesAndTakesADispute() throws Exception {
        pay("1", "9876500011", "199");
        pay("501", "30234567891", "1010");
        // Logs in only to store the session; the History activity is then started directly by
        // intent, as another part of the app would start it.
        dashboard();
        Activity report = Launcher.start(new Intent(app, History.class));
        Launcher.nextStarted(1_000);
        String screen = Launcher.describe(report);
        // The money transfer on operator 501 must not appear among recharges, while the 199.00
        // Airtel recharge does.
        assertTrue(screen, screen.contains("9876500011") && screen.contains("₹ 199.00") && !screen.contains("30234567891"));
        View detail = row(report, "9876500011");
        tap(detail, "Dispute");
        RechargeHistoryAdapter.DisputeDialog.messageInput.setText("Talktime not credited");
        tap(shownDialogWith(R.id.msg).getWindow().getDecorView(), "Send");
        Launcher.nextStarted(1_000);
        // The reply is read from the detail dialog, which shows the dispute as registered.
        assertTrue(texts(detail), texts(detail).contains("registered"));
    }
}
