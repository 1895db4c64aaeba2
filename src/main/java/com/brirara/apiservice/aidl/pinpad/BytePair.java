/*
 * Sends two signed bytes, high then low, through a parcel; the no-argument constructor starts both
 * at zero.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class BytePair implements Parcelable {

    public static final Creator<BytePair> CREATOR = new Creator<BytePair>() {
        @Override
        public BytePair createFromParcel(Parcel in) {
            return new BytePair(in);
        }

        @Override
        public BytePair[] newArray(int size) {
            return new BytePair[size];
        }
    };

    private byte high;

    private byte low;

    public BytePair() {
        // Delegates so that both fields get an explicit zero through the single assigning
        // constructor.
        this((byte) 0, (byte) 0);
    }

    public BytePair(byte high, byte low) {
        this.high = high;
        this.low = low;
    }

    protected BytePair(Parcel in) {
        high = in.readByte();
        low = in.readByte();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Bytes print as signed decimals, so a high of 0xFF and a low of 0x10 render as "-1, 16".
        return high + ", " + low;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the parcel constructor: high first, then low.
        dest.writeByte(high);
        dest.writeByte(low);
    }
}
