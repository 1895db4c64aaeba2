/*
 * Tests the SDK's cash-collection screens in three flows. First, a scanned deposit-slip QR leads
 * to an agent screen that is confirmed with a mobile number, two checkboxes and photos of the
 * notes. Second, the same kind of slip is used for a cash deposit, which gives a reference number.
 * Third, a pickup reference is typed on the SDK's reference screen, counted in notes and collected
 * with the OTP the backend issued. Activity results are answered directly through Robolectric:
 * slip builds the QR text, scan answers the scanner, and photo answers the camera, while reference
 * and count drive the pickup path. Slip numbers differ between tests, and DS-88002 is scanned
 * twice within one test to check that a slip is refused the second time.
 */
package com.payment.fullpay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selbetix.ubercms_bc_sdk.ReferenceScreen;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import standin.Launcher;

import static com.selbetix.ubercms_bc_sdk.R.id.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cash collection, ICICI: the QR deposit confirmed with the notes' photos, the cash deposit, and the cash pickup reference counted in denominations. */
public class CmsIciciTest extends CmsAppTest {

    /** ICICI's deposit slip as its QR holds it: 4 x 500 and 6 x 100 for a total of 2600 (unless another total is given). */
    static String slip(String number, int total) {
        // Worked example: 4 x 500 + 6 x 100 = 2600, so slip(n, 2600) agrees with its notes and
        // slip(n, 2500) does not. The JSON is built by concatenation, so the number must not
        // contain quotes.
        return "{\"Bank\":\"ICICI\",\"Denominations_500\":4,\"Denominations_100\":6,\"StopID\":\"STP-0417\",\"DepositSlipNumber\":\"" + number
                + "\",\"TotalAmount\":" + total + ",\"CustCode\":\"IC5001\",\"HierarchyCode\":\"H-WEST\"}";
    }

    /** Taps Scan QR on an ICICI screen and answers ZXing's scan with the QR text. */
    static void scan(Activity screen, String qr) {
        // The scan button starts the scanner for a result. Its intent is taken from the started
        // queue and answered with RESULT_OK and the SCAN_RESULT extra holding the QR text.
        screen.findViewById(btn_scan_qr).performClick();
        Intent scan = Launcher.nextStarted(1_000);
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", qr));
    }

    /** Adds a photo of the notes: the host's camera (CameraActivity) answers with a JPEG file. */
    void photo(Activity agent) throws IOException {
        agent.findViewById(iv_add).performClick();
        Intent camera = Launcher.nextStarted(1_000);
        // nanoTime in the file name keeps two photos taken in one test from overwriting each
        // other.
        File jpeg = new File(app.getExternalFilesDir(null), "notes" + System.nanoTime() + ".jpg");
        try (OutputStream out = new FileOutputStream(jpeg)) {
            // A small blank bitmap compressed to JPEG gives a readable image file for the screen
            // to load.
            Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(agent).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra(Intent.EXTRA_STREAM, Uri.fromFile(jpeg)));
        // Idling lets the screen add the photo to its list before the next step reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void iciciQrDepositIsConfirmedWithTheDepositorsMobileAndThePhotosOfTheNotes() throws Exception {
        Activity scanner = biller(corporates(), "ICICI Bank QR");
        scan(scanner, slip("DS-88001", 2600));
        Activity agent = Launcher.start(Launcher.nextStarted(2_000));
        assertTrue(Launcher.describe(agent), Launcher.describe(agent).contains("Sharma Traders") && Launcher.describe(agent).contains("STP-0417"));
        type(agent, et_mobile, "9876512345");
        ((CheckBox) agent.findViewById(cb_total)).setChecked(true);
        ((CheckBox) agent.findViewById(cb_notes)).setChecked(true);
        photo(agent);
        photo(agent);
        ListView photos = agent.findViewById(lv_cap_images);
        // The row view for position 1, the second photo, is built from the adapter and
        // long-pressed to ask for deletion. Answering yes leaves one of the two photos.
        photos.getAdapter().getView(1, null, photos).findViewById(iv_image).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(btn_yes).performClick();
        assertEquals(1, photos.getAdapter().getCount());
        agent.findViewById(btn_collect).performClick();
        Activity success = Launcher.start(Launcher.nextStarted(3_000));
        String shown = Launcher.describe(success);
        // The confirmation shows the slip's 2600 with grouping, the stop and the business name
        // that came back for the scan.
        assertTrue(shown, shown.contains("Rs.2,600 to STP-0417 for ICICI Bank QR by Sharma Traders") && shown.contains("CMS Txn ID CMS100001"));
    }

    @Test
    public void aQrWhoseTotalIsNotItsNotesIsRefusedAndASlipIsDepositedOnce() throws Exception {
        Activity scanner = biller(corporates(), "ICICI Bank QR");
        scan(scanner, slip("DS-88002", 2500));
        // A total of 2500 disagrees with the 2600 in notes, so the scan is refused with an alert.
        assertEquals("The total does not match", alert());
        scan(scanner, slip("DS-88002", 2600));
        // The corrected slip is accepted and its agent screen starts, which registers DS-88002 as
        // used.
        Launcher.start(Launcher.nextStarted(2_000));
        Activity deposit = biller(corporates(), "ICICI Bank Cash Deposit");
        scan(deposit, slip("DS-88002", 2600));
        // Waits up to 2 s for the deposit's answer. The refusal comes as an alert, not as a new
        // screen.
        Launcher.nextStarted(2_000);
        assertEquals("Deposit slip DS-88002 is already deposited", alert());
    }

