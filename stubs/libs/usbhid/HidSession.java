// Stand-in for the USB HID library's input session (see UsbHidDevice): the bytes of the reader's input reports
// queue up here. The stand-in reads no reports: a USB reader is a device's path only.
package usbhid;

import java.util.concurrent.ConcurrentLinkedQueue;

public class HidSession {
    public ConcurrentLinkedQueue<Byte> queue = new ConcurrentLinkedQueue<>();

    public void open() {
    }

    public void close() {
        queue.clear();
    }
}
