/*
 * Tests express money transfer and the DMT reports, starting each screen by intent after logging
 * in through `dashboard()`. `addAccount` adds a beneficiary through the form and bank list and
 * returns the reopened express list; `send` opens the transfer dialog for a row and returns the
 * started Intent, or null when nothing starts. `pickDates` and `rowsOfToday` filter a report,
 * first to yesterday and then to today. With the starting balance of 5000.00, a 700 transfer
 * leaves 4300.00, and the reports and the refusals are checked against those figures.
 */
package com.payment.fullpay;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.payment.fullpay.Activity.DMT_transactionHistory;
import com.payment.fullpay.Activity.Dmt_express_list;
import com.payment.fullpay.Activity.Thankyou_moneyTransfer;
import com.payment.fullpay.Activity.dmt_fundTransfer;
import com.payment.fullpay.Activity.dmt_ledger;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;

import app.adapters.BeneficiaryAdapter2;
import standin.Launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Express transfer and the DMT reports: nothing in the app starts their screens, the host does (by intent). */
public class ExpressTransferTest extends AppTest {

    /** Logs in, then opens the screen by intent, with what it loads on start. */
    private Activity open(Class<? extends Activity> screen) {
        // Logging in comes first, so the screen started next runs with the logged-in user.
        dashboard();
        Activity opened = Launcher.start(new Intent(app, screen));
        // The result is dropped; the call only waits while the screen loads what it fetches on
        // start.
        Launcher.nextStarted(1_000);
        return opened;
    }

    /** From the express list's Add: picks HDFC Bank, types holder, account and IFSC, submits; returns the list it reopens. */
    private static Activity addAccount(Activity list, String accountNumber) {
        tap(list.getWindow().getDecorView(), "Add");
        Activity form = Launcher.start(Launcher.nextStarted(1_000));
        tap(form.getWindow().getDecorView(), "Select Bank");
        Activity banks = Launcher.start(Launcher.nextStarted(1_000));
        // The bank list loads its banks before one can be tapped.
        Launcher.nextStarted(1_000);
        // Tapping a bank closes the list and returns its choice to the form.
        tap(banks.getWindow().getDecorView(), "HDFC Bank");
        // The holder's name goes into the form field whose id is `amountRangeTv`.
        type(form, R.id.amountRangeTv, "Customer");
        type(form, R.id.acc, accountNumber);
        type(form, R.id.ifsc, "HDFC0000123");
        tap(form.getWindow().getDecorView(), "Submit");
        // Submitting starts the express list again, and the next call waits for it to load the new
        // account.
        Activity reopened = Launcher.start(Launcher.nextStarted(2_000));
        Launcher.nextStarted(1_000);
        return reopened;
    }

    /** Taps the account's row, types amount and PIN in the transfer dialog and taps Transfer; returns what the list starts. */
    private static Intent send(Activity list, String name, String amount, String pin) {
        // The clock is advanced two seconds so delayed work on the list runs before its row is
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The row is found by the holder name shown in it.
        tap(list.findViewById(R.id.rv), name);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = shownDialogWith(R.id.amt);
        ((TextView) dialog.findViewById(R.id.amt)).setText(amount);
        ((TextView) dialog.findViewById(R.id.pin)).setText(pin);
        tap(dialog.getWindow().getDecorView(), "Transfer");
        // A refused transfer starts nothing, so callers get null back.
        return Launcher.nextStarted(2_000);
    }

