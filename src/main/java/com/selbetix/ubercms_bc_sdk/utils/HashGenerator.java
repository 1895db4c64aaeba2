/*
 * Computes a SHA-256 digest of a byte array, giving 32 bytes or null on failure.
 */
package com.selbetix.ubercms_bc_sdk.utils;

import java.security.MessageDigest;
import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class HashGenerator {
    public HashGenerator() {
    }

    public byte[] generateSha256Hash(byte[] uid) {
        byte[] aadhaarHash = null;
        // Repeated calls add the provider at most once, since addProvider returns -1 without
        // change when it is already installed.
        Security.addProvider(new BouncyCastleProvider());

        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.reset();
            aadhaarHash = digest.digest(uid);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return aadhaarHash;
    }
}
