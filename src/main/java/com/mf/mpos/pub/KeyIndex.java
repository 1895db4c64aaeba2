/*
 * Ten key slots, INDEX0 to INDEX9, whose getValue returns the slot number 0 to 9 as a byte.
 */
package com.mf.mpos.pub;

/**
 * key index (0-9)
 *
 */
public enum KeyIndex {
    INDEX0(0),
    INDEX1(1),
    INDEX2(2),
    INDEX3(3),
    INDEX4(4),
    INDEX5(5),
    INDEX6(6),
    INDEX7(7),
    INDEX8(8),
    INDEX9(9);

    private int value;

    KeyIndex(int _value) {
        this.value = _value;
    }

    public byte getValue() {
        return (byte) this.value;
    }
}
