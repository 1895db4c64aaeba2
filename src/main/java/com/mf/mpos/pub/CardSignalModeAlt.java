package com.mf.mpos.pub;

/**
 * start card mode<br>
 * 1 - Signal<br>
 * 2 - Double card
 *
 */
public enum CardSignalModeAlt {

    /**
     * Signal<br>
     */
    SIGNALE(1),

    /**
     * Double card
     */
    DOUBLE(2);

    private int value;

    CardSignalModeAlt(int _value) {
        this.value = _value;
    }

    public byte getValue() {
        return (byte) this.value;
    }
}
