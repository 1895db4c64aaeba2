// Stand-in for Printooth (com.github.mazenrashed:Printooth, JitPack only, not served here): written from the app's calls so the app builds and runs without it. The printer is the app's own ESC/POS definition (app.escpos.EscPosCommands); the Companion gives its values under Printooth's names.
package com.mazenrashed.printooth.data.printer;

import app.escpos.EscPosCommands;

public class DefaultPrinter extends EscPosCommands {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public byte getALIGNMENT_LEFT() {
            return EscPosCommands.getAlignLeft();
        }

        public byte getALIGNMENT_CENTER() {
            return EscPosCommands.getAlignCenter();
        }

        public byte getEMPHASIZED_MODE_BOLD() {
            return EscPosCommands.getBoldOn();
        }

        public byte getFONT_SIZE_LARGE() {
            return EscPosCommands.getFontSizeDouble();
        }

        /** ESC t 16 (WPC1252): EscPosCommands keeps the 16 as fontSizeMax. */
        public byte getCHARCODE_PC1252() {
            return EscPosCommands.getFontSizeMax();
        }
    }
}
