/*
 * Builds a fixed-content message: header, type, terminal and session fields are constants, the
 * payload is empty, and it is paired with the ABORT response.
 */
package pos.command;

import app.emv.tlv.ProtocolMessage;

public class AbortCommand extends ProtocolMessage
{
    public AbortCommand()
    {
        header = "D0";
        messageType = "FF";
        terminalId = "00";
        sessionId = "00";
        payload = "";
    }
    @Override
    public ResponseMessage getResponse() {
        return ResponseMessage.ABORT;
    }
    @Override
    public String toString()
    {
        return "Abort";
    }
}
