/*
 * Declares the CLIENT_TELEMETRY Feature at version 1, plus an array holding only that Feature.
 */
package app.binder;

import com.google.android.gms.common.Feature;

public final class TelemetryFeatures {
  public static final Feature clientTelemetryFeature =
      new Feature("CLIENT_TELEMETRY", 1L);

  public static final Feature[] allFeatures = new Feature[] {
      clientTelemetryFeature
  };
}
