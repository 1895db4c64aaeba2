/*
 * Carries a key type byte, two chars and two further bytes; chars have no dedicated parcel call
 * here, so each is wrapped as a one-character string and unwrapped with charAt(0).
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyEntryInfo implements Parcelable {

    public static final Creator<KeyEntryInfo> CREATOR = new Creator<KeyEntryInfo>() {
        @Override
        public KeyEntryInfo createFromParcel(Parcel in) {
            return new KeyEntryInfo(in);
        }

        @Override
        public KeyEntryInfo[] newArray(int size) {
            return new KeyEntryInfo[size];
        }
    };

    private byte keyType;

    private char firstChar;

    private char lastChar;

    private byte keyLength;

    private byte keyUsage;

    public KeyEntryInfo() {
    }

    protected KeyEntryInfo(Parcel in) {
        keyType = in.readByte();
        // chars travel as one-character strings
        firstChar = in.readString().charAt(0);
        // charAt(0) needs a non-empty string; writeToParcel always supplies one, so objects
        // written by this class read back correctly.
        lastChar = in.readString().charAt(0);
        keyLength = in.readByte();
        keyUsage = in.readByte();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(keyType);
        // String.valueOf(char) gives a string of length one, so 'A' becomes "A".
        dest.writeString(String.valueOf(firstChar));
        dest.writeString(String.valueOf(lastChar));
        dest.writeByte(keyLength);
        dest.writeByte(keyUsage);
    }
}
