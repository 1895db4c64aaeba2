/*
 * Byte, hex, BCD and GBK helpers for a payment-terminal protocol, with a BER-style TLV parser.
 * parseTlvList walks a buffer by calling readTlvTag and then readTlvLength for each item, and
 * stores each item's tag and value bounds in a DataBuffer. Encoding goes from strings to GBK bytes
 * (getGbkBytes), then to bytes with a two-byte BCD length prefix (withLengthPrefix via intToBcd);
 * readLengthPrefixed reads such a prefix back. Nearly every copy passes through copyBytes, which
 * shortens the length to fit both arrays instead of throwing. The public static charsetName is
 * shared by all callers, so changing it alters getGbkBytes, padString and decodeInto everywhere.
 */
package codec;

import android.annotation.SuppressLint;
import android.util.Log;

import com.mf.mpos.pub.DataBuffer;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

/**
 * The format calls and toUpperCase calls here use the default locale, which this annotation
 * accepts.
 */
@SuppressLint("DefaultLocale")
public class HexTlvUtils {

    /**
     * 默认编码方式
     */
    public static String charsetName = "GBK";

    /**
     * Returns how many length bytes were read (1 to 4), 0 for a leading zero byte or an
     * unsupported form such as 0x84, and -1 if the length bytes or the value run past buf. On
     * success it sets bcdLength and points the DataBuffer at the value; for example 82 01 00 gives
     * a length of 256 and returns 3.
     */
    public static int readTlvLength(DataBuffer xtlv, byte[] buf, int pos) {
        int dwLen, dwXLen = 0;

        if (pos < 0 || pos >= buf.length) {
            return -1;
        }
        if (buf[pos] == 0) {
            return 0;
        }
        // Short form: the byte itself is the length, 0x01 to 0x7F.
        if (0x80 > (buf[pos] & 0xFF)) {
            dwLen = xtlv.bcdLength = buf[pos];
            dwXLen = 1;
        } else if (0x81 == (buf[pos] & 0xFF)) {
            if (buf.length - pos < 2) {
                return -1;
            }
            dwLen = xtlv.bcdLength = buf[pos + 1] & 0xFF;
            dwXLen = 2;
        } else if (0x82 == (buf[pos] & 0xFF)) {
            if (buf.length - pos < 3) {
                return -1;
            }
            dwLen = xtlv.bcdLength = ((buf[pos + 1] & 0xFF) << 8) + (buf[pos + 2] & 0xFF);
            dwXLen = 3;
        } else if (0x83 == (buf[pos] & 0xFF)) {
            if (buf.length - pos < 4) {
                return -1;
            }
            dwLen = xtlv.bcdLength = ((buf[pos + 1] & 0xFF) << 16) + ((buf[pos + 2] & 0xFF) << 8) + (buf[pos + 3] & 0xFF);
            dwXLen = 4;
        } else {
            return 0;
        }
        // The value must fit entirely after the length bytes, or the item is rejected.
        if (dwLen < 0 || dwLen > buf.length - pos - dwXLen) {
            return -1;
        }
        xtlv.setData(buf, pos + dwXLen, dwLen);
        return dwXLen;
    }

    /**
     * Under the BER rule, low five bits all set mean a two-byte tag: 0x9F opens a two-byte tag
     * such as 9F 02, while 0x5A is a single byte.
     */
    public static int readTlvTag(DataBuffer xtlv, byte[] buf, int pos) {

        xtlv.length = (buf[pos] & 0x1f) == 0x1f ? 2 : 1;
        copyBytes(xtlv.buffer, 0, buf, pos, xtlv.length);
        return xtlv.length;
    }

    /**
     * Logs the title followed by the first length bytes as unbroken uppercase hex, for example "RX
     * 0A1F".
     */
    public static void logHex(String TAG, String leftTitle, byte[] buff, int length) {
        String hex = "";
        String lineStr = leftTitle + " ";
        for (int i = 0; i < length; i++) {
            int intByte = buff[i];
            if (intByte < 0) {
                intByte += 256;
            }
            hex = Integer.toHexString(intByte).toUpperCase();
            if (intByte < 16) {
                hex = "0" + hex;
            }
            lineStr = lineStr + hex;
        }
        if (lineStr != null) {
            Log.i(TAG, lineStr);
        }
    }

