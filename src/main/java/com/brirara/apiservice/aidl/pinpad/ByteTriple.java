/*
 * Holds three bytes, mode, rate and level, that are filled only from a parcel and exposed through
 * getters; a no-argument instance reports zero for all three.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class ByteTriple implements Parcelable {

    public static final Creator<ByteTriple> CREATOR = new Creator<ByteTriple>() {
        @Override
        public ByteTriple createFromParcel(Parcel in) {
            return new ByteTriple(in);
        }

        @Override
        public ByteTriple[] newArray(int size) {
            return new ByteTriple[size];
        }
    };

    private byte mode;

    private byte rate;

    private byte level;

    public ByteTriple() {
    }

    protected ByteTriple(Parcel in) {
        // Reading goes through readFields so that the same code can also refill an existing
        // instance.
        readFields(in);
    }

    /**
     * Consumes exactly three bytes in the order mode, rate, level, matching writeToParcel; the
     * parcel must be positioned at the start of such a record.
     */
    public void readFields(Parcel in) {
        mode = in.readByte();
        rate = in.readByte();
        level = in.readByte();
    }

    public byte getRate() {
        return rate;
    }

    public byte getLevel() {
        return level;
    }

    public byte getMode() {
        return mode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(mode);
        dest.writeByte(rate);
        dest.writeByte(level);
    }
}
