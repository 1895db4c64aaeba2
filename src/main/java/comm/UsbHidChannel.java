/*
 * Implements CommChannel over a USB HID device. connect opens the device and blocks until the
 * listener reports success or failure. On success it opens a HidSession whose queue holds received
 * bytes, which read and available drain and measure. write splits outgoing data into fixed 64-byte
 * reports, and close tears down both the session and the device. The device handle is static, so
 * all instances share it.
 */
package comm;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import usbhid.HidSession;
import usbhid.UsbHidDevice;
import usbhid.UsbHidDeviceListener;

public class UsbHidChannel implements CommChannel {
    /**
     * Static, so connecting or closing any instance replaces the handle that every instance sees.
     */
    private static UsbHidDevice helper;
    private HidSession session;
    private Context context;
    private final int packetSize = 64;
    private final String tag = "CommUsbHid";
    private boolean connected = false;

    public static UsbHidDevice getHelper() {
        return helper;
    }
    @Override
    public void close() {
        try {
            connected = false;
            if(session != null) {
                session.close();
                session = null;
            }
            if(helper != null) {
                helper.close();
            }
            helper = null;
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int write(byte[] buffer, int pos, int count) {
        int packetCount = 0;
        if (helper != null) {
            // Rounds up to whole reports: a count of 100 gives 1 full packet plus 1 for the
            // 36-byte remainder, 2 in all.
            packetCount = count / packetSize;
            if (count % packetSize != 0) {
                packetCount = packetCount + 1;

            }

            byte[] writeBuffer = new byte[packetCount * packetSize];
            Arrays.fill(writeBuffer, (byte) 0);
            System.arraycopy(buffer, 0, writeBuffer, 0, count);

            Log.d(tag, "CommUsbHid " + "packetSize:"+packetCount);
            Log.d(tag, "CommUsbHid " + "index:"+pos);
            Log.d(tag, "CommUsbHid " + "len:"+count);

            byte[] report = null;

            for (int i = 0; i < packetCount; i++) {
                // Each report is a 64-byte slice of buffer starting at pos. Arrays.copyOfRange
                // zero-fills any part past the array's end, so the last report is padded.
                report = Arrays.copyOfRange(buffer, pos + i * packetSize, pos + (i + 1) * packetSize);
                helper.writeReport(report, packetSize);
            }
            // Reports the requested count as sent; writeReport's outcome is not consulted.
            return count;
        }
        return 0;
    }

    @Override
    public void flush() {

    }

    @Override
    public int available() {
        if(session != null && session.queue != null){
            return session.queue.size();
        }
        return 0;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public boolean isConnected() {
        return helper != null && connected == true;
    }

    @Override
    public boolean connect(String s) {
        if(isConnected()){
            return true;
        }

        helper = null;

        // If open returns null, nothing is waited on and false is returned.
        helper = UsbHidDevice.open(context, 0x15B0, 0xA500);

        if(helper != null) {
            CountDownLatch latch = new CountDownLatch(1);
            helper.connect(this.context, new UsbHidDeviceListener() {
                @Override
                public void onConnectFailed(UsbHidDevice device) {
                    Log.d(tag, "onUsbHidDeviceConnectFailed");
                    connected = false;
                    latch.countDown();
                }

                @Override
                public void onConnected(UsbHidDevice device) {
                    Log.d(tag, "onUsbHidDeviceConnected");
                    // Closes any session left from an earlier connection first, so only one queue
                    // is live.
                    if(session != null) {
                        session.close();
                        session = null;
                    }
                    session = new HidSession();
                    session.open();
                    connected = true;
                    latch.countDown();
                }
            });

            try {
                // Waits with no timeout until one of the listener methods counts down; an
                // interrupt returns the current connected value.
                latch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return connected;
    }

    @Override
    public void clearQueue() {
       if(session != null && session.queue != null){
           session.queue.clear();
       }
    }

    @Override
    public int read(byte[] buffer, int pos, int count) {
        int readCount = 0;
        if (helper != null && session != null) {
            // Copies at most count bytes from the session queue into buffer starting at pos,
            // stopping early when the queue empties. It returns how many bytes were copied,
            // possibly 0.
            while (readCount < count && !session.queue.isEmpty()) {
                synchronized (session.queue) {
                    buffer[readCount + pos] = session.queue.poll();
                    readCount += 1;
                }
            }
        }

        return readCount;
    }
}