    /** Picks the from and to day in the date dialog the screen's "Date" opens, then submits it. */
    private static void pickDates(Activity screen, Calendar day) {
        tap(screen.getWindow().getDecorView(), "Date");
        View dialog = shownDialogWith(R.id.fromdd).getWindow().getDecorView();
        for (int i = 0; i < 2; i++) {
            // Each tap opens a date picker; once set, a field no longer shows the hint, so the
            // second tap reaches the other field.
            tap(dialog, "DD/MM/YYYY");
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        tap(dialog, "Submit");
        // Submitting reloads the report, and this call waits for that load.
        Launcher.nextStarted(1_000);
    }

    /** The report's rows after picking yesterday (none: its message) and, cleared, today. */
    private static int rowsOfToday(Activity report) {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Yesterday holds no transfer, so the report must show its empty message.
        pickDates(report, yesterday);
        assertTrue(Launcher.describe(report).contains("No transactions found"));
        // Clear resets the filter before today is picked.
        tap(report.getWindow().getDecorView(), "Clear");
        pickDates(report, Calendar.getInstance());
        return ((RecyclerView) report.findViewById(R.id.rv)).getAdapter().getItemCount();
    }

    @Test
    public void verifiedAccountTakesAnExpressTransferToTheReceiptWhichLeadsBackToTheList() {
        Activity list = addAccount(open(Dmt_express_list.class), "50100012345678");
        assertTrue(Launcher.describe(list).contains("Ravi Joshi"));
        // The PIN is left empty because the transfer PIN is off for this user by default.
        Intent receipt = send(list, "Ravi Joshi", "700", "");
        assertEquals(Thankyou_moneyTransfer.class.getName(), receipt.getComponent().getClassName());
        Activity thanks = Launcher.start(receipt);
        String screen = Launcher.describe(thanks);
        assertTrue(screen, screen.contains("Transaction Success") && screen.contains("₹ 700.00") && screen.contains("50100012345678") && screen.contains("IMPS"));
        // The server debits the wallet: 5000.00 − 700 = 4300.00.
        assertEquals("4300.00", backend.user("FP1001").currentBalance);
        thanks.onBackPressed();
        // Back from the receipt starts the express list again.
        assertEquals(Dmt_express_list.class.getName(), Launcher.nextStarted(1_000).getComponent().getClassName());
    }

    @Test
    public void transferRefusesAnEmptyAmountAMissingOrWrongPinAndAnAmountOverTheBalance() {
        // Turning the transfer PIN on makes the dialog ask for a PIN.
        backend.user("FP1001").transferPinOn = true;
        Activity list = addAccount(open(Dmt_express_list.class), "50100012345678");
        // Each refusal below returns null from `send`, because the transfer never reaches a
        // receipt.
        assertNull(send(list, "Ravi Joshi", "", ""));
        assertEquals("Enter the amount", BeneficiaryAdapter2.MoneyTransferDialog.amountError.getText().toString());
        // An amount over the balance without a PIN is refused for the PIN first, so the PIN check
        // runs before the balance check.
        assertNull(send(list, "Ravi Joshi", "6000", ""));
        assertEquals("Enter the pin", BeneficiaryAdapter2.MoneyTransferDialog.pinError.getText().toString());
        // A wrong PIN is refused by the server, and its message appears on the list.
        assertNull(send(list, "Ravi Joshi", "6000", "9999"));
        assertTrue(Launcher.describe(list).contains("Invalid transaction PIN"));
        // Only with the right PIN does the balance check refuse the 6000.
        assertNull(send(list, "Ravi Joshi", "6000", "1234"));
        assertTrue(Launcher.describe(list).contains("Insufficient balance: your wallet has Rs 5000.00"));
        // None of the refused attempts changed the balance.
        assertEquals("5000.00", backend.user("FP1001").currentBalance);
    }

    @Test
    public void dmtReportsListTheExpressTransferOfTheDatesPicked() {
        send(addAccount(open(Dmt_express_list.class), "50100012345678"), "Ravi Joshi", "700", "");
        Activity history = Launcher.start(new Intent(app, DMT_transactionHistory.class));
        Launcher.nextStarted(1_000);
        // Exactly one row, today's transfer, must remain after the filter.
        assertEquals(1, rowsOfToday(history));
        String screen = Launcher.describe(history);
        assertTrue(screen, screen.contains("Express Transfer") && screen.contains("50100012345678") && screen.contains("₹ 700.00"));
        Activity transfers = Launcher.start(new Intent(app, dmt_fundTransfer.class));
        Launcher.nextStarted(1_000);
        screen = Launcher.describe(transfers);
        // The fund transfer screen lists the transfer together with the balance left after it.
        assertTrue(screen, screen.contains("Ravi Joshi") && screen.contains("₹ 700.00") && screen.contains("₹ 4300.00"));
        Activity ledger = Launcher.start(new Intent(app, dmt_ledger.class));
        Launcher.nextStarted(1_000);
        assertEquals(1, rowsOfToday(ledger));
        screen = Launcher.describe(ledger);
        // The ledger shows the debit with a minus sign, the closing 4300.00 and the opening
        // 5000.00.
        assertTrue(screen, screen.contains("- ₹ 700.00") && screen.contains("₹ 4300.00") && screen.contains("opening balance Rs 5000.00"));
    }
}
