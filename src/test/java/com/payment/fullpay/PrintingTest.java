package com.payment.fullpay;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import app.bitmap.DefaultBitmapEncoder;
import app.escpos.EscPosCommands;
import com.mazenrashed.printooth.ui.ScanningActivity;
import com.payment.fullpay.Activity.Thankyou_recharge;
import com.payment.fullpay.BluetoothPrint.PrintActivity;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.UUID;
import standin.Launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Printing: the receipts and the printer test screen print through the app's ESC/POS definition (app.escpos). */
public class PrintingTest extends AppTest {

    private BluetoothDevice printer;
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    @Before
    public void bondPrinter() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("RPP02N");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(printer));
        nextSocket();
    }

    /** Robolectric's one Bluetooth socket is made on first ask, unsynchronized: the test makes it before a print's thread asks. */
    private void nextSocket() {
        ReflectionHelpers.setStaticField(ShadowBluetoothDevice.class, "bluetoothSocket", null);
        try {
            printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the screen's print button with no printer paired, pairs the printer in Printooth's scanning screen. */
    private void pairFrom(Activity screen, String button) {
        tap(screen.getWindow().getDecorView(), button);
        Intent scan = Launcher.nextStarted(1_000);
        Activity scanning = Launcher.start(scan);
        shadowOf((ListView) ((ViewGroup) scanning.findViewById(android.R.id.content)).getChildAt(0)).clickFirstItemContainingText("RPP02N");
        shadowOf(screen).receiveResult(scan, shadowOf(scanning).getResultCode(), shadowOf(scanning).getResultIntent());
    }

    /** Runs the main looper until the print job is sent; returns all the printer got so far. */
    private byte[] printed() throws Exception {
        InputStream sink = shadowOf(printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))).getOutputStreamSink();
        for (int i = 0; i < 250 && !"printingOrderSentSuccessfully".equals(ShadowToast.getTextOfLatestToast()); i++, Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            while (sink.available() > 0) bytes.write(sink.read());
        }
        while (sink.available() > 0) bytes.write(sink.read());
        ShadowToast.reset();
        // Robolectric keeps one Bluetooth socket, closed after a print; a device opens a new one for the next print.
        nextSocket();
        return bytes.toByteArray();
    }

    private static String text(byte[] bytes) {
        return new String(bytes, Charset.forName("windows-1252"));
    }

    @Test
    public void rechargeReceiptPrintsWithTheEscPosCommands() throws Exception {
        Activity receipt = Launcher.start(new Intent(app, Thankyou_recharge.class).putExtra("currentBalance", "4701.00")
                .putExtra("RequestAmount", "299.00").putExtra("PaymentStatus", "Success").putExtra("TransactionId", "FP100007")
                .putExtra("Mobile Number", "9876543210").putExtra("date", System.currentTimeMillis()).putExtra("Crdr", "299.00"));
        pairFrom(receipt, "Print");
        EscPosCommands commands = new EscPosCommands();
        String printed = text(printed());
        assertTrue(printed, printed.startsWith(text(commands.getResetCommand())));
        assertTrue(printed, printed.contains(text(commands.getAlignCommand()) + "\u0001"));
        assertTrue(printed, printed.contains("FP100007") && printed.endsWith(text(commands.getFeedCommand()) + "\u0003"));
    }

    @Test
    public void printerTestScreenPairsThenPrintsTheBitmap() throws Exception {
        Activity screen = Launcher.start(new Intent(app, PrintActivity.class));
        pairFrom(screen, "Print image");
        assertTrue(text(printed()).contains("Welcome to Payments !!"));
        assertTrue(Launcher.describe(screen), Launcher.describe(screen).contains("Un-pair RPP02N"));
        tap(screen.getWindow().getDecorView(), "Print image");
        byte[] raster = new DefaultBitmapEncoder().encode(BitmapFactory.decodeResource(app.getResources(), R.drawable.bitmap));
        assertTrue(text(printed()).endsWith(text(raster) + text(new EscPosCommands().getFeedCommand()) + "\u0001"));
    }

    @Test
    public void printerTestScreenWithNoPairedPrinterOpensTheScanInsteadOfPrinting() throws Exception {
        Activity screen = Launcher.start(new Intent(app, PrintActivity.class));
        tap(screen.getWindow().getDecorView(), "Print image");
        assertEquals(ScanningActivity.class.getName(), Launcher.nextStarted(1_000).getComponent().getClassName());
        assertEquals(0, printed().length);
    }
}
