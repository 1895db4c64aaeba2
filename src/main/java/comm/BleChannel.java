/*
 * Caller frames are cut into 20-byte pieces and written to one characteristic. Bytes the helper
 * collects from notifications wait in helper.dataQueue until read drains them. Call setContext
 * first, because connect builds a new BluetoothDeviceHelper from the stored context. Before the
 * first connect, write sends nothing and read and available report zero.
 */
package comm;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.UUID;

/**
 * Bluetooth low energy channel over BluetoothDeviceHelper: the connect info is the reader's MAC address;
 * frames go out through the service's writable characteristic, answers come in as its notifications.
 */
public class BleChannel implements CommChannel {
    /**
     * Standard client characteristic configuration descriptor, which the peer reads to start
     * sending notifications.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private final String tag = "CommBle";
    /**
     * 20 bytes is the payload of one write at the default ATT MTU of 23, less 3 header bytes.
     */
    private final int packetSize = 20;
    private Context context;
    private BluetoothDeviceHelper helper;
    private BluetoothGattCharacteristic writeCharacteristic;

    @Override
    public void close() {
        if (helper != null) {
            helper.disconnect();
        }
        // Cleared so that write returns 0 until a later connect finds a writable characteristic
        // again.
        writeCharacteristic = null;
    }

    @Override
    public int write(byte[] buffer, int pos, int count) {
        if (!isConnected() || writeCharacteristic == null) {
            return 0;
        }
        // Example with pos 0 and count 45: the pieces are 0–19, 20–39 and 40–44. If the second
        // write fails, the method returns 20, the bytes already sent.
        for (int i = pos; i < pos + count; i += packetSize) {
            writeCharacteristic.setValue(Arrays.copyOfRange(buffer, i, Math.min(i + packetSize, pos + count)));
            if (!helper.writeCharacteristic(writeCharacteristic)) {
                return i - pos;
            }
        }
        return count;
    }

    @Override
    public void flush() {

    }

    @Override
    public int available() {
        return helper == null ? 0 : helper.dataQueue.size();
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public boolean isConnected() {
        return helper != null && helper.isConnected();
    }

    @Override
    public boolean connect(String addr) {
        if (isConnected()) {
            return true;
        }
        // Each connect that isn't already connected builds a fresh helper, so bytes queued on an
        // older helper are no longer read.
        helper = new BluetoothDeviceHelper(context);
        helper.setDevice(addr);
        // Services must be discovered before the loop below can list characteristics. On failure,
        // close disconnects the helper.
        if (!helper.connect() || !helper.discoverServices()) {
            close();
            return false;
        }
        // Every notifying characteristic gets notifications enabled both locally and through its
        // descriptor. Each writable one overwrites writeCharacteristic, so the last one found
        // across all services is used.
        for (BluetoothGattService service : helper.getGatt().getServices()) {
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                int properties = characteristic.getProperties();
                if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                    helper.enableNotification(characteristic, true);
                    BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG);
                    if (descriptor != null) {
                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        helper.writeDescriptor(descriptor);
                    }
                }
                if ((properties & (BluetoothGattCharacteristic.PROPERTY_WRITE
                        | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                    writeCharacteristic = characteristic;
                }
            }
        }
        Log.d(tag, "connected " + addr + " write=" + writeCharacteristic);
        // Returns false when no characteristic is writable.
        return writeCharacteristic != null;
    }

    @Override
    public void clearQueue() {
        if (helper != null) {
            helper.dataQueue.clear();
        }
    }

    @Override
    public int read(byte[] buffer, int pos, int count) {
        int readCount = 0;
        if (helper != null) {
            while (readCount < count && !helper.dataQueue.isEmpty()) {
                buffer[pos + readCount] = helper.dataQueue.poll();
                readCount += 1;
            }
        }
        return readCount;
    }
}
