package com.payment.fullpay;

import android.os.Bundle;

import com.brirara.apiservice.aidl.pinpad.PinEntryListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import codec.HexCodec;
import pinpad.PinpadDevice;
import pinpad.ipc.UPinpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The pinpad client (pinpad.ipc.UPinpad) against the terminal's pinpad service (PinpadDevice, answering from its own
 * process, so every call travels as parcels through UPinpad's Proxy and Stub): a key loaded, the customer's PIN entered,
 * its PIN block encrypted under the key. Nothing in the app uses UPinpad; the test calls it as a client would.
 */
@RunWith(RobolectricTestRunner.class)
public class PinpadTest {

    @Test
    public void pinBlockEncryptedUnderLoadedKey() throws Exception {
        String key = "0123456789ABCDEFFEDCBA987654321089ABCDEF01234567";
        UPinpad pinpad = UPinpad.Stub.asInterface(new PinpadDevice("1234"));
        assertTrue(pinpad.O(1, key));
        // One-element array so the anonymous listener can hand the block out.
        byte[][] pinBlock = new byte[1][];
        pinpad.M(new Bundle(), new PinEntryListener.Stub() {
            @Override public void onKeyEvent(int type, int value) { }
            @Override public void onPinComplete(byte[] data, boolean status) { pinBlock[0] = data; }
            @Override public void onError(int value) { }
            @Override public void onCancel() { }
        });
        // Read right after the call, so the listener must already have been called.
        assertEquals("241234FFFFFFFFFF", HexCodec.bytesToHex(pinBlock[0]));

        Cipher des = Cipher.getInstance("DESede/ECB/NoPadding");
        des.init(Cipher.DECRYPT_MODE, new SecretKeySpec(HexCodec.hexToBytes(key), "DESede"));
        // 48 hex digits give a 24-byte three-key DESede key. Decrypting under it must give back
        // the clear block.
        assertEquals("241234FFFFFFFFFF", HexCodec.bytesToHex(des.doFinal(pinpad.w(0, 1, pinBlock[0]))));
    }
}
