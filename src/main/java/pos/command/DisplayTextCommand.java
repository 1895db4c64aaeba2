/*
 * Turns display text into 21-character lines that are joined and passed through toHexChars for the
 * payload. Without fixedWidth the text is split on '|' and each piece is centred. With it, a line
 * of 21 spaces comes before the centred text.
 */
package pos.command;

import app.emv.tlv.ProtocolMessage;

public class DisplayTextCommand extends ProtocolMessage
{
    private boolean fixedWidth;
    public DisplayTextCommand(String terminalId, String sessionId, String text)
    {
        this(terminalId, sessionId, text, false);
    }
    public DisplayTextCommand(String terminalId, String sessionId, String text, boolean fixedWidth)
    {
        header = "D2";
        messageType = "01";
        this.terminalId = terminalId;
        this.sessionId = sessionId;
        this.fixedWidth = fixedWidth;
        String txt = "";
        if(fixedWidth)
        {
            txt += computeLrc("");
            txt += centerText(text);
        }
        else
        {
            // Java's split drops trailing empty pieces, so "A|B|" gives two lines, while "A||B"
            // keeps a blank middle line of 21 spaces.
            String[] lines = text.split("\\|");
            for(String line : lines)
                txt += centerText(line);
        }
        payload = toHexChars(txt);
    }
    // Pads the text on the right with spaces up to 21 characters
    private static String computeLrc(String txt)
    {
        for(int i=txt.length(); i<21; i++)
            txt += " ";
        return txt;
    }
    private static String centerText(String txt)
    {
        // For "HI", extra is 19, left is 9 and right is 10, so an odd space goes on the right;
        // text over 21 characters gives a negative extra and comes back unchanged.
        int extra = 21 - txt.length();
        int left = extra / 2;
        int right = left + extra % 2;
        for(int i=0; i<left; i++)
            txt=" "+txt;
        for(int i=0; i<right; i++)
            txt=txt+" ";
        return txt;
    }
    @Override
    public ResponseMessage getResponse() {
        return ResponseMessage.DISPLAY_TEXT;
    }

    @Override
    public String toString()
    {
        return "Display Text";
    }
}
