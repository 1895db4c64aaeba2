/*
 * Holds two int constants for drawables; the private constructor prevents instantiation.
 */
package app.resources;

public final class DrawableIds {
  public static final int backgroundDrawable = 2131165941;

  public static final int iconDrawable = 2131165942;

  private DrawableIds() {
  }
}
