/*
 * Tests the SDK's collection flows for a finance biller: an agent batch found by batch and
 * collection ids, a customer's overdue found by loan account, and a scanned pickup QR. Each flow
 * is counted in notes and confirmed with the OTP the backend sent to the mobile involved. A second
 * biller's employee collection sheets are tested the same way. The helpers tata, tataBatch and
 * tataCollected chain, each starting where the previous one stopped; collect, confirm and type
 * come from the base class. Two tests also write the shared Globals.requestModel into a Parcel,
 * and writeSerializable throws if anything it holds can't be serialised.
 */
package com.payment.fullpay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.selbetix.ubercms_bc_sdk.utils.Globals;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import standin.Launcher;

import static com.selbetix.ubercms_bc_sdk.R.id.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cash collection: Tata Capital's agent batches and pickup QRs, and Eureka Forbes' collection sheets. */
public class CmsTataTest extends CmsAppTest {

    /** Tata Capital's finance screen, chosen on its selection screen. */
    private Activity tata() throws Exception {
        Activity selection = biller(corporates(), "Tata Capital");
        ((RadioGroup) selection.findViewById(rg_tata_finance_type)).check(rb_tata_finance);
        selection.findViewById(btn_proceed).performClick();
        return Launcher.start(Launcher.nextStarted(1_000));
    }

    /** Tata Capital's agent batch found by batch and mCollect id: returns its denominations screen (Rs.4,500 due). */
    private Activity tataBatch() throws Exception {
        Activity tata = tata();
        ((RadioGroup) tata.findViewById(rg_type)).check(rb_agent);
        type(tata, et_batch_id, "TB5001");
        type(tata, et_mcollect_id, "MC5001");
        type(tata, et_mobile, "9866600066");
        ((RadioGroup) tata.findViewById(rg_agent)).check(rb_agent_yes);
        tata.findViewById(btn_proceed).performClick();
        return Launcher.start(Launcher.nextStarted(2_000));
    }

    /** Tata Capital's agent batch collected in the notes counted, with the OTP: returns the success screen. */
    private Activity tataCollected() throws Exception {
        Activity notes = tataBatch();
        // The demand appears with grouping and two decimals.
        assertTrue(Launcher.describe(notes), Launcher.describe(notes).contains("TB5001") && Launcher.describe(notes).contains("4,500.00"));
        // 2 x 2000 + 5 x 100 = 4500, exactly the demand, so the OTP screen starts.
        type(notes, et_twothousand, "2");
        type(notes, et_hundred, "5");
        notes.findViewById(btn_collect).performClick();
        Activity otp = Launcher.start(Launcher.nextStarted(2_000));
        assertTrue(Launcher.describe(otp), Launcher.describe(otp).contains("9866600066") && Launcher.describe(otp).contains("TB5001"));
        // The OTP is the one the backend last sent to the mobile typed in tataBatch.
        return collect(otp, backend.lastOtp("9866600066"));
    }

    @Test
    public void tataCapitalCollectsAnAgentsBatchInTheNotesCountedWithTheOtp() throws Exception {
        Activity success = tataCollected();
        assertTrue(Launcher.describe(success), Launcher.describe(success).contains("Rs.4,500") && Launcher.describe(success).contains("Stop ID TB5001"));
        // Serialising the shared request model after the flow shows it can still be passed between
        // screens.
        Parcel.obtain().writeSerializable(Globals.requestModel); // the request, with the batch's demand, passes between screens
    }

    @Test
    public void aLaterCollectionOfAnotherBillerShowsItsOwnReceipt() throws Exception {
        // After the first receipt the user goes Home and collects for another biller. That receipt
        // must show its own 800 and none of the batch id that was left in shared state.
        tap(tataCollected().getWindow().getDecorView(), "Home");
        Activity success = amulCollected(corporates());
        assertTrue(Launcher.describe(success), Launcher.describe(success).contains("Rs.800") && !Launcher.describe(success).contains("TB5001"));
    }

    @Test
    public void notesNotMakingTheDemandAndAWrongOtpAreRefused() throws Exception {
        Activity notes = tataBatch();
        // 2 x 2000 = 4000 falls short of 4500, so the amount_match string is shown instead of the
        // OTP screen.
        type(notes, et_twothousand, "2");
        notes.findViewById(btn_collect).performClick();
        assertEquals(notes.getString(com.selbetix.ubercms_bc_sdk.R.string.amount_match), alert());
        // Adding 1 x 500 on top of the 2 x 2000 already typed makes 4500, and the collection goes
        // ahead.
        type(notes, et_fivehundred, "1");
        notes.findViewById(btn_collect).performClick();
        Activity otp = Launcher.start(Launcher.nextStarted(2_000));
        ((EditText) otp.findViewById(et_otp)).setText("000000".equals(backend.lastOtp("9866600066")) ? "111111" : "000000");
        otp.findViewById(btn_collect).performClick();
        Launcher.nextStarted(2_000);
        assertEquals("Invalid OTP", alert());
    }

