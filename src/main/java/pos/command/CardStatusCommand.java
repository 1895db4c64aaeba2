/*
 * Builds an empty-payload card status request for the given terminal id; every other field is a
 * constant, and the expected reply is CARD_STATUS.
 */
package pos.command;

import app.emv.tlv.ProtocolMessage;

public class CardStatusCommand extends ProtocolMessage
{
    public CardStatusCommand(String terminalId)
    {
        header = "D0";
        messageType = "60";
        this.terminalId = terminalId;
        sessionId = "00";
        payload = "";
    }
    @Override
    public ResponseMessage getResponse() {
        return ResponseMessage.CARD_STATUS;
    }

    @Override
    public String toString()
    {
        return "Card Status";
    }
}
