/*
 * Runs domestic money transfer flows from Home's money tile against the backend's user FP1001.
 * sender submits a mobile and returns whichever screen follows: Remitter_reg for "9123456780" and
 * Beneficiary_list for "9898989898". registration reaches Remitter_reg, fills in the sender and
 * asks for an OTP. transfer opens a beneficiary's dialog, enters the amount and PIN and returns
 * the intent the dialog starts, or null. Tests set FP1001's state beforehand (transferPinOn,
 * currentBalance) and check the screens and the backend's balances and transactions afterwards.
 */
package com.payment.fullpay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.payment.fullpay.Activity.Beneficiary_list;
import com.payment.fullpay.Activity.Remitter_reg;
import com.payment.fullpay.Activity.Select_bankdmt;
import com.payment.fullpay.Activity.Thankyou_moneyTransfer;

import org.junit.Test;

import java.time.Duration;

import standin.Launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MoneyTransferTest extends AppTest {

    /** From Home "money", the sender's mobile submitted: the screen Remitter_number goes on to, loaded. */
    private Activity sender(String mobile) {
        // The money tile is clicked directly rather than found by its text.
        dashboard().findViewById(R.id.money).performClick();
        Activity number = Launcher.start(Launcher.nextStarted(1_000));
        type(number, R.id.mob, mobile);
        number.findViewById(R.id.submit).performClick();
        // Which screen follows depends on whether the backend knows the mobile.
        Activity next = Launcher.start(Launcher.nextStarted(3_000));
        // Waits for what the next screen loads on start.
        Launcher.nextStarted(2_000);
        return next;
    }

    /** Remitter_reg filled in for a new sender (its mobile as typed there), its OTP asked for. */
    private Activity registration(String mobile) {
        // Always looks up the unknown sender "9123456780" to reach Remitter_reg, then types the
        // given mobile there. A bad number can therefore be tried on the registration form itself.
        Activity reg = sender("9123456780");
        assertEquals(Remitter_reg.class, reg.getClass());
        type(reg, R.id.mob, mobile);
        type(reg, R.id.fname, "Meena");
        type(reg, R.id.lname, "Joshi");
        type(reg, R.id.pin, "411002");
        type(reg, R.id.addr, "3 Hill Road, Pune");
        tap(reg.getWindow().getDecorView(), "Get OTP");
        // Gives the OTP request time to reach the backend, which stores the code for lastOtp.
        Launcher.nextStarted(1_000);
        return reg;
    }

    @Test
    public void newSenderRegistersByOtpToTheirBeneficiaries() {
        Activity reg = registration("9123456780");
        // Types the OTP the backend sent to this mobile.
        type(reg, R.id.otp, backend.lastOtp("9123456780"));
        tap(reg.getWindow().getDecorView(), "Register");
        Activity list = Launcher.start(Launcher.nextStarted(3_000));
        Launcher.nextStarted(2_000);
        String shown = Launcher.describe(list);
        // The new sender's list must show the name, the mobile and 25000.0 as the app renders
        // them.
        assertTrue(shown, shown.contains("Meena Joshi") && shown.contains("9123456780") && shown.contains("25000.0"));
    }

    @Test
    public void registrationRefusesAWrongOtp() {
        Activity reg = registration("9123456780");
        // Picks a code that differs from the one sent: if the real OTP is 111111 it types 222222,
        // otherwise 111111.
        type(reg, R.id.otp, backend.lastOtp("9123456780").equals("111111") ? "222222" : "111111");
        tap(reg.getWindow().getDecorView(), "Register");
        // A refused OTP starts no screen.
        assertNull(Launcher.nextStarted(2_000));
        assertTrue(Launcher.describe(reg), Launcher.describe(reg).contains("Invalid OTP"));
    }

    @Test
    public void anInvalidMobileStaysOnTheSenderStepWithTheServersMessage() {
        dashboard().findViewById(R.id.money).performClick();
        Activity number = Launcher.start(Launcher.nextStarted(1_000));
        // A five-digit number starts nothing, and the screen shows the message it is given.
        type(number, R.id.mob, "98765");
        number.findViewById(R.id.submit).performClick();
        assertNull(Launcher.nextStarted(3_000));
        assertTrue(Launcher.describe(number), Launcher.describe(number).contains("Please enter valid mobile number"));
    }

    @Test
    public void registrationRefusesAShortMobileNumber() {
        Activity reg = registration("98765");
        // The mobile check's message is already shown after Get OTP.
        assertTrue(Launcher.describe(reg), Launcher.describe(reg).contains("Please enter valid mobile number"));
        type(reg, R.id.otp, "123456");
        tap(reg.getWindow().getDecorView(), "Register");
        assertNull(Launcher.nextStarted(1_000));
        // After the refused Register, the mobile field's label reads this text.
        assertEquals("Enter the mobile number", ((TextView) reg.findViewById(R.id.mobT)).getText().toString());
    }

    /** Opens the transfer dialog of the beneficiary and sends the amount with the PIN. */
    private static Intent transfer(Activity list, String name, String amount) {
        tap(list.getWindow().getDecorView(), name);
        shadowOf(Looper.getMainLooper()).idle(); // the dialog lays out: its mode drop-down selects IMPS
        // Finds the shown dialog that contains the amount field.
        Dialog dialog = shownDialogWith(R.id.amt);
        ((TextView) dialog.findViewById(R.id.amt)).setText(amount);
        ((TextView) dialog.findViewById(R.id.pin)).setText("1234");
        tap(dialog.getWindow().getDecorView(), "Transfer");
        // Returns null when the transfer starts no screen within the wait, which the refusal tests
        // rely on.
        return Launcher.nextStarted(3_000);
    }

    @Test
    public void knownSenderSendsToABeneficiaryToTheReceipt() {
        // Turns on FP1001's transfer PIN, so the dialog's PIN "1234" is checked.
        backend.user("FP1001").transferPinOn = true;
        Activity list = sender("9898989898");
        assertEquals(Beneficiary_list.class, list.getClass());
        Intent receipt = transfer(list, "Sunita Sharma", "1000");
        assertEquals(Thankyou_moneyTransfer.class.getName(), receipt.getComponent().getClassName());
        String shown = Launcher.describe(Launcher.start(receipt));
        // The receipt must show 1000.00 sent, 10.00 charged and 1010.00 in total.
        assertTrue(shown, shown.contains("Transaction Success") && shown.contains("30234567891") && shown.contains("IMPS")
                && shown.contains("₹ 1000.00") && shown.contains("₹ 10.00") && shown.contains("₹ 1010.00"));
        // 3990.00 is 5000.00 less the 1010.00 debited.
        assertEquals("3990.00", backend.user("FP1001").currentBalance);
        // The first recorded transaction keeps the sender's mobile in its details.
        assertEquals("9898989898", backend.user("FP1001").transactions.get(0).details.get("senderMobile").getAsString());
    }

    @Test
    public void transferRefusedOverTheBalance() {
        backend.user("FP1001").currentBalance = "500.00";
        Activity list = sender("9898989898");
        // 1000 exceeds the 500.00 wallet, so no receipt starts.
        assertNull(transfer(list, "Sunita Sharma", "1000"));
        assertTrue(Launcher.describe(list), Launcher.describe(list).contains("Insufficient balance: your wallet has Rs 500.00"));
        // A refused transfer leaves the wallet unchanged.
        assertEquals("500.00", backend.user("FP1001").currentBalance);
    }

    @Test
    public void aSplitTransferWithAPartRefusedShowsNoReceipt() {
        backend.user("FP1001").transferPinOn = true;
        Activity list = sender("9898989898");
        // A 6000 transfer starts no receipt within the wait.
        assertNull(transfer(list, "Sunita Sharma", "6000"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // After ten more seconds of the main looper, nothing has started late either.
        assertNull(shadowOf(list.getApplication()).getNextStartedActivity());
    }

    @Test
    public void addsABeneficiaryOfABankPickedWithItsIfsc() {
        Activity list = sender("9898989898");
        tap(list.getWindow().getDecorView(), "Add Beneficiary");
        Activity add = Launcher.start(Launcher.nextStarted(1_000));
        tap(add.getWindow().getDecorView(), "Select Bank");
        Intent pick = Launcher.nextStarted(1_000);
        assertEquals(Select_bankdmt.class.getName(), pick.getComponent().getClassName());
        Activity banks = Launcher.start(pick);
        Launcher.nextStarted(2_000);
        tap(banks.getWindow().getDecorView(), "Axis Bank");
        // Tapping a bank finishes the bank list, which returns the choice to the add screen.
        assertTrue(banks.isFinishing());
        tap(add.getWindow().getDecorView(), "Get IFSC");
        Launcher.nextStarted(2_000);
        // Get IFSC fills the code from the server for the bank picked.
        assertEquals("UTIB0000001", ((TextView) add.findViewById(R.id.ifsc)).getText().toString());
        // The beneficiary's name goes in amountRangeTv.
        type(add, R.id.amountRangeTv, "Kiran Rao");
        type(add, R.id.acc, "912010012345678");
        type(add, R.id.mob, "9822003300");
        tap(add.getWindow().getDecorView(), "Add Beneficiary");
        // Adding opens a fresh beneficiary list, which then loads.
        Activity updated = Launcher.start(Launcher.nextStarted(3_000));
        Launcher.nextStarted(2_000);
        ((RecyclerView) updated.findViewById(R.id.rv)).scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        String shown = Launcher.describe(updated);
        assertTrue(shown, shown.contains("Kiran Rao") && shown.contains("Axis Bank") && shown.contains("912010012345678"));
    }

    @Test
    public void verifiesABeneficiaryThenRemovesOne() {
        Activity list = sender("9898989898");
        tap(list.getWindow().getDecorView(), "Verify");
        tap(shownDialogWith(R.id.txt).getWindow().getDecorView(), "Yes");
        Launcher.nextStarted(3_000);
        String shown = Launcher.describe(list);
        // After verification, the row carries the name the bank returned in place of the old one,
        // and it has no Verify button.
        assertTrue(shown, shown.contains("Account verified: Rahul Sharma") && !shown.contains("Ravi Patil") && !shown.contains("Verify"));
        // 4997.00 is 5000.00 less the 3.00 charged for verification.
        assertEquals("4997.00", backend.user("FP1001").currentBalance);
        tap(list.getWindow().getDecorView(), "Delete");
        tap(shownDialogWith(R.id.yes).getWindow().getDecorView(), "Yes");
        Launcher.nextStarted(2_000);
        shown = Launcher.describe(list);
        assertTrue(shown, shown.contains("Beneficiary Sunita Sharma deleted"));
        // The deletion message is cut from the text first, so only the list rows are checked for
        // the name.
        assertFalse(shown, shown.replace("Beneficiary Sunita Sharma deleted", "").contains("Sunita Sharma"));
    }
}
