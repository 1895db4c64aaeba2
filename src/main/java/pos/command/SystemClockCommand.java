/*
 * Builds a clock message whose payload is empty unless withTime is set. In that case it carries
 * the current local date and time as two tagged fields inside an E0 template.
 */
package pos.command;

import app.emv.tlv.ProtocolMessage;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class SystemClockCommand extends ProtocolMessage
{
    public SystemClockCommand(boolean withTime)
    {
        header = "D0";
        messageType = "10";
        terminalId = "00";
        sessionId = "00";

        String msg = "";
        if(withTime)
        {
            // Both formats give six digits in the default time zone, for example 14:05:09 becomes
            // "140509". They go under tags 9A and 9F21 respectively.
            java.text.SimpleDateFormat sdfDate = new java.text.SimpleDateFormat("yyMMdd");
            java.text.SimpleDateFormat sdfTime = new java.text.SimpleDateFormat("HHmmss");
            String date = sdfDate.format(Calendar.getInstance().getTime());
            String time = sdfTime.format(Calendar.getInstance().getTime());

            String dateTlv = "9A" + lengthHex(date) + date;
            String timeTlv = "9F21" + lengthHex(time) + time;
            msg = dateTlv + timeTlv;
            msg = "E0" + lengthHex(msg) + msg;
        }
        payload = msg;
    }


    @Override
    public ResponseMessage getResponse() {
        return ResponseMessage.SYSTEM_CLOCK;
    }
    @Override
    public String toString()
    {
        return "System Clock";
    }
}
