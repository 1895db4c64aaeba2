/*
 * Registers a broadcast receiver through the flags overload when SdkChecks.isAtLeastU() returns
 * true, and through the two-argument overload otherwise.
 */
package app.binder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;


public final class ReceiverRegistrar extends androidx.core.content.ContextCompat {
  @Deprecated
  public static Intent registerReceiver(Context context,
      BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
    if (SdkChecks.isAtLeastU()) {
      // Inside this branch the ternary runs the same check again and yields 2, the value of
      // Context.RECEIVER_EXPORTED, whenever that check still returns true.
      return context.registerReceiver(broadcastReceiver, intentFilter,
          true != SdkChecks.isAtLeastU() ? 0 : 2);
    } else {
      return context.registerReceiver(broadcastReceiver, intentFilter);
    }
  }
}
