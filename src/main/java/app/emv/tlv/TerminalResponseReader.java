package app.emv.tlv;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;

import pos.command.ResultListener;
import pos.command.TransactionStatus;

/**
 * Parses a raw String frame and returns structured data to the caller. The valid frame is broken down into fields.
 */
public final class TerminalResponseReader {

    /**
     * Tags parsed for online authorisation and P2PE templates.
     */
    private static String[] onlineTags() {
        String[] tags = new String[] { "82", "4F", "DF28", "DFAE57", "DFAE5A", "DFAE02", "DFAE03", "DFAE04", "DFAE05", //
                "50", "57", "5A", "5F20", "5F24", "5F28", "5F2A", "5F30", "5F34", "84", "95", "9A", "9B", "9C", "9F02", //
                "9F03", "9F06", "9F09", "9F10", "9F11", "9F12", "9F1A", "9F1C", "9F1E", "9F21", "9F26", "9F27", "9F33", //
                "9F34", "9F35", "9F36", "9F37", "9F41", "9F53" };
        return tags;
    }

    /**
     * Tags parsed for response data and terminal status templates.
     */
    private static String[] responseTags() {
        String[] tags = new String[] { "C0", "C2", "C3", "C4", "C5", "DF0D", "DF7F", "ED", "EF", "DFA101", "DFA102", //
                "DFA203", "DFA204", "DFA205", "DFA206", "DFA207", "DFA208", "DFA209", "DFA301", //
                "DFA302", "DFA303", "DFA304", "DF28", "DFAE01", "DFAE02", "DFAE03", "DFAE04", //
                "DFAE05", "DFAE57", "DFAE5A", "DFAE22", "9F1E", "48", "63", "5F21", "5F22", //
                "5F23" };
        return tags;
    }

    /**
     * Tags parsed for decision required and transaction declined templates.
     */
    private static String[] decisionTags() {
        String[] tags = new String[] { "9F01", "9F40", "81", "9F02", "9F04", "9F03", "9F3A", "9F26", "9F42", "9F44", "9F05", //
                "5F25", "5F24", "94", "4F", "9F06", "82", "50", "9F12", "5A", //
                "5F34", "87", "9F3B", "9F43", "61", "9F36", "9F07", "9F08", "9F09", "89", //
                "8A", "5F54", "8C", "8D", "5F20", "9F0B", "8E", "9F34", "8F", "9F22", //
                "83", "9F27", "9F45", "84", "9D", "73", "9F49", "70", "BF0C", "A5", "6F", //
                "9F4C", "9F2D", "9F2E", "9F2F", "9F46", "9F47", "9F48", "9F1E", "5F53", "9F0D", //
                "9F0E", "9F0F", "9F10", "91", "9F11", "5F28", "5F55", "5F56", "42", "90", //
                "9F32", "92", "86", "9F18", "71", "72", "5F50", "5F2D", "9F13", "9F4D", //
                "9F4F", "9F14", "9F15", "9F16", "9F4E", "9F17", "9F39", "9F38", "80", "77", //
                "5F30", "88", "9F4B", "93", "9F4A", "9F33", "9F1A", "9F1B", "9F1C", "9F1D", //
                "9F35", "95", "9F1F", "9F20", "57", "98", "97", "5F2A", "5F36", "9A", //
                "99", "9F3C", "9F3D", "9F41", "9B", "9F21", "9C", "9F37", "9F23"//
        };
        return tags;
    }

    /**
     * Reads the first chars hex digits as a byte count and returns that many bytes (twice as many
     * hex chars) after them. For example, frame "03AABBCC" with chars 2 gives "AABBCC". It returns
     * null when chars is negative or larger than the frame, or when the count needs more data than
     * follows.
     */
    private String extractValue(String frame, int chars) {
        if (chars < 0 || frame.length() < chars) {
            return null;
        }
        int available = frame.length() - chars;
        long value = 0;
        for (int i = 0; i < chars; i++) {
            // Character.digit gives -1 for a non-hex char, which makes value negative when the
            // char comes first.
            value = (value << 4) + Character.digit(frame.charAt(i), 16);
            // Checking on every digit keeps value no larger than the int-sized remainder, so the
            // shift and the int cast below cannot overflow.
            if (value < 0 || (value << 1) > available) {
                return null;
            }
        }
        return frame.substring(chars, chars + (int) (value << 1));
    }

