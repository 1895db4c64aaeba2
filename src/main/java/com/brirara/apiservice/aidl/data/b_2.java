/*
 * A Parcelable with no state that is read and written as zero bytes. CREATOR builds a fresh empty
 * instance without reading the parcel, which matches writeToParcel writing nothing.
 */
package com.brirara.apiservice.aidl.data;

import android.os.Parcel;
import android.os.Parcelable;

public class b_2 implements Parcelable {

    public static final Creator<b_2> CREATOR = new Creator<b_2>() {
        @Override
        public b_2 createFromParcel(Parcel in) {
            return new b_2();
        }

        @Override
        public b_2[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, as Parcelable arrays need.
            return new b_2[size];
        }
    };

    public void readFromParcel(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
