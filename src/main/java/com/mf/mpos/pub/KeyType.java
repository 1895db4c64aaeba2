package com.mf.mpos.pub;

/**
 * 0-kek<br>
 * 1-main key<br>
 * 2-plaintext key<br>
 * 3-kek sn<br>
 * 4-fixed kek<br>
 * 5-dxy kek test<br>
 * 6-dxy kek produce<br>
 * 7-sm kek
 *
 */
public enum KeyType {

    /**
     * kek
     */
    KEK(0),

    /**
     * main key
     */
    MAINKEY(1),

    /**
     * plaintext key
     */
    PLAINTEXT(2),

    /**
     * kek sn
     */
    KEK_SN(3),

    /**
     * fixed kek
     */
    KEK_FIXED(4),

    /**
     * dxy kek test
     */
    KEK_DXY_TEST(5),

    /**
     * dxy kek produce
     */
    KEK_DXY_PRODUCE(6),

    /**
     * sm kek
     */
    KEK_SM(7);
    private int value;

    KeyType(int _value) {
        this.value = _value;
    }

    public byte getValue() {
        return (byte) this.value;
    }
}
