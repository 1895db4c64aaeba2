/*
 * Upgrade progress states, sent as bytes 1 to 3, one above each ordinal.
 */
package com.mf.mpos.pub;

public enum UpgradeState {

    BEGIN,
    UPDATEING,
    END;

    public static UpgradeState fromValue(byte value) {
        UpgradeState[] fileTypes = UpgradeState.values();
        // Byte 2 gives index 1, which is UPDATEING; 0, or any value above 3, throws
        // ArrayIndexOutOfBoundsException.
        UpgradeState fileType = fileTypes[value - 0x01];
        return fileType;
    }

    public byte getValue() {
        // Reordering the constants would change these codes.
        return (byte) (this.ordinal() + 0x01);
    }

    public String getDescription() {
        switch (this) {
            case END:
                return "Completed";
            case UPDATEING:
                return "Upgrading";
            case BEGIN:
                return "Ready to upgrade";
            default:
                return "";


        }
    }
}