    // -----------------------------------------------------------------------

    /**
     * padLength4 - Pads the given string with '0' on the left to a length of 4.
     * 
     * @param strN the 1st String object to be padded.
     * @param len  not used.
     * @return the padded String object.
     */
    private static String padLength4(String strN, int len) {
        String strP = strN;
        while (strP.length() < 4) {
            strP = "0" + strP;
        }
        return strP;
    }

    /**
     * The hex table.
     */
    private String[] hexTable;

    /**
     * toHexString - Converts the given byte array into hexanumeric string format.
     * 
     * @param data the byte array to be converted.
     * @return the converted byte array.
     */
    private String toHexString(byte[] data) {
        byte[] bytes = data;
        StringBuilder sb = new StringBuilder(bytes.length << 1);
        for (byte b : bytes) {
            // Masking maps a signed byte to 0..255, e.g. (byte) 0xF3 is -13 and becomes index 243,
            // "F3".
            int pos = b & 0xFF;
            sb.append(hexTable[pos]);
        }
        return sb.toString();
    }

    /**
     * Initializes the hex table characters.
     */
    private void initHexTable() {
        hexTable = new String[256];
        for (int i = 0; i < 256; i++) {
            byte val = (byte) i;
            hexTable[i] = new StringBuilder(2) //
                    .append(Character.toUpperCase(Character.forDigit((val >> 4) & 0x0F, 16))) //
                    .append(Character.toUpperCase(Character.forDigit(val & 0x0F, 16))).toString();
        }
    }

    // -----------------------------------------------------------------------

    /**
     * parseTags - Looks for embedded tag, length, and value components and stores them in a map.
     * 
     * @param tagMap  the Map object which stores the tags and with their value.
     * @param keys    the string array containing the tags to be searched.
     * @param strData the given String object being parsed.
     */
    private void parseTags(Map<String, String> tagMap, String[] keys, String strData) {
        String tmpStr, szStr;
        if (strData.length() <= 0) {
            return;
        }
        szStr = strData;
        // The first key in the array that prefixes the data wins, so a shorter key placed before a
        // longer one sharing its start would hide it.
        for (String key : keys) {
            if (szStr.startsWith(key)) {
                // At least one length byte (two hex chars) must follow the key, since parseLength
                // reads two chars unchecked.
                if (szStr.length() < key.length() + 2) {
                    return;
                }
                Object[] lenObj = parseLength(szStr.substring(key.length()));
                int dataIndex = (Integer) lenObj[0];
                szStr = (String) lenObj[1];
                String tmpStr3 = extractValue(szStr, dataIndex);
                if (tmpStr3 == null || szStr.length() < tmpStr3.length() + 2) {
                    return;
                }
                // A tag seen twice keeps its last value.
                tagMap.put(key, tmpStr3);
                tmpStr = szStr.substring(tmpStr3.length() + 2);
                // One recursion level per tag; parsing ends at the first tag not in keys, and
                // later tags are ignored.
                parseTags(tagMap, keys, tmpStr);
                return;
            }
        }
    }

    /**
     * Header fields of the current frame.
     */
    private String cla, ins, hexLen;

    /**
     * parseLength - parses the length prefix at the start of the string. For a long form length (first byte above 0x80) the first byte is dropped and the number of following length bytes is taken from its low bits.
     * 
     * @param strLen the String object starting with the length.
     * @return the number of hex characters holding the length, and the string starting at the length.
     */

    private static Object[] parseLength(String strLen) {
        // The string must start with two hex chars, or this throws. Short form: "05..." returns
        // {2, "05..."}, the length byte itself. Long form: "8201F4..." returns {4, "01F4..."}, the
        // two length bytes that follow.
        Integer len = Integer.parseInt(strLen.substring(0, 2), 16);
        String szLen;
        // Exactly 0x80 takes the short form, as a length of 128.
        if (len > 0x80) {
            szLen = strLen.substring(2);
            len = (len & 0x7F) << 1;
        } else {
            szLen = strLen;
            len = 2;
        }
        return new Object[] { len, szLen };
    }

