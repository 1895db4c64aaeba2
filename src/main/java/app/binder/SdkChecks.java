package app.binder;

import android.os.Build;

public final class SdkChecks {

  /**
   * Holds only static helpers, so the private constructor blocks instantiation.
   */
  private SdkChecks() {}

  /** True on Android 14 (U, API 34) and later. */
  public static boolean isAtLeastU() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
  }
}
