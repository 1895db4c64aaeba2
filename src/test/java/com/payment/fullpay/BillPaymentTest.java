/*
 * Drives the bill-payment screens end to end under Robolectric. A Home tile or a biller-list
 * intent opens a biller's screen, the consumer number is submitted, and the fetched or typed
 * amount is paid through the PIN dialog. The tests then check the receipt intent and the backend's
 * balance. The helpers build on one another: await polls the main looper while answers arrive
 * asynchronously, biller and tile open the payment screen, submit sends the payment, and pay also
 * waits for the screen it starts. Tests that pay first switch on the user's PIN and, where debits
 * are checked, set a known balance.
 */
package com.payment.fullpay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.payment.fullpay.Activity.Dynamic_operator;
import com.payment.fullpay.Activity.Mobile_Recharge;
import com.payment.fullpay.Activity.Thankyou_recharge;
import com.payment.fullpay.Activity.operator;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.BackendServer;
import standin.Launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BillPaymentTest extends AppTest {

    /** Runs the main looper until the condition holds (the server's answer came in), for at most 5 s. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 250 rounds of a 20 ms sleep give the 5 s ceiling. The loop stops early once the
        // condition holds, and returns quietly on timeout so the caller's own assertion reports
        // the failure.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            // Idling runs the callbacks already posted to the main looper, such as the handling of
            // an answer that came in during the previous sleep.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Opens the biller list the intent starts (Dynamic_operator) and taps the biller: its Mobile_Recharge screen. */
    private Activity biller(Intent operators, String name) throws InterruptedException {
        Activity list = Launcher.start(operators);
        // The list fills in asynchronously, so the tap waits until the biller's name is on screen.
        await(() -> Launcher.describe(list).contains(name));
        tap(list.getWindow().getDecorView(), name);
        // Starts the screen the tap opened, waiting up to 1 s for its intent.
        return Launcher.start(Launcher.nextStarted(1_000));
    }

    /**
     * Clicking the tile starts a biller list, whose intent is passed to biller to open the named
     * biller's screen.
     */
    private Activity tile(Activity dashboard, int tile, String name) throws InterruptedException {
        dashboard.findViewById(tile).performClick();
        return biller(Launcher.nextStarted(1_000), name);
    }

    /**
     * BigDecimal keeps the balance string exact, and its equals also compares scale: 20000.00
     * minus 500.00 gives 19500.00, which would not equal 19500.0.
     */
    private static BigDecimal balance() {
        return new BigDecimal(backend.user("FP1001").currentBalance);
    }

    /** Enters the consumer number, submits (the bill is fetched, or for Water the amount is entered) and pays with the PIN. */
    private static Intent pay(Activity screen, String number, int amountField, String amount) throws InterruptedException {
        // Returns what the payment starts within 5 s: the receipt screen's intent on success, or
        // null if nothing started.
        submit(screen, number, amountField, amount);
        return Launcher.nextStarted(5_000);
    }

    /** As pay, up to the payment sent: its answer isn't in yet. */
    private static void submit(Activity screen, String number, int amountField, String amount) throws InterruptedException {
        ((TextView) screen.findViewById(R.id.dyn_ll).findViewWithTag("option1")).setText(number);
        // The login button submits the consumer number. For fetched bills the pay button exists
        // only once the bill's answer is shown, hence the wait below.
        screen.findViewById(R.id.login).performClick();
        await(() -> screen.findViewById(R.id.pay) != null);
        // A null amount leaves the field untouched so the fetched due is paid; amountField is then
        // never read, which is why callers pass 0.
        if (amount != null) ((TextView) screen.findViewById(amountField)).setText(amount);
        screen.findViewById(R.id.pay).performClick();
        // The PIN goes into the dialog that holds the transfer button, and tapping that button
        // sends the payment.
        Dialog pin = shownDialogWith(R.id.transferBtn);
        ((TextView) pin.findViewById(R.id.amount_edt)).setText("1234");
        pin.findViewById(R.id.transferBtn).performClick();
    }

    @Test
    public void billsAreFetchedAndPaidFromTheHomeTiles() throws Exception {
        // With the PIN switched on, the pay tap asks for the PIN that submit types. A known
        // balance lets each debit be checked exactly.
        backend.user("FP1001").transferPinOn = true;
        backend.user("FP1001").currentBalance = "20000.00";
        Activity dashboard = dashboard();
        // tile, biller, consumer number, the field an amount is entered in (null: the fetched due is paid), receipt's number key
        Object[][] bills = {
                {R.id.electricity, "MSEDCL Maharashtra", "170012345678", null, "AccNumber"},
                {R.id.gas, "Mahanagar Gas", "210098765432", null, "AccNumber"},
                {R.id.insurance, "LIC of India", "512345678", null, "AccNumber"},
                {R.id.fastag_, "ICICI Bank FASTag", "MH12AB1234", R.id.amt2, "AccNumber"},
                {R.id.landline, "BSNL Landline", "02024567890", null, "Mobile Number"},
                {R.id.loan_, "Bajaj Finance", "4050123456789012", null, "AccNumber"}};
        // Every row is paid from the same dashboard, one after another, so a state left over from
        // one biller would show up in the next.
        for (Object[] bill : bills) {
            Activity screen = tile(dashboard, (Integer) bill[0], (String) bill[1]);
            BigDecimal before = balance();
            // Rows with no amount field pass 0 and null, so the fetched due is paid; the row with
            // a field passes it with 500.
            Intent receipt = pay(screen, (String) bill[2], bill[3] == null ? 0 : (Integer) bill[3], bill[3] == null ? null : "500");
            // The message is the screen's text, shown if the receipt is not the thank-you screen.
            // A null receipt compares as null instead of throwing.
            assertEquals(Launcher.describe(screen), Thankyou_recharge.class.getName(), receipt == null ? null : receipt.getComponent().getClassName());
            assertEquals("Success", receipt.getStringExtra("PaymentStatus"));
            // The receipt echoes the consumer number under a key that differs by biller, taken
            // from the row's last column.
            assertEquals(bill[2], receipt.getStringExtra((String) bill[4]));
            BigDecimal amount = new BigDecimal(receipt.getStringExtra("RequestAmount"));
            // A fetched due only has to be positive. An entered one must be exactly 500: for
            // example, "500.00" gives intValue 500.
            assertTrue(bill[1] + " paid " + amount, amount.signum() > 0 && (bill[3] == null || amount.intValue() == 500));
            // Example: a balance of 20000.00 and a due of 1250.50 must leave exactly 18749.50.
            assertEquals(before.subtract(amount), balance());
        }
        // Water: no tile and no bill fetch; Dynamic_operator(from_=Water) as the code joins it, the amount entered
        Activity water = biller(new Intent(app, Dynamic_operator.class).putExtra("from_", "Water"), "Pune Municipal Water");
        Intent receipt = pay(water, "PMC4455", R.id.amt, "350");
        assertEquals("PMC4455", receipt.getStringExtra("Mobile Number"));
        // The typed "350" comes back on the receipt formatted with two decimals.
        assertEquals("350.00", receipt.getStringExtra("RequestAmount"));

        // a paid bill is no longer due
        Activity again = tile(dashboard, R.id.electricity, "MSEDCL Maharashtra");
        ((TextView) again.findViewById(R.id.dyn_ll).findViewWithTag("option1")).setText("170012345678");
        again.findViewById(R.id.login).performClick();
        // Submitting the paid number again shows a no-bill message instead of a pay button. The
        // await waits for any such message, and the assertion then checks that it names this
        // number.
        await(() -> Launcher.describe(again).contains("No bill due"));
        assertTrue(Launcher.describe(again), Launcher.describe(again).contains("No bill due for 170012345678"));
    }

    @Test
    public void aBillLeftBeforeItsAnswerIsStillPaid() throws Exception {
        backend.user("FP1001").transferPinOn = true;
        backend.user("FP1001").currentBalance = "20000.00";
        Activity dashboard = dashboard();
        Object[][] bills = {{R.id.electricity, "MSEDCL Maharashtra", "170012345678", 0, null}, {R.id.gas, "Mahanagar Gas", "210098765432", 0, null},
                {R.id.insurance, "LIC of India", "512345678", 0, null}, {R.id.fastag_, "ICICI Bank FASTag", "MH12AB1234", R.id.amt2, "500"},
                {R.id.landline, "BSNL Landline", "02024567890", 0, null}, {R.id.loan_, "Bajaj Finance", "4050123456789012", 0, null},
                {new Intent(app, Dynamic_operator.class).putExtra("from_", "Water"), "Pune Municipal Water", "PMC4455", R.id.amt, "350"}};
        for (Object[] bill : bills) {
            // The last row holds an intent instead of a tile id, so that biller is opened through
            // its list directly.
            Activity screen = bill[0] instanceof Intent ? biller((Intent) bill[0], (String) bill[1]) : tile(dashboard, (Integer) bill[0], (String) bill[1]);
            BigDecimal before = balance();
            // Fetched rows carry 0 and null, so submit leaves the amount alone.
            submit(screen, (String) bill[2], (Integer) bill[3], (String) bill[4]);
            screen.onBackPressed(); // the user goes back to the bill before its answer
            // Because the screen is left before the answer comes, no receipt screen may start
            // within 5 s.
            assertNull((String) bill[1], Launcher.nextStarted(5_000));
            // The due isn't known here, so only a fall in the balance is required. compareTo
            // ignores scale, unlike equals.
            assertTrue(bill[1] + " paid", balance().compareTo(before) < 0);
        }
    }

    @Test
    public void theBillReceiptShowsTheConsumerNumberAndItsDrCr() throws Exception {
        backend.user("FP1001").transferPinOn = true;
        Activity screen = tile(dashboard(), R.id.electricity, "MSEDCL Maharashtra");
        Activity receipt = Launcher.start(pay(screen, "170012345678", 0, null));
        assertEquals("170012345678", ((TextView) receipt.findViewById(R.id.num)).getText().toString());
        // The DrCr label must hold a value, not the text "null" that concatenating a missing value
        // would give.
        assertNotEquals("null", ((TextView) receipt.findViewById(R.id.crdr)).getText().toString());
    }

    @Test
    public void aBillersOptionalFieldIsNotSentWithTheNextBillersPayment() throws Exception {
        backend.user("FP1001").transferPinOn = true;
        Activity dashboard = dashboard();
        Activity msedcl = tile(dashboard, R.id.electricity, "MSEDCL Maharashtra");
        ((TextView) msedcl.findViewById(R.id.dyn_ll).findViewWithTag("option2")).setText("BU42");
        assertEquals(Thankyou_recharge.class.getName(), pay(msedcl, "170012345678", 0, null).getComponent().getClassName());
        // A second biller in the same tile's list, paid with an entered amount right after the
        // first.
        Activity bescom = tile(dashboard, R.id.electricity, "BESCOM Bengaluru");
        assertEquals(Thankyou_recharge.class.getName(), pay(bescom, "1234567890", R.id.amt2, "500").getComponent().getClassName());
        List<BackendServer.Transaction> paid = backend.user("FP1001").transactions;
        // The last transaction recorded for the user must carry no option2 key; the message prints
        // the stored details if it does.
        assertFalse(paid.get(paid.size() - 1).details.toString(), paid.get(paid.size() - 1).details.has("option2"));
    }

    @Test
    public void aRequiredFieldLeftEmptyIsAskedFor() throws Exception {
        Activity screen = tile(dashboard(), R.id.electricity, "MSEDCL Maharashtra");
        screen.findViewById(R.id.login).performClick();
        // With the consumer number left empty, the submit starts nothing within 500 ms.
        assertNull(Launcher.nextStarted(500));
        // the screen's own check: the message under the field (the fields are field, error, field, error), no fetch
        ViewGroup fields = screen.findViewById(R.id.dyn_ll);
        // Child 1 is the error text under the first field, given the field, error, field, error
        // order of the children.
        assertEquals("Enter the Consumer Number", ((TextView) fields.getChildAt(1)).getText().toString());
        // No fetch means the pay button is never added.
        assertNull(screen.findViewById(R.id.pay));
    }

    @Test
    public void broadbandListsItsOperators() throws Exception {
        // Called for its setup; the returned dashboard is unused.
        dashboard();
        Activity broadband = Launcher.start(new Intent(app, Mobile_Recharge.class).putExtra("from_", "Broadband"));
        // Opened with from_ set to Broadband, the screen's operator row starts the operator list.
        // The assertions below check that it lists broadband operators and none of the electricity
        // billers.
        broadband.findViewById(R.id.oprl).performClick();
        Intent list = Launcher.nextStarted(1_000);
        assertEquals(operator.class.getName(), list.getComponent().getClassName());
        Activity operators = Launcher.start(list);
        await(() -> Launcher.describe(operators).contains("ACT Fibernet"));
        String shown = Launcher.describe(operators);
        assertTrue(shown, shown.contains("ACT Fibernet") && shown.contains("Hathway Broadband"));
        assertFalse(shown, shown.contains("MSEDCL Maharashtra"));
    }
}
