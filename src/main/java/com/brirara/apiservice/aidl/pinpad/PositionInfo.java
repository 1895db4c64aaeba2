/*
 * Describes a rectangle by an IntPair position plus a width and height; the nested IntPair is
 * written as a Parcelable, which stores its class name before its fields.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class PositionInfo implements Parcelable {

    public static final Creator<PositionInfo> CREATOR = new Creator<PositionInfo>() {
        @Override
        public PositionInfo createFromParcel(Parcel in) {
            return new PositionInfo(in);
        }

        @Override
        public PositionInfo[] newArray(int size) {
            return new PositionInfo[size];
        }
    };

    private IntPair position;

    private int width;

    private int height;

    public PositionInfo() {
        // The default keeps position non-null at (0, 0) with zero size.
        position = new IntPair();
        width = 0;
        height = 0;
    }

    protected PositionInfo(Parcel in) {
        // IntPair's class loader is passed so that the named class can be resolved when the parcel
        // is unmarshalled in another process.
        position = in.readParcelable(IntPair.class.getClassLoader());
        width = in.readInt();
        height = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(position, flags);
        dest.writeInt(width);
        dest.writeInt(height);
    }
}
