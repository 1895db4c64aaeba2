/*
 * Builds an online PIN message whose payload is an E0 template holding four tagged fields built
 * from the arguments, always sent with terminal id "01".
 */
package pos.command;

import app.emv.tlv.ProtocolMessage;

public class OnlinePinCommand extends ProtocolMessage
{
    public OnlinePinCommand(String pan, String cardLabel, String mobileNumber, String currencyCode)
    {
        header = "DE";
        messageType = "D6";
        terminalId = "01";
        sessionId = "00";

        // Dots are stripped before padLeft to 12, so "12.50" becomes "1250" first; a null pan
        // throws NullPointerException here.
        pan = pan.replace(".", "");
        pan = padLeft(pan, 12);
        String msg = "9F02" + lengthHex(pan) + "" + pan;
        msg += "50" + lengthHex(cardLabel) + cardLabel;
        msg += "DFAE22" + lengthHex(mobileNumber) + mobileNumber;
        msg += "5F2A" + lengthHex(currencyCode) + currencyCode;
        msg = "E0" + lengthHex(msg) + msg;
        payload = msg;
    }

    @Override
    public ResponseMessage getResponse() {
        return ResponseMessage.ONLINE_PIN;
    }
    @Override
    public String toString()
    {
        return "Online Pin";
    }
}
