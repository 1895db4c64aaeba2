/*
 * A Parcelable with no fields: it writes nothing, readFromParcel reads nothing, and
 * describeContents reports no file descriptors.
 */
package com.brirara.apiservice.aidl.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Because it carries no state, any two instances are interchangeable.
 */
public class a_2 implements Parcelable {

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
