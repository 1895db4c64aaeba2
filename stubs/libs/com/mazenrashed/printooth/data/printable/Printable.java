// Stand-in for Printooth (com.github.mazenrashed:Printooth, JitPack only, not served here): written from the app's calls so the app builds and runs without it.
package com.mazenrashed.printooth.data.printable;

import java.util.List;

public interface Printable {
    List<byte[]> getPrintableByteArray();
}
