/*
 * Drives a CH34x-family USB serial adapter through Android's USB host API. openDevice claims the
 * vendor-specific interface, finds the 32-byte bulk endpoints and starts a ReadThread that keeps
 * twenty USB requests queued and copies finished data into a shared ring buffer, which read drains
 * under a one-permit semaphore. Setup goes out as vendor control transfers: initialize2 runs a
 * fixed sequence and setLineConfig packs framing and baud rate into one request. write splits data
 * into endpoint-sized bulk transfers. A broadcast receiver opens the device once permission is
 * granted and calls close when a listed vendor:product pair is detached.
 */
package driver.ch34x;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.hardware.usb.UsbRequest;
import android.util.Log;
import android.widget.Toast;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.Semaphore;

public class Ch34xDriver {

    private UsbDevice device;
    private UsbInterface usbInterface;
    private UsbEndpoint controlEndpoint;
    private UsbEndpoint readEndpoint;
    private UsbEndpoint writeEndpoint;
    private ReadThread readThread;
    /**
     * Max packet size of the chosen bulk endpoints, set by findEndpoints; bulkWrite uses it as the
     * chunk length, so it must be set before any write.
     */
    private int packetSize;
    /**
     * Held by read so that concurrent callers take bytes from the ring buffer one at a time; the
     * semaphore alone only orders them against ReadThread.
     */
    private Object readLock;
    private Object writeLock;
    public UsbDeviceConnection connection;
    private boolean receiverRegistered = false;
    private static final int BAUD_RATE_BULK_REQUEST = 154;
    private static final int CH34x_CMD_INI = 161;
    private static final int CH34x_CMD_VER = 95;
    private static final int CH34x_CMD_SIO = 149;
    private static final int CH34x_CMD_RST = 164;

    private static final int CH34x_OP = (1 << 3);
    private static final int CH34x_EP = (3 << 3);
    /**
     * Loop flag polled by ReadThread; clearing it lets the thread leave its loops, which
     * openDevice and close rely on.
     */
    private boolean reading = false;
    /**
     * Entries are lowercase "vvvv:pppp" hex pairs, the same form the detach handler builds with
     * String.format, so matching is an exact string compare.
     */
    private ArrayList<String> supportedDevices = new ArrayList<String>();
    private int supportedDeviceCount;
    /**
     * Ring buffer capacity in bytes; both positions wrap modulo this value.
     */
    private final int bufferSize = 655360;
    /**
     * Timeout for every vendor control transfer, separate from the bulk write timeout.
     */
    private int timeoutMs = 500;
    private int receivedCount;

    final int requestCount = 20;    // queued USB requests
    final int requestSize = 32;     // bytes per request

    UsbRequest[] requests = new UsbRequest[requestCount];
    ByteBuffer[] buffers = new ByteBuffer[requestCount];
    /**
     * One permit guards ringBuffer, readPos, writePos and availableBytes shared between ReadThread
     * and read.
     */
    private Semaphore bufferSemaphore = new Semaphore(1);

    private UsbManager usbManager;
    private Context context;
    private String permissionAction;
    private int readTimeout;
    private int writeTimeout;

    public Ch34xDriver(UsbManager usbManager, Context context, String permissionAction) {
        this.readLock = new Object();
        this.writeLock = new Object();

        this.usbManager = usbManager;
        this.context = context;
        this.permissionAction = permissionAction;
        readTimeout = 10000;
        writeTimeout = 10000;

        addSupportedDevice("1a86:7523");
        addSupportedDevice("1a86:5523");
        addSupportedDevice("1a86:5512");
        addSupportedDevice("1a86:e010");
    }

    /**
     * Clearing reading lets ReadThread leave its loop; the interface is released before the
     * connection is closed, and usbManager is dropped so a later openDevice fetches it again from
     * the context.
     */
    public void close() {
        if (reading)
            reading = false;
        if (connection != null) {
            if (usbInterface != null) {
                connection.releaseInterface(usbInterface);
                usbInterface = null;
            }
            connection.close();
        }

        if (device != null) device = null;
        if (usbManager != null) usbManager = null;
        if (receiverRegistered) {
            this.context.unregisterReceiver(this.usbReceiver);
            receiverRegistered = false;
        }
    }

