/*
 * Creates an empty-payload reset request for the given terminal id, with D0 header, 00 type and
 * session "00", answered by RESET_DEVICE.
 */
package pos.command;

import app.emv.tlv.ProtocolMessage;

public class ResetDeviceCommand extends ProtocolMessage
{
    public ResetDeviceCommand(String terminalId)
    {
        header = "D0";
        messageType = "00";
        this.terminalId = terminalId;
        sessionId = "00";
        payload = "";
    }
    @Override
    public ResponseMessage getResponse() {
        return ResponseMessage.RESET_DEVICE;
    }

    @Override
    public String toString()
    {
        return "Reset Device";
    }
}
