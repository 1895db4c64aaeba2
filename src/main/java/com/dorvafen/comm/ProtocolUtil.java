/*
 * Frame helpers: toBcd packs 0..99 into two decimal digits (42 becomes 0x42), and xorChecksum XORs
 * bytes into one checksum byte.
 */
package com.dorvafen.comm;

public class ProtocolUtil {
    static public byte toBcd(int n) {
        return (byte) ((n / 10 << 4) + (n - n / 10 * 10) & 0xff);
    }

    static public  byte xorChecksum(byte[] array, int length) {
        byte hash = (byte) 0;
        for (int i = 0; i < length; i++) {
            hash ^=array[i];
        }
        return hash;
    }

}
