/*
 * Pairs an int value with a byte blob in a parcel, int first; a no-argument instance writes 0 and
 * a null blob.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class IntBlob implements Parcelable {

    public static final Creator<IntBlob> CREATOR = new Creator<IntBlob>() {
        @Override
        public IntBlob createFromParcel(Parcel in) {
            return new IntBlob(in);
        }

        @Override
        public IntBlob[] newArray(int size) {
            return new IntBlob[size];
        }
    };

    private int value;

    private byte[] blob;

    public IntBlob() {
    }

    protected IntBlob(Parcel in) {
        readFields(in);
    }

    /**
     * Shared by the parcel constructor and by callers that refill an instance; the read order has
     * to stay value, then blob.
     */
    public void readFields(Parcel in) {
        value = in.readInt();
        blob = in.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(value);
        dest.writeByteArray(blob);
    }
}
