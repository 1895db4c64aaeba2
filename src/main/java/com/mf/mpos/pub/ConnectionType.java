package com.mf.mpos.pub;

public enum ConnectionType {
    /**
     * Bluetooth
     */
    BLUETOOTH,
    /**
     * Audio
     */
    AUDIO,
    /**
     * Bluetooth low energy
     */
    BLE,
    /**
     * hid
     */
    HID
}
