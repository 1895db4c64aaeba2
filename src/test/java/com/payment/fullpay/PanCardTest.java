package com.payment.fullpay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.payment.fullpay.Activity.Dashboard;
import com.payment.fullpay.Activity.Thankyou_recharge;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;

import standin.BackendServer;
import standin.Launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PanCardTest extends AppTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Activity panCard(Activity dashboard) {
        dashboard.findViewById(R.id.pan).performClick();
        Activity pan = Launcher.start(Launcher.nextStarted(1_000));
        Launcher.nextStarted(2_000);
        return pan;
    }

    /** Picks the item as a finger in the drop-down does (Robolectric's shadow of setSelection(int) tells the listener no view). */
    private static void select(Activity activity, int id, String item) {
        Spinner spinner = activity.findViewById(id);
        for (int i = 0; i < spinner.getCount(); i++) if (spinner.getItemAtPosition(i).toString().equals(item)) spinner.setSelection(i, false);
        Launcher.nextStarted(1_000);
    }

    /** Runs the main looper until the app starts anything (e.g. a share chooser, which Launcher.nextStarted passes over). */
    private Intent anyStarted() throws InterruptedException {
        for (int i = 0; i < 250; i++, Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
        }
        return null;
    }

    /** Fills the activation form with the agent's details, in Mysuru. */
    private static void fillActivation(Activity pan) {
        select(pan, R.id.st, "Karnataka");
        select(pan, R.id.dist, "Mysuru");
        type(pan, R.id.amountRangeTv, "Demo User");
        type(pan, R.id.pan, "ABCDE1234F");
        type(pan, R.id.aadhar, "123412341234");
        type(pan, R.id.address, "4 Palace Road");
        type(pan, R.id.pincode, "570001");
    }

    @Test
    public void panAgentActivatesThenBuysCouponsToTheReceipt() {
        Activity dashboard = dashboard();
        Activity pan = panCard(dashboard);
        assertEquals("Pay ₹ 199", text(pan, R.id.login));
        fillActivation(pan);
        pan.findViewById(R.id.login).performClick();
        assertEquals(Dashboard.class.getName(), Launcher.nextStarted(5_000).getComponent().getClassName());
        assertEquals("4801.00", backend.user("FP1001").currentBalance);
        assertEquals("202", backend.user("FP1001").transactions.get(0).details.get("cityId").getAsString()); // Mysuru

        Activity coupons = panCard(dashboard);
        select(coupons, R.id.coupons, "2");
        assertEquals("214", text(coupons, R.id.amt));
        coupons.findViewById(R.id.login).performClick();
        Intent receipt = Launcher.nextStarted(5_000);
        assertEquals(Thankyou_recharge.class.getName(), receipt.getComponent().getClassName());
        assertEquals("PSAFP1001", receipt.getStringExtra("Mobile Number"));
        assertEquals("214.00", receipt.getStringExtra("RequestAmount"));
        assertEquals("4587.00", backend.user("FP1001").currentBalance);
    }

    @Test
    public void aPaymentCutOffOnTheWaySaysItsStatusIsUnknown() throws Exception {
        Activity dashboard = dashboard();
        Activity pan = panCard(dashboard);
        fillActivation(pan);
        backend.stop();
        pan.findViewById(R.id.login).performClick();
        assertNull(Launcher.nextStarted(5_000));
        assertTrue(Launcher.describe(pan), Launcher.describe(pan).contains("Payment status unknown, please check your transactions"));

        backend.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the Pay button takes a second tap after 1.5 s
        pan.findViewById(R.id.login).performClick();
        assertEquals(Dashboard.class.getName(), Launcher.nextStarted(5_000).getComponent().getClassName());
        Activity coupons = panCard(dashboard);
        select(coupons, R.id.coupons, "2");
        backend.stop();
        coupons.findViewById(R.id.login).performClick();
        assertNull(Launcher.nextStarted(5_000));
        assertTrue(Launcher.describe(coupons), Launcher.describe(coupons).contains("Payment status unknown, please check your transactions"));
    }

    @Test
    public void activationRefusedWhenTheWalletIsShort() {
        backend.user("FP1001").currentBalance = "150.00";
        Activity pan = panCard(dashboard());
        type(pan, R.id.amountRangeTv, "Demo User");
        type(pan, R.id.pan, "ABCDE1234F");
        type(pan, R.id.aadhar, "123412341234");
        type(pan, R.id.address, "12 Market Road");
        type(pan, R.id.pincode, "411001");
        pan.findViewById(R.id.login).performClick();
        assertNull(Launcher.nextStarted(2_000));
        assertTrue(Launcher.describe(pan), Launcher.describe(pan).contains("Insufficient balance: your wallet has Rs 150.00"));
        assertEquals("150.00", backend.user("FP1001").currentBalance);
    }

    @Test
    public void insuranceOpensTheAffiliatePortalTheServerGives() {
        dashboard().findViewById(R.id.insurance_new).performClick();
        Activity web = Launcher.start(Launcher.nextStarted(5_000));
        assertEquals(BackendServer.URL + "affiliate/insurance?agentId=FP1001", shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
    }

    /** A prepaid recharge's receipt, with the extras PrepaidRechargeFragment passes. */
    private Activity receipt() {
        return Launcher.start(new Intent(app, Thankyou_recharge.class).putExtra("currentBalance", "4701.00")
                .putExtra("RequestAmount", "299.00").putExtra("PaymentStatus", "Success").putExtra("TransactionId", "FP100007")
                .putExtra("Mobile Number", "9876543210").putExtra("date", System.currentTimeMillis())
                .putExtra("Message", "Airtel payment of Rs 299.00 for 9876543210 is successful").putExtra("Crdr", "299.00"));
    }

    @Test
    public void receiptPrintsOnThePrinterPairedFromIt() throws Exception {
        String printed = printed(receipt());
        assertTrue(printed, printed.contains("FP100007") && printed.contains("299.00") && printed.contains("\u001Ba\u0001"));
    }

    @Test
    public void receiptSharesItsScreenshot() throws Exception {
        // One JVM runs every test, each with new directories: FileProvider's roots are found again, as in a new process.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        Activity receipt = receipt();
        String shown = Launcher.describe(receipt);
        assertTrue(shown, shown.contains("Transaction Success") && shown.contains("FP100007") && shown.contains("299.00"));
        tap(receipt.getWindow().getDecorView(), "Share");
        Intent chooser = anyStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.payment.fullpay.provider", image.getAuthority());
        assertTrue(app.getContentResolver().openInputStream(image).read() >= 0);
    }
}
