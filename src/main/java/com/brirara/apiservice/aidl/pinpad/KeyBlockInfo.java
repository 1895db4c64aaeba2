/*
 * Describes a key block by a flag byte, an int length, a type byte and a payload array; it is
 * built only through the four-argument constructor or from a parcel.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyBlockInfo implements Parcelable {

    public static final Creator<KeyBlockInfo> CREATOR = new Creator<KeyBlockInfo>() {
        @Override
        public KeyBlockInfo createFromParcel(Parcel in) {
            return new KeyBlockInfo(in);
        }

        @Override
        public KeyBlockInfo[] newArray(int size) {
            return new KeyBlockInfo[size];
        }
    };

    private byte flags;
    private int length;
    private byte type;
    private byte[] payload;

    public KeyBlockInfo(byte flags, int length, byte type, byte[] payload) {
        this.flags = flags;
        // length is stored as given and is not compared with payload.length.
        this.length = length;
        this.type = type;
        this.payload = payload;
    }

    protected KeyBlockInfo(Parcel in) {
        flags = in.readByte();
        length = in.readInt();
        type = in.readByte();
        payload = in.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The writeToParcel parameter named flags hides the field, so this.flags is needed to
        // write the stored byte instead of the parcel flags.
        dest.writeByte(this.flags);
        dest.writeInt(length);
        dest.writeByte(type);
        dest.writeByteArray(payload);
    }
}