    /**
     * Reads a frame from the stream
     * 
     * @param bis the stream.
     * @return <code>true</code> if the frame is successful.
     */
    private boolean parseFrame(BufferedInputStream bis) {

        String tmpStr = null;
        byte[] bBuffer = null;

        try {
            bBuffer = new byte[1];
            bis.read(bBuffer, 0, 1);
            cla = toHexString(bBuffer);

            bBuffer = new byte[1];
            bis.read(bBuffer, 0, 1);
            ins = toHexString(bBuffer);

            bBuffer = new byte[1];
            bis.read(bBuffer, 0, 1);
            hexLen = toHexString(bBuffer);

            // One length byte, so the body is 0 to 255 bytes.
            int length = getLength();
            bBuffer = new byte[length];
            int off = 0;
            // read may return fewer bytes than asked, so it loops until the body is full.
            while (off < length) {
                int n = bis.read(bBuffer, off, length - off);
                if (n < 0) {
                    throw new IOException("end of stream");
                }
                off += n;
            }
            body = toHexString(bBuffer);

            bBuffer = new byte[1];
            bis.read(bBuffer, 0, 1);
            lrc = toHexString(bBuffer);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        tmpStr = body;

        if (validFrame) {

            // Bodies of earlier invalid frames are joined in front of this one and consumed here.
            tmpStr = buffer + tmpStr;// added from buffer var

            buffer = "";
            int len;
            // Drops the last two bytes, SW1 and SW2, which getSw1 and getSw2 read from body.
            tmpStr = tmpStr.length() >= 4 ? tmpStr.substring(0, tmpStr.length() - 4) : "";
            RemainingData = tmpStr;

            // Too short for a template code and a length. tags becomes null, so getStatusType
            // returns null.
            if (RemainingData.length() < 4) {
                TemplateCode = "";
                if (tags != null) {
                    // This empties the map handed to the listener for an earlier frame.
                    tags.clear();
                    tags = null;
                }

                return verifyChecksum();
            }

            // Gets the template code
            TemplateCode = RemainingData.substring(0, 2);
            // Extracts the remaining data from the frame,
            // get the length of template code
            RemainingData = RemainingData.substring(2);
            // RemainingData has at least two chars here, which parseLength needs.
            Object[] lenObj = parseLength(RemainingData);
            len = (Integer) lenObj[0];
            RemainingData = (String) lenObj[1];

            // A fresh map for each frame, so unknown templates and unparsable values yield an
            // empty map, not null.
            tags = new HashMap<String, String>();

            // Empty only when a long-form length byte ended the data.
            if (RemainingData.length() <= 0) {
                return verifyChecksum();
            }

            String szTag = RemainingData;
            String[] targetTags = null;
            templateTag = TemplateTag.fromCode(TemplateCode);
            switch (templateTag) {
            case RESPONSE_DATA:
            case TERMINAL_STATUS_CHANGED:
                targetTags = responseTags();
                break;
            case FILE_CONTROL:
                targetTags = new String[] { "80", "81", "82", "83", "84", "85", "86", "87" };
                break;
            case DECISION_REQUIRED:
            case TRANSACTION_DECLINED:
                targetTags = decisionTags();
                break;
            case TRANSACTION_APPROVED:
                targetTags = new String[] { "82", "50", "5F20", "5F24", "5F25", "5F28", "5F30", "5F34", "82", "84", "95", //
                        "9A", "9C", "9F02", "9F03", "9F06", "9F09", "9F10", "9F11", "9F12", "9F1A", "9F1C", "9F1E", //
                        "9F26", "9F27", "9F33", "9F34", "9F35", "9F36", "9F37", "9F41", "DFAE02", "DFAE03", "DFAE57", "DFAE5A" };
                break;
            case ONLINE_AUTHORISATION_REQUIRED:
            case P2PE_DATA:
                targetTags = onlineTags();
                break;
            default:
                System.out.println("XXXXXX Unknown template tag: " + TemplateCode);
                System.out.println("XXXXXX Unknown data field: " + RemainingData);
                break;
            }

            // unknown templates have no tag list to parse against
            if (targetTags != null) {
                // A template length longer than the data gives null and leaves tags empty.
                String templateValue = extractValue(szTag, len);
                if (templateValue != null) {
                    parseTags(tags, targetTags, templateValue);
                }
            }
        } else {
            // Only body is kept. The header and status bytes of an invalid frame are not joined.
            buffer = buffer + tmpStr;// added to buffer var
        }

        return verifyChecksum();
    }

    // -----------------------------------------------------------------------

    /**
     * computeLrc - Computes the check digit of the transmission frame by XOR-ing all of its bytes.
     * 
     * @param str the hex String object to apply the computation
     */

    private String computeLrc(String str) {
        // XOR of all bytes. For example, "01400290" gives 01^40^02^90 = D3. The input must have an
        // even number of hex chars.
        String strCap = str.toUpperCase(Locale.getDefault());
        String[] hex = new String[strCap.length() / 2];
        for (int i = 0; i < strCap.length(); i += 2) {
            String aux = "0123456789ABCDEF";
            int hexazero = aux.indexOf(strCap.charAt(i));
            int hexaone = aux.indexOf(strCap.charAt(i + 1));
            // pad left
            String hb1 = padLength4(Integer.toBinaryString(hexazero), 4);
            String hb2 = padLength4(Integer.toBinaryString(hexaone), 4);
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
        // Each half is one nibble, so msn and lsn are one digit each and the result is always two
        // uppercase chars, matching lrc from hexTable.
        String msn = lrc.toString().substring(0, 4);
        msn = Integer.toHexString(Integer.parseInt(msn, 2));
        msn = msn.toUpperCase(Locale.getDefault());
        String lsn = lrc.toString().substring(4);
        lsn = Integer.toHexString(Integer.parseInt(lsn, 2));
        lsn = lsn.toUpperCase(Locale.getDefault());
        String lrcS = msn + lsn;
        return lrcS;
    }

    // -----------------------------------------------------------------------

    /**
     * readFrame
     * <ul>
     * <li>peeks at the second byte of the stream, the transmission code
     * <li>a code of '00' or '40' marks a valid frame, which is then parsed
     * <li>otherwise the frame is read into the buffer and reading starts again
     * </ul>
     * 
     * @param bis the input stream to be read.
     * @return boolean <code>true</code> if read was successful.
     */
    private boolean readFrame(BufferedInputStream bis) {

        try {
            // Returning when nothing is buffered stops the timer thread from blocking in read.
            if (bis.available() <= 0) {
                return false;
            }

            // Needs a stream that supports mark, which BufferedInputStream does. reset returns to
            // the first byte so parseFrame reads the whole frame.
            bis.mark(2); // remember the position to peek at two bytes
            bis.read(); // skip the first byte

            /*
             * read the transmission code,
             * expected to be
             * 00 or 40
             */
            byte[] bBuffer = new byte[1];
            bis.read(bBuffer, 0, 1);
            bis.reset(); // rewind to the marked position
            String value = toHexString(bBuffer);
            statusFrame = value.equals("40");
            successFrame = value.equals("00");
            validFrame = (statusFrame || successFrame);
            if (validFrame) {
                return parseFrame(bis);
            } else {
                System.out.println("parsing again....");
                // The invalid frame is consumed into buffer before the next one is tried. Each
                // consecutive invalid frame adds a stack level until a valid frame arrives or no
                // data is left.
                parseFrame(bis);
                return readFrame(bis);
            }

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * verifyChecksum - computes the LRC over the header and body of the incoming frame and compares it to the check digit of the frame.
     * 
     * @return boolean <code>true</code> that check matches with local calculated LRC.
     */
    public final boolean verifyChecksum() {
        // Covers the header and body as received, not the joined buffer. body includes the status
        // bytes.
        String chkDigit = computeLrc(getCla() + getIns() + hexLen + body);
        return chkDigit.equals(getChecksum());
    }

    /**
     * isStatusFrame - returns true if the transmission code is '40'
     * 
     * @return boolean <code>true</code> that status frame type.
     */
    public final boolean isStatusFrame() {
        return getIns().equals("40");
    }

    /**
     * isSuccess - returns true if status bytes are 90 and 00
     * 
     * @return boolean <code>true</code> that result is a success.
     */
    public final boolean isSuccess() {
        return getSw1().equals("90") && getSw2().equals("00");
    }

    /**
     * Gets the Cla value.
     * 
     * @return
     *         cla value.
     */
    public final String getCla() {
        return cla;
    }

    /**
     * Gets the Ins value.
     * 
     * @return String value.
     */
    public final String getIns() {
        return ins;
    }

    /**
     * Gets the length of the byte array found in the frame as int.
     * 
     * @return the length of the byte array.
     */
    public final int getLength() {
        return Integer.parseInt(hexLen, 16);
    }

    /**
     * Gets the string array value from body field of the valid frame, positioned after the found template code and other items parsed in the frame and assigned internally.
     * 
     * @return the remaining String object in the frame.
     */
    public final String getRemaining() {
        return RemainingData;
    }

    /**
     * Gets the Sw1 value.
     * 
     * @return String value of SW1
     */
    public final String getSw1() {
        // Body hex length. For length 5, len is 10, SW1 is chars 6..8 and SW2 is 8..10. A length
        // below 2 throws.
        int len = getLength() << 1;
        return body.substring((len) - 4, (len) - 2);
    }

    /**
     * Gets the Sw2 value.
     * 
     * @return String value of SW2.
     */
    public final String getSw2() {
        int len = getLength() << 1;
        return body.substring((len) - 2, (len) - 0);
    }

    /**
     * Gets the last char as a string (last field of the valid frame).
     * 
     * @return String object - the check digit located in the frame.
     */
    public final String getChecksum() {
        return lrc;
    }

    /**
     * Gets the template family tag.
     * 
     * @return String the code found in the first byte of the body field.
     */
    public final String getTemplateCode() {
        return TemplateCode;
    }

    /**
     * Sets the response listener.
     * 
     * @param listener the responseListener.
     */
    public final void setListener(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * Polls.
     */
    public final void poll() {
        BufferedInputStream bis = mBufferedStream;
        // Runs on the Timer thread. listener is called without a check, so setListener must come
        // before frames arrive.
        if (readFrame(bis)) {
            if (statusFrame) {
                listener.onStatus(getStatusType(), tags);
            } else {
                listener.onResult(templateTag, tags);
            }
        }
    }

    /**
     * Cancels the polling.
     */
    public final void cancelPoll() {
        if (pollTask != null) {
            pollTask.cancel();
            pollTask = null;
            timer = null;
        }
    }

    /**
     * Returns the status type of response frame.
     * 
     * @return statusType
     */
    public final TransactionStatus getStatusType() {
        if (tags == null) {
            return null;
        }
        // Checked in this order, so a frame with both 48 and C3 reports CARD_STATUS.
        if (tags.containsKey("48")) /*
                                     * A Card Status Report
                                     * Card state change
                                     */ {
            return TransactionStatus.CARD_STATUS;
        } else if (tags.containsKey("DFA205")) {
            return TransactionStatus.KEYBOARD_STATUS;
        } else if (tags.containsKey("DFA101")) {
            return TransactionStatus.PIN_ENTRY_STATUS;
        } else if (tags.containsKey("C3") || tags.containsKey("C4")) {
            return TransactionStatus.DEVICE_STATUS;
        } else if (tags.containsKey("DFA209")) {
            return TransactionStatus.BATTERY_STATUS;
        } else {
            return null;
        }
    }

    /**
     * Constructs a new reader and starts polling the stream every 100 ms.
     * 
     * @param stream The InputStream object to read.
     */
    public TerminalResponseReader(InputStream stream) {
        mInputStream = stream;
        // Buffered so readFrame can mark and reset to peek at the second byte.
        mBufferedStream = new BufferedInputStream(mInputStream, 8192);
        // The hex table and buffer must be set before the timer starts, because the first poll
        // uses both. A null buffer would be joined as "null".
        initHexTable();
        buffer = "";
        timer = new Timer();
        pollTask = new PollTask(this);
        // First poll after 100 ms, then every 100 ms on the Timer's own thread.
        timer.scheduleAtFixedRate(pollTask, 100, 100);
    }

    /**
     * Members variables.
     */
    private String body, RemainingData, TemplateCode, lrc;
    private Map<String, String> tags;
    private ResultListener listener;
    private boolean validFrame, statusFrame, successFrame;
    private TemplateTag templateTag;
    private InputStream mInputStream;
    private BufferedInputStream mBufferedStream;
    private String buffer;
    private Timer timer;
    private PollTask pollTask;
}
