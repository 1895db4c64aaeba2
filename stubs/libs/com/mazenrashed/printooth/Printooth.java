// Stand-in for Printooth (com.github.mazenrashed:Printooth, JitPack only, not served here): written from the app's calls so the app builds and runs without it.
package com.mazenrashed.printooth;

import android.content.Context;
import android.content.SharedPreferences;

import com.mazenrashed.printooth.data.PairedPrinter;
import com.mazenrashed.printooth.utilities.Printing;

public final class Printooth {
    public static final Printooth INSTANCE = new Printooth();

    private SharedPreferences prefs;
    private Printing printing;

    private Printooth() {
    }

    public void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("printooth", Context.MODE_PRIVATE);
    }

    public void setPrinter(String name, String address) {
        prefs.edit().putString("name", name).putString("address", address).apply();
        printing = null;
    }

    public PairedPrinter getPairedPrinter() {
        String address = prefs.getString("address", null);
        return address == null ? null : new PairedPrinter(prefs.getString("name", null), address);
    }

    public boolean hasPairedPrinter() {
        return getPairedPrinter() != null;
    }

    public void removeCurrentPrinter() {
        prefs.edit().remove("name").remove("address").apply();
        printing = null;
    }

    public Printing printer() {
        if (printing == null) {
            PairedPrinter paired = getPairedPrinter();
            if (paired == null) {
                throw new IllegalStateException("There is no paired printer, use Printooth.setPrinter()");
            }
            printing = new Printing(paired);
        }
        return printing;
    }
}