    /**
     * Sends a fixed vendor request sequence and reads back two bytes twice; only those two reads
     * can make it return false, as the writes' results are not checked. Requires an open
     * connection.
     */
    public boolean initialize2() {
        byte[] rawDescriptors = new byte[8];
        this.vendorWrite(0xa1, 0, 0);
        int ret = this.vendorRead(CH34x_CMD_VER, 0, 0, rawDescriptors, 2);
        if (ret < 0) return false;
        this.vendorWrite(BAUD_RATE_BULK_REQUEST, 0x1312, 0xd982);
        this.vendorWrite(BAUD_RATE_BULK_REQUEST, 0x0f2c, 0x0004);
        ret = this.vendorRead(CH34x_CMD_SIO, 0x2518, 0, rawDescriptors, 2);
        if (ret < 0) return false;
        this.vendorWrite(BAUD_RATE_BULK_REQUEST, 0x2727, 0x0000);
        this.vendorWrite(CH34x_CMD_RST, 0x00ff, 0);
        return true;
    }

    /**
     * Sends the whole array prefix through bulkWrite with the configured write timeout and returns
     * its result unchanged.
     */
    public int write(byte[] buf, int length) {
        int bytesWritten = -1;

        bytesWritten = bulkWrite(buf, length, this.writeTimeout);
        return bytesWritten;
    }

