/*
 * Holds one global switch that starts as true; any code can change it because the field is public,
 * static and non-final.
 */
package app.flags;

public class FeatureFlags {
  public static boolean enabled = true;
}
