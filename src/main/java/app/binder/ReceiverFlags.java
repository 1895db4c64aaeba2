package app.binder;

import android.os.Build;

public final class ReceiverFlags {
  public static final int mutabilityFlag = Build.VERSION.SDK_INT >= 31 ? 1 << 25 : 0;
}
