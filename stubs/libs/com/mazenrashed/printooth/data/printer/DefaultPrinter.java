// Stand-in for Printooth (com.github.mazenrashed:Printooth, JitPack only, not served here): written from the app's calls so the app builds and runs without it.
package com.mazenrashed.printooth.data.printer;

public class DefaultPrinter {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public byte getALIGNMENT_LEFT() {
            return 0;
        }

        public byte getALIGNMENT_CENTER() {
            return 1;
        }

        public byte getEMPHASIZED_MODE_BOLD() {
            return 1;
        }

        public byte getFONT_SIZE_LARGE() {
            return 0x10;
        }

        public byte getCHARCODE_PC1252() {
            return 16;
        }
    }
}
