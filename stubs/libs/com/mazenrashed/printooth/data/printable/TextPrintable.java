// Stand-in for Printooth (com.github.mazenrashed:Printooth, JitPack only, not served here): written from the app's calls so the app builds and runs without it.
package com.mazenrashed.printooth.data.printable;

import com.mazenrashed.printooth.data.printer.DefaultPrinter;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class TextPrintable implements Printable {
    private final Builder b;

    private TextPrintable(Builder builder) {
        this.b = builder;
    }

    @Override
    public List<byte[]> getPrintableByteArray() {
        List<byte[]> bytes = new ArrayList<>();
        bytes.add(new byte[]{0x1B, 0x61, b.alignment});
        bytes.add(new byte[]{0x1B, 0x45, b.emphasizedMode});
        bytes.add(new byte[]{0x1D, 0x21, b.fontSize});
        bytes.add(new byte[]{0x1B, 0x74, b.characterCode});
        bytes.add((b.text == null ? "" : b.text).getBytes(Charset.forName("windows-1252")));
        for (int i = 0; i < b.newLinesAfter; i++) {
            bytes.add(new byte[]{0x0A});
        }
        return bytes;
    }

    public static class Builder {
        private String text = "";
        private byte alignment = DefaultPrinter.Companion.getALIGNMENT_LEFT();
        private byte emphasizedMode = 0;
        private byte fontSize = 0;
        private byte characterCode = DefaultPrinter.Companion.getCHARCODE_PC1252();
        private int newLinesAfter = 0;

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setAlignment(byte alignment) {
            this.alignment = alignment;
            return this;
        }

        public Builder setEmphasizedMode(byte emphasizedMode) {
            this.emphasizedMode = emphasizedMode;
            return this;
        }

        public Builder setFontSize(byte fontSize) {
            this.fontSize = fontSize;
            return this;
        }

        public Builder setCharacterCode(byte characterCode) {
            this.characterCode = characterCode;
            return this;
        }

        public Builder setNewLinesAfter(int newLinesAfter) {
            this.newLinesAfter = newLinesAfter;
            return this;
        }

        public TextPrintable build() {
            return new TextPrintable(this);
        }
    }
}
