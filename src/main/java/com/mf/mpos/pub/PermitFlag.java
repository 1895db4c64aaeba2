/*
 * Two-state flag; getValue yields byte 0 for FORBIT and byte 1 for PERMIT.
 */
package com.mf.mpos.pub;

/**
 * 0 - forbit<br>
 * 1 - permit
 *
 */
public enum PermitFlag {
    /**
     * forbit
     */
    FORBIT(0),
    /**
     * permit
     */
    PERMIT(1);
    private int value;

    PermitFlag(int _value) {
        this.value = _value;
    }

    public byte getValue() {
        return (byte) this.value;
    }

}
