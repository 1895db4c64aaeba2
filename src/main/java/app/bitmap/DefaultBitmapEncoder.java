package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.Color;

public class DefaultBitmapEncoder implements BitmapEncoder {
  /** GS v 0: the bitmap as a raster of dots, a bit a dot (dark pixels print), rows padded to whole bytes. */
  @Override
  public byte[] encode(Bitmap bitmap) {
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    int rowBytes = (width + 7) / 8;
    byte[] raster = new byte[8 + rowBytes * height];
    raster[0] = 0x1D;
    raster[1] = 0x76;
    raster[2] = 0x30;
    raster[3] = 0x00;
    raster[4] = (byte) (rowBytes & 0xFF);
    raster[5] = (byte) ((rowBytes >> 8) & 0xFF);
    raster[6] = (byte) (height & 0xFF);
    raster[7] = (byte) ((height >> 8) & 0xFF);
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        int pixel = bitmap.getPixel(x, y);
        int luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
        if (Color.alpha(pixel) > 127 && luminance < 128) {
          raster[8 + y * rowBytes + x / 8] |= (byte) (0x80 >> (x % 8));
        }
      }
    }
    return raster;
  }
}
