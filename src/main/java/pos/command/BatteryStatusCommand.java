/*
 * Builds an empty-payload message for the terminal id passed in, with the session left at "00",
 * and pairs it with the BATTERY_STATUS response.
 */
package pos.command;

import app.emv.tlv.ProtocolMessage;

public class BatteryStatusCommand extends ProtocolMessage
{
    public BatteryStatusCommand(String terminalId)
    {
        header = "D0";
        messageType = "62";
        this.terminalId = terminalId;
        sessionId = "00";
        payload = "";
    }
    @Override
    public ResponseMessage getResponse() {
        return ResponseMessage.BATTERY_STATUS;
    }

    @Override
    public String toString()
    {
        return "Battery Status";
    }
}
