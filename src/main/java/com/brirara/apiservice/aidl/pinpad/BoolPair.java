/*
 * Packs two flags into a parcel as one byte each, readable first, then writable.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class BoolPair implements Parcelable {

    public static final Creator<BoolPair> CREATOR = new Creator<BoolPair>() {
        @Override
        public BoolPair createFromParcel(Parcel in) {
            return new BoolPair(in);
        }

        @Override
        public BoolPair[] newArray(int size) {
            return new BoolPair[size];
        }
    };

    /**
     * Shared preset with readable set and writable cleared.
     */
    public static final BoolPair DEFAULT = new BoolPair(true, false);

    private boolean readable;

    private boolean writable;

    protected BoolPair(Parcel in) {
        // Any non-zero byte reads back as true, though writeToParcel only ever emits 1 or 0.
        readable = in.readByte() != 0;
        writable = in.readByte() != 0;
    }

    public BoolPair(boolean readable, boolean writable) {
        this.readable = readable;
        this.writable = writable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A true flag becomes 1 and false becomes 0, so BoolPair(true, false) writes the bytes 1
        // then 0.
        dest.writeByte((byte) (readable ? 1 : 0));
        dest.writeByte((byte) (writable ? 1 : 0));
    }
}
