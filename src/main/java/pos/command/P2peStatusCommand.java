/*
 * Builds a constant P2PE status query with EE header, E0 type, "00" ids and an empty payload,
 * whose expected reply is P2PE_STATUS.
 */
package pos.command;

import app.emv.tlv.ProtocolMessage;

public class P2peStatusCommand extends ProtocolMessage
{
    public P2peStatusCommand()
    {
        header = "EE";
        messageType = "E0";
        terminalId = "00";
        sessionId = "00";
        payload = "";
    }
    @Override
    public ResponseMessage getResponse() {
        return ResponseMessage.P2PE_STATUS;
    }
    @Override
    public String toString()
    {
        return "P2PE Status";
    }
}
