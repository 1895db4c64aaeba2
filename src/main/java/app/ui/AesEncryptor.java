/*
 * Encrypts a UTF-8 string with AES in CBC mode with PKCS5 padding and returns a new AesEncryptor
 * that carries the hex IV, the Base64 result and any error message. The working instance is built
 * with a hex digit table, which toHex indexes with values 0 to 15, so the table needs at least 16
 * entries. Instances returned by encrypt carry no table.
 */
package app.ui;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryptor {
    protected String iv;
    protected String cipherText;
    protected String error;
    private char[] hexChars;

    private AesEncryptor(String iv, String cipherText, String error) {
        this.iv = iv;
        this.cipherText = cipherText;
        this.error = error;
    }

    public AesEncryptor(char[] hexChars) {
        this.hexChars=hexChars;
    }

    /**
     * Counts characters, not bytes; for an ASCII key, 16, 24 or 32 characters give a 128-, 192- or
     * 256-bit AES key.
     */
    public static boolean isValidKeyLength(String key) {
        return key.length() == 16
                || key.length() == 24
                || key.length() == 32;
    }


    /**
     * Splits each byte into its high and low nibble and looks each one up in the table, so the
     * output is twice the input length; e.g. 0xA7 gives v=167, then table[10] and table[7].
     */
    public String toHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = this.hexChars[v >>> 4];
            hexChars[j * 2 + 1] = this.hexChars[v & 0x0F];
        }
        return new String(hexChars);
    }

    public  AesEncryptor encrypt(String secret, String clear) {
        IvParameterSpec ivspec=null;
        String iv=null;
        try {
            if(!isValidKeyLength(secret))
                throw new Exception("Secret key's length must be 128, 192 or 256 bits");

            SecureRandom random = new SecureRandom();
            // Eight random bytes become 16 hex characters, and their 16 UTF-8 bytes form the IV,
            // which matches the 16-byte AES block size that CBC requires.
            byte ivBytes[] = new byte[8];
            random.nextBytes(ivBytes);
            iv = toHex(ivBytes);
            ivBytes=iv.getBytes("UTF-8");

            ivspec = new IvParameterSpec(ivBytes);
            SecretKeySpec keyspec = new SecretKeySpec(secret.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);
            byte[] encrypted = cipher.doFinal(clear.getBytes("UTF-8"));

            // The IV is prepended to the encrypted bytes before Base64 encoding
            ByteBuffer byteBuffer = ByteBuffer.allocate(ivBytes.length + encrypted.length);
            // Whoever decodes the Base64 text must take its first 16 bytes as the IV and the rest
            // as the ciphertext.
            byteBuffer.put(ivBytes);
            byteBuffer.put(encrypted);
            String cipherText = Base64.encodeToString(byteBuffer.array(), Base64.DEFAULT);

            return new AesEncryptor(iv, cipherText, null);
        } catch(Throwable e) {
            e.printStackTrace();
            return new AesEncryptor(iv, null, e.getMessage());
        }
    }

    public String getCipherText() {
        return cipherText;
    }

    @Override
    public String toString() {
        return getCipherText();
    }
}