    /**
     * Parse items of TLV list.
     *
     * @param items   receives the parsed items
     * @param dataBuf byte array of raw TLV data.
     * @param len     length of dataBuf
     * @return returns 0 for success, 1 for failure.
     */
    public static int parseTlvList(Vector<DataBuffer> items, byte[] dataBuf, int len) {
        // Items read before a failure stay in items even when 1 is returned.
        int pos = 0;
        int rc = 0;
        while (pos < len) {
            if (pos >= dataBuf.length) {
                rc = -1;
                break;
            }
            DataBuffer xtlv = new DataBuffer();
            rc = readTlvTag(xtlv, dataBuf, pos);
            if (rc < 0) {
                break;
            }
            pos += rc;
            if (pos >= len || pos >= dataBuf.length) {
                rc = -1;
                break;
            }
            rc = readTlvLength(xtlv, dataBuf, pos);
            if (rc < 0) {
                break;
            }
            pos += rc;
            // A value may not run past len, even if dataBuf is longer.
            if (xtlv.bcdLength < 0 || xtlv.bcdLength > len - pos) {
                rc = -1;
                break;
            }
            pos += xtlv.bcdLength;
            items.add(xtlv);
        }
        return rc < 0 ? 1 : 0;
    }

    /**
     * Always decodes as GBK, whatever charsetName holds.
     */
    public static String decodeGbk(byte[] input, int pos, int nCount) {
        return decodeString(input, pos, nCount, "GBK");


    }

