/*
 * Turns text into GBK bytes and joins a list of byte arrays, in list order, into one new array;
 * the join returns null only when writing to the in-memory stream throws an IOException.
 */
package codec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

/**
 * <pre>
 *     desc   : 字节数组工具类
 * </pre>
 */
public class ByteUtils {

    public static byte[] toGbkBytes(String text) {
        return encodeBytes(text, "GBK");
    }

    private static byte[] encodeBytes(String content, String charset) {
        byte[] bytes = content.getBytes(Charset.forName(charset));
        return bytes;
    }

    public static byte[] concatBytes(List<byte[]> arrayLists) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // Arrays are appended back to back with no separators, so an empty list yields an
            // empty array.
            for (byte[] array : arrayLists) {
                out.write(array);
            }
            out.flush();
            byte[] result = out.toByteArray();
            return result;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                out.close();
            } catch (IOException e) {
            }
        }
        return null;
    }
}
