// Stand-in for the USB HID library's connection listener (see UsbHidDevice).
package usbhid;

public interface UsbHidDeviceListener {
    void onConnectFailed(UsbHidDevice device);

    void onConnected(UsbHidDevice device);
}
