// Stand-in for the POS terminal's pinpad service (a device: the vendor's com.brirara.apiservice app, whose binder the
// pinpad client pinpad.ipc.UPinpad talks to). It answers from its own process as on the terminal (no local interface,
// so calls travel as parcels through UPinpad.Stub.Proxy and onTransact): loadKey (O) records a 3DES key at its index,
// startPinEntry (M) hands the listener the ISO 9564 format 2 PIN block of the PIN keyed on it, encryptBlock (w)
// encrypts data under the key at the index (none there: null). Its other calls answer as an idle pinpad (false/null/0).
package pinpad;

import android.os.Bundle;
import android.os.IInterface;

import com.brirara.apiservice.aidl.data.a_2;
import com.brirara.apiservice.aidl.data.b_2;
import com.brirara.apiservice.aidl.pinpad.ArrayPair;
import com.brirara.apiservice.aidl.pinpad.BoolPair;
import com.brirara.apiservice.aidl.pinpad.ByteArrayPair;
import com.brirara.apiservice.aidl.pinpad.BytePair;
import com.brirara.apiservice.aidl.pinpad.ByteTriple;
import com.brirara.apiservice.aidl.pinpad.CryptoRequest;
import com.brirara.apiservice.aidl.pinpad.IntArrayData;
import com.brirara.apiservice.aidl.pinpad.IntBlob;
import com.brirara.apiservice.aidl.pinpad.IntPair;
import com.brirara.apiservice.aidl.pinpad.KeyBlockInfo;
import com.brirara.apiservice.aidl.pinpad.KeyDataPack;
import com.brirara.apiservice.aidl.pinpad.KeyEntryInfo;
import com.brirara.apiservice.aidl.pinpad.PinEntryListener;
import com.brirara.apiservice.aidl.pinpad.PositionInfo;
import com.brirara.apiservice.aidl.pinpad.ResponseData;
import com.brirara.apiservice.aidl.pinpad.TripleArrayData;
import com.brirara.apiservice.aidl.pinpad.f_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import codec.HexCodec;
import pinpad.ipc.UPinpad;

public class PinpadDevice extends UPinpad.Stub {
    private final String keyedPin;
    private final Map<Integer, byte[]> keys = new HashMap<>();

    /** A pinpad on which the customer keys this PIN. */
    public PinpadDevice(String keyedPin) {
        this.keyedPin = keyedPin;
    }

    /**
     * Gives null for every descriptor, where android.os.Binder gives back the interface attached
     * to it when the descriptor matches.
     */
    @Override
    public IInterface queryLocalInterface(String descriptor) {
        return null;
    }

    // loadKey(index, key): a double- or triple-length 3DES key in hex (a double-length key's third part is its first).
    @Override public boolean O(int index, String key) {
        if (key == null || !key.matches("[0-9A-Fa-f]{32}|[0-9A-Fa-f]{48}")) return false;
        keys.put(index, HexCodec.hexToBytes(key.length() == 32 ? key + key.substring(0, 16) : key));
        return true;
    }

    // startPinEntry: the PIN keyed, as an ISO 9564 format 2 block ('2', length, digits, 'F' fill).
    @Override public void M(Bundle bundle, PinEntryListener listener) {
        StringBuilder block = new StringBuilder("2").append(Integer.toHexString(keyedPin.length())).append(keyedPin);
        while (block.length() < 16) block.append('F');
        listener.onPinComplete(HexCodec.hexToBytes(block.toString()), true);
    }

