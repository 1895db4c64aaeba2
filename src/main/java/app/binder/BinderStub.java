/*
 * Binder base class that acts as its own IInterface, checking each incoming transaction in
 * onTransact before passing it on to dispatchTransact.
 */
package app.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
  protected BinderStub(String descriptor) {
    // Registers this object under the descriptor, so queryLocalInterface with that descriptor
    // returns this object inside the same process.
    attachInterface(this, descriptor);
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }

  protected boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) {
    throw null;
  }

  /**
   * Codes above LAST_CALL_TRANSACTION try Binder.onTransact first and reach dispatchTransact only
   * when it returns false; lower codes pass only if enforceInterface finds this descriptor, and
   * otherwise it throws SecurityException.
   */
  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    if (code > IBinder.LAST_CALL_TRANSACTION) {
      if (super.onTransact(code, data, reply, flags)) {
        return true;
      }
    } else {
      data.enforceInterface(getInterfaceDescriptor());
    }
    return dispatchTransact(code, data, reply, flags);
  }
}
