/*
 * Declares the pinpad operations a client can call, from mode and echo character settings to PIN
 * entry, block encryption and key loading; PIN entry results come back through a PinEntryListener
 * rather than as return values.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Bundle;
import android.os.IInterface;

public interface PinpadService extends IInterface {

    void setMode(int mode);

    void startPinEntry(Bundle entryConfig, PinEntryListener listener);

    void startPinEntryTimed(int timeout, Bundle entryConfig, PinEntryListener listener);

    byte[] encryptBlock(int mode, int index, byte[] data);

    boolean checkKeyBlock(KeyBlockInfo blockInfo, KeyDataPack pack, ByteTriple byteTriple);

    boolean loadKey(int mode, String keyBlock);

    boolean isSupported(int mode);

    void setEchoChar(char echoChar);

    boolean writeData(int type, byte[] data);

    byte[] getRawData(int type);

    boolean isReady();

    boolean isCancelled();

    int getStatus();
}
