/*
 * Opens a connected RFCOMM BluetoothSocket to a device by trying up to four socket-creation
 * strategies in a fixed order and stopping at the first one that returns a socket. Each public
 * connect method builds its socket through a private reflective helper that looks up a
 * BluetoothDevice method by name. It then calls BluetoothGuard.check, sleeps for the given delay
 * and connects. A creation failure is logged and leaves the socket null, and any exception during
 * the check or the connect closes the socket and returns null. The shared static rfcommChannel is
 * used only by the final fallback.
 */
package comm;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import bluetooth.BluetoothGuard;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.UUID;

public class BluetoothSocketFactory {
    /**
     * Channel number passed to the last fallback in connectSocket; being static and non-final,
     * code in the same package can change it for later calls.
     */
    static int rfcommChannel = 1;
    /**
     * Standard Serial Port Profile UUID, the service record that both UUID-based strategies ask
     * for.
     */
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * Tries, in order, the insecure service-record socket, the secure service-record socket, the
     * channel-1 socket and the insecure socket on rfcommChannel, each with a 3000 ms wait before
     * connecting. A strategy counts as failed only when it returns null, so this order decides
     * which kind of link is preferred; if all four fail, the result is null after as much as about
     * 12 s of waiting.
     */
    public static BluetoothSocket connectSocket(BluetoothDevice bluetoothDevice) {
        BluetoothSocket socket = null;//蓝牙通信socket
        final UUID SPP_UUID_FROM_DEVICE = SPP_UUID;
        Log.d("BluetoothManagerBase", "connectBluetoothDevice");

        Log.d("BluetoothManagerBase", "connectBluetoothDevice createInsecureRfcommSocketToServiceRecord");
        socket = connectInsecureService(bluetoothDevice,SPP_UUID_FROM_DEVICE,3000);
        if (socket == null) {
            Log.d("BluetoothManagerBase", "connectBluetoothDevice createRfcommSocketToServiceRecord");
            socket = connectServiceSocket(bluetoothDevice,SPP_UUID_FROM_DEVICE,3000);
        }
        if (socket == null) {
            Log.d("BluetoothManagerBase", "connectBluetoothDevice createRfcommSocket");

            socket = createRfcommSocket(bluetoothDevice,3000);
        }
        if (socket == null) {
            Log.d("BluetoothManagerBase", "connectBluetoothDevice createInsecureRfcommSocket");
            socket = createInsecureRfcommSocket(bluetoothDevice, rfcommChannel, 3000);
        }

        return socket;
    }

