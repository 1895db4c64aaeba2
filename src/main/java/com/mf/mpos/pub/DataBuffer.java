/*
 * Holds one TLV item: the raw tag bytes sit in buffer with their count in length, and setData
 * copies in the value and sets bcdLength. formatHex reads bcdLength and matches reads length.
 */
package com.mf.mpos.pub;

import codec.HexTlvUtils;

public class DataBuffer {

    public byte[] buffer = new byte[4];
    public byte[] data;
    public int length; /*length in byte*/
    public int bcdLength; /* length in bcd*/

    public String toHexString() {
        return formatHex(true);
    }

    public String formatHex(boolean isTradFormat) {
        // bcdLength counts value bytes, so bcdLength*2 hex digits are requested; for example, 3
        // bytes give 6 digits.
        String hex = HexTlvUtils.bytesToHexTrimF(this.data, this.bcdLength * 2, 0, isTradFormat);
        return hex;
    }

    public boolean matches(byte[] tag) {
        if (this.length == tag.length) {
            return (HexTlvUtils.compareFirstBytes(this.buffer, tag, tag.length) == 0);
        } else {
            return false;
        }
    }

    public void setData(byte[] value, int valueOffset, int valueLength) {
        this.bcdLength = valueLength;
        this.data = new byte[valueLength];
        HexTlvUtils.copyBytes(this.data, 0, value, valueOffset, valueLength);
    }

}
