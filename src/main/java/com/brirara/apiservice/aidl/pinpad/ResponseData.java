/*
 * Returns a reply code and reply data as two byte arrays, code first; both stay null on a
 * no-argument instance, and null survives the parcel trip.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class ResponseData implements Parcelable {

    public static final Creator<ResponseData> CREATOR = new Creator<ResponseData>() {
        @Override
        public ResponseData createFromParcel(Parcel in) {
            return new ResponseData(in);
        }

        @Override
        public ResponseData[] newArray(int size) {
            return new ResponseData[size];
        }
    };

    private byte[] replyCode;

    private byte[] replyData;

    public ResponseData() {
    }

    protected ResponseData(Parcel in) {
        // Must mirror writeToParcel, so replyCode is read before replyData.
        replyCode = in.createByteArray();
        replyData = in.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Arrays are written with a length prefix, so each createByteArray call on the reading
        // side consumes exactly one of them.
        dest.writeByteArray(replyCode);
        dest.writeByteArray(replyData);
    }
}
