/*
 * Walks the recharge and bill-payment flows reached from the home tiles (prepaid, postpaid, DTH
 * recharge, new DTH connection, DTH service and the googleplay tile) through their operator,
 * circle and plan pickers to the receipt, and checks the wallet balance the backend holds
 * afterwards. Pickers are separate activities launched from the service screen's intents, and a
 * pick writes its value back into the still-open service screen, which the tests then read. Most
 * payments pass a confirm dialog found by shownDialogWith before Launcher.nextStarted yields the
 * receipt intent. The tests start from FP1001's 5000.00 wallet, so each expected balance is
 * 5000.00 less the amounts paid within that test.
 */
package com.payment.fullpay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.payment.fullpay.Activity.AadharScanner;
import com.payment.fullpay.Activity.Thankyou_recharge;

import org.junit.Test;

import java.lang.reflect.Field;
import java.time.Duration;

import standin.Launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RechargeTest extends AppTest {

    /** Logs in and opens the screen the Home tile starts. */
    private Activity fromHome(int tile) {
        return open(dashboard(), tile);
    }

    private static Activity open(Activity dashboard, int tile) {
        dashboard.findViewById(tile).performClick();
        // The tile only produces an intent; the screen exists once Launcher.start launches it.
        return Launcher.start(Launcher.nextStarted(1_000));
    }

    /** The user leaves the service's screen before its payment's answer: no receipt opens, and the payment stands. */
    private static void leaveBeforeTheAnswer(Activity screen, String balance) {
        FragmentManager fragments = ((FragmentActivity) screen).getSupportFragmentManager();
        // commitNow detaches the service fragment at once while its payment request is still out;
        // the null next start proves the detached fragment opened no receipt, and the balance
        // proves the server still took the money.
        fragments.beginTransaction().remove(fragments.findFragmentById(R.id.frame)).commitNow();
        assertNull(Launcher.nextStarted(5_000));
        assertEquals(balance, backend.user("FP1001").currentBalance);
    }

    private Activity prepaid() {
        return fromHome(R.id.prepaid);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Taps the operator with this name in a loaded operator list and opens the screen it starts. */
    private static Activity pick(Activity operators, String name) {
        // The wait lets the operator list load before tap searches the window for the name's text.
        Launcher.nextStarted(2_000);
        tap(operators.getWindow().getDecorView(), name);
        return Launcher.start(Launcher.nextStarted(1_000));
    }

    private static void assertReceipt(Intent receipt, String balance) {
        assertEquals(Thankyou_recharge.class.getName(), receipt.getComponent().getClassName());
        assertEquals("Success", receipt.getStringExtra("PaymentStatus"));
        assertEquals(balance, backend.user("FP1001").currentBalance);
    }

    /** Hands the scanner's barcode detector a detection of this QR text, as the camera would. */
    @SuppressWarnings("unchecked")
    private static void scan(Activity scanner, String qr) throws Exception {
        // The scanner holds only the detector, so its processor is found by type among Detector's
        // declared fields; the loop keeps the last such field and relies on one existing.
        Field detector = AadharScanner.class.getDeclaredField("barcodeDetector"), processor = null;
        for (Field field : Detector.class.getDeclaredFields()) if (field.getType() == Detector.Processor.class) processor = field;
        detector.setAccessible(true);
        processor.setAccessible(true);
        Barcode barcode = new Barcode();
        barcode.rawValue = qr;
        SparseArray<Barcode> detected = new SparseArray<>();
        detected.put(0, barcode);
        ((Detector.Processor<Barcode>) processor.get(detector.get(scanner))).receiveDetections(new Detector.Detections<>(detected, new Frame.Metadata(), true));
        // Running the main looper lets the work the processor posts fill the form before scan
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void prepaidRechargeThroughOperatorCirclePlanAndPin() {
        // With transferPinOn the payment needs the transaction PIN, which is why the PIN field is
        // typed below.
        backend.user("FP1001").transferPinOn = true;
        Activity recharge = prepaid();
        type(recharge, R.id.mobile, "7000012345"); // a series the operator check doesn't know
        Launcher.nextStarted(2_000);
        // The unknown series leaves the operator empty, so it must be picked by hand through oprl
        // and then a circle.
        assertEquals("", text(recharge, R.id.operator));
        recharge.findViewById(R.id.oprl).performClick();
        Activity operators = Launcher.start(Launcher.nextStarted(1_000));
        Launcher.nextStarted(2_000);
        tap(operators.getWindow().getDecorView(), "Jio");
        Activity circles = Launcher.start(Launcher.nextStarted(1_000));
        tap(circles.getWindow().getDecorView(), "Karnataka");
        // Picking a circle returns to the recharge screen, whose statetv now reads the circle.
        assertEquals("Karnataka", text(recharge, R.id.statetv));

        recharge.findViewById(R.id.plan).performClick();
        Activity plans = Launcher.start(Launcher.nextStarted(1_000));
        Launcher.nextStarted(2_000);
        tap(plans.getWindow().getDecorView(), "₹ 299");
        // The plan labelled "₹ 299" fills the amount with the bare 299.
        assertEquals("299", text(recharge, R.id.amt));
        type(recharge, R.id.pin, "1234");
        recharge.findViewById(R.id.login).performClick();
        shownDialogWith(R.id.proceedpay).findViewById(R.id.proceedpay).performClick();
        Intent receipt = Launcher.nextStarted(5_000);
        // 5000.00 − 299 = 4701.00.
        assertReceipt(receipt, "4701.00");
        String shown = Launcher.describe(Launcher.start(receipt));
        // The receipt shows the number and the amount with two decimals.
        assertTrue(shown, shown.contains("7000012345") && shown.contains("299.00"));
    }

    @Test
    public void prepaidRefusesAShortNumberAndAnAmountOverTheBalanceThenTakesAnOffer() {
        Activity recharge = prepaid();
        type(recharge, R.id.mobile, "987654321");
        recharge.findViewById(R.id.login).performClick();
        // Nine digits are refused before any request, and the error appears in edit_mobile.
        assertEquals("Enter valid mobile number", text(recharge, R.id.edit_mobile));

        type(recharge, R.id.mobile, "9876543211"); // Airtel Maharashtra, by its series
        Launcher.nextStarted(2_000);
        assertEquals("Airtel", text(recharge, R.id.operator));
        assertEquals("Maharashtra", text(recharge, R.id.statetv));
        type(recharge, R.id.amt, "6000");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        recharge.findViewById(R.id.login).performClick();
        shownDialogWith(R.id.proceedpay).findViewById(R.id.proceedpay).performClick();
        // 6000 exceeds the 5000.00 wallet, so the server refuses: no receipt opens and the error
        // names the balance.
        assertNull(Launcher.nextStarted(3_000));
        String screen = Launcher.describe(recharge);
        assertTrue(screen, screen.contains("Insufficient balance: your wallet has Rs 5000.00"));

        // After the refusal the offer list still works and replaces the amount with 719.
        recharge.findViewById(R.id.offer).performClick();
        Activity offers = Launcher.start(Launcher.nextStarted(1_000));
        Launcher.nextStarted(2_000);
        tap(offers.getWindow().getDecorView(), "₹ 719");
        assertEquals("719", text(recharge, R.id.amt));
    }

    @Test
    public void postpaidBillFetchedAndPaid() {
        Activity postpaid = fromHome(R.id.postpaid);
        type(postpaid, R.id.mobile, "9876500123");
        Launcher.nextStarted(2_000);
        // Operator and circle are found from the number's series without a picker.
        assertEquals("Airtel Postpaid", text(postpaid, R.id.operator));
        assertEquals("Maharashtra", text(postpaid, R.id.statetv));
        postpaid.findViewById(R.id.bill).performClick();
        Launcher.nextStarted(2_000);
        Dialog bill = shownDialogWith(R.id.Dueamount);
        // The bill dialog shows the due amount, and send copies it into amt without the currency
        // sign or decimals.
        assertEquals("₹ 322.00", text(bill, R.id.Dueamount));
        bill.findViewById(R.id.send).performClick();
        assertEquals("322", text(postpaid, R.id.amt));
        postpaid.findViewById(R.id.login).performClick();
        // Postpaid's confirm dialog is found by circle1 but is confirmed through its proceedpay
        // button.
        shownDialogWith(R.id.circle1).findViewById(R.id.proceedpay).performClick();
        // 5000.00 − 322 = 4678.00.
        assertReceipt(Launcher.nextStarted(5_000), "4678.00");

        postpaid.findViewById(R.id.bill).performClick();
        Launcher.nextStarted(2_000);
        // Fetching again after paying reports no bill due, so the payment settled the bill on the
        // server.
        assertTrue(Launcher.describe(postpaid).contains("No bill due for 9876500123"));
    }

    @Test
    public void dthRechargeWithCustomerInfoAndPlan() {
        Activity dth = pick(fromHome(R.id.dth), "Tata Play");
        assertEquals("Tata Play", text(dth, R.id.operator));
        type(dth, R.id.mobile, "1234567890");
        dth.findViewById(R.id.offer).performClick();
        Launcher.nextStarted(2_000);
        // The customer info dialog is found by rcdate; amountRangeTv holds the customer's name and
        // bal the DTH balance of 90.00.
        Dialog info = shownDialogWith(R.id.rcdate);
        assertEquals("Priya Nair", text(info, R.id.amountRangeTv));
        assertEquals("₹ 90.00", text(info, R.id.bal));

        dth.findViewById(R.id.plan).performClick();
        Activity plans = Launcher.start(Launcher.nextStarted(1_000));
        Launcher.nextStarted(2_000);
        tap(plans.getWindow().getDecorView(), "₹ 399");
        assertEquals("399", text(dth, R.id.amt));
        dth.findViewById(R.id.login).performClick();
        shownDialogWith(R.id.proceedpay).findViewById(R.id.proceedpay).performClick();
        // 5000.00 − 399 = 4601.00.
        assertReceipt(Launcher.nextStarted(5_000), "4601.00");

        dth.findViewById(R.id.offer).performClick();
        Launcher.nextStarted(2_000);
        // The DTH balance grows by the recharge: 90.00 + 399 = 489.00.
        assertEquals("₹ 489.00", text(shownDialogWith(R.id.rcdate), R.id.bal));
    }

    @Test
    public void dthRechargeRefusedForAnotherOperatorsCustomerId() {
        Activity dth = pick(fromHome(R.id.dth), "Tata Play");
        type(dth, R.id.mobile, "3123456789");
        type(dth, R.id.amt, "299");
        dth.findViewById(R.id.login).performClick();
        shownDialogWith(R.id.proceedpay).findViewById(R.id.proceedpay).performClick();
        assertNull(Launcher.nextStarted(2_000));
        // A customer id of another operator is refused with no receipt, and the wallet stays at
        // 5000.00.
        assertTrue(Launcher.describe(dth).contains("3123456789 is not a Tata Play customer Id"));
        assertEquals("5000.00", backend.user("FP1001").currentBalance);
    }

    @Test
    public void dthConnectionFilledFromAadhaarQr() throws Exception {
        Activity connection = pick(fromHome(R.id.dth_conn), "Tata Play New Connection");
        // A new connection comes with a fixed amount of 1499 already filled.
        assertEquals("1499", text(connection, R.id.amt));
        tap(connection.getWindow().getDecorView(), "Scan Aadhaar QR");
        Activity scanner = Launcher.start(Launcher.nextStarted(1_000));
        // The first scan is not Aadhaar XML, so the scanner stays open for the next detection.
        scan(scanner, "8901030865278"); // a product's barcode first: the scanner goes on
        scan(scanner, "<?xml version=\"1.0\" encoding=\"UTF-8\"?><PrintLetterBarcodeData uid=\"123412341234\" name=\"Asha Verma\""
                + " gender=\"F\" yob=\"1990\" house=\"12\" street=\"MG Road\" vtc=\"Kothrud\" dist=\"Pune\" state=\"Maharashtra\" pc=\"411038\"/>");
        assertEquals("Asha Verma", text(connection, R.id.amountRangeTv));
        // The address joins house, street, vtc, dist, state and pc with commas and no spaces.
        assertEquals("12,MG Road,Kothrud,Pune,Maharashtra,411038", text(connection, R.id.address));
        type(connection, R.id.mobile, "9822012345");
        connection.findViewById(R.id.login).performClick();
        // 5000.00 − 1499 = 3501.00, with no confirm dialog for a connection.
        assertReceipt(Launcher.nextStarted(5_000), "3501.00");
    }

    /** Books Tata Play's dish repair for a customer from the Home tile; returns the service screen. */
    private Activity bookDishRepair() {
        Activity service = pick(fromHome(R.id.dth_ser), "Tata Play Dish Repair");
        type(service, R.id.amountRangeTv, "Ravi Shinde");
        type(service, R.id.mobile, "9822054321");
        type(service, R.id.address, "4 Station Road, Nashik");
        service.findViewById(R.id.login).performClick();
        return service;
    }

    @Test
    public void dthServiceBooked() {
        bookDishRepair();
        // The repair costs 250: 5000.00 − 250 = 4750.00.
        assertReceipt(Launcher.nextStarted(5_000), "4750.00");
    }

    @Test
    public void dthServiceLeftBeforeItsAnswerIsStillBooked() {
        leaveBeforeTheAnswer(bookDishRepair(), "4750.00");
    }

    @Test
    public void rechargesLeftBeforeTheirAnswersAreStillBooked() {
        // One dashboard serves all four flows, so balances accumulate: 4701.00 after 299, 4379.00
        // after 322, 4080.00 after 299, then 2581.00 after 1499.
        Activity dashboard = dashboard();
        Activity prepaid = open(dashboard, R.id.prepaid);
        type(prepaid, R.id.mobile, "9876543211");
        Launcher.nextStarted(2_000);
        type(prepaid, R.id.amt, "299");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        prepaid.findViewById(R.id.login).performClick();
        shownDialogWith(R.id.proceedpay).findViewById(R.id.proceedpay).performClick();
        leaveBeforeTheAnswer(prepaid, "4701.00");

        Activity postpaid = open(dashboard, R.id.postpaid);
        type(postpaid, R.id.mobile, "9876500123");
        Launcher.nextStarted(2_000);
        type(postpaid, R.id.amt, "322");
        postpaid.findViewById(R.id.login).performClick();
        shownDialogWith(R.id.circle1).findViewById(R.id.proceedpay).performClick();
        leaveBeforeTheAnswer(postpaid, "4379.00");

        Activity dth = pick(open(dashboard, R.id.dth), "Tata Play");
        type(dth, R.id.mobile, "1234567890");
        type(dth, R.id.amt, "299");
        dth.findViewById(R.id.login).performClick();
        shownDialogWith(R.id.proceedpay).findViewById(R.id.proceedpay).performClick();
        leaveBeforeTheAnswer(dth, "4080.00");

        Activity connection = pick(open(dashboard, R.id.dth_conn), "Tata Play New Connection");
        type(connection, R.id.amountRangeTv, "Asha Verma");
        type(connection, R.id.address, "12 MG Road, Pune");
        type(connection, R.id.mobile, "9822012345");
        connection.findViewById(R.id.login).performClick();
        leaveBeforeTheAnswer(connection, "2581.00");
    }

    @Test
    public void googlePlayRecharge() {
        Activity play = fromHome(R.id.googleplay);
        // The wait lets the screen finish loading before the fields are typed.
        Launcher.nextStarted(2_000);
        type(play, R.id.mobile, "9988776655");
        type(play, R.id.amt, "500");
        play.findViewById(R.id.login).performClick();
        // 5000.00 − 500 = 4500.00.
        assertReceipt(Launcher.nextStarted(5_000), "4500.00");
    }
}
