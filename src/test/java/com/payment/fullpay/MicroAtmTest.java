/*
 * Runs micro ATM transactions from Home's tile to the receipt under Robolectric, with a
 * CardReaderDevice answering over a shadowed Bluetooth socket. pairReader grants the Bluetooth
 * permissions, builds the reader with a card and a keyed PIN, and bonds a device at READER's
 * address. transact then fills in the mATM screen, runs the card reader screen, hands that
 * screen's result back to the mATM screen and returns the receipt. ReaderSocket reads the static
 * reader when the app connects, so pairReader must run before transact for the reader to answer.
 * Each test then checks the receipt's views and the last transaction the backend recorded for
 * FP1001.
 */
package com.payment.fullpay;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Collections;

import matm.CardReaderDevice;
import standin.BackendServer;
import standin.Launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The micro ATM: Home's tile, the mATM screen, the card reader screen (the MoreFun reader's SDK over Bluetooth; the reader
 * is CardReaderDevice on Robolectric's socket, started when the phone connects to it) and the receipt.
 */
@Config(shadows = MicroAtmTest.ReaderSocket.class)
public class MicroAtmTest extends AppTest {

    /**
     * The address pairReader gives the bonded device; ReaderSocket starts the reader only for a
     * connection to this address.
     */
    static final String READER = "00:11:22:AA:BB:CC";
    /**
     * Assigned by pairReader and read by ReaderSocket at connect time, so it must be set before
     * the app connects.
     */
    static CardReaderDevice reader;

    /** Robolectric's Bluetooth socket, at whose far end the reader answers once the phone connects to it. */
    @Implements(BluetoothSocket.class)
    public static class ReaderSocket extends ShadowBluetoothSocket {
        @RealObject
        BluetoothSocket socket;

        @Implementation
        @Override
        protected void connect() throws IOException {
            // The shadow's own connect runs first; then the reader reads what the app writes
            // through getOutputStreamSink and replies through getInputStreamFeeder.
            super.connect();
            BluetoothDevice device = socket.getRemoteDevice();
            // A null device or any other address connects without a reader.
            if (device != null && device.getAddress().equals(READER)) reader.start(getOutputStreamSink(), getInputStreamFeeder());
        }
    }

    /** Switches Bluetooth on with the reader paired (a bonded device), the bank's card in it and the PIN keyed on it. */
    private void pairReader(String pin) {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        // The card in the reader ends in 7890, which the receipts show masked as XXXXXXXXXXXX7890.
        reader = new CardReaderDevice("6521601234567890", "2812");
        // Keys the PIN the reader will report: "4321" is accepted in these tests, and "1234" draws
        // "Incorrect PIN".
        reader.type(pin);
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(READER);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The bonded set holds only this one device.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(device));
    }

    /** From Home's tile: the type, the amount and the customer's mobile, Submit; the reader's screen, then the screen its result leads to (the mATM screen if none). */
    private Activity transact(int type, String amount) {
        tap(dashboard().getWindow().getDecorView(), "Micro ATM");
        // Launcher.start turns the intent the tile started into a running activity.
        Activity matm = Launcher.start(Launcher.nextStarted(1_000));
        matm.findViewById(type).performClick();
        type(matm, R.id.amt, amount);
        type(matm, R.id.mobile, "9123456780");
        tap(matm.getWindow().getDecorView(), "Submit");
        // If Submit starts nothing within the wait, as when the amount is refused, the mATM screen
        // itself is returned so its messages can be read.
        Intent card = Launcher.nextStarted(5_000);
        if (card == null) return matm;
        Activity screen = Launcher.start(card);
        // Gives the reader screen time to talk to the reader and finish; the screen must be
        // finishing before its result is passed on.
        Launcher.nextStarted(30_000);
        assertTrue(screen.isFinishing());
        // Delivers the reader screen's result code and intent to the mATM screen by hand, as
        // onActivityResult would receive them.
        shadowOf(matm).receiveResult(card, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        Activity receipt = Launcher.start(Launcher.nextStarted(2_000));
        // Waits for what the receipt loads before it is read.
        Launcher.nextStarted(2_000);
        return receipt;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private BackendServer.Transaction lastTransaction() {
        // The newest transaction is the last in the list; this throws if the backend recorded
        // none.
        return backend.user("FP1001").transactions.get(backend.user("FP1001").transactions.size() - 1);
    }

    @Test
    public void balanceEnquiryReadsTheCardAndPinOnThePairedReader() {
        pairReader("4321");
        Activity receipt = transact(R.id.rb_balance, "");
        assertEquals(Launcher.describe(receipt), "Success", text(receipt, R.id.status));
        assertEquals("XXXXXXXXXXXX7890", text(receipt, R.id.cardTextView));
        assertEquals("State Bank of India", text(receipt, R.id.tv_bankname));
        // The receipt's RRN field must match the live id the backend gave the transaction.
        assertEquals(lastTransaction().liveId, text(receipt, R.id.RRNTextView));
        assertEquals("Success", lastTransaction().details.get("reportedStatus").getAsString());
    }

    @Test
    public void cashWithdrawalCreditsTheAgentAndDebitsTheCard() throws Exception {
        pairReader("4321");
        BigDecimal before = new BigDecimal(backend.user("FP1001").aepsBalance);
        Activity receipt = transact(R.id.rb_withdrawal, "500");
        assertEquals(Launcher.describe(receipt), "Success", text(receipt, R.id.status));
        // The withdrawal adds 500.00 to the AEPS wallet; the comparison is between plain strings,
        // so the scale of the backend's value matters.
        assertEquals(before.add(new BigDecimal("500.00")).toPlainString(), backend.user("FP1001").aepsBalance);
        assertEquals("Success", lastTransaction().details.get("reportedStatus").getAsString());
        // The host's speech engine, once ready, speaks what the receipt asks.
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The init callback is fired by hand because the shadowed engine never reports ready by
        // itself.
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // The spoken text must match the app's sentence character for character.
        assertEquals("Cash Withdrawal of Rs 500fromState Bank of India was Successful.", speech.getLastSpokenText());
        String printed = printed(receipt);
        assertTrue(printed, printed.contains("XXXXXXXXXXXX7890") && printed.contains(lastTransaction().liveId));
    }

    @Test
    public void noReaderPairedFailsTheTransaction() {
        // With no pairReader call, no device is bonded.
        Activity receipt = transact(R.id.rb_balance, "");
        assertEquals("Failed", text(receipt, R.id.status));
        assertTrue(text(receipt, R.id.RemarksTextView).startsWith("No card reader paired"));
        assertEquals("Failed", lastTransaction().status);
    }

    @Test
    public void wrongPinIsRefusedByTheBank() {
        pairReader("1234");
        Activity receipt = transact(R.id.rb_balance, "");
        assertEquals("Incorrect PIN", text(receipt, R.id.RemarksTextView));
        assertEquals("Failed", lastTransaction().status);
    }

    @Test
    public void emptyAmountIsRefused() {
        pairReader("4321");
        Activity matm = transact(R.id.rb_withdrawal, "");
        assertTrue(Launcher.describe(matm), Launcher.describe(matm).contains("Enter valid amount"));
        // After the refusal, nothing else starts.
        assertNull(Launcher.nextStarted(500));
    }
}
