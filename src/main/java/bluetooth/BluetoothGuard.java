package bluetooth;

import android.bluetooth.BluetoothAdapter;

import java.io.IOException;

/**
 * Checked before a Bluetooth socket connects: the phone's adapter must be there and switched on.
 */
public class BluetoothGuard {

    public static void check() throws IOException {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            throw new IOException("Bluetooth is off");
        }
    }
}