    // encryptBlock(mode, index, data): 3DES (ECB) under the key loaded at the index.
    @Override public byte[] w(int mode, int index, byte[] data) {
        if (!keys.containsKey(index)) return null;
        try {
            Cipher des = Cipher.getInstance("DESede/ECB/NoPadding");
            des.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keys.get(index), "DESede"));
            return des.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }

    @Override public boolean C(int v) { return false; }
    @Override public byte[] C6(int v, IntPair a, IntPair b, KeyEntryInfo c, byte[] d) { return null; }
    @Override public boolean D(IntPair a) { return false; }
    @Override public byte[] E(int v) { return null; }
    @Override public boolean E2(int v, IntPair a, IntPair b, KeyEntryInfo c, BoolPair d) { return false; }
    @Override public List<PositionInfo> F0(int v) { return null; }
    @Override public int F4(int v, CryptoRequest a, IntArrayData out) { return 0; }
    @Override public void G(int v) { }
    @Override public boolean G0(int v, IntPair a, a_2 out, a_2 out2) { return false; }
    @Override public boolean I(KeyBlockInfo a, KeyDataPack b, ByteTriple out) { return false; }
    @Override public byte[] J1(int v, int v2, int v3, byte[] a, byte[] b) { return null; }
    @Override public byte[] J2(int v, int v2) { return null; }
    @Override public boolean L() { return false; }
    @Override public boolean L5(a_2 out, a_2 out2, a_2 out3) { return false; }
    @Override public boolean N2(IntPair a, byte[] b, boolean f) { return false; }
    @Override public boolean O1(b_2 out) { return false; }
    @Override public boolean P0(int v, byte[] a, byte[] b) { return false; }
    @Override public boolean P1(char c, IntPair a, IntPair b, KeyEntryInfo k, byte[] d, a_2 out) { return false; }
    @Override public int P5(int v, IntPair a, byte[] b) { return 0; }
    @Override public int R() { return 0; }
    @Override public byte[] R2(int v, int v2, int v3, Bundle b) { return null; }
    @Override public byte[] R3(IntPair a) { return null; }
    @Override public void R5(IntPair a, Bundle b, PinEntryListener l) { }
    @Override public boolean S6(int v, byte[] a, byte[] b) { return false; }
    @Override public boolean T(byte[] a) { return false; }
    @Override public byte[] T1(int v) { return null; }
    @Override public byte[] T5(int v) { return null; }
    @Override public void X(char c) { }
    @Override public byte[] X1(IntPair a, BytePair b, byte[] c, byte[] d) { return null; }
    @Override public boolean Z(int v, int v2, byte[] a) { return false; }
    @Override public byte[] Z4(int v) { return null; }
    @Override public List<PositionInfo> Z6() { return null; }
    @Override public boolean d1(int v) { return false; }
    @Override public boolean e0(int v) { return false; }
    @Override public boolean h0(Bundle b) { return false; }
    @Override public byte[] j1(int v, IntPair a, byte[] b) { return null; }
    @Override public byte[] j5(IntPair a) { return null; }
    @Override public boolean k() { return false; }
    @Override public boolean k1(char c, int v, int v2, KeyEntryInfo k, byte[] a, a_2 out) { return false; }
    @Override public ResponseData m2(int v, byte[] a) { return null; }
    @Override public boolean m4(int v) { return false; }
    @Override public boolean m5(int v, IntPair a, int v2, KeyEntryInfo k, byte[] b, byte[] c) { return false; }
    @Override public Bundle m6() { return null; }
    @Override public byte[] p6(int v, IntPair a, byte[] b) { return null; }
    @Override public int q1(int v, IntBlob out) { return 0; }
    @Override public byte[] q2(int v, IntPair a, ArrayPair b, ByteArrayPair c, boolean f) { return null; }
    @Override public boolean r() { return false; }
    @Override public byte[] r3(int v, int v2, byte[] a) { return null; }
    @Override public boolean reset() { return false; }
    @Override public boolean s(int v, byte[] a) { return false; }
    @Override public boolean s0(f_2 a) { return false; }
    @Override public boolean s6(IntPair a) { return false; }
    @Override public void t(int v, Bundle b, PinEntryListener l) { }
    @Override public byte[] t4(IntPair a, boolean f) { return null; }
    @Override public byte[] t5(IntPair a, int v, int v2, byte[] b, byte[] c) { return null; }
    @Override public boolean t6(int v) { return false; }
    @Override public boolean u2(char c, int v) { return false; }
    @Override public boolean v(int v) { return false; }
    @Override public boolean v0(byte[] a) { return false; }
    @Override public byte[] w0(int v, BytePair a, byte[] b, byte[] c) { return null; }
    @Override public List<b_2> w1(byte v) { return null; }
    @Override public int w2(int v, int v2, byte[] a) { return 0; }
    @Override public boolean x1(byte[] a) { return false; }
    @Override public boolean y() { return false; }
    @Override public boolean y0(int v, int v2, int v3, byte[] a, byte[] b) { return false; }
    @Override public boolean y1(IntPair a, IntPair b, int v, KeyEntryInfo k, byte[] c, byte[] d) { return false; }
    @Override public int z3(int v, byte[] a, byte[] b, TripleArrayData out) { return 0; }
    @Override public byte[] z4(IntPair a, char c, char c2, byte[] b) { return null; }
}
