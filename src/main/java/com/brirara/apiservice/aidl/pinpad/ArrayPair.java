/*
 * Carries two byte arrays, header then body, across a Binder parcel; writeToParcel and the parcel
 * constructor must list the fields in the same order, since the parcel holds no field names.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class ArrayPair implements Parcelable {

    /**
     * Android looks up this static field by name to rebuild instances on the receiving side.
     */
    public static final Creator<ArrayPair> CREATOR = new Creator<ArrayPair>() {
        @Override
        public ArrayPair createFromParcel(Parcel in) {
            return new ArrayPair(in);
        }

        @Override
        public ArrayPair[] newArray(int size) {
            return new ArrayPair[size];
        }
    };

    private byte[] header;

    private byte[] body;

    public ArrayPair() {
    }

    protected ArrayPair(Parcel in) {
        header = in.createByteArray();
        body = in.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(header);
        dest.writeByteArray(body);
    }
}