    /**
     * Copies up to bytesToRead bytes from the ring buffer and returns how many were copied, or 0
     * when nothing is asked for or buffered; it never waits for data.
     */
    public int read(byte[] buf, int bytesToRead) {
        synchronized (this.readLock) {
            try {
                bufferSemaphore.acquire();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (bytesToRead < 1 || this.availableBytes == 0) {
                bufferSemaphore.release();
                return 0;
            }

            // Clamps to what is buffered, so the return value may be smaller than requested; buf
            // must hold at least that many bytes.
            if (bytesToRead > availableBytes) {
                bytesToRead = availableBytes;
            }

            availableBytes = availableBytes - bytesToRead;
            for (int i = 0; i < bytesToRead; i++) {
                buf[i] = ringBuffer[readPos];
                // Wraps the read position, e.g. with readPos at 655359 a two-byte read takes
                // indices 655359 and 0 and leaves readPos at 1.
                readPos = ((++readPos) % bufferSize);
            }
            bufferSemaphore.release();
            return bytesToRead;
        }
    }

    public boolean setLineConfig(int baudRate, byte dataBits, byte stopBits, byte parity,
                                 byte rts_dtr) {
        // Builds the value word: low byte of the framing in the high byte, 0x9c in the low byte.
        // For no parity, one stop bit and 8 data bits: 3 | 0xc0 gives 0xC3, then 0xC39C.
        char priority = 0;
        switch (parity) {
            case 0:
                break;
            case 1:
                priority = CH34x_OP;
                break;
            case 2:
                priority = CH34x_EP;
                break;
            case 3:
                priority = 40;
                break;
            case 4:
                priority = 56;
                break;
        }

        // Only a value of 2 sets the stop-bit flag; any other value leaves it clear.
        if (stopBits == 2) {
            priority |= 4;
        }

        switch (dataBits) {
            case 5:
                priority |= 0;
                break;
            case 6:
                priority |= 1;
                break;
            case 7:
                priority |= 2;
                break;
            // Any data-bit value other than 5, 6 or 7 is treated as 8 bits.
            default:
                priority |= 3;
                break;
        }
        priority = (char) (priority | 0xc0);
        priority = (char) ((priority << 8) | 0x9c);

        // prescaler in the low bits, divisor in the high byte of the index
        int prescaler;
        int divisor;
        // Rates are matched exactly; an unlisted rate silently falls through to the default pair.
        switch (baudRate) {
            case 50:
                prescaler = 0;
                divisor = 22;
                break;
            case 75:
                prescaler = 0;
                divisor = 100;
                break;
            case 110:
                prescaler = 0;
                divisor = 150;
                break;
            case 135:
                prescaler = 0;
                divisor = 169;
                break;
            case 150:
                prescaler = 0;
                divisor = 178;
                break;
            case 300:
                prescaler = 0;
                divisor = 217;
                break;
            case 600:
                prescaler = 1;
                divisor = 100;
                break;
            case 1200:
                prescaler = 1;
                divisor = 178;
                break;
            case 1800:
                prescaler = 1;
                divisor = 204;
                break;
            case 2400:
                prescaler = 1;
                divisor = 217;
                break;
            case 4800:
                prescaler = 2;
                divisor = 100;
                break;
            case 19200:
                prescaler = 2;
                divisor = 217;
                break;
            case 38400:
                prescaler = 3;
                divisor = 100;
                break;
            case 57600:
                prescaler = 3;
                divisor = 152;
                break;
            case 115200:
                prescaler = 3;
                divisor = 204;
                break;
            case 230400:
                prescaler = 3;
                divisor = 230;
                break;
            case 460800:
                prescaler = 3;
                divisor = 243;
                break;
            case 500000:
                prescaler = 3;
                divisor = 244;
                break;
            case 921600:
                prescaler = 7;
                divisor = 243;
                break;
            case 1000000:
                prescaler = 3;
                divisor = 250;
                break;
            case 2000000:
                prescaler = 3;
                divisor = 253;
                break;
            case 3000000:
                prescaler = 3;
                divisor = 254;
                break;
            default:
                // 9600 and any rate not listed above
                prescaler = 2;
                divisor = 178;
                break;
        }
        // Index packs prescaler, the 0x88 flag and divisor; for 115200, 3 | 0x88 is 0x8B and 204
        // << 8 is 0xCC00, giving 0xCC8B.
        int ret = this.vendorWrite(CH34x_CMD_INI, priority, prescaler | 0x88 | divisor << 8);
        // With rts_dtr set to 1, asserts both DTR and RTS; the modem-control result does not
        // affect the returned value.
        if (rts_dtr == 1) {
            setModemControl(6, 0);
        }
        return ret >= 0 ? true : false;
    }

    /**
     * Does nothing if no matching interface is found or the device cannot be opened and claimed;
     * otherwise it stores the connection and replaces any running ReadThread.
     */
    public void openDevice(UsbDevice device) {
        UsbDeviceConnection mConnection;
        UsbInterface mIf = null;

        if (device == null) return;
        mIf = claimVendorInterface(device);
        if (mIf != null) {
            if (usbManager == null)
                usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
            mConnection = usbManager.openDevice(device);
            // Forcing the claim asks Android to detach a kernel driver bound to the interface.
            boolean forceClaim = true;
            if (mConnection == null || !mConnection.claimInterface(mIf, forceClaim)) {
            } else {
                this.device = device;
                this.connection = mConnection;
                this.usbInterface = mIf;
                if (!findEndpoints(mIf)) {
                    return;
                }

                // The old thread is stopped and joined before reading is set again, so two readers
                // never share the request arrays and ring buffer.
                if (this.readThread != null) {
                    this.reading = false;
                    try {
                        this.readThread.join();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                this.reading = true;
                this.readThread = new ReadThread(readEndpoint, connection);
                this.readThread.start();
            }
        }
    }

    /**
     * Sends numBytes in chunks of at most packetSize bytes, e.g. 70 bytes over a 32-byte endpoint
     * go out as 32, 32 and 6. Returns the total sent, -1 without a write endpoint, or -2 on the
     * first failing chunk, after earlier chunks were already sent.
     */
    public int bulkWrite(byte[] src, int numBytes, int timeout) {
        synchronized (this.writeLock) {
            int bytesRead = 0;
            int bytesLeftToWrite = numBytes;

            if (this.writeEndpoint == null)
                return -1;
            int bytesWritten = 0;
            while (bytesRead < numBytes) {
                int curBulkTransferLength = Math.min(bytesLeftToWrite, this.packetSize);
                byte[] curWriteBuffer = new byte[curBulkTransferLength];
                if (bytesRead == 0) {
                    System.arraycopy(src, 0, curWriteBuffer, 0, curBulkTransferLength);
                }
                else {

                    System.arraycopy(src, bytesRead, curWriteBuffer, 0, curBulkTransferLength);
                }
                int curBytesWritten = this.connection.bulkTransfer(this.writeEndpoint,
                        curWriteBuffer, curBulkTransferLength, timeout);

                if (curBytesWritten < 0) {
                    return -2;
                }
                // Advances by what the transfer reports, so a short transfer resends the remainder
                // in the next chunk.
                bytesRead += curBytesWritten;
                bytesLeftToWrite -= curBytesWritten;
                bytesWritten += curBytesWritten;
            }
            return bytesWritten;
        }
    }

    /**
     * Tears down any existing connection first, then returns the first interface with class 255
     * (vendor-specific), subclass 1 and protocol 2, or null if there is none.
     */
    private UsbInterface claimVendorInterface(UsbDevice device) {
        int count;
        UsbInterface intf;

        if (this.connection != null) {
            if (this.usbInterface != null) {
                connection.releaseInterface(this.usbInterface);
                this.usbInterface = null;
            }

            connection.close();
            this.device = null;
            this.usbInterface = null;
        }

        if (device == null)
            return null;// 说明在UsbManager中没有用户要使用的设备

        count = 0;
        while (count < device.getInterfaceCount()) {
            intf = device.getInterface(count);
            if (intf.getInterfaceClass() == 255 && intf.getInterfaceSubclass() == 1
                    && intf.getInterfaceProtocol() == 2)
                return intf;
            count++;
        }
        return null;
    }

    private void addSupportedDevice(String str) {
        supportedDevices.add(str);
        supportedDeviceCount = supportedDevices.size();
    }

    /**
     * Keeps only bulk endpoints (type 2) with a 32-byte max packet size, splitting them by
     * direction 0x80 (IN) into read and write; type 0 is the control endpoint. Returns true for
     * any non-null interface, even if no endpoint matched.
     */
    private boolean findEndpoints(UsbInterface paramUsbInterface) {
        if (paramUsbInterface == null) {
            return false;
        }
        for (int i = 0; i < paramUsbInterface.getEndpointCount(); i++) {
            UsbEndpoint localUsbEndpoint = paramUsbInterface.getEndpoint(i);
            if ((localUsbEndpoint.getType() == 2) && (localUsbEndpoint.getMaxPacketSize() == 32)) {
                if (localUsbEndpoint.getDirection() == 0x80) {
                    readEndpoint = localUsbEndpoint;
                } else {
                    writeEndpoint = localUsbEndpoint;
                }
                packetSize = localUsbEndpoint.getMaxPacketSize();
            } else if (localUsbEndpoint.getType() == 0) {
                controlEndpoint = localUsbEndpoint;
            }
        }
        return true;
    }

    /**
     * Bits 2 and 1 of priority set DTR (bit 6) and RTS (bit 5); the same bits in args clear them
     * again. setModemControl(6, 0) gives 0x60, which writeRegister sends inverted.
     */
    private int setModemControl(int priority, int args) {
        int j = 0;
        if ((priority & 4) == 4)// lineDTR
            j |= 1 << 6;
        if ((priority & 2) == 2) {// lineRTS
            j |= 1 << 5;
        }

        if ((args & 4) == 4)// lineDTR cleared
            j &= (~(1 << 6));
        if ((args & 2) == 2) {// lineRTS cleared
            j &= (~(1 << 5));
        }

        return writeRegister(j);
    }

    /**
     * Vendor, device-to-host control request (0xC0) returning the controlTransfer result: bytes
     * read or a negative error.
     */
    private int vendorRead(int request, int value, int index, byte[] rawDescriptors, int len) {
        int ret = this.connection.controlTransfer(0xC0, request, value, index, rawDescriptors, len,
                this.timeoutMs);
        return ret;
    }

    /**
     * Vendor, host-to-device control request (0x40) with no data stage.
     */
    private int vendorWrite(int request, int value, int index) {
        int ret = this.connection.controlTransfer(0x40, request, value, index, null, 0,
                this.timeoutMs);
        return ret;
    }

    private int writeRegister(int arg) {
        // The modem line bits are sent inverted in the value field.
        int ret = vendorWrite(0xA4, ~arg, 0);
        return ret;
    }

    private class ReadThread extends Thread {
        UsbDeviceConnection connection;
        UsbEndpoint endpoint;

        /**
         * Creates and binds one request and one 32-byte buffer per slot in the outer class's
         * shared arrays; the thread runs at maximum priority to keep the queue drained.
         */
        ReadThread(UsbEndpoint endpoint, UsbDeviceConnection connection) {
            this.endpoint = endpoint;
            this.connection = connection;
            for (int i = 0; i < requestCount; i++) {
                requests[i] = new UsbRequest();
                requests[i].initialize(connection,endpoint);
                buffers[i] = ByteBuffer.allocate(requestSize);
            }
            this.setPriority(MAX_PRIORITY);
        }

        @Override
        public void run() {
            UsbRequest request = null;

            // All requests are queued up front so the device always has pending reads.
            for (int i = 0; i < requestCount; i++) {
                requests[i].queue(buffers[i], requestSize);
            }

            while (reading) {
                // wait while the ring buffer is nearly full
                while (reading && availableBytes > bufferSize - 255) {
                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                if (this.endpoint == null) {
                    continue;
                }

                // Slots are handled in order: a completed request is only consumed if it is the
                // one for the current slot; otherwise that completion is dropped for this pass.
                for (int i = 0; i < requestCount; i++) {
                    request = connection.requestWait();
                    if (request == requests[i]) {
                        readBuffer = buffers[i].array();
                        // The buffer's position after completion is taken as the number of bytes
                        // received.
                        receivedCount = buffers[i].position();

                        if (receivedCount > 0) {
                            try {
                                bufferSemaphore.acquire();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            availableBytes = availableBytes + receivedCount;

                            for (int temp = 0; temp < receivedCount; temp++) {
                                ringBuffer[writePos] = readBuffer[temp];
                                writePos++;
                                writePos = writePos % bufferSize;
                            }

                            // The count is then rederived from the two positions, replacing the
                            // running sum; equal positions read as empty.
                            if (writePos >= readPos) {
                                availableBytes = writePos - readPos;
                            } else {
                                availableBytes = bufferSize - readPos + writePos;
                            }
                            bufferSemaphore.release();
                        } else  if (receivedCount < 0){
                            Log.e("CH34xAndroidDriver", "read error " + receivedCount);
                        }

                        // Requeues the same slot so the number of pending requests stays constant.
                        requests[i].queue(buffers[i], requestSize);
                    }
                }
            }
        }
    }

    /**
     * Permission results open the device while holding the class lock, so only one open runs at a
     * time; a detach of any listed vendor:product pair closes the driver.
     */
    private final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            UsbDevice device = null;

            if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                Log.e("CH34xAndroidDriver", "Step1!\n");
            } else if (permissionAction.equals(action)) {
                Log.e("CH34xAndroidDriver", "Step2!\n");
                synchronized (Ch34xDriver.class) {
                    device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        if (device != null) {
                            openDevice(device);
                        }
                    } else {
                        Toast.makeText(Ch34xDriver.this.context, "Deny USB Permission", Toast.LENGTH_SHORT).show();
                        Log.d("CH34xAndroidDriver", "permission denied");
                    }
                }
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                Log.e("CH34xAndroidDriver", "Step3!\n");
                device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                Log.e("CH34xAndroidDriver", device.getDeviceName());
                for (int i = 0; i < supportedDeviceCount; i++) {
                    // Formats the id the same way the supported list stores it, so a CH340
                    // detaching as 1a86:7523 matches the first entry.
                    String id = String.format("%04x:%04x", device.getVendorId(), device.getProductId());
                    if (id.equals(supportedDevices.get(i))) {
                        Toast.makeText(Ch34xDriver.this.context, "Device disconnected", Toast.LENGTH_SHORT).show();
                        close();
                    }
                }
            } else {
                Log.e("CH34xAndroidDriver", "......");
            }
        }
    };

    /**
     * Shared ring storage filled by ReadThread at writePos and drained by read at readPos.
     */
    byte[] ringBuffer = new byte[bufferSize];
    /**
     * Replaced by a request buffer's backing array on each completion; the initial array only
     * serves until the first data arrives.
     */
    byte[] readBuffer = new byte[8092];
    private int writePos = 0;
    private int readPos = 0;
    /**
     * Bytes written but not yet read; read subtracts from it and ReadThread recomputes it from the
     * positions.
     */
    private int availableBytes = 0;
}
