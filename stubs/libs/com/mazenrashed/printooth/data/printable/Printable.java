// Stand-in for Printooth (com.github.mazenrashed:Printooth, JitPack only, not served here): written from the app's calls so the app builds and runs without it. A printable's bytes are made with the printer's commands and encoders (app.escpos.PrinterBase).
package com.mazenrashed.printooth.data.printable;

import app.escpos.PrinterBase;

import java.util.List;

public interface Printable {
    List<byte[]> getPrintableByteArray(PrinterBase printer);
}
