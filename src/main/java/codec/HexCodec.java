/*
 * Converts between byte arrays and uppercase hex text, and builds tag-length-value bytes from a
 * map of hex keys and hex values. encodeMap walks the map once to count hex characters and size
 * the output, then walks it again to write each tag, length field and value, so the length
 * branches of both passes must agree and the map's entry order sets the output order.
 */
package codec;

import android.util.Log;

import java.util.Map;

public class HexCodec {

    /**
     * 字节流转hex
     *
     * @param bytes 待转码的字节数组
     */
    public static String bytesToHex(byte[] bytes) {
        // 一个byte为8位，可用两个十六进制位标识
        char[] hex = "0123456789abcdef".toCharArray();
        // Each byte splits into its high and low nibble; masking with 0xf drops the sign extension
        // of negative bytes, so 0xA5 gives 10 and 5, written as "A5".
        byte[] binary = new byte[2 * bytes.length];
        for (int i = 0; i < bytes.length; ++i) {
            binary[2 * i] = (byte) ((bytes[i] >> 4) & 0xf);
            binary[2 * i + 1] = (byte) (bytes[i] & 0xf);
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < binary.length; ++i) {
            sb.append(hex[binary[i]]);
        }
        return sb.toString().toUpperCase();
    }

    /**
     * hex转byte数组
     *
     * @param data 待转码的十六进制数据
     */
    public static byte[] hexToBytes(String data) {
        // Uppercasing lets hexCharValue find lowercase digits, so "3f" gives 0x3F; two characters
        // make one byte, so an odd trailing character is ignored.
        data = data.toUpperCase();
        byte[] binary = new byte[data.length() / 2];
        char[] ha = data.toCharArray();
        for (int i = 0; i < binary.length; ++i) {
            binary[i] = (byte) ((hexCharValue(ha[i * 2]) << 4) | hexCharValue(ha[i * 2 + 1]));
        }

        return binary;
    }

    private static byte hexCharValue(char ch) {
        byte res = (byte) "0123456789ABCDEF".indexOf(ch);
        return res;
    }

    public static String encodeMapToHex(Map<String, String> hashMap) {
        return bytesToHex(encodeMap(hashMap));
    }

    public static byte[] encodeMap(Map<String, String> hashMap) {
        // 编码后的十六进制字符总数
        int lenTag = 0;
        // 值的字节长度
        int lenLength = 0;
        for (Map.Entry<String, String> entry : hashMap.entrySet()) {
            // 标签长度
            lenTag += entry.getKey().length();
            // 同样判断容器值
            if (entry.getValue() != null) {
                // Value byte count: 1 to 126 needs one length byte, 0 or 127 to 254 need 0x81 plus
                // one, 255 to 65534 need 0x82 plus two; each byte counts as two hex characters.
                lenLength = entry.getValue().length() / 2;
                // 拓展长度编码方式
                if (lenLength < 127 && lenLength > 0) {
                    lenTag += 2;
                } else if (lenLength < 255) {
                    lenTag += 4;
                } else if (lenLength < 65535) {
                    lenTag += 6;
                } else {
                    Log.e("", "长度超出");
                }
                lenTag += entry.getValue().length();
            } else {
                Log.e("", "值为空");
                // 空值仍写入一个长度字节
                lenTag += 2;
            }
        }
        byte[] bytes = new byte[lenTag / 2];
        // 编码下标
        int pos = 0;
        for (Map.Entry<String, String> entry : hashMap.entrySet()) {
            // 转码标签 并拷贝
            byte[] tag = hexToBytes(entry.getKey());
            System.arraycopy(tag, 0, bytes, pos, tag.length);
            pos += tag.length;
            if (entry.getValue() != null) {
                byte[] value = hexToBytes(entry.getValue());
                int len = value.length;
                // 编码值长度
                if (len < 127 && len > 0) {
                    bytes[pos] = (byte) value.length;
                } else if (len < 255) {
                    bytes[pos++] = (byte) 0x81;
                    bytes[pos] = (byte) value.length; // 值长度
                } else if (len < 65535) {
                    bytes[pos++] = (byte) 0x82;
                    // The long form writes the length big-endian, so 300 becomes 0x82 0x01 0x2C.
                    bytes[pos++] = (byte) ((0xff00 & len) >> 8);
                    bytes[pos] = (byte) (0xff & len);
                } else {
                    Log.e("", "长度超出");
                    continue;
                }
                // Steps past the last length byte written, since every branch above leaves pos on
                // it.
                pos++;
                //编码完数据之后位数向前推进
                System.arraycopy(value, 0, bytes, pos, value.length);
                // pos = pos + 值长度
                pos += value.length;
            } else {
                // A null value becomes a single zero length byte, matching the two characters
                // counted for it in the first pass.
                bytes[pos] = 0;
                pos++;
            }
        }
        return bytes;
    }

}