    public static String decodeString(byte[] input, int pos, int nCount, String charset) {

        String out = "";
        // A zero or negative count yields an empty string without touching input.
        if (nCount <= 0) {
            return out;
        }

        byte[] bGbk = copyRange(input, pos, nCount);
        try {
            out = new String(bGbk, charset);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return out;
    }

    /**
     * Reads two bytes as four BCD digits of length and then copies that many bytes. For example 01
     * 23 gives 123 bytes. A prefix containing hex digits A to F fails to parse and an empty array
     * is returned.
     */
    public static byte[] readLengthPrefixed(byte[] bData, int pos) {

        byte[] res = new byte[0];
        if (bData == null) {
            return res;
        }
        if (bData.length < pos + 2) {
            return res;
        }

        String len = String.format("%02x%02x", bData[pos], bData[pos + 1]);

        try {
            int intLen = Integer.parseInt(len);
            res = new byte[intLen];
            // copyBytes shortens the copy to the bytes available, so a short source leaves
            // trailing zeros in res.
            copyBytes(res, 0, bData, pos + 2, intLen);
        } catch (NumberFormatException e) {

        }
        return res;

    }

    public static void sleepQuietly(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    public static byte[] toLengthPrefixedBytes(String data) {
        return withLengthPrefix(getGbkBytes(data));
    }

    /**
     * A negative endIndex means up to the end of the string; any out-of-range index yields "".
     */
    public static String substringSafe(String s, int startIndex, int endIndex) {
        String val = "";
        try {
            if (endIndex >= 0) {
                val = s.substring(startIndex, endIndex);
            } else {
                val = s.substring(startIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
            val = "";
        }
        return val;
    }

    /**
     * Encodes with charsetName; an empty string yields null rather than an empty array.
     */
    public static byte[] getGbkBytes(String data) {

        byte[] gbk = null;
        if (data.length() > 0) {
            try {
                gbk = data.getBytes(charsetName);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return gbk;
    }

    /**
     * 将16进制字符串转换为byte数组
     *
     * @param hex hex string.
     */
    public static byte[] hexStringToBytes(String hex) {
        return asciiHexToBytes(hex, hex.length(), 0);
    }

    /**
     * An odd len is padded with '0' on the left when flag is 1 and on the right otherwise. "ABC"
     * becomes {0x0A,0xBC} or {0xAB,0xC0}. The array holds (len+1)/2 bytes; a pair that fails to
     * parse is logged and its byte stays 0.
     */
    public static byte[] asciiHexToBytes(String hex, int len, int flag) {
        byte[] bout;

        if ((len % 2) == 1) {
            if (flag == 1) {
                hex = "0" + hex;
            } else {
                hex += "0";  //为保持原为对齐pad,补足的补到右边
            }
        }
        bout = new byte[((len + 1) / 2 * 2 / 2)];

        int i;
        for (i = 0; i < hex.length(); i += 2) {
            try {
                bout[i / 2] = (byte) Integer.decode("0x" + substringSafe(hex, i, i + 2)).intValue();
            } catch (Exception e) {
                Log.v("error", "asc2hex error");
            }
        }
        return bout;
    }

    public static byte[] hexSubToBytes(String hex, int startIndex, int len, int flag) {

        String result = substringSafe(hex, startIndex, startIndex + len);
        return asciiHexToBytes(result, len, flag);
    }

    /**
     * 前面加2位长度
     *
     * @param data data.
     */
    public static byte[] withLengthPrefix(byte[] data) {
        byte[] pbResult;
        if (data != null) {
            pbResult = new byte[data.length + 2];
            copyBytesFromStart(pbResult, intToBcd(data.length, 2, 1), 2);

            copyBytes(pbResult, 2, data, 0, data.length);
        } else {
            pbResult = new byte[2];
            copyBytesFromStart(pbResult, intToBcd(0, 2, 1), 2);
        }
        return pbResult;
    }

    /**
     * @param data      data.
     * @param fixLength length of the data part
     */
    public static byte[] withFixedLengthPrefix(byte[] data, int fixLength) {
        byte[] pbResult;

        pbResult = new byte[fixLength + 2];
        copyBytesFromStart(pbResult, intToBcd(fixLength, 2, 1), 2);

        if (data != null) {
            copyBytes(pbResult, 2, data, 0, fixLength);
        }

        return pbResult;

    }

    /**
     * Maps a signed byte to 0..255, for example -1 to 255.
     */
    public static int toUnsigned(byte b) {
        return b < 0 ? (b + 256) : b;
    }

    /*字符串固定长度填充
     * @param origin 原串
     * @param padchar 填充字符
     * @param padlen 填充长度
     * @param padflag 填充位置 0-左面，1-右面
     *
     *  */

    public static String padString(String origin, String padchar, int padlen, int padflag) {
        int paded = origin.length() == 0 ? 0 : getGbkBytes(origin).length;
        int padcorlen = getGbkBytes(padchar).length;
        while (paded < padlen) {
            if (padflag == 0) {
                origin = padchar + origin;
            } else {
                origin = origin + padchar;
            }
            paded += padcorlen;
        }

        return origin;
    }

    public static byte[] copyRange(byte[] srcByte, int pos, int cpLen) {
        byte[] byteOut = new byte[cpLen];
        copyBytes(byteOut, 0, srcByte, pos, cpLen);
        return byteOut;

    }


    /**
     * Converts the hex digits of the selected bytes into text and writes it to dst, returning the
     * encoded length.
     */
    public static int decodeSubstringInto(byte[] buf, int offset, int len, int type, byte[] dst, int dstPos) {
        byte[] sub = copyRange(buf, offset, len);
        return decodeInto(sub, len, type, dst, dstPos);
    }

    /**
     * Here len counts hex digits and type is the alignment passed to bytesToHexDigits. The result
     * is the full encoded length even if dst had room for fewer bytes, and it is -1 when the digit
     * string is empty.
     */
    public static int decodeInto(byte[] buf, int len, int type, byte[] dst, int dstPos) {
        String vData = bytesToHexDigits(buf, len, type);
        byte[] bGbk = getGbkBytes(vData);
        int usedLen = -1;
        if (bGbk != null) {

            copyBytes(dst, dstPos, bGbk, 0, bGbk.length);
            usedLen = bGbk.length;

        }
        return usedLen;
    }

    public static String bytesToHexString(byte[] buff) {
        String pbTermCap = "";
        if (buff == null) {
            return pbTermCap;
        }
        return bytesToHexDigits(buff, buff.length * 2, 0);
    }

    /**
     * Renders (nBcdDigit+1)/2 bytes as uppercase hex and keeps nBcdDigit digits. With nAlign 1 and
     * an odd count, the leading nibble is dropped. For example, {0x01,0x23} with 3 digits gives
     * "123" when nAlign is 1 and "012" otherwise.
     */
    public static String bytesToHexDigits(byte[] buf, int nBcdDigit, int nAlign) {
        int pos;
        String hexStr = "";
        int len = (nBcdDigit + 1) / 2;
        for (int i = 0; i < len; i++) {

            String tmp = Integer.toHexString(buf[i] & 0xFF);

            if (tmp.length() == 1) {
                hexStr += "0";
            }
            hexStr += tmp.toUpperCase();
        }

        if ((nBcdDigit & 0x01) == 1 && nAlign == 1) {
            pos = 1;
        } else {
            pos = 0;
        }

        return (substringSafe(hexStr, pos, pos + nBcdDigit));
    }

    public static String bytesToHexTrimF(byte[] buf, int nBcdDigit, int nAlign, boolean bTrim) {
        String res = bytesToHexDigits(buf, nBcdDigit, nAlign);
        if (bTrim) {
            res = trimTrailingF(res);
        }
        return res;
    }

    /**
     * Writes value as len bytes of BCD. With align 1 the digits are zero-padded on the left, so 5
     * in 2 bytes gives 00 05. With align 0 zeros are appended on the right, giving 50 00.
     */
    public static byte[] intToBcd(int value, int len, int align) {
        byte[] out = null;
        String s = String.valueOf(value);
        int size = len * 2;
        if (s.length() < size) {
            if (align == 0) {
                for (int i = 0; i < size - s.length(); i++) {
                    s = s + "0";
                }
            } else {
                s = String.format("%0" + size + "d", value);
            }
        }
        out = asciiHexToBytes(s, size, align);
        return out;
    }

    /**
     * Bytes are compared as signed Java values, so 0x80 orders below 0x7F. An exception, such as
     * an index past either array, ends the loop and returns 0.
     */
    public static int compareBytes(byte[] s1, int p1, byte[] s2, int p2, int len) {
        int i;

        for (i = 0; i < len; i++) {
            try {
                if (s1[i + p1] > s2[i + p2]) {
                    return 1;
                } else if (s1[i + p1] < s2[i + p2]) {
                    return -1;
                }
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
        return 0;
    }

    public static int compareFirstBytes(byte[] s1, byte[] s2, int len) {
        return compareBytes(s1, 0, s2, 0, len);
    }

    /**
     * The count is reduced to the room left in dst and the bytes left in src, and the reduced
     * count is returned, so short arrays never throw here.
     */
    public static int copyBytes(byte[] dst, int dstStart, byte[] src, int srcStart, int len) // returns bytes written
    {
        try {
            if (len > dst.length - dstStart) {
                len = dst.length - dstStart;
            }
            if (len > src.length - srcStart) {
                len = src.length - srcStart;
            }
            for (int i = 0; i < len; i++) {
                dst[i + dstStart] = src[i + srcStart];
            }
            return len;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return len;
    }

    public static int copyBytesFromStart(byte[] dst, byte[] src, int len) {
        return copyBytes(dst, 0, src, 0, len);
    }

    /**
     * Removes only one trailing 'F', used for F-padded BCD such as "1234F" to "1234".
     */
    public static String trimTrailingF(String s) {
        if (s.endsWith("F")) {
            s = substringSafe(s, 0, s.length() - 1);
        }
        return s;
    }

}
