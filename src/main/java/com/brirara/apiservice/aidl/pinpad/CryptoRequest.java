/*
 * Bundles an iv, a key index, an algorithm number and a payload into one parcel record;
 * writeToParcel and the parcel constructor both use the order iv, keyIndex, algorithm, payload,
 * and the two must stay in step.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class CryptoRequest implements Parcelable {

    public static final Creator<CryptoRequest> CREATOR = new Creator<CryptoRequest>() {
        @Override
        public CryptoRequest createFromParcel(Parcel in) {
            return new CryptoRequest(in);
        }

        @Override
        public CryptoRequest[] newArray(int size) {
            return new CryptoRequest[size];
        }
    };

    private byte[] iv;

    private int keyIndex;

    private int algorithm;

    private byte[] payload;

    public CryptoRequest() {
    }

    protected CryptoRequest(Parcel in) {
        iv = in.createByteArray();
        // The two ints sit between the arrays, so a reader that skipped them would take the
        // payload's length from keyIndex's slot.
        keyIndex = in.readInt();
        algorithm = in.readInt();
        payload = in.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(iv);
        dest.writeInt(keyIndex);
        dest.writeInt(algorithm);
        dest.writeByteArray(payload);
    }
}
