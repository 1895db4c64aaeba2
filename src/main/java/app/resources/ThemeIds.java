/*
 * Holds three int constants for theme and style attributes; the private constructor prevents
 * instantiation.
 */
package app.resources;

public final class ThemeIds {
  public static final int dialogTheme = 2130968620;

  public static final int toolbarStyle = 2130969223;

  public static final int navStyle = 2130969456;

  private ThemeIds() {
  }
}
