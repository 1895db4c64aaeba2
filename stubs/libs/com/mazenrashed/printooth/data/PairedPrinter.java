// Stand-in for Printooth (com.github.mazenrashed:Printooth, JitPack only, not served here): written from the app's calls so the app builds and runs without it.
package com.mazenrashed.printooth.data;

public class PairedPrinter {
    private final String name;
    private final String address;

    public PairedPrinter(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
