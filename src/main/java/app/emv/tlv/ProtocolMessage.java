package app.emv.tlv;

import java.util.Locale;

import pos.command.ResponseMessage;

public class ProtocolMessage {

    /**
     * The header.
     */
    protected String header;

    /**
     * The message type.
     */
    protected String messageType;

    /**
     * The terminal id.
     */
    protected String terminalId;

    /**
     * The session id.
     */
    protected String sessionId;

    /**
     * The frame.
     */
    private String frame;

    /**
     * The payload.
     */
    protected String payload;

    /**
     * The most recently created message.
     */
    private static ProtocolMessage instance;

    /**
     * Registers this message as the most recently created one.
     */
    public ProtocolMessage() {
        instance = this;
    }

    /**
     * padLeft - pads the string with '0' on the left side up to the given length.
     * 
     * @param strN the string to pad
     * @param len the minimum length
     * @return the padded string
     */
    protected static String padLeft(String strN, int len) {
        String strP = strN;
        while (strP.length() < len) {
            strP = "0" + strP;
        }
        return strP;
    }

    /**
     * buildBody - Returns the Body of the message.
     * 
     * @return buildBody - Returns the Body of the message.
     */
    private String buildBody() {
        String sHeader = header + messageType + terminalId + sessionId;
        String body = sHeader + (payload.length() > 0 ? lengthHex(payload) + payload : "");
        return body;
    }

    /**
     * lengthHex - the byte length of a hex string as two upper case hex digits.
     * 
     * @param msg the hex string
     * @return the length in hex
     */
    protected static String lengthHex(String msg) {
        String hLen = String.format("%02X", Integer.parseInt("" + msg.length() / 2, 10));

        return hLen;
    }

    /**
     * Converts each character of the string to its upper case hex code.
     * 
     * @param str the string.
     * @return the hex string.
     */
    protected static String toHexChars(String str) {
        String temp = "";
        for (int j = 0; j < str.length(); ++j) {
            temp += (Integer.toHexString(str.charAt(j)).toUpperCase(Locale.getDefault()));
        }
        return temp;
    }

    /**
     * Creates the LRC for the message layer.
     * 
     * @param str
     * @return
     */
    private String computeLrc(String str) {
        String strCap = str.toUpperCase(Locale.getDefault());
        String[] hex = new String[strCap.length() / 2];
        for (int i = 0; i < strCap.length(); i = i + 2) {
            String aux = "0123456789ABCDEF";
            int hexazero = aux.indexOf(strCap.charAt(i));
            int hexaone = aux.indexOf(strCap.charAt(i + 1));
            // pad left
            String hb1 = padLeft(Integer.toBinaryString(hexazero), 4);
            String hb2 = padLeft(Integer.toBinaryString(hexaone), 4);
            hex[i / 2] = hb1 + hb2;
        }
        StringBuffer lrc = new StringBuffer();
        lrc.append("00000000");
        for (int i = 0; i < hex.length; i++) {
            StringBuffer xorBuffer = new StringBuffer(8);
            for (int j = 0; j < 8; j++) {
                xorBuffer.append(lrc.charAt(j) ^ hex[i].charAt(j));
            }
            lrc = xorBuffer;
        }
        String msn = lrc.toString().substring(0, 4);
        msn = Integer.toHexString(Integer.parseInt(msn, 2));
        msn = msn.toUpperCase(Locale.getDefault());
        String lsn = lrc.toString().substring(4);
        lsn = Integer.toHexString(Integer.parseInt(lsn, 2));
        lsn = lsn.toUpperCase(Locale.getDefault());
        String lrcS = msn + lsn;
        return lrcS;
    }

    /**
     * Converts a hexadecimal String to a byte array.
     * 
     * @param s the hexadecimal String.
     * @return the converted byte array.
     */
    private static byte[] hexToBytes(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4) + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * getResponse
     * 
     * @return
     */
    public ResponseMessage getResponse() {
        return null;
    }

    /**
     * toBytes
     * 
     * @return byte array request
     */
    public byte[] toBytes() {
        String lengthHex = lengthHex(buildBody());
        String head = "0100";
        head = head + lengthHex;
        String frame = head + buildBody() + "";
        frame = frame + computeLrc(frame);
        this.frame = frame;

        return hexToBytes(frame);
    }

}
