// Stand-in for Printooth (com.github.mazenrashed:Printooth, JitPack only, not served here): written from the app's calls so the app builds and runs without it.
package com.mazenrashed.printooth.data.printable;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.mazenrashed.printooth.data.printer.DefaultPrinter;

import java.util.ArrayList;
import java.util.List;

public class ImagePrintable implements Printable {
    private final Bitmap image;
    private final byte alignment;

    private ImagePrintable(Bitmap image, byte alignment) {
        this.image = image;
        this.alignment = alignment;
    }

    @Override
    public List<byte[]> getPrintableByteArray() {
        int width = image.getWidth();
        int height = image.getHeight();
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
                int pixel = image.getPixel(x, y);
                int luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
                if (Color.alpha(pixel) > 127 && luminance < 128) {
                    raster[8 + y * rowBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        List<byte[]> bytes = new ArrayList<>();
        bytes.add(new byte[]{0x1B, 0x61, alignment});
        bytes.add(raster);
        bytes.add(new byte[]{0x0A});
        return bytes;
    }

    public static class Builder {
        private final Bitmap image;
        private byte alignment = DefaultPrinter.Companion.getALIGNMENT_CENTER();

        public Builder(Bitmap image) {
            this.image = image;
        }

        public Builder setAlignment(byte alignment) {
            this.alignment = alignment;
            return this;
        }

        public ImagePrintable build() {
            return new ImagePrintable(image, alignment);
        }
    }
}