    @Test
    public void tataCapitalCollectsACustomersOverdueFoundByLoanAccount() throws Exception {
        Activity tata = tata();
        ((RadioGroup) tata.findViewById(rg_type)).check(rb_customer);
        type(tata, et_loan_id, "TCL9001");
        tata.findViewById(iv_go).performClick();
        // Go fills the customer and the overdue into the same screen. The wait lets that answer
        // arrive, and no new screen is expected.
        Launcher.nextStarted(2_000);
        assertTrue(Launcher.describe(tata), Launcher.describe(tata).contains("Anita Desai") && Launcher.describe(tata).contains("2000.0"));
        ((RadioGroup) tata.findViewById(rg_customer)).check(rb_customer_yes);
        type(tata, et_cust_mobile, "9888800088");
        tata.findViewById(btn_next).performClick();
        Activity notes = Launcher.start(Launcher.nextStarted(1_000));
        // 1 x 2000 matches the 2000.0 overdue.
        type(notes, et_twothousand, "1");
        notes.findViewById(btn_collect).performClick();
        Activity success = collect(Launcher.start(Launcher.nextStarted(2_000)), backend.lastOtp("9888800088"));
        assertTrue(Launcher.describe(success), Launcher.describe(success).contains("Rs.2,000") && Launcher.describe(success).contains("Stop ID TCL9001"));
    }

    @Test
    public void tataCapitalQrCollectsTheScannedStopsNotesWithTheirPhoto() throws Exception {
        Activity scan = biller(corporates(), "Tata Capital QR");
        scan.findViewById(btn_scan_qr).performClick();
        // The QR text names the stop and its notes, 1 x 2000 + 1 x 500 = 2500, shown on the stop
        // screen as 2,500.00.
        shadowOf(scan).receiveResult(Launcher.nextStarted(1_000), Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "ST1108|2000x1|500x1"));
        Activity stop = Launcher.start(Launcher.nextStarted(2_000));
        assertTrue(Launcher.describe(stop), Launcher.describe(stop).contains("Shree Traders") && Launcher.describe(stop).contains("2,500.00"));
        type(stop, et_mobile, "9877700077");
        ((CheckBox) stop.findViewById(cb_total)).setChecked(true);
        ((CheckBox) stop.findViewById(cb_notes)).setChecked(true);
        stop.findViewById(iv_add).performClick();
        // The notes' photo, as the camera screen answers it
        File photo = File.createTempFile("notes", ".jpg");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The camera intent started by the add button is answered with the JPEG file's URI in
        // EXTRA_STREAM.
        shadowOf(stop).receiveResult(Launcher.nextStarted(1_000), Activity.RESULT_OK, new Intent().putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo)));
        stop.findViewById(btn_collect).performClick();
        Activity otp = Launcher.start(Launcher.nextStarted(2_000));
        assertTrue(Launcher.describe(otp), Launcher.describe(otp).contains("9877700077") && Launcher.describe(otp).contains("PK1108"));
        Activity success = collect(otp, backend.lastOtp("9877700077"));
        assertTrue(Launcher.describe(success), Launcher.describe(success).contains("Rs.2,500") && Launcher.describe(success).contains("Stop ID ST1108"));
    }

    @Test
    public void eurekaForbesCollectsAnEmployeesSheetsInTheNotesCountedWithTheOtp() throws Exception {
        Activity agent = biller(corporates(), "Eureka Forbes");
        // The employee id is entered and confirmed on the agent screen, and next starts the sheets
        // screen.
        confirm(agent, et_employee_id, "EF6001", rg_employee, null, btn_next);
        Activity sheets = Launcher.start(Launcher.nextStarted(1_000));
        type(sheets, jos_no_et, "S40012345");
        type(sheets, amount_et, "1200");
        type(sheets, BA_Code_et, "BA01");
        type(sheets, Customer_Code, "CU00012345");
        sheets.findViewById(btn_next).performClick();
        Activity notes = Launcher.start(Launcher.nextStarted(1_000));
        assertTrue(Launcher.describe(notes), Launcher.describe(notes).contains("EF6001") && Launcher.describe(notes).contains("1,200.00"));
        // 2 x 500 + 2 x 100 = 1200, the sheet's amount.
        type(notes, et_fivehundred, "2");
        type(notes, et_hundred, "2");
        notes.findViewById(btn_collect).performClick();
        Activity otp = Launcher.start(Launcher.nextStarted(2_000));
        ((EditText) otp.findViewById(et_otp)).setText(backend.lastOtp("9855500055"));
        // This OTP screen confirms with btn_proceed, not the button collect presses.
        otp.findViewById(btn_proceed).performClick();
        Activity success = Launcher.start(Launcher.nextStarted(2_000));
        assertTrue(Launcher.describe(success), Launcher.describe(success).contains("Rs.1,200") && Launcher.describe(success).contains("Stop ID EF6001"));
        Parcel.obtain().writeSerializable(Globals.requestModel);
    }
}
