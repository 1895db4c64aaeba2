/*
 * Sends three byte arrays through a parcel in the order header, body, footer; readFields is public
 * so callers can refill an instance, and the parcel constructor uses it too.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class TripleArrayData implements Parcelable {

    public static final Creator<TripleArrayData> CREATOR = new Creator<TripleArrayData>() {
        @Override
        public TripleArrayData createFromParcel(Parcel in) {
            return new TripleArrayData(in);
        }

        @Override
        public TripleArrayData[] newArray(int size) {
            return new TripleArrayData[size];
        }
    };

    private byte[] headerBytes;

    private byte[] bodyBytes;

    private byte[] footerBytes;

    public TripleArrayData() {
    }

    protected TripleArrayData(Parcel in) {
        readFields(in);
    }

    /**
     * Each createByteArray call consumes one length-prefixed array, so three calls read exactly
     * what three writeByteArray calls produced; markers of 2, 0 and -1, for example, yield a
     * two-byte array, an empty array and null.
     */
    public void readFields(Parcel in) {
        headerBytes = in.createByteArray();
        bodyBytes = in.createByteArray();
        footerBytes = in.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(headerBytes);
        dest.writeByteArray(bodyBytes);
        dest.writeByteArray(footerBytes);
    }
}
