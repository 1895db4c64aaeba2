package app.binder;

import android.os.Handler;
import android.os.Looper;

public class SafeHandler extends Handler {
  /**
   * Default constructor associates this handler with the {@link Looper} for the
   * current thread.
   *
   * If this thread does not have a looper, this handler won't be able to receive messages
   * so an exception is thrown.
   */
  public SafeHandler() {
  }

  /**
   * Constructor associates this handler with the given {@link Looper}.
   */
  public SafeHandler(Looper looper) {
    super(looper);
  }

  /**
   * Use this constructor if your handler should be associated with a custom looper and
   * handle messages through a callback interface.
   */
  public SafeHandler(Looper looper, Callback callback) {
    super(looper, callback);
  }
}
