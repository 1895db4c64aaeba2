/*
 * Runs AEPS transactions on AepsMainActivity: the daily fingerprint two-factor, cash withdrawal,
 * balance enquiry, mini statement, Aadhaar Pay and e-KYC, with refusals for a short Aadhaar
 * number, no device and a two-factor the server never saw. hub prepares FP1001 through
 * AepsAccountTest's helpers, places the location, resets AepsMainActivity's statics and installs a
 * Mantra RD service so capture intents resolve; aeps starts the screen from the Intent it returns.
 * A fingerprint is given by catching the screen's CAPTURE start-for-result in capture and
 * answering it with PID as PID_DATA. transact fills the form, picks a bank on the bank list screen
 * and proceeds.
 */
package com.payment.fullpay;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.payment.fullpay.Activity.AepsMainActivity;
import com.payment.fullpay.Activity.AepsMiniStatement;
import com.payment.fullpay.Activity.Login;
import com.payment.fullpay.Activity.Verify_otp_aeps;
import com.payment.fullpay.Activity.activity_aeps;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.ui.AppConstants;
import standin.BackendServer;
import standin.Launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AepsTest extends AppTest {

    /** The PID block an RD service returns for a good fingerprint capture. */
    static final String PID = "<PidData><Resp errCode=\"0\" errInfo=\"Capture Success\" fCount=\"1\" fType=\"2\" nmPoints=\"38\" qScore=\"72\"/>"
            + "<DeviceInfo dpId=\"MANTRA.MSIPL\" rdsId=\"MANTRA.AND.001\" rdsVer=\"1.0.6\" mi=\"MFS100\" mc=\"MIIEGDCCA\" dc=\"3b6f1c1e\"/>"
            + "<Skey ci=\"20250929\">bXNlc3Npb25rZXk=</Skey><Hmac>aG1hYw==</Hmac><Data type=\"X\">cGlkIGJsb2Nr</Data></PidData>";

    /** The AEPS hub the agent opened, from Home. */
    private Activity hub;

    /**
     * The intent the hub (Home "aeps" → activity_aeps → New Transaction) starts AepsMainActivity with for FP1001, onboarded
     * and Aadhaar validated on the server's answers, its e-KYC done there or not; the device's fix handed to the hub where
     * its location callback puts it; the statics of a new process (no device picked, no authentication pending). Mantra's
     * RD service is installed on the device.
     */
    private Intent hub(String eKyc) throws Exception {
        Activity dashboard = dashboard();
        // Onboarding and the OTP make the following newTransaction start AepsMainActivity rather
        // than ask for the OTP.
        AepsAccountTest.onboard(dashboard);
        hub = AepsAccountTest.hub(dashboard);
        AepsAccountTest.newTransaction(hub);
        AepsAccountTest.submitOtp(backend.lastOtp("FP1001"));
        // Only "Yes" puts an Approved record under ekyc in the user's kyc map; any other value
        // leaves that map as it was.
        if (eKyc.equals("Yes")) {
            BackendServer.Kyc done = new BackendServer.Kyc();
            done.status = "Approved";
            backend.user("FP1001").kyc.put("ekyc", done);
        }
        Location fix = new Location("fused");
        // Login's latitude and longitude strings must parse as doubles, or parseDouble throws.
        // storeCoordinates is a private static of activity_aeps, so it is called by reflection
        // with a null target.
        fix.setLatitude(Double.parseDouble(Login.latitude));
        fix.setLongitude(Double.parseDouble(Login.longitude));
        Method storeCoordinates = activity_aeps.class.getDeclaredMethod("storeCoordinates", Location.class);
        storeCoordinates.setAccessible(true);
        storeCoordinates.invoke(null, fix);
        // Resets statics a test run earlier in the same JVM may have left set.
        AepsMainActivity.selectedDevice = "";
        AepsMainActivity.authFlag = 0;
        // Installs the Mantra package with an activity for the CAPTURE action, so the screen finds
        // an RD service and its capture Intent resolves to that package.
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        PackageInfo rdService = new PackageInfo();
        rdService.packageName = AppConstants.mantraPackage;
        packages.installPackage(rdService);
        ComponentName capture = new ComponentName(AppConstants.mantraPackage, AppConstants.mantraPackage + ".CaptureActivity");
        packages.addActivityIfNotPresent(capture);
        packages.addIntentFilterForActivity(capture, new IntentFilter("in.gov.uidai.rdservice.fp.CAPTURE"));
        return AepsAccountTest.newTransaction(hub);
    }

    private Activity aeps(String eKyc) throws Exception {
        return Launcher.start(hub(eKyc));
    }

    /** Picks Mantra in the device list the screen opens with. */
    private static void pickDevice() {
        shadowOf((ListView) shownDialogWith(R.id.list).findViewById(R.id.list)).clickFirstItemContainingText("Mantra");
    }

    /** Runs the main looper until the screen starts an RD service's fingerprint capture (for at most the time given); null if it doesn't. */
    private static IntentForResult capture(Activity screen, long millis) throws InterruptedException {
        // Idles the main looper and drains every start-for-result, sleeping 20 ms between rounds
        // until the deadline. Starts that are not CAPTURE are dropped and cannot be read
        // afterwards.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            for (IntentForResult started; (started = shadowOf(screen).getNextStartedActivityForResult()) != null; ) {
                if ("in.gov.uidai.rdservice.fp.CAPTURE".equals(started.intent.getAction())) return started;
            }
        }
        return null;
    }

    /** Answers the RD service's capture the screen starts, as the service returns a fingerprint. */
    private static void fingerprint(Activity screen) throws InterruptedException {
        // A capture that never comes leaves this null, so reading its intent throws and fails the
        // test.
        IntentForResult capture = capture(screen, 5_000);
        assertEquals(AppConstants.mantraPackage, capture.intent.getPackage());
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("PID_DATA", PID));
    }

    /** The daily 2FA the screen asks for: OK in its dialog, the agent's fingerprint; returns the message of the dialog it ends with. */
    private static String twoFactor(Activity aeps) throws InterruptedException {
        // OK starts the capture, the fingerprint answers it and the wait covers the server's
        // check. The dialog holding verifytext then gives the result.
        tap(shownDialogWith(R.id.ok).getWindow().getDecorView(), "OK");
        fingerprint(aeps);
        Launcher.nextStarted(2_000);
        return ((TextView) shownDialogWith(R.id.verifytext).findViewById(R.id.verifytext)).getText().toString();
    }

    /** Fills the transaction's form (Aadhaar, customer mobile, bank from SelectBank, amount), proceeds with the fingerprint; returns what the screen starts. */
    private static Intent transact(Activity aeps, String type, String aadhaar, String amount) throws InterruptedException {
        // The type tap picks the transaction mode; then the Aadhaar, mobile and amount fields are
        // typed, with an empty amount where the mode takes none.
        tap(aeps.getWindow().getDecorView(), type);
        type(aeps, R.id.AadharNumberEditText, aadhaar);
        type(aeps, R.id.mobile, "9123456780");
        type(aeps, R.id.edit_amount, amount);
        aeps.findViewById(R.id.BankLayout).performClick();
        Intent select = Launcher.nextStarted(1_000);
        Activity banks = Launcher.start(select);
        Launcher.nextStarted(2_000);
        tap(banks.getWindow().getDecorView(), "State Bank of India");
        // The bank list runs as its own activity here. Its result code and Intent are read from
        // its shadow and delivered to the AEPS screen by hand, as the system would on finish.
        shadowOf(aeps).receiveResult(select, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        tap(aeps.getWindow().getDecorView(), "Proceed");
        fingerprint(aeps);
        // The result is null when the screen starts nothing within five seconds.
        return Launcher.nextStarted(5_000);
    }

    private BackendServer.Transaction lastTransaction() {
        // The user's last transaction. With no transaction recorded, get(-1) throws.
        return backend.user("FP1001").transactions.get(backend.user("FP1001").transactions.size() - 1);
    }

    @Test
    public void cashWithdrawalThenBalanceAndMiniStatementOnOneDailyTwoFactor() throws Exception {
        Activity aeps = aeps("Yes");
        pickDevice();
        // The first day's screen needs the two-factor once. Later transactions the same day go
        // straight to capture.
        assertTrue(twoFactor(aeps).startsWith("Authentication successful"));
        Activity receipt = Launcher.start(transact(aeps, "Cash Withdrawal", "123456781234", "500"));
        assertEquals("500.00", ((TextView) receipt.findViewById(R.id.TXNAMTTextView)).getText().toString());
        // The withdrawal raises the agent's AEPS wallet by 500, from 1200.00 to 1700.00. The
        // receipt's RRN is the transaction's liveId.
        assertEquals("1700.00", backend.user("FP1001").aepsBalance);
        assertEquals("9123456780", lastTransaction().details.get("mobileNumber").getAsString());
        assertEquals(lastTransaction().liveId, ((TextView) receipt.findViewById(R.id.RRNTextView)).getText().toString());
        String left = ((TextView) receipt.findViewById(R.id.tv_bal)).getText().toString();
        // Later transactions of the day go without the 2FA; the customer's balance is less what was drawn.
        Activity balance = Launcher.start(transact(aeps, "Balance Enquiry", "123456781234", ""));
        assertEquals(left, ((TextView) balance.findViewById(R.id.tv_bal)).getText().toString());
        assertEquals("Balance Inquiry", lastTransaction().operatorName);
        // Mini Statement starts AepsMiniStatement, which lists the withdrawal as 500.00 Dr and
        // prints a line starting AEPS CW/.
        Intent statement = transact(aeps, "Mini Statement", "123456781234", "");
        assertEquals(AepsMiniStatement.class.getName(), statement.getComponent().getClassName());
        Activity miniStatement = Launcher.start(statement);
        assertTrue(Launcher.describe(miniStatement), Launcher.describe(miniStatement).contains("500.00 Dr"));
        assertTrue(printed(miniStatement).contains("AEPS CW/"));
    }

    @Test
    public void aadhaarPayAsksItsOwnTwoFactorToThePrintedReceipt() throws Exception {
        Activity aeps = aeps("Yes");
        pickDevice();
        // Choosing Aadhaar Pay opens its own two-factor dialog even though the screen opened with
        // a device already picked.
        tap(aeps.getWindow().getDecorView(), "Aadhaar Pay");
        twoFactor(aeps);
        Activity receipt = Launcher.start(transact(aeps, "Aadhaar Pay", "432143214321", "250"));
        assertEquals("Aadhaar Pay", ((TextView) receipt.findViewById(R.id.transactionTypeTextView)).getText().toString());
        // The 250 paid raises the AEPS wallet from 1200.00 to 1450.00, and the print shows it with
        // the liveId.
        assertEquals("1450.00", backend.user("FP1001").aepsBalance);
        String printed = printed(receipt);
        assertTrue(printed, printed.contains("250.00") && printed.contains(lastTransaction().liveId));
    }

    @Test
    public void historyRowOfAWithdrawalOpensItsReceiptWithTheMaskedAadhaarAndPrintsIt() throws Exception {
        Activity aeps = aeps("Yes");
        pickDevice();
        twoFactor(aeps);
        transact(aeps, "Cash Withdrawal", "123456781234", "500");
        Activity history = AepsAccountTest.list(hub, "History");
        AepsAccountTest.pickDates(history, Calendar.getInstance());
        // The first history row is the withdrawal; Print in its dialog starts the receipt.
        tap(((RecyclerView) history.findViewById(R.id.rv)).getChildAt(0), "Cash Withdrawal");
        tap(shownDialogWith(R.id.RRNTextView).getWindow().getDecorView(), "Print");
        Activity receipt = Launcher.start(Launcher.nextStarted(1_000));
        // Eight X replace the first eight digits of 123456781234, and the last four, 1234, are
        // kept.
        assertEquals("XXXXXXXX1234", ((TextView) receipt.findViewById(R.id.adhaarNo)).getText().toString());
        // the receipt's picture, as ESC/POS raster (GS v 0)
        assertTrue(printed(receipt).contains("\u001dv0"));
    }

    @Test
    public void eKycByOtpAndFingerprintBeforeTheFirstTransaction() throws Exception {
        // Without ekyc approved, picking the device starts Verify_otp_aeps. The server's OTP and a
        // fingerprint complete e-KYC, which closes that screen.
        aeps("No");
        pickDevice();
        Intent otp = Launcher.nextStarted(1_000);
        assertEquals(Verify_otp_aeps.class.getName(), otp.getComponent().getClassName());
        Activity verify = Launcher.start(otp);
        Launcher.nextStarted(2_000);
        type(verify, R.id.otp, backend.lastOtp("FP1001"));
        tap(verify.getWindow().getDecorView(), "Verify");
        fingerprint(verify);
        Launcher.nextStarted(2_000);
        assertTrue(verify.isFinishing());
        // The result shows in both the activity_aeps static and the server's ekyc record.
        assertEquals("Yes", activity_aeps.eKycStatus);
        assertEquals("Approved", backend.user("FP1001").kyc.get("ekyc").status);
    }

    @Test
    public void shortAadhaarNumberRefused() throws Exception {
        Activity aeps = aeps("Yes");
        pickDevice();
        tap(aeps.getWindow().getDecorView(), "Balance Enquiry");
        // Eleven digits, one short of an Aadhaar number: Proceed shows the field's error and
        // starts no capture within 500 ms.
        type(aeps, R.id.AadharNumberEditText, "12345678123");
        type(aeps, R.id.mobile, "9123456780");
        tap(aeps.getWindow().getDecorView(), "Proceed");
        assertEquals("Enter valid  Aadhar number", ((TextView) aeps.findViewById(R.id.errorAdharNumber)).getText().toString());
        assertNull(capture(aeps, 500));
    }

    @Test
    public void noDevicePickedRefused() throws Exception {
        Activity aeps = aeps("Yes");
        // Cancelling the device list and then pressing OK on the two-factor dialog starts no
        // capture and asks for a device.
        shownDialogWith(R.id.list).cancel();
        tap(shownDialogWith(R.id.ok).getWindow().getDecorView(), "OK");
        assertNull(capture(aeps, 500));
        assertTrue(Launcher.describe(aeps), Launcher.describe(aeps).contains("Please select a device"));
    }

    @Test
    public void transactionWithoutTheServersTwoFactorOfTheDayAsksForIt() throws Exception {
        // The Intent is taken before the screen starts, so the prefs written next are in place
        // when it opens. They mark today's date in the default time zone, as yyyy-MM-dd, with a
        // Mantra two-factor done.
        Intent main = hub("Yes");
        // The phone did today's 2FA with its Mantra device, of which the server has no record.
        prefs().edit().putString("devicename", "Mantra").putString("aeps", "Yes").putString("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date())).commit();
        Activity aeps = Launcher.start(main);
        // The prefs keep the two-factor dialog from showing at start. The server, with no record
        // of a two-factor, refuses at Proceed: nothing starts, the dialog appears and no
        // transaction is stored.
        assertNull(shownDialogWith(R.id.ok));
        assertNull(transact(aeps, "Balance Enquiry", "123456781234", ""));
        assertTrue(shownDialogWith(R.id.ok).isShowing());
        assertTrue(backend.user("FP1001").transactions.isEmpty());
    }
}
