/*
 * Packs a map of terminal result fields into one payload wrapped under E0 and expects the
 * CONTINUE_TRANSCTION response.
 */
package pos.command;

import app.emv.tlv.ProtocolMessage;
import java.util.Map;

public class ContinueTransactionCommand extends ProtocolMessage
{
    public ContinueTransactionCommand(Map<String, String> terminalResultData)
    {
        header = "DE";
        messageType = "D2";
        terminalId = "00";
        sessionId = "00";

        String msg = "";
        // Each entry is written as key, then lengthHex of the value, then the value, in the map's
        // own iteration order; an empty map yields E0 followed by lengthHex of an empty string.
        for(String key : terminalResultData.keySet())
        {
            String value = terminalResultData.get(key);
            msg += key + lengthHex(value) + value;
        }

        payload = "E0" + lengthHex(msg) + msg;
    }
    @Override
    public ResponseMessage getResponse() {
        return ResponseMessage.CONTINUE_TRANSCTION;
    }

    @Override
    public String toString()
    {
        return "Continue Transaction";
    }
}
