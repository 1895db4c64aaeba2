/*
 * Turns Android's asynchronous BLE GATT calls into blocking ones. Each waiting operation records
 * its own method name through beginWait, starts the GATT request, then polls a shared result slot
 * until one of three things happens: the matching GattCallback event fills the slot, a timeout
 * passes, or CommService.cancelled is set. A callback stores its status only when its operation
 * name contains the recorded name, and it writes under a shared lock. The negative values -1, -2
 * and -3 mark cancel, disconnect and timeout. Notification bytes go separately into dataQueue.
 * setDevice must run before connect or getGatt.
 */
package comm;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import com.dorvafen.comm.CommService;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Blocking helper around a BLE GATT connection.
 */
public class BluetoothDeviceHelper {
    private final String tag = "BluetoothDeviceHelper";
    private BluetoothDevice device = null;
    private Context context;
    private GattCallback callback = new GattCallback();
    private BluetoothGatt gatt = null;
    private Handler mainHandler = null; // getMainLooper()
    private final Handler workHandler;
    boolean connected = false;

    /**
     * Slot shared by a waiting caller and the GATT callbacks. It is null while pending; otherwise
     * it holds an Integer GATT status, a connection state, or one of the sentinels -1, -2 or -3.
     */
    Object waitResult = null;
    /**
     * Method name recorded by beginWait; setWaitResult only accepts callbacks whose operation name
     * contains it.
     */
    String waitFuncName = null;
    /**
     * Monitor for writes to waitResult and waitFuncName; the polling reads in waitForResult do not
     * take it.
     */
    private byte[] lock = new byte[0];

    /**
     * Every notified byte is appended here in arrival order, one Byte element per byte.
     */
    public ConcurrentLinkedQueue<Byte> dataQueue = new ConcurrentLinkedQueue<>();

    public BluetoothDeviceHelper(Context _context) {
        this.context = _context;
        device = null;
        this.mainHandler = new Handler(this.context.getMainLooper());
        // Starts a dedicated looper thread named by tag to back workHandler; the thread keeps
        // running for the life of the helper.
        HandlerThread handlerThread = new HandlerThread(tag);
        handlerThread.start();
        Looper looper = handlerThread.getLooper();//异步Handler需要指定一个后台线程
        this.workHandler = new Handler(looper);
    }

    private void log(String s) {
        Log.v(tag, s);
    }

    /**
     * Polls waitResult every 100 ms rather than blocking on a monitor, so a callback is noticed up
     * to about 100 ms late. Whatever ended the wait, the returned value is either the callback's
     * value or a sentinel written here.
     */
    private Object  waitForResult(int timeout) {
        // Waiting on the main thread is refused outright: the result becomes -1 at once, so the
        // calling operation reports failure without waiting.
        if (isMainThread()) {
            log(waitFuncName + " waitret not end (MainThread!!!)");
            setCancelResult();
            return waitResult;
        }
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();
        // With timeout 1000 this makes roughly ten 100 ms sleeps. The loop leaves early when a
        // result arrives or the shared cancel flag turns true.
        while (t1 - t0 < timeout) {
            if (waitResult != null) {
                break;
            }
            if(  CommService.cancelled == true){
                break;
            }
            sleep(100);
            t1 = System.currentTimeMillis();
        }
        // A result that arrived wins over cancellation. Only when no result came is the cause
        // logged and the matching sentinel stored.
        if (waitResult != null) {
            log(waitFuncName + " waitret end " + waitResult.toString());
        } else if(  CommService.cancelled == true){
            log(waitFuncName + " waitret end  cancel");
            setCancelResult();
        } else {
            log(waitFuncName + " waitret end  timeout");
            setTimeoutResult();
        }

        return waitResult;
    }

    /**
     * The flag s lists operation names. For example, with waitFuncName "disconnect",
     * "connect|disconnect".indexOf("disconnect") is 8, so the state is stored. A flag that does
     * not contain the waiting name is only logged, and waitResult stays untouched.
     */
    private void setWaitResult(String s, int newState) {
        synchronized (lock) {
            log(waitFuncName + " setwaitret " + s + " " + Integer.toString(newState));
            if (waitFuncName != null && s.indexOf(waitFuncName) != -1) {
                waitResult = newState;
            } else {
                log("setwaitret2 error !!! newState=" + newState+" waitfuncname="+waitFuncName+" flag="+s);
            }
        }
    }

