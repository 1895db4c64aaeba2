/*
 * Wraps a payload built by the caller, stored as given, in a message with EE header, E3 type and
 * "00" terminal and session ids, expecting P2PE_GET_ENCRYPTED_DATA.
 */
package pos.command;

import app.emv.tlv.ProtocolMessage;

public class P2peGetEncryptedDataCommand extends ProtocolMessage
{
    public P2peGetEncryptedDataCommand(String payload)
    {
        header = "EE";
        messageType = "E3";
        terminalId = "00";
        sessionId = "00";
        this.payload = payload;
    }
    @Override
    public ResponseMessage getResponse() {
        return ResponseMessage.P2PE_GET_ENCRYPTED_DATA;
    }
    @Override
    public String toString()
    {
        return "P2PE Get Encrypted Data";
    }
}
