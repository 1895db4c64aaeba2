// Stand-in for the USB HID library the card reader SDK talks to a USB-attached reader through (no registry serves it):
// only the members comm/UsbHidChannel calls. It finds the reader among the USB devices the phone has attached
// (none under Robolectric, so open() answers null and the HID channel does not connect), and writes output reports.
package usbhid;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

public class UsbHidDevice {
    private final UsbManager usbManager;
    private final UsbDevice device;
    private UsbDeviceConnection connection;
    private UsbEndpoint out;

    private UsbHidDevice(UsbManager usbManager, UsbDevice device) {
        this.usbManager = usbManager;
        this.device = device;
    }

    public static UsbHidDevice open(Context context, int vendorId, int productId) {
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            if (device.getVendorId() == vendorId && device.getProductId() == productId) {
                return new UsbHidDevice(usbManager, device);
            }
        }
        return null;
    }

    public void connect(Context context, UsbHidDeviceListener listener) {
        if (usbManager.hasPermission(device)) {
            connection = usbManager.openDevice(device);
        }
        if (connection == null) {
            listener.onConnectFailed(this);
            return;
        }
        UsbInterface hid = device.getInterface(0);
        connection.claimInterface(hid, true);
        for (int i = 0; i < hid.getEndpointCount(); i++) {
            if (hid.getEndpoint(i).getDirection() == UsbConstants.USB_DIR_OUT) {
                out = hid.getEndpoint(i);
            }
        }
        listener.onConnected(this);
    }

    public void writeReport(byte[] report, int length) {
        if (connection != null && out != null) {
            connection.bulkTransfer(out, report, length, 1000);
        }
    }

    public void close() {
        if (connection != null) {
            connection.close();
            connection = null;
        }
    }
}
