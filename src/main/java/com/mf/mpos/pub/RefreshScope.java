package com.mf.mpos.pub;

/**
 * 6 - full refresh<br>
 * 1 - part refresh
 *
 */
public enum RefreshScope {

    /**
     * Full refresh<br>
     */
    FULL(6),

    /**
     * Part refresh
     */
    PART(1);

    private int value;

    RefreshScope(int _value) {
        this.value = _value;
    }

    public byte getValue() {
        return (byte) this.value;
    }


}
