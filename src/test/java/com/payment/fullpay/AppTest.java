/*
 * Gives the app's Robolectric test classes a shared setup and helpers that drive screens as a user
 * does. Before each test a new backend is started and location permissions and a fixed location
 * are set, and the backend is stopped after the test. The helpers build on each other: login fills
 * in and accepts Login, dashboard then opens whatever Login starts, and signUp walks the two
 * verification steps using codes it reads back from the backend. The printed helper pairs a shadow
 * Bluetooth printer, runs the receipt's print flow and collects the bytes the receipt writes to
 * that printer.
 */
package com.payment.fullpay;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.payment.fullpay.Activity.Login;
import com.payment.fullpay.Activity.Mobile_verification;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.UUID;

import standin.BackendServer;
import standin.Launcher;

import static org.robolectric.Shadows.shadowOf;

/** What the app's tests share: the backend stand-in, the device's location, and the login as a user does it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Static so the static helpers can reach it; it is replaced in every startBackend and read by
     * signUp for the codes sent.
     */
    static BackendServer backend;
    Application app;

    /** Each test starts with the backend stand-in's first state. */
    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer().start();
    }

    @After
    public void stopBackend() {
        // Pairs with startBackend so that each test's server ends with that test.
        backend.stop();
    }

    @Before
    public void grantLocation() {
        // Every helper uses app, so it must be set here, before any test body runs.
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The host has no Play services location: the device's fix is put where Login's location callbacks put it.
        Login.latitude = "18.5204";
        Login.longitude = "73.8567";
        // The host's media player plays the app's sounds (the receipts' success and failure tones) as a device's does.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /**
     * The text is set directly with no key events, so the view under the id must be an EditText
     * already present in the activity.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The last dialog shown that holds this view (the host also shows Play services' own "missing" dialog). */
    static Dialog shownDialogWith(int viewId) {
        Dialog found = null;
        // The loop keeps overwriting found, so the latest matching dialog wins. If none matches,
        // the result is null, and login then fails on its first findViewById.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog.findViewById(viewId) != null) found = dialog;
        return found;
    }

    /** Opens Login, accepts its policy dialog and signs in with these credentials. */
    Activity login(String userId, String password) {
        Activity login = Launcher.start(new Intent(app, Login.class));
        // The policy checkbox must be checked before Accept is clicked, and the dialog must be
        // dismissed before the fields are typed and Login is pressed.
        Dialog policy = shownDialogWith(R.id.checkBox);
        ((CheckBox) policy.findViewById(R.id.checkBox)).setChecked(true);
        policy.findViewById(R.id.accept).performClick();
        type(login, R.id.uid, userId);
        type(login, R.id.pass, password);
        login.findViewById(R.id.login).performClick();
        return login;
    }

    /** Logs FP1001 in and opens the Dashboard that Login starts. */
    Activity dashboard() {
        return dashboard("FP1001", "demo@123");
    }

    Activity dashboard(String userId, String password) {
        login(userId, password);
        // The click on Login starts the next activity, and Launcher.start brings it up. A second
        // started intent is then taken and dropped, so later nextStarted calls see only what the
        // test itself causes.
        Activity dashboard = Launcher.start(Launcher.nextStarted(10_000));
        Launcher.nextStarted(2_000);
        return dashboard;
    }

    /** Taps the view that shows this text, as a finger on the text would (the nearest clickable view holding it). */
    static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("No view shows \"" + text + "\"");
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    static View find(View view, String text) {
        // Needs an exact and whole text match on a shown view. The search is depth first and
        // returns the first match in child order, so hidden copies of the same text are skipped.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Signs up as a new user does, from mobile and e-mail verification to the sign-up form; returns the intent Signup starts. */
    Intent signUp(String mobile, String mail, String name, String outlet, String pincode) {
        Activity verify = Launcher.start(new Intent(app, Mobile_verification.class));
        type(verify, R.id.mobile, mobile);
        verify.findViewById(R.id.get_mobile_otp).performClick();
        // Each code request goes out before the code is read, because backend.lastOtp is keyed by
        // the same mobile number or mail address that was typed.
        Launcher.nextStarted(1_000);
        type(verify, R.id.mobile_otp, backend.lastOtp(mobile));
        verify.findViewById(R.id.verify_mobile).performClick();
        Launcher.nextStarted(1_000);
        type(verify, R.id.mail, mail);
        verify.findViewById(R.id.get_mail_otp).performClick();
        Launcher.nextStarted(1_000);
        type(verify, R.id.mail_otp, backend.lastOtp(mail));
        verify.findViewById(R.id.verify_mail).performClick();
        // Only the verified mail step starts Signup, and the form's name goes into the field with
        // the id amountRangeTv.
        Activity signup = Launcher.start(Launcher.nextStarted(5_000));
        type(signup, R.id.amountRangeTv, name);
        type(signup, R.id.outlet, outlet);
        type(signup, R.id.pin, pincode);
        signup.findViewById(R.id.next).performClick();
        return Launcher.nextStarted(5_000);
    }

    SharedPreferences prefs() {
        // The file name and mode must match the ones the app itself writes with, or the test reads
        // a different, empty store.
        return app.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
    }

    /** Prints the receipt on a printer paired from it, as a user does (Printooth's scan of the bonded devices); returns what the printer got. */
    String printed(Activity receipt) throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("RPP02N");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The printer must be enabled and bonded before Print is tapped, so that the scan screen
        // lists it by its name.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(printer));
        tap(receipt.getWindow().getDecorView(), "Print");
        Intent scan = Launcher.nextStarted(1_000);
        Activity scanning = Launcher.start(scan);
        // The scan screen's list is the first child of its content view. Clicking the item with
        // the printer's name sets that screen's result.
        shadowOf((ListView) ((ViewGroup) scanning.findViewById(android.R.id.content)).getChildAt(0)).clickFirstItemContainingText("RPP02N");
        InputStream sink = shadowOf(printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))).getOutputStreamSink();
        // Hands the scan screen's result code and intent back to the receipt, as a real return
        // from that screen would.
        shadowOf(receipt).receiveResult(scan, shadowOf(scanning).getResultCode(), shadowOf(scanning).getResultIntent());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Until the print is sent and its bytes have come and stopped (the last toast alone may be an earlier print's)
        for (int i = 0, quiet = 0; i < 250 && quiet < 10; i++, Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            // A round counts as quiet only when no byte is waiting, some bytes have already
            // arrived and the latest toast is the success text. Any other round resets the count
            // to 0.
            quiet = sink.available() > 0 || bytes.size() == 0 || !"printingOrderSentSuccessfully".equals(ShadowToast.getTextOfLatestToast()) ? 0 : quiet + 1;
            while (sink.available() > 0) bytes.write(sink.read());
        }
        // windows-1252 turns each byte into one char, so the receipt's text comes back one char
        // per byte.
        return new String(bytes.toByteArray(), Charset.forName("windows-1252"));
    }
}
