/*
 * Sends an int count followed by a byte array; count is carried as its own field and is neither
 * derived from nor checked against the array length here.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class IntArrayData implements Parcelable {

    public static final Creator<IntArrayData> CREATOR = new Creator<IntArrayData>() {
        @Override
        public IntArrayData createFromParcel(Parcel in) {
            return new IntArrayData(in);
        }

        @Override
        public IntArrayData[] newArray(int size) {
            return new IntArrayData[size];
        }
    };

    private int count;

    private byte[] data;

    public IntArrayData() {
    }

    protected IntArrayData(Parcel in) {
        readFields(in);
    }

    /**
     * Public so an existing object can be refilled; it reads the int before the array to mirror
     * writeToParcel.
     */
    public void readFields(Parcel in) {
        count = in.readInt();
        data = in.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeByteArray(data);
    }
}
