/*
 * Defines the callback that PIN entry reports through across processes (key events, completion
 * with data and a status flag, errors and cancellation), together with its Binder plumbing. Stub
 * is the receiving side: it decodes each incoming transaction by its code and calls the matching
 * method on the subclass. Proxy is the sending side: it writes an interface token and the
 * arguments into a parcel and calls transact with the same code. asInterface chooses between a
 * local object and a Proxy, and both sides rely on identical descriptor strings, codes and
 * argument order.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PinEntryListener extends IInterface {

    void onKeyEvent(int type, int value);

    void onPinComplete(byte[] data, boolean status);

    void onError(int value);

    void onCancel();

    /**
     * Subclasses implement the four callbacks; the constructor registers this object under
     * DESCRIPTOR so that queryLocalInterface can find it within the same process.
     */
    abstract class Stub extends Binder implements PinEntryListener {

        /**
         * Proxy writes this string as the interface token and Stub checks it with
         * enforceInterface, so both ends must use exactly this string.
         */
        public static final String DESCRIPTOR = "com.brirara.apiservice.aidl.pinpad.OnPinEntryListener";

        static final int TRANSACTION_onKeyEvent = 1;

        static final int TRANSACTION_onPinComplete = 2;

        /**
         * Codes are fixed per method and need not follow declaration order; onCancel is 3 and
         * onError is 4 on both sides.
         */
        static final int TRANSACTION_onCancel = 3;

        static final int TRANSACTION_onError = 4;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static PinEntryListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            // A local hit means caller and implementation share a process, so calls go straight to
            // the object without parceling.
            if (localInterface != null && localInterface instanceof PinEntryListener) {
                return (PinEntryListener) localInterface;
            } else {
                return new Proxy(binder);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query without an interface token check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onKeyEvent: {
                    data.enforceInterface(DESCRIPTOR);
                    int type = data.readInt();
                    int value = data.readInt();
                    onKeyEvent(type, value);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onPinComplete: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] pin = data.createByteArray();
                    // The boolean arrives as an int, and any non-zero value counts as true; Proxy
                    // sends 1 or 0.
                    boolean status = data.readInt() != 0;
                    onPinComplete(pin, status);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onCancel: {
                    data.enforceInterface(DESCRIPTOR);
                    onCancel();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onError: {
                    data.enforceInterface(DESCRIPTOR);
                    int value = data.readInt();
                    onError(value);
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements PinEntryListener {

            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onKeyEvent(int type, int value) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(type);
                    data.writeInt(value);
                    // Flags of 0 make this a blocking two-way call, so the caller waits until the
                    // remote onKeyEvent returns.
                    remote.transact(TRANSACTION_onKeyEvent, data, reply, 0);
                    // Rethrows on this side any exception that the remote Stub recorded in the
                    // reply.
                    reply.readException();
                } catch (RemoteException e) {
                    // A RemoteException, such as one from a dead remote process, is wrapped as
                    // unchecked because these methods declare no checked exceptions.
                    throw new RuntimeException(e);
                } finally {
                    // Both parcels come from a pool and go back to it in finally, even when
                    // transact fails.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onPinComplete(byte[] pin, boolean status) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeByteArray(pin);
                    data.writeInt(status ? 1 : 0);
                    remote.transact(TRANSACTION_onPinComplete, data, reply, 0);
                    reply.readException();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onError(int value) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(value);
                    remote.transact(TRANSACTION_onError, data, reply, 0);
                    reply.readException();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onCancel() {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_onCancel, data, reply, 0);
                    reply.readException();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
