// Stand-in for Printooth (com.github.mazenrashed:Printooth, JitPack only, not served here): written from the app's calls so the app builds and runs without it.
package com.mazenrashed.printooth.data.printable;

import android.graphics.Bitmap;

import com.mazenrashed.printooth.data.printer.DefaultPrinter;

import app.escpos.PrinterBase;

import java.util.ArrayList;
import java.util.List;

import static com.mazenrashed.printooth.data.printable.TextPrintable.with;

public class ImagePrintable implements Printable {
    private final Bitmap image;
    private final byte alignment;

    private ImagePrintable(Bitmap image, byte alignment) {
        this.image = image;
        this.alignment = alignment;
    }

    @Override
    public List<byte[]> getPrintableByteArray(PrinterBase printer) {
        List<byte[]> bytes = new ArrayList<>();
        bytes.add(with(printer.getAlignCommand(), alignment));
        bytes.add(printer.getBitmapEncoder().encode(image));
        bytes.add(with(printer.getFeedCommand(), (byte) 1));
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