    /**
     * Although the parameter is named for a timeout, _timeout is a plain sleep before connect, not
     * a limit on connect itself. The channel is fixed at 1 here, and rfcommChannel is not read.
     */
    public static BluetoothSocket createRfcommSocket(BluetoothDevice _device, int _timeout) {
        Log.d("BluetoothManagerBase", "createRfcommSocket>>>" + "4");
        BluetoothSocket socket = null;
        try {
            socket = reflectRfcommSocket(_device, 1);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If reflection failed, socket is still null, so the connect call throws and the outer
        // handler returns null; close on null then throws NullPointerException, which is caught
        // there.
        try {
            BluetoothGuard.check();
            try {
                Thread.sleep(_timeout);
                Log.d("BluetoothManagerBase", "createRfcommSocket socket !=null");
                socket.connect();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("BluetoothManagerBase", "createRfcommSocket IOException");
            try {
                socket.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            } catch (NullPointerException e1) {
                e1.printStackTrace();
            } finally {
                // Clearing the socket in finally makes any failure during the check or the connect
                // yield null, even when close itself throws.
                socket = null;
            }
        }
        return socket;
    }
    /**
     * Same sequence as createRfcommSocket, but it uses the insecure creation method on the
     * caller's _port; connectSocket passes rfcommChannel here.
     */
    public static BluetoothSocket createInsecureRfcommSocket(BluetoothDevice _device,
                                                             int _port, int _timeout) {
        Log.d("BluetoothManagerBase", "createInsecureRfcommSocket>>>" + "3");
        BluetoothSocket socket = null;
        try {
            socket = reflectInsecureSocket(_device, _port);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            BluetoothGuard.check();
            try {
                Thread.sleep(_timeout);
                Log.d("BluetoothManagerBase", "createInsecureRfcommSocket socket !=null");
                socket.connect();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("BluetoothManagerBase", "createInsecureRfcommSocket IOException");
            try {
                socket.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            } catch (NullPointerException e1) {
                e1.printStackTrace();
            } finally {
                socket = null;
            }
        }

        return socket;
    }
    /**
     * The method is found by name through getMethod. A missing method raises
     * NoSuchMethodException, and an exception thrown inside the invoked call arrives wrapped in
     * InvocationTargetException; the caller logs both.
     */
    private static BluetoothSocket createInsecureServiceSocket(BluetoothDevice _device, UUID _uuid) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Log.d("BluetoothManagerBase", "createInsecureRfcommSocketToServiceRecord...");
        Method methodTmp = _device.getClass().getMethod("createInsecureRfcommSocketToServiceRecord",
                UUID.class);
        BluetoothSocket socket = (BluetoothSocket) methodTmp.invoke(_device, _uuid);

        Log.d("BluetoothManagerBase", "createInsecureRfcommSocketToServiceRecord:" + socket);
        return socket;
    }
    /**
     * First strategy in connectSocket. Unlike the other connect methods, it checks for a null
     * socket before sleeping, so a failed creation skips the wait and returns null at once,
     * although BluetoothGuard.check still runs.
     */
    public static BluetoothSocket connectInsecureService(BluetoothDevice _device, UUID _uuid,
                                                         int _timeout) {
        Log.d("BluetoothManagerBase", "createInsecureRfcommSocketToServiceRecord>>>" + "1");
        BluetoothSocket socket = null;
        try {
            socket = createInsecureServiceSocket(_device, _uuid);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            BluetoothGuard.check();
            // Without this check, a null socket would fail at connect only after the full sleep,
            // as it does in the other three strategies.
            if (socket != null) {
                Log.d("BluetoothManagerBase", "createInsecureRfcommSocketToServiceRecord socket !=null");
                try {
                    Thread.sleep(_timeout);
                    socket.connect();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("BluetoothManagerBase", "createInsecureRfcommSocketToServiceRecord IOException");
            try {
                socket.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            } catch (NullPointerException e1) {
                e1.printStackTrace();
            } finally {
                socket = null;
            }
        }
        return socket;
    }
    /**
     * Builds an insecure socket on a given channel number instead of through a service-record
     * lookup.
     */
    private static BluetoothSocket reflectInsecureSocket(BluetoothDevice _device, int _port) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Log.i("BluetoothManagerBase", "createInsecureRfcommSocket...");
        Method methodTmp = _device.getClass().getMethod("createInsecureRfcommSocket",
                int.class);
        BluetoothSocket socket = (BluetoothSocket) methodTmp.invoke(_device, _port);

        Log.i("BluetoothManagerBase", "createInsecureRfcommSocketMethod:" + socket);
        return socket;
    }

    /**
     * Secure counterpart of createInsecureServiceSocket, looked up reflectively in the same way.
     */
    private static BluetoothSocket reflectServiceSocket(BluetoothDevice _device, UUID _uuid) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Log.i("BluetoothManagerBase", "createRfcommSocketToServiceRecord...");
        Method methodTmp = _device.getClass().getMethod("createRfcommSocketToServiceRecord", UUID.class);
        BluetoothSocket socket = (BluetoothSocket) methodTmp.invoke(_device, _uuid);
        Log.i("BluetoothManagerBase", "createRfcommSocketToServiceRecord:" + socket);
        return socket;
    }
    /**
     * Second strategy in connectSocket: a service-record socket for _uuid without the insecure
     * variant. As in createRfcommSocket, a null socket only fails at connect, after the sleep.
     */
    public static BluetoothSocket connectServiceSocket(BluetoothDevice _device, UUID _uuid, int _timeout) {
        Log.d("BluetoothManagerBase", "createRfcommSocketToServiceRecord>>>" + "2");
        BluetoothSocket socket = null;
        try {
            socket = reflectServiceSocket(_device,_uuid);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            BluetoothGuard.check();
            try {
                Thread.sleep(_timeout);
                socket.connect();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("BluetoothManagerBase", "createRfcommSocketToServiceRecord IOException");
            try {
                socket.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            } catch (NullPointerException e1) {
                e1.printStackTrace();
            } finally {
                socket = null;
            }
        }

        return socket;
    }
    /**
     * Builds a socket on the given channel; its only caller, createRfcommSocket, passes 1.
     */
    private static BluetoothSocket reflectRfcommSocket(BluetoothDevice _device, int _port) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Log.i("BluetoothManagerBase", "createRfcommSocket...");
        Method methodTmp = _device.getClass().getMethod("createRfcommSocket", int.class);
        BluetoothSocket socket = (BluetoothSocket) methodTmp.invoke(_device, _port);
        Log.i("BluetoothManagerBase", "createRfcommSocketMethod:" + socket);
        return socket;
    }

}