    private void sleep(int timeoutMS) {
        try {
            Thread.sleep(timeoutMS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private Object waitDefault() {
        return waitForResult(1000);
    }

    String bytesToHex(byte[] data) {
        if (data == null) {
            return "null";
        }
        // For example, {0x0A, (byte)0xFF} formats as "[0AFF]".
        return formatBytes(data, 0, data.length);
    }

    String formatBytes(byte[] data, int pos, int len) {
        StringBuffer info = new StringBuffer();
        info.append("[");
        for (int i = pos; i < len - pos; i++) {
            info.append(String.format("%02X", data[i]));
        }
        info.append("]");
        return info.toString();
    }

    public void setDevice(String savedMac) {
        device = findDevice(savedMac);
    }

    public boolean readCharacteristic(BluetoothGattCharacteristic characteristic) {
        beginWait();
        boolean ret = getGatt().readCharacteristic(characteristic);
        log("readCharacteristic " + ret);
        if (ret) {
            Object result = waitDefault();
            // Unboxes the result and compares it with GATT_SUCCESS. The sentinels -1, -2 and -3
            // therefore all yield false, as does any non-zero GATT status.
            ret = (Integer) result == BluetoothGatt.GATT_SUCCESS;
        }
        return ret;
    }

    public boolean enableNotification(BluetoothGattCharacteristic characteristic, boolean enable) {
        // Only toggles local notification delivery; no callback follows, so there is no wait here,
        // and the descriptor must be written separately through writeDescriptor.
        boolean ret = getGatt().setCharacteristicNotification(characteristic, enable);
        log("setCharacteristicNotification enable " + enable + " ret = " + ret);
        return ret;
    }

    public boolean writeDescriptor(BluetoothGattDescriptor descriptor) {
        beginWait();
        boolean ret = getGatt().writeDescriptor(descriptor);
        log("writeDescriptor " + ret);
        if (ret) {
            Object result = waitDefault();
            ret = (Integer) result == BluetoothGatt.GATT_SUCCESS;
        }
        return ret;
    }

    public BluetoothDevice getDevice2() {
        return device;
    }

    public BluetoothDevice findDevice(String macAddress) {
        BluetoothManager bluetoothManager =
                (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        // getRemoteDevice expects a valid Bluetooth address string; Android throws
        // IllegalArgumentException for a malformed one.
        return bluetoothAdapter.getRemoteDevice(macAddress);
    }

    public boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        boolean ret;
        beginWait();
        ret = getGatt().writeCharacteristic(characteristic);
        log("writeCharacteristic value=" + bytesToHex(characteristic.getValue()) + " ret=" + ret);
        if (ret) {
            Object result = waitDefault();
            ret = (Integer) result == BluetoothGatt.GATT_SUCCESS;
        }

        return ret;
    }

    class GattCallback extends BluetoothGattCallback {
        public GattCallback() {
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);

            log("onCharacteristicChanged:" + bytesToHex(characteristic.getValue()));

            byte _value[] = characteristic.getValue();
            // Holding the queue's monitor while adding keeps one notification's bytes contiguous
            // with respect to any reader that also locks dataQueue.
            synchronized (dataQueue) {
                for (int i = 0; i < _value.length; i++) {
                    dataQueue.add(_value[i]);
                }
            }

            log("onCharacteristicChanged: queueData size = " + dataQueue.size());
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            log("onCharacteristicRead status = " + status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                log(bytesToHex(characteristic.getValue()));
            }
            setWaitResult("readCharacteristic", status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt,
                                          BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            log("onCharacteristicWrite status=" + status);
            setWaitResult("writeCharacteristic", status);
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            log("onConnectionStateChange status=" + status + " newState=" + newState);

            switch (newState) {
                case BluetoothGatt.STATE_CONNECTED:
                    log("STATE_CONNECTED");
                    break;

                case BluetoothGatt.STATE_DISCONNECTED:
                    log("STATE_DISCONNECTED");
                    break;

                case BluetoothGatt.STATE_CONNECTING:
                    log("STATE_CONNECTING");
                    break;

                case BluetoothGatt.STATE_DISCONNECTING:
                    log("STATE_DISCONNECTING");
                    break;
            }

            // Stores -2 first so a pending wait ends. setWaitResult below then overwrites it with
            // the state whenever the waiting method is connect or disconnect.
            if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                connected = false;
                setDisconnectedResult();
            }
            setWaitResult("connect|disconnect", newState);
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor,
                                     int status) {
            super.onDescriptorRead(gatt, descriptor, status);
            log("onDescriptorRead status=" + status + ":");
            if (status == BluetoothGatt.GATT_SUCCESS) {
                log(bytesToHex(descriptor.getValue()));
            }
            setWaitResult("readDescriptor", status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor,
                                      int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            log("onDescriptorWrite status=" + status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                log(bytesToHex(descriptor.getValue()));
            }
            setWaitResult("writeDescriptor", status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            super.onReadRemoteRssi(gatt, rssi, status);
            log("onReadRemoteRssi rssi=" + rssi + " status=" + status);
            setWaitResult("readRemoteRssi", status);
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            super.onReliableWriteCompleted(gatt, status);
            log("onReliableWriteCompleted status=" + status);
            setWaitResult("executeReliableWrite", status);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            log("onServicesDiscovered status=" + status);
            setWaitResult("discoverServices", status);
        }
    }

    void setTimeoutResult() {
        synchronized (lock) {
            waitResult = -3;
        }
    }

    void setCancelResult() {
        synchronized (lock) {
            waitResult = -1;
        }
    }

    void setDisconnectedResult() {
        synchronized (lock) {
            waitResult = -2;
        }
    }

    // The caller's method name is later matched against the operation name reported by the callback.
    void beginWait() {
        synchronized (lock) {
            // Clearing the slot before the request starts means a stale result from an earlier
            // operation cannot end this wait.
            waitResult = null;
            // traces[0] is beginWait itself and traces[1] its caller, for example
            // "writeCharacteristic". That caller name is what later callbacks must contain.
            StackTraceElement[] traces = new Exception().getStackTrace();
            traces = new Exception().getStackTrace();
            waitFuncName = traces[1].getMethodName();
            // When the immediate caller is named "waitret", the name one frame further up is
            // recorded instead.
            if (waitFuncName.compareTo("waitret") == 0) {
                waitFuncName = traces[2].getMethodName();
            }
            log(waitFuncName + " waitret begin");
        }
    }

    boolean isMainThread() {
        long curThreadId = Thread.currentThread().getId();
        // Compares thread ids with the thread of the context's main looper to detect a call from
        // the UI thread.
        long mainThreadId = this.context.getMainLooper().getThread().getId();
        return curThreadId == mainThreadId;
    }

    public boolean connect() {
        boolean ret = false;

        beginWait();
        // autoConnect is true, so Android may keep trying in the background. Only a
        // STATE_CONNECTED report within 5000 ms sets connected.
        gatt = getDevice2().connectGatt(this.context, true, callback);
        if (gatt != null) {
            log("connectGatt " + getDevice2().getAddress());
            Object result = waitForResult(5000);
            if (result != null) {
                // A timeout (-3) or a disconnect report (0 or -2) leaves connected false, so the
                // method returns false.
                if ((Integer) result == BluetoothGatt.STATE_CONNECTED) {
                    connected = true;
                }
            }
        }
        ret = isConnected();
        return ret;
    }

    public boolean isConnected() {
        log("isConnected " + connected);
        return connected;
    }

    public boolean disconnect() {
        // Does nothing when not connected. Otherwise it waits up to 1000 ms for the disconnect
        // callback, but closes and clears gatt whatever the outcome, so the next getGatt opens a
        // fresh connection.
        if (connected) {
            beginWait();
            getGatt().disconnect();
            log("disconnect " + getGatt().getDevice().getAddress());
            waitForResult(1000);
            getGatt().close();
            gatt = null;
            connected = false;
        }
        return !isConnected();
    }

    public boolean discoverServices() {
        boolean ret = false;
        beginWait();
        ret = getGatt().discoverServices();
        if (ret) {
            // Service discovery gets a longer 5000 ms window than the 1000 ms default used for
            // reads and writes.
            Object result = waitForResult(5000);
            ret = (Integer) result == BluetoothGatt.GATT_SUCCESS;
        }
        log("discoverServices " + ret);
        return ret;
    }

    public BluetoothGatt getGatt() {
        // Lazily opens a connection with a fresh callback when none exists. No beginWait is done,
        // so the resulting state callback is stored only if a connect or disconnect wait is
        // already pending.
        if (gatt == null) {
            callback = new GattCallback();
            gatt = getDevice2().connectGatt(this.context, true, callback);
        }
        return gatt;
    }
}
