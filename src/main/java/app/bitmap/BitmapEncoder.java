/*
 * Turns a Bitmap into bytes; DefaultBitmapEncoder emits a GS v 0 raster.
 */
package app.bitmap;

import android.graphics.Bitmap;

public interface BitmapEncoder {
  byte[] encode(Bitmap bitmap);
}
