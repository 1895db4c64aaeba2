/*
 * Base class for hand-written Binder client proxies. Subclasses get a parcel from newParcel that
 * already carries the interface descriptor, fill it, and pass it to transact or transactOneway.
 * Both send it to the remote binder and then recycle it, so a parcel must not be used again after
 * either call.
 */
package app.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {
  private final IBinder remote;
  private final String descriptor;

  protected BinderProxy(IBinder remote, String descriptor) {
    this.remote = remote;
    this.descriptor = descriptor;
  }

  @Override
  public final IBinder asBinder() {
    return remote;
  }

  protected final Parcel newParcel() {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(descriptor);
    return parcel;
  }

  protected final void transact(int what, Parcel parcel) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      remote.transact(what, parcel, reply, 0);
      // Rethrows any exception that the remote side wrote into the reply. Both parcels are still
      // recycled.
      reply.readException();
    } finally {
      parcel.recycle();
      reply.recycle();
    }
  }

  protected final void transactOneway(int what, Parcel parcel) {
    try {
      try {
        remote.transact(what, parcel, null, IBinder.FLAG_ONEWAY);
      } finally {
        parcel.recycle();
      }
    } catch (Throwable thrown) {
      // Checked exceptions such as RemoteException escape unchanged, even though the method
      // declares none.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
