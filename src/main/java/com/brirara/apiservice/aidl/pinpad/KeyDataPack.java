/*
 * Holds a status byte, five byte arrays and a key index in public fields that travel as one parcel
 * record, for example as an argument to checkKeyBlock. Status is written first, then pinBlock,
 * ksn, macData, iv and track, and keyIndex last.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyDataPack implements Parcelable {

    public static final Parcelable.Creator<KeyDataPack> CREATOR = new Parcelable.Creator<KeyDataPack>() {
        @Override
        public KeyDataPack createFromParcel(Parcel in) {
            return new KeyDataPack(in);
        }

        @Override
        public KeyDataPack[] newArray(int size) {
            return new KeyDataPack[size];
        }
    };

    public byte status;

    public byte[] pinBlock;

    public byte[] ksn;

    public byte[] macData;

    public byte[] iv;

    public byte[] track;

    public byte keyIndex;

    /**
     * Fields start as 0 and null; null arrays still round-trip, because writeByteArray marks them
     * and createByteArray returns null for that mark.
     */
    public KeyDataPack() {
    }

    protected KeyDataPack(Parcel in) {
        status = in.readByte();
        pinBlock = in.createByteArray();
        ksn = in.createByteArray();
        macData = in.createByteArray();
        iv = in.createByteArray();
        track = in.createByteArray();
        // keyIndex is the last value read, so any new field must be added at the same position
        // here and in writeToParcel.
        keyIndex = in.readByte();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(status);
        dest.writeByteArray(pinBlock);
        dest.writeByteArray(ksn);
        dest.writeByteArray(macData);
        dest.writeByteArray(iv);
        dest.writeByteArray(track);
        dest.writeByte(keyIndex);
    }
}
