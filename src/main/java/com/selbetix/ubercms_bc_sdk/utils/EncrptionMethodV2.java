/*
 * Encryption helpers with no state of their own. generateSessionKey makes a random 256-bit AES
 * key, and encryptUsingSessionKey encrypts a payload with such a key. encryptUsingPublicKey
 * encrypts bytes with the RSA public key read from an X.509 certificate bundled as a raw resource.
 * Both encrypt methods return Base64 text from Utils.encodeBase64, and each call builds its own
 * Cipher.
 */
package com.selbetix.ubercms_bc_sdk.utils;

import android.content.Context;

import com.selbetix.ubercms_bc_sdk.R;

import java.io.InputStream;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class EncrptionMethodV2 {

    private static final String SYMMETRIC_KEY_ALGO = "AES";
    private static final String SYMMETRIC_ALGO = "AES/ECB/PKCS5Padding";
    private static final String ASYMMETRIC_ALGO = "RSA/ECB/PKCS1Padding";
    private static final int SYMMETRIC_KEY_SIZE = 256;
    private static final String CERTIFICATE_TYPE = "X.509";

    public static byte[] generateSessionKey() throws Exception {
        KeyGenerator kgen = KeyGenerator.getInstance(SYMMETRIC_KEY_ALGO);
        kgen.init(SYMMETRIC_KEY_SIZE);
        SecretKey key = kgen.generateKey();
        // The raw key is 32 bytes long, since 256 bits divided by 8 gives 32.
        return key.getEncoded();
    }

    public static String encryptUsingSessionKey(byte[] skey, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance(SYMMETRIC_ALGO);
        // skey must be 16, 24 or 32 bytes long, or init throws InvalidKeyException.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(skey, SYMMETRIC_KEY_ALGO));
        return new String(Utils.encodeBase64(cipher.doFinal(data)));
    }

    public static String encryptUsingPublicKey(byte[] data, Context context) throws Exception {
        Cipher pkCipher = Cipher.getInstance(ASYMMETRIC_ALGO);
        pkCipher.init(Cipher.ENCRYPT_MODE, getPublicKey(context));
        // With PKCS1 padding the input can be at most the key's byte length less 11, for example
        // 245 bytes for a 2048-bit key; larger input throws.
        return new String(Utils.encodeBase64(pkCipher.doFinal(data)));
    }

    private static PublicKey getPublicKey(Context context) throws Exception {
        InputStream in = context.getResources().openRawResource(R.raw.fingpay_public_key);
        CertificateFactory certFactory = CertificateFactory.getInstance(CERTIFICATE_TYPE);
        // The cast requires that the raw resource holds an X.509 certificate.
        X509Certificate cert = (X509Certificate) certFactory.generateCertificate(in);
        in.close();
        return cert.getPublicKey();
    }
}
