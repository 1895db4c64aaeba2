/*
 * Blocking channel over an RFCOMM socket opened by BluetoothSocketFactory: write and read go
 * straight to the socket's streams. Any IO failure, and end of stream on read, closes the socket
 * so isConnected turns false. Call setContext before connect, which looks the device up through
 * the system BluetoothManager. socket is volatile and is copied into a local before use, so a
 * close from another thread is seen, and the null check and the call act on one value.
 */
package comm;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Classic Bluetooth (SPP/RFCOMM) channel: the connect info is the reader's MAC address.
 */
public class BluetoothChannel implements CommChannel {
    private final String tag = "CommBluetooth";
    private Context context;
    private volatile BluetoothSocket socket;
    private InputStream input;
    private OutputStream output;

    @Override
    public void close() {
        // The field is nulled before the close, so other threads see the channel as disconnected
        // at once.
        BluetoothSocket s = socket;
        socket = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int write(byte[] buffer, int pos, int count) {
        if (!isConnected()) {
            return 0;
        }
        try {
            output.write(buffer, pos, count);
            // Returns either the full count or 0, never a partial count.
            return count;
        } catch (IOException e) {
            Log.e(tag, "write fail " + e.getMessage());
            close();
            return 0;
        }
    }

    @Override
    public void flush() {
        if (isConnected()) {
            try {
                output.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int available() {
        if (!isConnected()) {
            return 0;
        }
        try {
            // Only the bytes readable without blocking; 0 does not mean the link is down.
            return input.available();
        } catch (IOException e) {
            Log.e(tag, "available fail " + e.getMessage());
            close();
            return 0;
        }
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public boolean isConnected() {
        BluetoothSocket s = socket;
        return s != null && s.isConnected();
    }

    @Override
    public boolean connect(String addr) {
        if (isConnected()) {
            return true;
        }
        // The address must be upper-case hex separated by colons, as in 00:11:22:AA:BB:CC;
        // lower-case fails this check.
        if (!BluetoothAdapter.checkBluetoothAddress(addr)) {
            Log.e(tag, "not a bluetooth address: " + addr);
            return false;
        }
        BluetoothManager bluetoothManager =
                (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothDevice device = bluetoothManager.getAdapter().getRemoteDevice(addr);
        // null means the socket could not be connected.
        BluetoothSocket s = BluetoothSocketFactory.connectSocket(device);
        if (s == null) {
            return false;
        }
        try {
            input = s.getInputStream();
            output = s.getOutputStream();
        } catch (IOException e) {
            e.printStackTrace();
            try {
                s.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            return false;
        }
        // Assigned only after both streams exist, so whenever isConnected is true, input and
        // output are set.
        socket = s;
        Log.d(tag, "connected " + addr);
        return isConnected();
    }

    @Override
    public void clearQueue() {
        // no queue of its own: the receiving thread reads the socket's stream as bytes arrive
    }

    @Override
    public int read(byte[] buffer, int pos, int count) {
        if (!isConnected()) {
            return 0;
        }
        try {
            // Blocks until at least one byte arrives. -1 means the peer closed the stream, which
            // is reported as 0 after closing.
            int n = input.read(buffer, pos, count);
            if (n < 0) {
                close();
                return 0;
            }
            return n;
        } catch (IOException e) {
            Log.e(tag, "read fail " + e.getMessage());
            close();
            return 0;
        }
    }
}
