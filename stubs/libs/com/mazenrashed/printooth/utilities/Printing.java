// Stand-in for Printooth (com.github.mazenrashed:Printooth, JitPack only, not served here): the members the app calls. Printing sends the printables' bytes (their text and ESC/POS commands, made with the app's printer definition app.escpos.EscPosCommands, after its reset command) to the paired printer over its Bluetooth RFCOMM (SPP) socket, on a thread of its own, and reports to the PrintingCallback on the main thread.
package com.mazenrashed.printooth.utilities;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Looper;

import com.mazenrashed.printooth.data.PairedPrinter;
import com.mazenrashed.printooth.data.printable.Printable;
import com.mazenrashed.printooth.data.printer.DefaultPrinter;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.UUID;

public class Printing {
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final PairedPrinter printer;
    private final DefaultPrinter commands = new DefaultPrinter();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PrintingCallback printingCallback;

    public Printing(PairedPrinter printer) {
        this.printer = printer;
    }

    public void setPrintingCallback(PrintingCallback printingCallback) {
        this.printingCallback = printingCallback;
    }

    public void print(ArrayList<Printable> printables) {
        new Thread(() -> {
            post(cb -> cb.connectingWithPrinter());
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null || !adapter.isEnabled()) {
                post(cb -> cb.connectionFailed("Bluetooth is not available"));
                return;
            }
            BluetoothSocket socket = null;
            try {
                socket = adapter.getRemoteDevice(printer.getAddress()).createRfcommSocketToServiceRecord(SPP_UUID);
                socket.connect();
            } catch (Exception e) {
                close(socket);
                post(cb -> cb.connectionFailed(String.valueOf(e.getMessage())));
                return;
            }
            try {
                OutputStream out = socket.getOutputStream();
                out.write(commands.getResetCommand());
                for (Printable printable : printables) {
                    for (byte[] bytes : printable.getPrintableByteArray(commands)) {
                        out.write(bytes);
                    }
                }
                out.flush();
                post(cb -> cb.printingOrderSentSuccessfully());
            } catch (Exception e) {
                post(cb -> cb.onError(String.valueOf(e.getMessage())));
            } finally {
                close(socket);
                post(cb -> cb.disconnected());
            }
        }).start();
    }

    private void close(BluetoothSocket socket) {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (Exception ignored) {
        }
    }

    private interface Event {
        void send(PrintingCallback callback);
    }

    private void post(Event event) {
        mainHandler.post(() -> {
            if (printingCallback != null) {
                event.send(printingCallback);
            }
        });
    }
}
