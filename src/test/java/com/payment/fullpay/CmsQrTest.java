/*
 * Drives the SDK's QR collection screens under Robolectric, answering each scanner, chooser and
 * camera request with a made-up result instead of running the started activity. slip() builds the
 * deposit slip JSON, scan() returns it to the screen as the scanner's result, and photographed()
 * carries that flow to an agent screen with its notes photo attached. Two tests branch from that
 * state: one collects, the other deletes the photo first. Assertions read the text of the screens
 * brought up from the intents Launcher.nextStarted hands back.
 */
package com.payment.fullpay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;

import com.selbetix.ubercms_bc_sdk.CameraScreen;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import standin.Launcher;

import static com.selbetix.ubercms_bc_sdk.R.id.*;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cash collection by QR: Confidence Petroleum's deposit slips (ICICI QR drops) and the Scan QR cash drops (Spandana Sphoorty). */
public class CmsQrTest extends CmsAppTest {

    /** A Confidence Petroleum deposit slip's QR (IciciQrInfo's keys): 500s and its stated total. */
    static String slip(int notes500, int total) {
        // With notes500 = 4 and total = 2000 the notes make 4 × 500 = 2000, agreeing with the
        // stated total. Every other field is fixed, so each slip carries the customer code CPIL01
        // that the success screen later shows.
        return "{\"Bank\":\"ICICI\",\"Denominations_500\":" + notes500 + ",\"StopID\":\"ST-14\",\"CustCode\":\"CPIL01\",\"DepositSlipNumber\":\"DS-501\",\"TotalAmount\":" + total + "}";
    }

    /** Taps the screen's Scan QR and answers ZXing's scan with the QR text. */
    static void scan(Activity screen, String qr) {
        tap(screen.getWindow().getDecorView(), "Scan QR");
        // receiveResult answers the request whose intent the tap started, so the screen gets
        // RESULT_OK with the QR text under SCAN_RESULT in its onActivityResult.
        shadowOf(screen).receiveResult(Launcher.nextStarted(1_000), Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", qr));
    }

    /** From CmsScreen's Confidence Petroleum and its slip's scan to the agent screen; the notes confirmed with a photo the host's camera takes. */
    Activity photographed() throws Exception {
        Activity scanner = biller(corporates(), "Confidence Petroleum");
        scan(scanner, slip(4, 2000));
        // A slip whose notes add up leads the scanner to start the agent screen, which is brought
        // up here from its intent.
        Activity agent = Launcher.start(Launcher.nextStarted(2_000));
        type(agent, et_mobile, "9876543210");
        ((CheckBox) agent.findViewById(cb_total)).setChecked(true);
        ((CheckBox) agent.findViewById(cb_notes)).setChecked(true);
        agent.findViewById(iv_add).performClick();
        File photo = new File(agent.getCacheDir(), "notes.jpg");
        // The try block closes the stream so the JPEG is complete before its file Uri is handed
        // over. A blank 40 × 30 bitmap at quality 80 still makes a real JPEG file.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        shadowOf(agent).receiveResult(Launcher.nextStarted(1_000), Activity.RESULT_OK, new Intent().putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo)));
        // The agent screen comes back with its photo attached but nothing collected, so each test
        // chooses the next step.
        return agent;
    }

    @Test
    public void confidencePetroleumDepositsTheCashOfItsSlipsQrWithAPhotoOfTheNotes() throws Exception {
        Activity agent = photographed();
        assertTrue(Launcher.describe(agent), Launcher.describe(agent).contains("Confidence Petroleum India Ltd") && Launcher.describe(agent).contains("2,000"));
        // Here Collect leads straight to the success screen; no OTP step is driven.
        agent.findViewById(btn_collect).performClick();
        Activity success = Launcher.start(Launcher.nextStarted(2_000));
        assertTrue(Launcher.describe(success), Launcher.describe(success).contains("Successful deposit of Rs.2,000") && Launcher.describe(success).contains("for Confidence Petroleum by CPIL01"));
    }

    @Test
    public void withItsPhotoDeletedTheNotesAreNotConfirmed() throws Exception {
        Activity agent = photographed();
        ListView photos = agent.findViewById(lv_cap_images);
        // The first photo's row is built through the list adapter. A long press on its image asks
        // to delete it, and the dialog's yes button confirms.
        photos.getAdapter().getView(0, null, photos).findViewById(iv_image).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(btn_yes).performClick();
        agent.findViewById(btn_collect).performClick();
        assertTrue(alert(), alert().contains("Please confirm the notes"));
    }

    @Test
    public void aSlipWhoseNotesDontAddUpToItsTotalIsRefused() throws Exception {
        Activity scanner = biller(corporates(), "Confidence Petroleum");
        // Three notes make 3 × 500 = 1500 against the stated 2000, so the scanner refuses the slip
        // with an alert.
        scan(scanner, slip(3, 2000));
        assertTrue(alert(), alert().contains("The total does not match"));
    }

    @Test
    public void spandanaCollectsTheCashDropItsQrNames() throws Exception {
        Activity scanQr = biller(corporates(), "Spandana Sphoorty");
        // The QR names only the merchant and the drop; the 1,800 in the confirmation alert is not
        // in the scanned text.
        scan(scanQr, "{\"superMerchantId\":1402,\"dropId\":\"SSF7001\"}");
        Launcher.nextStarted(2_000);
        assertTrue(alert(), alert().contains("Rs. 1,800"));
        ShadowDialog.getLatestDialog().findViewById(btn_yes).performClick();
        Launcher.nextStarted(2_000);
        // After yes, the drop's status and amount appear on the scan screen itself rather than a
        // new one.
        assertTrue(Launcher.describe(scanQr), Launcher.describe(scanQr).contains("Status : Success") && Launcher.describe(scanQr).contains("Drop Amount : 1,800"));
        tap(scanQr.getWindow().getDecorView(), "OK");
        // Idling the main looper after OK lets queued work run. After that, the screen's result
        // intent carries TRANS_STATUS true for its caller.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(scanQr).getResultIntent().getBooleanExtra("TRANS_STATUS", false));
    }

    /** CameraScreen: nothing in the SDK starts it, the host does by intent; its picture is the host's camera's, kept in the host's media store. */
    @Test
    public void theCameraScreenShowsThePictureTheHostsCameraTakes() throws Exception {
        Activity camera = Launcher.start(new Intent(RuntimeEnvironment.getApplication(), CameraScreen.class));
        tap(camera.getWindow().getDecorView(), "Select Image");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, picture);
        // Registering the JPEG bytes for the EXTRA_OUTPUT Uri makes a read of that Uri through the
        // content resolver return the picture, as if the camera had written it there.
        shadowOf(camera.getContentResolver()).registerInputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT), new ByteArrayInputStream(picture.toByteArray()));
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent());
        // The image view holds a drawable once the screen has read the picture back from that Uri.
        assertNotNull(((ImageView) camera.findViewById(iv_test)).getDrawable());
    }
}
