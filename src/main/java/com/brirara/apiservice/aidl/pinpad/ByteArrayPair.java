/*
 * Carries two independent byte arrays through a parcel, firstArray before secondArray; the
 * no-argument constructor leaves both null.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class ByteArrayPair implements Parcelable {

    public static final Creator<ByteArrayPair> CREATOR = new Creator<ByteArrayPair>() {
        @Override
        public ByteArrayPair createFromParcel(Parcel in) {
            return new ByteArrayPair(in);
        }

        @Override
        public ByteArrayPair[] newArray(int size) {
            return new ByteArrayPair[size];
        }
    };

    private byte[] firstArray;

    private byte[] secondArray;

    public ByteArrayPair() {
    }

    protected ByteArrayPair(Parcel in) {
        // Reading in write order matters: swapping these lines would hand each array to the other
        // field.
        firstArray = in.createByteArray();
        secondArray = in.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null array is written as a length marker of -1, and createByteArray turns that back
        // into null, so unset fields survive the trip.
        dest.writeByteArray(firstArray);
        dest.writeByteArray(secondArray);
    }
}
