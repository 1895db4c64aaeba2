/*
 * Grid coordinate made of public row and column ints that travel as two parcel ints, row first;
 * PositionInfo nests it as its position.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class IntPair implements Parcelable {

    public static final Creator<IntPair> CREATOR = new Creator<IntPair>() {
        @Override
        public IntPair createFromParcel(Parcel in) {
            return new IntPair(in);
        }

        @Override
        public IntPair[] newArray(int size) {
            return new IntPair[size];
        }
    };

    public int row;

    public int column;

    /**
     * Leaves row and column at the int default of zero.
     */
    public IntPair() {
    }

    public IntPair(int row, int column) {
        this.row = row;
        this.column = column;
    }

    protected IntPair(Parcel in) {
        row = in.readInt();
        column = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reversing this order would swap the axes on the receiving side, so (2, 5) would arrive
        // as row 5, column 2.
        dest.writeInt(row);
        dest.writeInt(column);
    }
}