    @Test
    public void iciciCashDepositOfAScannedSlipGivesItsUtr() throws Exception {
        Activity deposit = biller(corporates(), "ICICI Bank Cash Deposit");
        scan(deposit, slip("DS-88003", 2600));
        Activity result = Launcher.start(Launcher.nextStarted(2_000));
        String shown = Launcher.describe(result);
        assertTrue(shown, shown.contains("deposited Rs: 2600.0") && shown.contains("CID7781") && shown.contains("TxnId #CMS100001") && shown.contains("DS-88003"));
        // The regex requires six digits between the fixed prefix and the transaction number
        // 100001. (?s) lets the match span the screen's lines.
        assertTrue(shown, shown.matches("(?s).*ICIC\\d{6}100001.*"));
    }

    /** Nothing in the app starts ReferenceScreen: the host starts it with the extras it reads. */
    Activity reference(String id) {
        dashboard();
        // The extras give the merchant, device and location values the screen reads. The
        // coordinates are passed as doubles.
        Intent intent = new Intent(app, ReferenceScreen.class).putExtra("MERCHANT_ID", "BCFP1001").putExtra("IMEI", "358240051111110")
                .putExtra("SUPER_MERCHANTID", "948").putExtra("LATITUDE", 18.5204).putExtra("LONGITUDE", 73.8567);
        Activity screen = Launcher.start(intent);
        type(screen, et_refernceid, id);
        screen.findViewById(btn_next).performClick();
        Intent next = Launcher.nextStarted(2_000);
        // When the reference yields no new screen within 2 s, the reference screen itself is
        // returned so the caller can read it.
        return next == null ? screen : Launcher.start(next);
    }

    /** Types the notes counted on the denominations screen, confirms the total and collects. */
    static void count(Activity denominations, String fiveHundreds, String hundreds) {
        type(denominations, et_fivehundred, fiveHundreds);
        type(denominations, et_hundred, hundreds);
        ((CheckBox) denominations.findViewById(cb_total)).setChecked(true);
        denominations.findViewById(btn_collect).performClick();
    }

    @Test
    public void aPickupReferenceIsCountedInDenominationsAndCollectedWithTheOtp() throws Exception {
        Activity denominations = reference("REF9001");
        assertTrue(Launcher.describe(denominations), Launcher.describe(denominations).contains("Anita Stores") && Launcher.describe(denominations).contains("9876500011"));
        // A fake note found in the cash: its photo, as the camera writes it where the screen asks, and its denomination
        ((CheckBox) denominations.findViewById(cb_fakenotes)).setChecked(true);
        denominations.findViewById(iv_fakeadd).performClick();
        // Choosing the first item in the photo dialog starts a camera intent that carries an
        // EXTRA_OUTPUT URI.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(denominations).getNextStartedActivityForResult().intent;
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The content resolver is primed to serve the JPEG bytes from that output URI, where the
        // screen reads the image.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), () -> new ByteArrayInputStream(jpeg.toByteArray()));
        // The result is answered with an empty intent because the image is read from the output
        // URI, not from the result.
        shadowOf(denominations).receiveResult(camera, Activity.RESULT_OK, new Intent());
        type(denominations, et_fakedenomination, "2000");
        type(denominations, fake_count1, "1");
        // 4 x 500 + 6 x 100 = 2600, the reference's amount as the OTP screen then shows it.
        count(denominations, "4", "6");
        Activity otp = Launcher.start(Launcher.nextStarted(2_000));
        assertTrue(Launcher.describe(otp), Launcher.describe(otp).contains("9876500011") && Launcher.describe(otp).contains("2600.0"));
        ((EditText) otp.findViewById(et_otp)).setText(backend.lastOtp("9876500011"));
        otp.findViewById(btn_collect).performClick();
        Activity success = Launcher.start(Launcher.nextStarted(2_000));
        tap(success.getWindow().getDecorView(), "Print Receipt");
        assertTrue(Launcher.describe(success), Launcher.describe(success).contains("message :Cash collected"));
    }

    @Test
    public void aPickupReferenceWithoutDenominationsIsCollectedOnceConfirmed() {
        Activity screen = reference("REF9002");
        assertTrue(Launcher.describe(screen), Launcher.describe(screen).contains("Kiran Medicals") && Launcher.describe(screen).contains("1500.0"));
        tap(screen.getWindow().getDecorView(), "Confirm");
        Activity success = Launcher.start(Launcher.nextStarted(2_000));
        tap(success.getWindow().getDecorView(), "Print Receipt");
        assertTrue(Launcher.describe(success), Launcher.describe(success).contains("message :Cash collected"));
    }

    @Test
    public void denominationsNotAddingUpToTheAmountAndAWrongOtpAreRefused() throws Exception {
        Activity denominations = reference("REF9001");
        // 4 x 500 + 5 x 100 = 2500 falls short of 2600, so the collection is refused with the
        // message in the SDK's dialog.
        count(denominations, "4", "5");
        assertEquals("The amount does not match the total of the denominations", ((TextView) ShadowDialog.getLatestDialog().findViewById(tv_message_fingpay)).getText().toString());
        count(denominations, "4", "6");
        Activity otp = Launcher.start(Launcher.nextStarted(2_000));
        ((EditText) otp.findViewById(et_otp)).setText("000000".equals(backend.lastOtp("9876500011")) ? "111111" : "000000");
        otp.findViewById(btn_collect).performClick();
        Launcher.nextStarted(2_000);
        assertEquals("Invalid OTP", alert());
    }
}
