// Stand-in for Printooth (com.github.mazenrashed:Printooth, JitPack only, not served here): written from the app's calls so the app builds and runs without it.
package com.mazenrashed.printooth.data.printable;

import app.escpos.EscPosCommands;
import app.escpos.PrinterBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TextPrintable implements Printable {
    private final Builder b;

    private TextPrintable(Builder builder) {
        this.b = builder;
    }

    @Override
    public List<byte[]> getPrintableByteArray(PrinterBase printer) {
        List<byte[]> bytes = new ArrayList<>();
        bytes.add(with(printer.getAlignCommand(), b.alignment));
        bytes.add(with(printer.getSizeCommand(), b.fontSize));
        bytes.add(with(printer.getBoldCommand(), b.emphasizedMode));
        // Underline is always written as off here, and this Builder has no setter for it, unlike
        // Printooth's TextPrintable.Builder, which takes an underline mode through setUnderlined.
        bytes.add(with(printer.getUnderlineCommand(), EscPosCommands.getUnderlineNone()));
        bytes.add(with(printer.getCodePageCommand(), b.characterCode));
        bytes.add(with(printer.getLineSpacingCommand(), EscPosCommands.getLineSpacingSmall()));
        bytes.add(printer.getCharEncoder().encode(b.text));
        if (b.newLinesAfter > 0) {
            bytes.add(with(printer.getFeedCommand(), (byte) b.newLinesAfter));
        }
        return bytes;
    }

    /** A command followed by its argument. */
    static byte[] with(byte[] command, byte argument) {
        byte[] bytes = Arrays.copyOf(command, command.length + 1);
        bytes[command.length] = argument;
        return bytes;
    }

    public static class Builder {
        private String text = "";
        private byte alignment = EscPosCommands.getAlignLeft();
        private byte emphasizedMode = EscPosCommands.getBoldOff();
        private byte fontSize = EscPosCommands.getSizeNormal();
        private byte characterCode = EscPosCommands.getCharsetDefault();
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
