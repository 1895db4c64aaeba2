/*
 * Kinds of status update passed to ResultListener.onStatus along with a field map.
 */
package pos.command;

public enum TransactionStatus
{
    CARD_STATUS,
    BATTERY_STATUS,
    DEVICE_STATUS,
    KEYBOARD_STATUS,
    PIN_ENTRY_STATUS,
}
