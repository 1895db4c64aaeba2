/*
 * Holds FLAG_MUTABLE on API level S (Android 12) and later, otherwise 0.
 */
package app.binder;

import android.app.PendingIntent;
import android.os.Build;

public final class ReceiverFlags {
  public static final int mutabilityFlag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
}
