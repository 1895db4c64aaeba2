/*
 * Runs the payout screens reached from Home for the backend's user FP1001. Bank payout by IMPS and
 * UPI payout both draw on the AEPS wallet (aepsBalance) and leave currentBalance alone. fromHome
 * opens a tile's screen and waits for what it loads. transfer drives the IMPS dialog and returns
 * the intent it starts, or null. The remaining tests add and delete a bank account and feed a
 * scanner's answer to the scan-and-pay screen by hand.
 */
package com.payment.fullpay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.journeyapps.barcodescanner.CaptureActivity;
import com.payment.fullpay.Activity.AddBankDetail;
import com.payment.fullpay.Activity.Thankyou_recharge;
import com.payment.fullpay.Activity.Thnakyou_upi_payout;

import org.junit.Test;

import standin.Launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PayoutTest extends AppTest {

    /**
     * Reads the text shown in the TextView with the given id.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Logs in and opens the screen the Home tile starts, with what it loads on start. */
    private Activity fromHome(int tile) {
        dashboard().findViewById(tile).performClick();
        Activity screen = Launcher.start(Launcher.nextStarted(1_000));
        // Waits for the screen's start-up load, such as the balance and the account list.
        Launcher.nextStarted(2_000);
        return screen;
    }

    /** Opens the transfer dialog of the first bank account by IMPS and sends the amount typed in it. */
    private static Intent transfer(Activity payout, String amount) {
        // Tapping the "IMPS" text opens the transfer dialog of the first matching account row.
        tap(payout.getWindow().getDecorView(), "IMPS");
        Dialog dialog = shownDialogWith(R.id.transferBtn);
        ((TextView) dialog.findViewById(R.id.amount_edt)).setText(amount);
        tap(dialog.getWindow().getDecorView(), "Transfer");
        // Returns null when the dialog starts nothing within the wait.
        return Launcher.nextStarted(3_000);
    }

    @Test
    public void bankPayoutFromTheAepsWalletToTheReceipt() {
        Activity payout = fromHome(R.id.payout);
        // The payout screen shows the AEPS wallet, here 1200.00.
        assertEquals("₹1200.00", text(payout, R.id.bal));
        Intent receipt = transfer(payout, "500");
        assertEquals(Thankyou_recharge.class.getName(), receipt.getComponent().getClassName());
        assertEquals("Success", receipt.getStringExtra("PaymentStatus"));
        assertEquals("30123456789", receipt.getStringExtra("AccountNumber"));
        // 1200.00 less 500.00 leaves 700.00, which the receipt and the backend must both show.
        assertEquals("700.00", receipt.getStringExtra("currentBalance"));
        assertEquals("700.00", backend.user("FP1001").aepsBalance);
        // The main wallet stays at 5000.00 because payouts draw only on the AEPS wallet.
        assertEquals("5000.00", backend.user("FP1001").currentBalance);
    }

    @Test
    public void bankPayoutRefusesAnEmptyAmountAndOneOverTheAepsBalance() {
        Activity payout = fromHome(R.id.payout);
        // An empty amount is refused before anything starts, and the screen shows a toast.
        assertNull(transfer(payout, ""));
        assertTrue(Launcher.describe(payout).contains("toast: Enter Amount"));
        // 1500 is over the 1200.00 AEPS balance; the server refuses it and the balance stays
        // unchanged.
        assertNull(transfer(payout, "1500"));
        String screen = Launcher.describe(payout);
        assertTrue(screen, screen.contains("Insufficient balance: your AEPS wallet has Rs 1200.00"));
        assertEquals("1200.00", backend.user("FP1001").aepsBalance);
    }

    @Test
    public void upiPayoutVerifiedAndPaidWithThePinToTheReceipt() {
        // Turns on FP1001's transfer PIN, so the "1234" typed into the pin field is checked.
        backend.user("FP1001").transferPinOn = true;
        Activity payout = fromHome(R.id.payout);
        View root = payout.getWindow().getDecorView();
        tap(root, "UPI");
        type(payout, R.id.upi, "ravi.kumar@okaxis");
        tap(root, "Verify");
        Launcher.nextStarted(2_000);
        // Verify fills in the name the server has for the UPI id.
        assertEquals("Ravi Kumar", text(payout, R.id.name));
        type(payout, R.id.amt, "250");
        type(payout, R.id.remarks, "Rent");
        type(payout, R.id.pin, "1234");
        tap(root, "Pay");
        Intent receipt = Launcher.nextStarted(3_000);
        assertEquals(Thnakyou_upi_payout.class.getName(), receipt.getComponent().getClassName());
        String screen = Launcher.describe(Launcher.start(receipt));
        assertTrue(screen, screen.contains("Success") && screen.contains("Ravi Kumar") && screen.contains("Rent"));
        // 1200.00 less 250.00 leaves 950.00.
        assertEquals("950.00", backend.user("FP1001").aepsBalance);
    }

    @Test
    public void upiIdChangedAfterVerifyingKeepsTheVerifiedNameOffTheReceipt() {
        backend.user("FP1001").transferPinOn = true;
        Activity payout = fromHome(R.id.payout);
        View root = payout.getWindow().getDecorView();
        tap(root, "UPI");
        type(payout, R.id.upi, "ravi.kumar@okaxis");
        tap(root, "Verify");
        Launcher.nextStarted(2_000);
        // The id is changed after verifying, so the receipt must show the new id and not the
        // earlier verified name.
        type(payout, R.id.upi, "sharma.kirana@okicici");
        type(payout, R.id.amt, "250");
        type(payout, R.id.pin, "1234");
        tap(root, "Pay");
        String screen = Launcher.describe(Launcher.start(Launcher.nextStarted(3_000)));
        assertTrue(screen, screen.contains("sharma.kirana@okicici") && !screen.contains("Ravi Kumar"));
    }

    @Test
    public void bankAddedThenDeleted() {
        // The dashboard is kept so its payout tile can be clicked again once the add screen has
        // finished.
        Activity dashboard = dashboard();
        dashboard.findViewById(R.id.payout).performClick();
        Activity payout = Launcher.start(Launcher.nextStarted(1_000));
        tap(payout.getWindow().getDecorView(), "Add Bank");
        Activity add = Launcher.start(Launcher.nextStarted(1_000));
        assertEquals(AddBankDetail.class, add.getClass());
        type(add, R.id.amountRangeTv, "Demo User");
        type(add, R.id.bname, "HDFC Bank");
        type(add, R.id.acc, "50100234567890");
        type(add, R.id.bankBranchName, "Pune Camp");
        type(add, R.id.ifsc, "HDFC0000123");
        tap(add.getWindow().getDecorView(), "Submit");
        Launcher.nextStarted(2_000);
        // A successful Submit makes the add screen finish itself.
        assertTrue(add.isFinishing());

        dashboard.findViewById(R.id.payout).performClick();
        // Reopening the payout screen reloads the account list with the new account in it.
        payout = Launcher.start(Launcher.nextStarted(1_000));
        Launcher.nextStarted(2_000);
        RecyclerView list = payout.findViewById(R.id.recyclerview);
        // The new account is the second child row, after the existing account.
        View row = list.getChildAt(1);
        assertEquals("50100234567890", ((TextView) row.findViewById(R.id.acc)).getText().toString());
        tap(row, "Delete");
        shownDialogWith(R.id.yes).findViewById(R.id.yes).performClick();
        Launcher.nextStarted(2_000);
        // Deleting leaves only the original account.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(Launcher.describe(payout).contains("Bank account 50100234567890 deleted"));
    }

    @Test
    public void aScannedQrThatIsNotUpiFillsNoId() {
        dashboard().findViewById(R.id.scanll).performClick();
        Activity qr = Launcher.start(Launcher.nextStarted(1_000));
        // The scanner's answer is delivered directly, carrying a tel: URI instead of a UPI one.
        shadowOf(qr).receiveResult(Launcher.nextStarted(1_000), Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "tel:9822001100"));
        assertEquals("", text(qr, R.id.upi));
    }

    @Test
    public void scanAndPayAnswersTheScannerWithAUpiQrThenVerifiesAndPays() {
        dashboard().findViewById(R.id.scanll).performClick();
        Activity qr = Launcher.start(Launcher.nextStarted(1_000));
        Intent scan = Launcher.nextStarted(1_000);
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The scan result is a UPI URI; the screen takes its pa parameter as the id.
        shadowOf(qr).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "upi://pay?pa=sharma.kirana@okicici&pn=Sharma%20Kirana&cu=INR"));
        assertEquals("sharma.kirana@okicici", text(qr, R.id.upi));
        View root = qr.getWindow().getDecorView();
        tap(root, "Verify");
        Launcher.nextStarted(2_000);
        // Verify fills the payee's name from the server.
        assertEquals("Sharma Kirana", text(qr, R.id.name));
        type(qr, R.id.amt, "120");
        tap(root, "Pay");
        Intent receipt = Launcher.nextStarted(3_000);
        assertEquals(Thnakyou_upi_payout.class.getName(), receipt.getComponent().getClassName());
        assertEquals("sharma.kirana@okicici", receipt.getStringExtra("upiid"));
        // 1200.00 less 120.00 leaves 1080.00.
        assertEquals("1080.00", backend.user("FP1001").aepsBalance);
    }
}
