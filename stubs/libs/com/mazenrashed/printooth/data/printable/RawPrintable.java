// Stand-in for Printooth (com.github.mazenrashed:Printooth, JitPack only, not served here): written from the app's calls so the app builds and runs without it.
package com.mazenrashed.printooth.data.printable;

import app.escpos.PrinterBase;

import java.util.Collections;
import java.util.List;

public class RawPrintable implements Printable {
    private final byte[] rawData;

    private RawPrintable(byte[] rawData) {
        this.rawData = rawData;
    }

    @Override
    public List<byte[]> getPrintableByteArray(PrinterBase printer) {
        return Collections.singletonList(rawData);
    }

    public static class Builder {
        private final byte[] rawData;

        public Builder(byte[] rawData) {
            this.rawData = rawData;
        }

        public RawPrintable build() {
            return new RawPrintable(rawData);
        }
    }
}
