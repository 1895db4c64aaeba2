/*
 * Marshals calls on a Binder interface named by a descriptor string, turning each call into a
 * numbered transaction and back. Stub.asInterface gives a caller one of two objects. If the binder
 * was attached in the caller's own process, it is the local Stub subclass. Otherwise it is a Proxy
 * that writes the interface token and arguments into a Parcel, calls transact with the method's
 * code and reads the reply. Stub.onTransact switches on that code, checks the token, reads the
 * arguments in the same order and calls the method a subclass implements. It then writes an
 * exception header, the result and any out objects. Each code fixes one wire layout, so Proxy and
 * Stub must change together.
 */
package pinpad.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.brirara.apiservice.aidl.pinpad.ArrayPair;
import com.brirara.apiservice.aidl.pinpad.KeyBlockInfo;
import com.brirara.apiservice.aidl.pinpad.PinEntryListener;
import com.brirara.apiservice.aidl.pinpad.KeyDataPack;
import com.brirara.apiservice.aidl.pinpad.ByteTriple;
import com.brirara.apiservice.aidl.pinpad.f_2;
import com.brirara.apiservice.aidl.pinpad.BoolPair;
import com.brirara.apiservice.aidl.pinpad.IntBlob;
import com.brirara.apiservice.aidl.pinpad.TripleArrayData;
import com.brirara.apiservice.aidl.pinpad.ByteArrayPair;
import com.brirara.apiservice.aidl.pinpad.ResponseData;
import com.brirara.apiservice.aidl.pinpad.CryptoRequest;
import com.brirara.apiservice.aidl.pinpad.IntArrayData;
import com.brirara.apiservice.aidl.pinpad.BytePair;
import com.brirara.apiservice.aidl.pinpad.PositionInfo;
import com.brirara.apiservice.aidl.pinpad.KeyEntryInfo;
import com.brirara.apiservice.aidl.pinpad.IntPair;

import java.util.List;

/**
 * 密码键盘 IPC 接口。
 */
public interface UPinpad extends IInterface {
    /**
     * The Proxy sends this as code 13 (FIRST_CALL_TRANSACTION + 12) with one int argument. The
     * boolean answer comes back as an int, 1 or 0, and the Proxy treats any nonzero value as true.
     */
    boolean C(int value);

    /**
     * Code 45. After the int, each of the three Parcelable arguments goes behind a presence int
     * written by writeTypedObject: 1 followed by its fields, or 0 alone for null. The Stub
     * therefore rebuilds null as null. The byte array carries its own length, and a null array is
     * sent as length -1 and read back as null. The reply is a length-prefixed byte array.
     */
    byte[] C6(int value, IntPair input, IntPair input2, KeyEntryInfo input3, byte[] bytes);

    boolean D(IntPair input);

    byte[] E(int value);

    /**
     * Code 68. The layout is an int, then four presence-marked Parcelables in declaration order.
     * The Stub reads the markers one by one by position, so swapping the two IntPair arguments on
     * one side would not fail. It would silently hand each value to the other parameter.
     */
    boolean E2(int value, IntPair input, IntPair input2, KeyEntryInfo input3, BoolPair input4);

    /**
     * Code 3. The list is sent with writeTypedList and rebuilt with PositionInfo.CREATOR, so a
     * remote caller receives a new ArrayList, or null if the implementation returned null. An
     * in-process caller instead gets the implementation's own list object, because asInterface
     * skips the Proxy and no Parcel is involved.
     */
    List<PositionInfo> F0(int value);

    /**
     * Code 34. The IntArrayData argument is output only: nothing of it is sent, and the Stub
     * passes a fresh instance to the implementation. The Proxy copies the returned fields into the
     * caller's object with readFields after reading the int result. For remote calls the object
     * must be non-null. For in-process calls the caller's own object goes straight to the
     * implementation.
     */
    int F4(int value, CryptoRequest input, IntArrayData out);

    /**
     * Code 9. It is a void call whose reply holds only the exception header. The Proxy still
     * blocks until that header arrives, because transact is called with flags 0 rather than as a
     * one-way call.
     */
    void G(int value);

    /**
     * Code 64. Both a_2 arguments are output only; neither is written to data. They are refilled
     * with readFromParcel from the two marked blocks of the reply, the first block into the first
     * a_2 parameter and the second into the second.
     */
    boolean G0(int value, IntPair input, com.brirara.apiservice.aidl.data.a_2 out,
               com.brirara.apiservice.aidl.data.a_2 out2);

    /**
     * Code 21. The two input Parcelables are each sent behind a presence marker. ByteTriple is
     * output only and is filled from the reply after the boolean result has been read.
     */
    boolean I(KeyBlockInfo input, KeyDataPack input2, ByteTriple out);

    /**
     * Code 15. Three ints come first, then two byte arrays. Each array carries its own length,
     * which is how the Stub's two createByteArray calls split them; either array may be null.
     */
    byte[] J1(int value, int value2, int value3, byte[] bytes, byte[] bytes2);

    byte[] J2(int value, int value2);

    boolean L();

    /**
     * Code 39. No arguments are sent. The reply holds the boolean result, then three marked a_2
     * blocks, each read into the matching caller object in parameter order.
     */
    boolean L5(com.brirara.apiservice.aidl.data.a_2 out, com.brirara.apiservice.aidl.data.a_2 out2,
               com.brirara.apiservice.aidl.data.a_2 out3);

    /**
     * Code 20. The Bundle goes behind a presence marker and the listener as a strong binder, or a
     * null binder when the listener is null. Passing the binder gives the receiving side a way to
     * call into the caller's process.
     */
    void M(Bundle bundle, PinEntryListener callback);

    /**
     * Code 61. The layout is a marked IntPair, a byte array, then the boolean as a trailing int, 1
     * or 0.
     */
    boolean N2(IntPair input, byte[] bytes, boolean flag);

    boolean O(int value, String text);

    boolean O1(com.brirara.apiservice.aidl.data.b_2 out);

    /**
     * Code 70. It has the same layout as S6 (code 42): an int followed by two length-prefixed byte
     * arrays, answered with a 1 or 0 int. Only the code tells the Stub which of the two methods to
     * call.
     */
    boolean P0(int value, byte[] bytes, byte[] bytes2);

    /**
     * Code 56. The char is widened to an int on the wire and cast back by the Stub, so every char
     * value from 0 to 65535 survives unchanged. The a_2 argument is output only and is filled from
     * the reply after the boolean.
     */
    boolean P1(char ch, IntPair input, IntPair input2, KeyEntryInfo input3, byte[] bytes,
               com.brirara.apiservice.aidl.data.a_2 out);

    /**
     * Code 55. The int result is returned exactly as read, with no folding to 1 or 0, so the
     * caller sees whatever int the implementation returned.
     */
    int P5(int value, IntPair input, byte[] bytes);

    int R();

    /**
     * Code 65. The layout is three ints then a marked Bundle, and the answer is a byte array. A
     * null Bundle costs only its 0 marker.
     */
    byte[] R2(int value, int value2, int value3, Bundle bundle);

    byte[] R3(IntPair input);

    /**
     * Code 54. The layout is a marked IntPair, a marked Bundle, then the listener binder, and the
     * Stub reads them in that order. The only reply content is the exception header.
     */
    void R5(IntPair input, Bundle bundle, PinEntryListener callback);

    boolean S6(int value, byte[] bytes, byte[] bytes2);

    boolean T(byte[] bytes);

    byte[] T1(int value);

    byte[] T5(int value);

    void X(char ch);

    /**
     * Code 53. The layout is a marked IntPair, a marked BytePair, then two byte arrays, answered
     * with a byte array.
     */
    byte[] X1(IntPair input, BytePair input2, byte[] bytes, byte[] bytes2);

    boolean Z(int value, int value2, byte[] bytes);

    byte[] Z4(int value);

    /**
     * Code 31. No arguments are sent, and the answer is a typed PositionInfo list framed the same
     * way as the one returned for code 3.
     */
    List<PositionInfo> Z6();

    boolean d1(int value);

    boolean e0(int value);

    boolean h0(Bundle bundle);

    /**
     * Code 52. The layout is an int, a marked IntPair and a byte array. It is identical to the one
     * for code 57 declared below, so only the code keeps the two calls apart.
     */
    byte[] j1(int value, IntPair input, byte[] bytes);

    byte[] j5(IntPair input);

    boolean k();

    /**
     * Code 43. The wire order is char, two ints, a marked KeyEntryInfo and a byte array. The a_2
     * argument is not sent; it is filled from the reply after the boolean.
     */
    boolean k1(char ch, int value, int value2, KeyEntryInfo input, byte[] bytes,
               com.brirara.apiservice.aidl.data.a_2 out);

    /**
     * Code 37. The Stub writes a presence int before the ResponseData, 0 when the implementation
     * returned null. The Proxy's readTypedObject reads that same marker, so a null result reaches
     * the caller as null instead of failing.
     */
    ResponseData m2(int value, byte[] bytes);

    boolean m4(int value);

    /**
     * Code 71, the highest. Two ints are interleaved with the Parcelables as int, marked IntPair,
     * int, marked KeyEntryInfo, then two byte arrays. The Stub reads them into separate locals in
     * exactly that order.
     */
    boolean m5(int value, IntPair input, int value2, KeyEntryInfo input2, byte[] bytes, byte[] bytes2);

    /**
     * Code 30. No arguments are sent. The returned Bundle is framed by a presence int written by
     * the Stub, so null is a valid answer.
     */
    Bundle m6();

    /**
     * Code 57. The layout is an int, a marked IntPair and a byte array, answered with a byte
     * array, the same shape as code 52.
     */
    byte[] p6(int value, IntPair input, byte[] bytes);

    /**
     * Code 33. Only the int is sent. The IntBlob is filled with readFields from the reply, after
     * the int result has been read.
     */
    int q1(int value, IntBlob out);

    /**
     * Code 67. Three Parcelables follow the int, each with its own presence marker, and the
     * boolean travels last as 1 or 0. Any of the three may be null independently.
     */
    byte[] q2(int value, IntPair input, ArrayPair input2, ByteArrayPair input3, boolean flag);

    boolean r();

    byte[] r3(int value, int value2, byte[] bytes);

    /**
     * Code 28. No arguments are sent, and the boolean reply uses the same 1 or 0 int encoding as
     * the other boolean calls.
     */
    boolean reset();

    boolean s(int value, byte[] bytes);

    boolean s0(f_2 input);

    boolean s6(IntPair input);

    /**
     * Code 19. The layout is an int, a marked Bundle and a listener binder, with no result beyond
     * the exception header.
     */
    void t(int value, Bundle bundle, PinEntryListener callback);

    byte[] t4(IntPair input, boolean flag);

    /**
     * Code 51. The IntPair comes first with its marker, then the two ints and the two byte arrays.
     */
    byte[] t5(IntPair input, int value, int value2, byte[] bytes, byte[] bytes2);

    boolean t6(int value);

    boolean u2(char ch, int value);

    boolean v(int value);

    boolean v0(byte[] bytes);

    byte[] w(int value, int value2, byte[] bytes);

    /**
     * Code 17. The layout is an int, a marked BytePair and two byte arrays, answered with a byte
     * array.
     */
    byte[] w0(int value, BytePair input, byte[] bytes, byte[] bytes2);

    /**
     * Code 32. The byte is written with writeByte, which stores it in a full int slot, and is read
     * back with readByte. The reply list is rebuilt with b_2.CREATOR.
     */
    List<com.brirara.apiservice.aidl.data.b_2> w1(byte value);

    int w2(int value, int value2, byte[] bytes);

    boolean x1(byte[] bytes);

    boolean y();

    boolean y0(int value, int value2, int value3, byte[] bytes, byte[] bytes2);

    /**
     * Code 48. Two marked IntPairs come before the int, followed by a marked KeyEntryInfo and two
     * byte arrays.
     */
    boolean y1(IntPair input, IntPair input2, int value, KeyEntryInfo input3, byte[] bytes, byte[] bytes2);

    /**
     * Code 35. The int and then the two arrays are sent in order. The TripleArrayData is output
     * only and is filled after the int result is read.
     */
    int z3(int value, byte[] bytes, byte[] bytes2, TripleArrayData out);

    /**
     * Code 59. The IntPair goes behind a presence marker, then both chars as ints in parameter
     * order, then the byte array. The reply is a byte array, null if the implementation returned
     * null.
     */
    byte[] z4(IntPair input, char ch, char ch2, byte[] bytes);

    /**
     * Stub 和 Proxy 实现。
     */
    abstract class Stub extends Binder implements UPinpad {
        /**
         * Both sides use this string. The Proxy writes it as the interface token at the start of
         * each request, and the Stub's enforceInterface compares it. asInterface looks up a local
         * object by it, and the INTERFACE_TRANSACTION branch returns it. Changing it on one side
         * only makes every call from the other side fail the token check.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.pinpad.UPinpad";
        /**
         * Codes count up from IBinder.FIRST_CALL_TRANSACTION, which is 1, so this one is 1 and
         * TRANSACTION_m5 is 1 + 70 = 71. They follow this list, not the order in which the
         * interface declares its methods. A Proxy and a Stub built with different numbering would
         * dispatch requests to the wrong method with misread arguments.
         */
        static final int TRANSACTION_k = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_y = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_F0 = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_O1 = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_s = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_v = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_E = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_X = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_G = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_m4 = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_Z = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_y0 = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_C = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_Z4 = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_J1 = IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_w = IBinder.FIRST_CALL_TRANSACTION + 15;
        static final int TRANSACTION_w0 = IBinder.FIRST_CALL_TRANSACTION + 16;
        static final int TRANSACTION_T5 = IBinder.FIRST_CALL_TRANSACTION + 17;
        static final int TRANSACTION_t = IBinder.FIRST_CALL_TRANSACTION + 18;
        static final int TRANSACTION_M = IBinder.FIRST_CALL_TRANSACTION + 19;
        static final int TRANSACTION_I = IBinder.FIRST_CALL_TRANSACTION + 20;
        static final int TRANSACTION_t6 = IBinder.FIRST_CALL_TRANSACTION + 21;
        static final int TRANSACTION_r = IBinder.FIRST_CALL_TRANSACTION + 22;
        static final int TRANSACTION_L = IBinder.FIRST_CALL_TRANSACTION + 23;
        static final int TRANSACTION_O = IBinder.FIRST_CALL_TRANSACTION + 24;
        static final int TRANSACTION_e0 = IBinder.FIRST_CALL_TRANSACTION + 25;
        static final int TRANSACTION_T = IBinder.FIRST_CALL_TRANSACTION + 26;
        static final int TRANSACTION_reset = IBinder.FIRST_CALL_TRANSACTION + 27;
        static final int TRANSACTION_R = IBinder.FIRST_CALL_TRANSACTION + 28;
        static final int TRANSACTION_m6 = IBinder.FIRST_CALL_TRANSACTION + 29;
        static final int TRANSACTION_Z6 = IBinder.FIRST_CALL_TRANSACTION + 30;
        static final int TRANSACTION_w1 = IBinder.FIRST_CALL_TRANSACTION + 31;
        static final int TRANSACTION_q1 = IBinder.FIRST_CALL_TRANSACTION + 32;
        static final int TRANSACTION_F4 = IBinder.FIRST_CALL_TRANSACTION + 33;
        static final int TRANSACTION_z3 = IBinder.FIRST_CALL_TRANSACTION + 34;
        static final int TRANSACTION_w2 = IBinder.FIRST_CALL_TRANSACTION + 35;
        static final int TRANSACTION_m2 = IBinder.FIRST_CALL_TRANSACTION + 36;
        static final int TRANSACTION_d1 = IBinder.FIRST_CALL_TRANSACTION + 37;
        static final int TRANSACTION_L5 = IBinder.FIRST_CALL_TRANSACTION + 38;
        static final int TRANSACTION_v0 = IBinder.FIRST_CALL_TRANSACTION + 39;
        static final int TRANSACTION_x1 = IBinder.FIRST_CALL_TRANSACTION + 40;
        static final int TRANSACTION_S6 = IBinder.FIRST_CALL_TRANSACTION + 41;
        static final int TRANSACTION_k1 = IBinder.FIRST_CALL_TRANSACTION + 42;
        static final int TRANSACTION_r3 = IBinder.FIRST_CALL_TRANSACTION + 43;
        static final int TRANSACTION_C6 = IBinder.FIRST_CALL_TRANSACTION + 44;
        static final int TRANSACTION_h0 = IBinder.FIRST_CALL_TRANSACTION + 45;
        static final int TRANSACTION_s6 = IBinder.FIRST_CALL_TRANSACTION + 46;
        static final int TRANSACTION_y1 = IBinder.FIRST_CALL_TRANSACTION + 47;
        static final int TRANSACTION_D = IBinder.FIRST_CALL_TRANSACTION + 48;
        static final int TRANSACTION_R3 = IBinder.FIRST_CALL_TRANSACTION + 49;
        static final int TRANSACTION_t5 = IBinder.FIRST_CALL_TRANSACTION + 50;
        static final int TRANSACTION_j1 = IBinder.FIRST_CALL_TRANSACTION + 51;
        static final int TRANSACTION_X1 = IBinder.FIRST_CALL_TRANSACTION + 52;
        static final int TRANSACTION_R5 = IBinder.FIRST_CALL_TRANSACTION + 53;
        static final int TRANSACTION_P5 = IBinder.FIRST_CALL_TRANSACTION + 54;
        static final int TRANSACTION_P1 = IBinder.FIRST_CALL_TRANSACTION + 55;
        static final int TRANSACTION_p6 = IBinder.FIRST_CALL_TRANSACTION + 56;
        static final int TRANSACTION_s0 = IBinder.FIRST_CALL_TRANSACTION + 57;
        static final int TRANSACTION_z4 = IBinder.FIRST_CALL_TRANSACTION + 58;
        static final int TRANSACTION_u2 = IBinder.FIRST_CALL_TRANSACTION + 59;
        static final int TRANSACTION_N2 = IBinder.FIRST_CALL_TRANSACTION + 60;
        static final int TRANSACTION_t4 = IBinder.FIRST_CALL_TRANSACTION + 61;
        static final int TRANSACTION_j5 = IBinder.FIRST_CALL_TRANSACTION + 62;
        static final int TRANSACTION_G0 = IBinder.FIRST_CALL_TRANSACTION + 63;
        static final int TRANSACTION_R2 = IBinder.FIRST_CALL_TRANSACTION + 64;
        static final int TRANSACTION_J2 = IBinder.FIRST_CALL_TRANSACTION + 65;
        static final int TRANSACTION_q2 = IBinder.FIRST_CALL_TRANSACTION + 66;
        static final int TRANSACTION_E2 = IBinder.FIRST_CALL_TRANSACTION + 67;
        static final int TRANSACTION_T1 = IBinder.FIRST_CALL_TRANSACTION + 68;
        static final int TRANSACTION_P0 = IBinder.FIRST_CALL_TRANSACTION + 69;
        /**
         * The highest code, 71, lies far below IBinder.LAST_CALL_TRANSACTION, so new codes can be
         * appended after it. Inserting one in the middle would shift every later number.
         */
        static final int TRANSACTION_m5 = IBinder.FIRST_CALL_TRANSACTION + 70;

        /**
         * attachInterface records this object under the descriptor. queryLocalInterface on this
         * binder then returns it, which lets asInterface in the same process skip the Proxy
         * entirely.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * For a null binder this returns null. If the binder belongs to this process and
         * implements UPinpad, it returns that local implementation. Otherwise it builds a new
         * Proxy on every call, so callers wanting one Proxy per binder must keep the returned
         * object.
         */
        public static UPinpad asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // queryLocalInterface returns an object only for a binder attached in this process
            // under this descriptor. For a binder from another process it returns null, and the
            // Proxy path below is taken.
            IInterface iface = binder.queryLocalInterface(DESCRIPTOR);
            // The instanceof test keeps a local object registered under the same descriptor, but
            // not implementing this interface, from being cast; such a binder gets a Proxy
            // instead.
            if (iface != null && iface instanceof UPinpad) {
                return (UPinpad) iface;
            }
            return new Proxy(binder);
        }

        /**
         * The Stub is itself the binder, so handing the implementation to another process passes
         * this object, and the receiver's asInterface wraps it in a Proxy.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Runs on the receiving side for each incoming transaction. The code selects the case, and
         * each case reads data in exactly the order the matching Proxy method wrote it. Returning
         * true tells the framework the code was handled.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // This framework-reserved code asks for the descriptor. It is answered before the
            // switch, without enforceInterface and without reading anything from data.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_k: {
                    // enforceInterface reads the token written by writeInterfaceToken and throws
                    // SecurityException if it differs from DESCRIPTOR. Each case calls it first
                    // because the token sits at the front of data, ahead of the arguments.
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = k();
                    // writeNoException puts the header that the Proxy's readException consumes
                    // before it reads the result. It has to precede the result in each case, or
                    // the Proxy would read the result as the header. If the implementation throws,
                    // this line is never reached and the framework's Binder dispatch reports the
                    // exception instead.
                    reply.writeNoException();
                    // Booleans cross as ints, 1 or 0, because the Proxy reads them with readInt
                    // and compares against zero.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_y: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = y();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_F0: {
                    data.enforceInterface(DESCRIPTOR);
                    List<PositionInfo> result = F0(data.readInt());
                    reply.writeNoException();
                    // writeTypedList writes the element count, or -1 for a null list, then each
                    // element behind its own presence marker. The Proxy reads it back with
                    // createTypedArrayList and PositionInfo.CREATOR.
                    reply.writeTypedList(result);
                    return true;
                }
                case TRANSACTION_O1: {
                    data.enforceInterface(DESCRIPTOR);
                    // This is an output-only argument, so nothing for it is read from data. A
                    // fresh b_2 is built here, handed to the implementation to fill, and written
                    // to the reply after the result.
                    com.brirara.apiservice.aidl.data.b_2 out = new com.brirara.apiservice.aidl.data.b_2();
                    boolean result = O1(out);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    // The constant 1 is the presence marker the Proxy checks before
                    // readFromParcel. The object was created just above and is never null here, so
                    // the marker is always 1.
                    reply.writeInt(1);
                    // PARCELABLE_WRITE_RETURN_VALUE tells writeToParcel that the object is being
                    // returned from a call. Parcelables that honour the flag may release resources
                    // once written.
                    out.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_s: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = s(data.readInt(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_v: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = v(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_E: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] result = E(data.readInt());
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }
                case TRANSACTION_X:
                    data.enforceInterface(DESCRIPTOR);
                    // The Proxy widened the char to an int, and this cast narrows it back. Any int
                    // with bits above the low 16 would be cut to those 16 bits, but a char written
                    // by the Proxy always fits.
                    X((char) data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_G:
                    data.enforceInterface(DESCRIPTOR);
                    G(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_m4: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = m4(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_Z: {
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right. The two readInt calls and
                    // createByteArray therefore consume data in the same order Proxy.Z wrote
                    // value, value2 and bytes.
                    boolean result = Z(data.readInt(), data.readInt(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_y0: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = y0(data.readInt(), data.readInt(), data.readInt(),
                            data.createByteArray(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_C: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = C(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_Z4: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] result = Z4(data.readInt());
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }
                case TRANSACTION_J1: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] result = J1(data.readInt(), data.readInt(), data.readInt(),
                            data.createByteArray(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }
                case TRANSACTION_w: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] result = w(data.readInt(), data.readInt(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }
                case TRANSACTION_w0: {
                    data.enforceInterface(DESCRIPTOR);
                    // This readInt is the presence marker from writeTypedObject. Nonzero means a
                    // BytePair follows and its CREATOR rebuilds it; zero means the caller passed
                    // null and nothing else was written for that argument.
                    byte[] result = w0(data.readInt(),
                            data.readInt() != 0 ? BytePair.CREATOR.createFromParcel(data) : null,
                            data.createByteArray(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }
                case TRANSACTION_T5: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] result = T5(data.readInt());
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }
                case TRANSACTION_t:
                    data.enforceInterface(DESCRIPTOR);
                    // readStrongBinder returns the binder the Proxy wrote for the listener.
                    // PinEntryListener.Stub.asInterface wraps it so the implementation can call
                    // through it across processes.
                    t(data.readInt(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null,
                            PinEntryListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_M:
                    data.enforceInterface(DESCRIPTOR);
                    M(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null,
                            PinEntryListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_I: {
                    data.enforceInterface(DESCRIPTOR);
                    // Both input objects are rebuilt before the out object is created. Their two
                    // marked blocks must be read in the order Proxy.I wrote them: KeyBlockInfo
                    // first, then KeyDataPack.
                    KeyBlockInfo input = data.readInt() != 0
                            ? KeyBlockInfo.CREATOR.createFromParcel(data) : null;
                    KeyDataPack input2 = data.readInt() != 0 ? KeyDataPack.CREATOR.createFromParcel(data) : null;
                    ByteTriple out = new ByteTriple();
                    boolean result = I(input, input2, out);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    // The marker and fields written here for the ByteTriple out argument are read
                    // by Proxy.I after the boolean, first the marker and then the fields via
                    // readFields.
                    reply.writeInt(1);
                    out.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_t6: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = t6(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_r: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = r();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_L: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = L();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_O: {
                    data.enforceInterface(DESCRIPTOR);
                    // readString returns null when the Proxy wrote a null String, so a null text
                    // reaches the implementation as null.
                    boolean result = O(data.readInt(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_e0: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = e0(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_T: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = T(data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_reset: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean resetOk = reset();
                    reply.writeNoException();
                    reply.writeInt(resetOk ? 1 : 0);
                    return true;
                }
                case TRANSACTION_R: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = R();
                    reply.writeNoException();
                    // Int results go out unchanged, without the 1 or 0 folding used for booleans.
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_m6: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle params = m6();
                    reply.writeNoException();
                    // Unlike the out-object cases, a Bundle result can be null, so the marker
                    // follows the actual value: 1 followed by the Bundle, or 0 alone. Proxy.m6's
                    // readTypedObject reads this same marker.
                    if (params != null) {
                        reply.writeInt(1);
                        params.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_Z6: {
                    data.enforceInterface(DESCRIPTOR);
                    List<PositionInfo> result = Z6();
                    reply.writeNoException();
                    reply.writeTypedList(result);
                    return true;
                }
                case TRANSACTION_w1: {
                    data.enforceInterface(DESCRIPTOR);
                    // readByte reads back the int slot that writeByte filled, so the value stays
                    // within the byte range the Proxy sent, -128 to 127.
                    List<com.brirara.apiservice.aidl.data.b_2> result = w1(data.readByte());
                    reply.writeNoException();
                    reply.writeTypedList(result);
                    return true;
                }
                case TRANSACTION_q1: {
                    data.enforceInterface(DESCRIPTOR);
                    // Each value is read in its own statement so the int comes off data before
                    // anything else. Moving these statements around would misalign every read
                    // after them.
                    int value = data.readInt();
                    IntBlob out = new IntBlob();
                    int result = q1(value, out);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeInt(1);
                    out.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_F4: {
                    data.enforceInterface(DESCRIPTOR);
                    int value = data.readInt();
                    // A zero marker leaves input null, and the implementation receives that null
                    // as is; no default CryptoRequest is built.
                    CryptoRequest input = data.readInt() != 0 ? CryptoRequest.CREATOR.createFromParcel(data) : null;
                    IntArrayData out = new IntArrayData();
                    int result = F4(value, input, out);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeInt(1);
                    out.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_z3: {
                    data.enforceInterface(DESCRIPTOR);
                    // The two arrays are read into locals in order, bytes before bytes2, matching
                    // Proxy.z3, before the output object is created.
                    int value = data.readInt();
                    byte[] bytes = data.createByteArray();
                    byte[] bytes2 = data.createByteArray();
                    TripleArrayData out = new TripleArrayData();
                    int result = z3(value, bytes, bytes2, out);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeInt(1);
                    out.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_w2: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = w2(data.readInt(), data.readInt(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_m2: {
                    data.enforceInterface(DESCRIPTOR);
                    ResponseData result = m2(data.readInt(), data.createByteArray());
                    reply.writeNoException();
                    // This marker lets Proxy.m2's readTypedObject tell a null result from a
                    // present one. Without it, the Proxy would try to build a ResponseData from
                    // bytes that are not there.
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_d1: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = d1(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_L5: {
                    data.enforceInterface(DESCRIPTOR);
                    // Three separate out objects are written to the reply in parameter order, each
                    // behind its own marker. This matches the three readFromParcel calls in
                    // Proxy.L5.
                    com.brirara.apiservice.aidl.data.a_2 out = new com.brirara.apiservice.aidl.data.a_2();
                    com.brirara.apiservice.aidl.data.a_2 out2 = new com.brirara.apiservice.aidl.data.a_2();
                    com.brirara.apiservice.aidl.data.a_2 out3 = new com.brirara.apiservice.aidl.data.a_2();
                    boolean result = L5(out, out2, out3);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    reply.writeInt(1);
                    out.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    reply.writeInt(1);
                    out2.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    reply.writeInt(1);
                    out3.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_v0: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = v0(data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_x1: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = x1(data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_S6: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = S6(data.readInt(), data.createByteArray(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_k1: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads run char, int, int, marked KeyEntryInfo, then byte array, matching the
                    // writes in Proxy.k1. The out object is created after the inputs because it
                    // takes nothing from data.
                    char ch = (char) data.readInt();
                    int value = data.readInt();
                    int value2 = data.readInt();
                    KeyEntryInfo input = data.readInt() != 0 ? KeyEntryInfo.CREATOR.createFromParcel(data) : null;
                    byte[] bytes = data.createByteArray();
                    com.brirara.apiservice.aidl.data.a_2 out = new com.brirara.apiservice.aidl.data.a_2();
                    boolean result = k1(ch, value, value2, input, bytes, out);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    reply.writeInt(1);
                    out.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_r3: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] result = r3(data.readInt(), data.readInt(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }
                case TRANSACTION_C6: {
                    data.enforceInterface(DESCRIPTOR);
                    // The two IntPair markers are read by position. The first marker and object
                    // fill the first IntPair parameter and the second fill the second, exactly as
                    // Proxy.C6 wrote input and then input2.
                    byte[] result = C6(data.readInt(),
                            data.readInt() != 0 ? IntPair.CREATOR.createFromParcel(data) : null,
                            data.readInt() != 0 ? IntPair.CREATOR.createFromParcel(data) : null,
                            data.readInt() != 0 ? KeyEntryInfo.CREATOR.createFromParcel(data) : null,
                            data.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }
                case TRANSACTION_h0: {
                    data.enforceInterface(DESCRIPTOR);
                    // A zero marker yields a null Bundle passed straight to the implementation; no
                    // empty Bundle is substituted.
                    boolean result = h0(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_s6: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = s6(data.readInt() != 0 ? IntPair.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_y1: {
                    data.enforceInterface(DESCRIPTOR);
                    IntPair input = data.readInt() != 0 ? IntPair.CREATOR.createFromParcel(data) : null;
                    IntPair input2 = data.readInt() != 0 ? IntPair.CREATOR.createFromParcel(data) : null;
                    int value = data.readInt();
                    KeyEntryInfo input3 = data.readInt() != 0 ? KeyEntryInfo.CREATOR.createFromParcel(data) : null;
                    byte[] bytes = data.createByteArray();
                    byte[] bytes2 = data.createByteArray();
                    boolean result = y1(input, input2, value, input3, bytes, bytes2);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_D: {
                    data.enforceInterface(DESCRIPTOR);
                    // This case and the one for code 47 share one layout, a single marked IntPair
                    // answered with a boolean. Only the code decides which method runs.
                    boolean result = D(data.readInt() != 0 ? IntPair.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_R3: {
                    data.enforceInterface(DESCRIPTOR);
                    // This case and the one for code 63 both read one marked IntPair and return a
                    // byte array. writeByteArray writes -1 for a null result, and the Proxy turns
                    // that back into null.
                    byte[] result = R3(data.readInt() != 0 ? IntPair.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }
                case TRANSACTION_t5: {
                    data.enforceInterface(DESCRIPTOR);
                    // The IntPair is read first, before the two ints, matching Proxy.t5, where
                    // input is the first parameter.
                    byte[] result = t5(data.readInt() != 0 ? IntPair.CREATOR.createFromParcel(data) : null,
                            data.readInt(), data.readInt(), data.createByteArray(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }
                case TRANSACTION_j1: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] result = j1(data.readInt(),
                            data.readInt() != 0 ? IntPair.CREATOR.createFromParcel(data) : null,
                            data.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }
                case TRANSACTION_X1: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] result = X1(data.readInt() != 0 ? IntPair.CREATOR.createFromParcel(data) : null,
                            data.readInt() != 0 ? BytePair.CREATOR.createFromParcel(data) : null,
                            data.createByteArray(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }
                case TRANSACTION_R5:
                    data.enforceInterface(DESCRIPTOR);
                    // There are three reads in order: the IntPair marker and object, the Bundle
                    // marker and object, then the listener binder. This matches the write order in
                    // Proxy.R5.
                    R5(data.readInt() != 0 ? IntPair.CREATOR.createFromParcel(data) : null,
                            data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null,
                            PinEntryListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_P5: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = P5(data.readInt(),
                            data.readInt() != 0 ? IntPair.CREATOR.createFromParcel(data) : null,
                            data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_P1: {
                    data.enforceInterface(DESCRIPTOR);
                    char ch = (char) data.readInt();
                    IntPair input = data.readInt() != 0 ? IntPair.CREATOR.createFromParcel(data) : null;
                    IntPair input2 = data.readInt() != 0 ? IntPair.CREATOR.createFromParcel(data) : null;
                    KeyEntryInfo input3 = data.readInt() != 0 ? KeyEntryInfo.CREATOR.createFromParcel(data) : null;
                    byte[] bytes = data.createByteArray();
                    com.brirara.apiservice.aidl.data.a_2 out = new com.brirara.apiservice.aidl.data.a_2();
                    boolean result = P1(ch, input, input2, input3, bytes, out);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    reply.writeInt(1);
                    out.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_p6: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] result = p6(data.readInt(),
                            data.readInt() != 0 ? IntPair.CREATOR.createFromParcel(data) : null,
                            data.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }
                case TRANSACTION_s0: {
                    data.enforceInterface(DESCRIPTOR);
                    // f_2 is rebuilt from its CREATOR only when the marker is nonzero; otherwise
                    // the implementation receives null.
                    boolean result = s0(data.readInt() != 0 ? f_2.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_z4: {
                    data.enforceInterface(DESCRIPTOR);
                    // Both chars are read as ints and narrowed in parameter order, ch before ch2.
                    // Java's left-to-right argument evaluation keeps them from swapping.
                    byte[] result = z4(data.readInt() != 0 ? IntPair.CREATOR.createFromParcel(data) : null,
                            (char) data.readInt(), (char) data.readInt(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }
                case TRANSACTION_u2: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = u2((char) data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_N2: {
                    data.enforceInterface(DESCRIPTOR);
                    // The boolean flag is the last int of the request. Any nonzero value counts as
                    // true, matching flag ? 1 : 0 on the Proxy side.
                    boolean result = N2(data.readInt() != 0 ? IntPair.CREATOR.createFromParcel(data) : null,
                            data.createByteArray(), data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_t4: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] result = t4(data.readInt() != 0 ? IntPair.CREATOR.createFromParcel(data) : null,
                            data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }
                case TRANSACTION_j5: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] result = j5(data.readInt() != 0 ? IntPair.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }
                case TRANSACTION_G0: {
                    data.enforceInterface(DESCRIPTOR);
                    int value = data.readInt();
                    IntPair input = data.readInt() != 0 ? IntPair.CREATOR.createFromParcel(data) : null;
                    com.brirara.apiservice.aidl.data.a_2 out = new com.brirara.apiservice.aidl.data.a_2();
                    com.brirara.apiservice.aidl.data.a_2 out2 = new com.brirara.apiservice.aidl.data.a_2();
                    // Both out objects are fresh instances built here, filled by the
                    // implementation and then written behind their markers, out before out2.
                    boolean result = G0(value, input, out, out2);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    reply.writeInt(1);
                    out.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    reply.writeInt(1);
                    out2.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_R2: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] result = R2(data.readInt(), data.readInt(), data.readInt(),
                            data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }
                case TRANSACTION_J2: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] result = J2(data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }
                case TRANSACTION_q2: {
                    data.enforceInterface(DESCRIPTOR);
                    int value = data.readInt();
                    IntPair input = data.readInt() != 0 ? IntPair.CREATOR.createFromParcel(data) : null;
                    ArrayPair input2 = data.readInt() != 0
                            ? ArrayPair.CREATOR.createFromParcel(data) : null;
                    ByteArrayPair input3 = data.readInt() != 0 ? ByteArrayPair.CREATOR.createFromParcel(data) : null;
                    // The flag is read after the three markers, keeping the reads in the order
                    // Proxy.q2 wrote them.
                    boolean flag = data.readInt() != 0;
                    byte[] result = q2(value, input, input2, input3, flag);
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }
                case TRANSACTION_E2: {
                    data.enforceInterface(DESCRIPTOR);
                    int value = data.readInt();
                    IntPair input = data.readInt() != 0 ? IntPair.CREATOR.createFromParcel(data) : null;
                    IntPair input2 = data.readInt() != 0 ? IntPair.CREATOR.createFromParcel(data) : null;
                    KeyEntryInfo input3 = data.readInt() != 0 ? KeyEntryInfo.CREATOR.createFromParcel(data) : null;
                    // There are four marker checks in a row. A zero marker leaves only that
                    // argument null, and the others still read correctly because a null object
                    // contributes nothing but its marker.
                    BoolPair input4 = data.readInt() != 0 ? BoolPair.CREATOR.createFromParcel(data) : null;
                    boolean result = E2(value, input, input2, input3, input4);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_T1: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] result = T1(data.readInt());
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }
                case TRANSACTION_P0: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = P0(data.readInt(), data.createByteArray(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_m5: {
                    data.enforceInterface(DESCRIPTOR);
                    int value = data.readInt();
                    IntPair input = data.readInt() != 0 ? IntPair.CREATOR.createFromParcel(data) : null;
                    int value2 = data.readInt();
                    KeyEntryInfo input2 = data.readInt() != 0 ? KeyEntryInfo.CREATOR.createFromParcel(data) : null;
                    byte[] bytes = data.createByteArray();
                    byte[] bytes2 = data.createByteArray();
                    boolean result = m5(value, input, value2, input2, bytes, bytes2);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                // Any code not listed in this switch goes to Binder.onTransact, which handles the
                // framework's own codes and returns false for any other.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client-side implementation used when the binder belongs to another process. Each method
         * packs its arguments, calls transact synchronously and unpacks the reply. The binder is
         * its only field, and each call obtains its own pair of Parcels.
         */
        private static class Proxy implements UPinpad {
            /**
             * The binder of the remote object. Each request goes through its transact, and
             * asBinder hands it back.
             */
            private IBinder remote;

            Proxy(IBinder binder) {
                this.remote = binder;
            }

            /**
             * Every call method here follows one pattern, traced here for Z. It obtains two
             * Parcels, writes the token and arguments, and transacts code 11. It then reads the
             * exception header and the result, and recycles both Parcels in finally.
             */
            @Override
            public boolean Z(int value, int value2, byte[] bytes) {
                try {
                    // Parcel.obtain takes Parcels from a shared pool. The finally below returns
                    // both of them even when transact or a read throws.
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        // The token must be written first, because the Stub's enforceInterface
                        // reads it before any argument.
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeInt(value);
                        data.writeInt(value2);
                        data.writeByteArray(bytes);
                        // Flags 0 makes this a two-way call: the thread blocks until the remote
                        // onTransact finishes and reply is filled. A RemoteException, such as
                        // DeadObjectException when the remote process has gone, is thrown from
                        // here.
                        remote.transact(Stub.TRANSACTION_Z, data, reply, 0);
                        // readException consumes the header written by writeNoException. If the
                        // remote side reported an exception instead, it rethrows it in this thread
                        // and the result below is never read.
                        reply.readException();
                        // Any nonzero int counts as true, which matches the Stub's 1 or 0.
                        return reply.readInt() != 0;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            /**
             * Returns the remote binder, not this Proxy, so passing the result to another call or
             * process refers to the remote object itself.
             */
            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean C(int value) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeInt(value);
                        remote.transact(Stub.TRANSACTION_C, data, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public byte[] C6(int value, IntPair input, IntPair input2, KeyEntryInfo input3, byte[] bytes) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeInt(value);
                        // writeTypedObject writes 1 followed by the object's fields, or just 0 for
                        // null. That is the marker the Stub tests with readInt before calling
                        // CREATOR.
                        data.writeTypedObject(input, 0);
                        data.writeTypedObject(input2, 0);
                        data.writeTypedObject(input3, 0);
                        data.writeByteArray(bytes);
                        remote.transact(Stub.TRANSACTION_C6, data, reply, 0);
                        reply.readException();
                        return reply.createByteArray();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public boolean D(IntPair input) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeTypedObject(input, 0);
                        remote.transact(Stub.TRANSACTION_D, data, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public byte[] E(int value) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeInt(value);
                        remote.transact(Stub.TRANSACTION_E, data, reply, 0);
                        reply.readException();
                        return reply.createByteArray();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public boolean E2(int value, IntPair input, IntPair input2, KeyEntryInfo input3, BoolPair input4) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeInt(value);
                        data.writeTypedObject(input, 0);
                        data.writeTypedObject(input2, 0);
                        data.writeTypedObject(input3, 0);
                        // Each writeTypedObject here adds its own marker, so any of the four
                        // Parcelables may be null independently of the others.
                        data.writeTypedObject(input4, 0);
                        remote.transact(Stub.TRANSACTION_E2, data, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public List<PositionInfo> F0(int value) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeInt(value);
                        remote.transact(Stub.TRANSACTION_F0, data, reply, 0);
                        reply.readException();
                        // createTypedArrayList reads the count, where -1 gives null. It then
                        // rebuilds each marked element with PositionInfo.CREATOR into a new
                        // ArrayList.
                        return reply.createTypedArrayList(PositionInfo.CREATOR);
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public int F4(int value, CryptoRequest input, IntArrayData out) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeInt(value);
                        data.writeTypedObject(input, 0);
                        remote.transact(Stub.TRANSACTION_F4, data, reply, 0);
                        reply.readException();
                        // The int result comes before the out object in the reply, so it must be
                        // read first. Reading the marker first would take the result for the
                        // marker.
                        int result = reply.readInt();
                        // The Stub always writes marker 1 here, so out is always filled. A null
                        // out argument would therefore throw NullPointerException at readFields,
                        // which the catch below rethrows.
                        if (reply.readInt() != 0) {
                            out.readFields(reply);
                        }
                        return result;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void G(int value) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeInt(value);
                        remote.transact(Stub.TRANSACTION_G, data, reply, 0);
                        // For void calls only the exception header is checked; nothing else is
                        // read from reply.
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public boolean G0(int value, IntPair input, com.brirara.apiservice.aidl.data.a_2 out,
                              com.brirara.apiservice.aidl.data.a_2 out2) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeInt(value);
                        data.writeTypedObject(input, 0);
                        remote.transact(Stub.TRANSACTION_G0, data, reply, 0);
                        reply.readException();
                        boolean result = reply.readInt() != 0;
                        // Each out object has its own marker. out is read before out2 because the
                        // Stub wrote them in that order.
                        if (reply.readInt() != 0) {
                            out.readFromParcel(reply);
                        }
                        if (reply.readInt() != 0) {
                            out2.readFromParcel(reply);
                        }
                        return result;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public boolean I(KeyBlockInfo input, KeyDataPack input2, ByteTriple out) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeTypedObject(input, 0);
                        data.writeTypedObject(input2, 0);
                        remote.transact(Stub.TRANSACTION_I, data, reply, 0);
                        reply.readException();
                        boolean result = reply.readInt() != 0;
                        if (reply.readInt() != 0) {
                            // The ByteTriple is refilled in place with readFields rather than
                            // replaced, so the caller keeps its reference and sees the returned
                            // fields through it.
                            out.readFields(reply);
                        }
                        return result;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public byte[] J1(int value, int value2, int value3, byte[] bytes, byte[] bytes2) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeInt(value);
                        data.writeInt(value2);
                        data.writeInt(value3);
                        data.writeByteArray(bytes);
                        data.writeByteArray(bytes2);
                        remote.transact(Stub.TRANSACTION_J1, data, reply, 0);
                        reply.readException();
                        return reply.createByteArray();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public byte[] J2(int value, int value2) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeInt(value);
                        data.writeInt(value2);
                        remote.transact(Stub.TRANSACTION_J2, data, reply, 0);
                        reply.readException();
                        return reply.createByteArray();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public boolean L() {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        remote.transact(Stub.TRANSACTION_L, data, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public boolean L5(com.brirara.apiservice.aidl.data.a_2 out, com.brirara.apiservice.aidl.data.a_2 out2,
                              com.brirara.apiservice.aidl.data.a_2 out3) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        remote.transact(Stub.TRANSACTION_L5, data, reply, 0);
                        reply.readException();
                        boolean result = reply.readInt() != 0;
                        if (reply.readInt() != 0) {
                            out.readFromParcel(reply);
                        }
                        if (reply.readInt() != 0) {
                            out2.readFromParcel(reply);
                        }
                        if (reply.readInt() != 0) {
                            out3.readFromParcel(reply);
                        }
                        return result;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void M(Bundle bundle, PinEntryListener callback) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeTypedObject(bundle, 0);
                        // A null listener is sent as a null binder. Otherwise asBinder supplies
                        // the binder that the Stub wraps back into a listener, letting the remote
                        // side call into this process.
                        data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                        remote.transact(Stub.TRANSACTION_M, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public boolean N2(IntPair input, byte[] bytes, boolean flag) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeTypedObject(input, 0);
                        data.writeByteArray(bytes);
                        // The boolean goes last as an int, after the byte array, matching the
                        // Stub's data.readInt() != 0 at the end of its argument list.
                        data.writeInt(flag ? 1 : 0);
                        remote.transact(Stub.TRANSACTION_N2, data, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public boolean O(int value, String text) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeInt(value);
                        // A null text is sent as length -1, and the Stub's readString turns it
                        // back into null.
                        data.writeString(text);
                        remote.transact(Stub.TRANSACTION_O, data, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public boolean O1(com.brirara.apiservice.aidl.data.b_2 out) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        remote.transact(Stub.TRANSACTION_O1, data, reply, 0);
                        reply.readException();
                        boolean result = reply.readInt() != 0;
                        if (reply.readInt() != 0) {
                            out.readFromParcel(reply);
                        }
                        return result;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public boolean P0(int value, byte[] bytes, byte[] bytes2) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeInt(value);
                        data.writeByteArray(bytes);
                        data.writeByteArray(bytes2);
                        remote.transact(Stub.TRANSACTION_P0, data, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public boolean P1(char ch, IntPair input, IntPair input2, KeyEntryInfo input3, byte[] bytes,
                              com.brirara.apiservice.aidl.data.a_2 out) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        // writeInt(ch) widens the char without sign extension. For example, 'A' is
                        // sent as 65, and the Stub casts 65 back to 'A'.
                        data.writeInt(ch);
                        data.writeTypedObject(input, 0);
                        data.writeTypedObject(input2, 0);
                        data.writeTypedObject(input3, 0);
                        data.writeByteArray(bytes);
                        remote.transact(Stub.TRANSACTION_P1, data, reply, 0);
                        reply.readException();
                        boolean result = reply.readInt() != 0;
                        if (reply.readInt() != 0) {
                            out.readFromParcel(reply);
                        }
                        return result;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public int P5(int value, IntPair input, byte[] bytes) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeInt(value);
                        data.writeTypedObject(input, 0);
                        data.writeByteArray(bytes);
                        remote.transact(Stub.TRANSACTION_P5, data, reply, 0);
                        reply.readException();
                        return reply.readInt();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public int R() {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        remote.transact(Stub.TRANSACTION_R, data, reply, 0);
                        reply.readException();
                        return reply.readInt();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public byte[] R2(int value, int value2, int value3, Bundle bundle) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeInt(value);
                        data.writeInt(value2);
                        data.writeInt(value3);
                        data.writeTypedObject(bundle, 0);
                        remote.transact(Stub.TRANSACTION_R2, data, reply, 0);
                        reply.readException();
                        return reply.createByteArray();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public byte[] R3(IntPair input) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeTypedObject(input, 0);
                        remote.transact(Stub.TRANSACTION_R3, data, reply, 0);
                        reply.readException();
                        return reply.createByteArray();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void R5(IntPair input, Bundle bundle, PinEntryListener callback) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeTypedObject(input, 0);
                        data.writeTypedObject(bundle, 0);
                        data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                        remote.transact(Stub.TRANSACTION_R5, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public boolean S6(int value, byte[] bytes, byte[] bytes2) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeInt(value);
                        data.writeByteArray(bytes);
                        data.writeByteArray(bytes2);
                        remote.transact(Stub.TRANSACTION_S6, data, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public boolean T(byte[] bytes) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeByteArray(bytes);
                        remote.transact(Stub.TRANSACTION_T, data, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public byte[] T1(int value) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeInt(value);
                        remote.transact(Stub.TRANSACTION_T1, data, reply, 0);
                        reply.readException();
                        return reply.createByteArray();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public byte[] T5(int value) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeInt(value);
                        remote.transact(Stub.TRANSACTION_T5, data, reply, 0);
                        reply.readException();
                        return reply.createByteArray();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void X(char ch) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeInt(ch);
                        remote.transact(Stub.TRANSACTION_X, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public byte[] X1(IntPair input, BytePair input2, byte[] bytes, byte[] bytes2) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeTypedObject(input, 0);
                        data.writeTypedObject(input2, 0);
                        data.writeByteArray(bytes);
                        data.writeByteArray(bytes2);
                        remote.transact(Stub.TRANSACTION_X1, data, reply, 0);
                        reply.readException();
                        return reply.createByteArray();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public byte[] Z4(int value) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeInt(value);
                        remote.transact(Stub.TRANSACTION_Z4, data, reply, 0);
                        reply.readException();
                        return reply.createByteArray();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public List<PositionInfo> Z6() {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        remote.transact(Stub.TRANSACTION_Z6, data, reply, 0);
                        reply.readException();
                        // An empty list from the remote side arrives as an empty ArrayList, and a
                        // null list as null, because writeTypedList wrote a count of 0 or -1.
                        return reply.createTypedArrayList(PositionInfo.CREATOR);
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public boolean d1(int value) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeInt(value);
                        remote.transact(Stub.TRANSACTION_d1, data, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public boolean e0(int value) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeInt(value);
                        remote.transact(Stub.TRANSACTION_e0, data, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public boolean h0(Bundle bundle) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeTypedObject(bundle, 0);
                        remote.transact(Stub.TRANSACTION_h0, data, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public byte[] j1(int value, IntPair input, byte[] bytes) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeInt(value);
                        data.writeTypedObject(input, 0);
                        data.writeByteArray(bytes);
                        remote.transact(Stub.TRANSACTION_j1, data, reply, 0);
                        reply.readException();
                        return reply.createByteArray();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public byte[] j5(IntPair input) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeTypedObject(input, 0);
                        remote.transact(Stub.TRANSACTION_j5, data, reply, 0);
                        reply.readException();
                        return reply.createByteArray();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public boolean k() {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        remote.transact(Stub.TRANSACTION_k, data, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public boolean k1(char ch, int value, int value2, KeyEntryInfo input, byte[] bytes,
                              com.brirara.apiservice.aidl.data.a_2 out) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeInt(ch);
                        data.writeInt(value);
                        data.writeInt(value2);
                        data.writeTypedObject(input, 0);
                        data.writeByteArray(bytes);
                        remote.transact(Stub.TRANSACTION_k1, data, reply, 0);
                        reply.readException();
                        boolean result = reply.readInt() != 0;
                        if (reply.readInt() != 0) {
                            out.readFromParcel(reply);
                        }
                        return result;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public ResponseData m2(int value, byte[] bytes) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeInt(value);
                        data.writeByteArray(bytes);
                        remote.transact(Stub.TRANSACTION_m2, data, reply, 0);
                        reply.readException();
                        // readTypedObject reads the marker the Stub wrote by hand. It returns null
                        // for 0 and otherwise builds the ResponseData with its CREATOR.
                        return reply.readTypedObject(ResponseData.CREATOR);
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public boolean m4(int value) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeInt(value);
                        remote.transact(Stub.TRANSACTION_m4, data, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public boolean m5(int value, IntPair input, int value2, KeyEntryInfo input2, byte[] bytes, byte[] bytes2) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeInt(value);
                        data.writeTypedObject(input, 0);
                        data.writeInt(value2);
                        data.writeTypedObject(input2, 0);
                        data.writeByteArray(bytes);
                        data.writeByteArray(bytes2);
                        remote.transact(Stub.TRANSACTION_m5, data, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public Bundle m6() {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        remote.transact(Stub.TRANSACTION_m6, data, reply, 0);
                        reply.readException();
                        // The framing matches the ResponseData result: the Stub's 1 or 0 marker
                        // decides between a rebuilt Bundle and null.
                        return reply.readTypedObject(Bundle.CREATOR);
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public byte[] p6(int value, IntPair input, byte[] bytes) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeInt(value);
                        data.writeTypedObject(input, 0);
                        data.writeByteArray(bytes);
                        remote.transact(Stub.TRANSACTION_p6, data, reply, 0);
                        reply.readException();
                        return reply.createByteArray();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public int q1(int value, IntBlob out) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeInt(value);
                        remote.transact(Stub.TRANSACTION_q1, data, reply, 0);
                        reply.readException();
                        int result = reply.readInt();
                        if (reply.readInt() != 0) {
                            out.readFields(reply);
                        }
                        return result;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public byte[] q2(int value, IntPair input, ArrayPair input2, ByteArrayPair input3,
                             boolean flag) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeInt(value);
                        data.writeTypedObject(input, 0);
                        data.writeTypedObject(input2, 0);
                        data.writeTypedObject(input3, 0);
                        // The flag is encoded as 1 or 0 after the three marked objects, and the
                        // Stub reads it last.
                        data.writeInt(flag ? 1 : 0);
                        remote.transact(Stub.TRANSACTION_q2, data, reply, 0);
                        reply.readException();
                        return reply.createByteArray();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public boolean r() {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        remote.transact(Stub.TRANSACTION_r, data, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public byte[] r3(int value, int value2, byte[] bytes) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeInt(value);
                        data.writeInt(value2);
                        data.writeByteArray(bytes);
                        remote.transact(Stub.TRANSACTION_r3, data, reply, 0);
                        reply.readException();
                        return reply.createByteArray();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public boolean reset() {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        remote.transact(Stub.TRANSACTION_reset, data, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public boolean s(int value, byte[] bytes) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeInt(value);
                        data.writeByteArray(bytes);
                        remote.transact(Stub.TRANSACTION_s, data, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public boolean s0(f_2 input) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeTypedObject(input, 0);
                        remote.transact(Stub.TRANSACTION_s0, data, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public boolean s6(IntPair input) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeTypedObject(input, 0);
                        remote.transact(Stub.TRANSACTION_s6, data, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void t(int value, Bundle bundle, PinEntryListener callback) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeInt(value);
                        data.writeTypedObject(bundle, 0);
                        // The listener is encoded as in M and R5. The Stub reads this binder after
                        // the int and the marked Bundle.
                        data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                        remote.transact(Stub.TRANSACTION_t, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public byte[] t4(IntPair input, boolean flag) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeTypedObject(input, 0);
                        data.writeInt(flag ? 1 : 0);
                        remote.transact(Stub.TRANSACTION_t4, data, reply, 0);
                        reply.readException();
                        return reply.createByteArray();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public byte[] t5(IntPair input, int value, int value2, byte[] bytes, byte[] bytes2) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeTypedObject(input, 0);
                        data.writeInt(value);
                        data.writeInt(value2);
                        data.writeByteArray(bytes);
                        data.writeByteArray(bytes2);
                        remote.transact(Stub.TRANSACTION_t5, data, reply, 0);
                        reply.readException();
                        return reply.createByteArray();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public boolean t6(int value) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeInt(value);
                        remote.transact(Stub.TRANSACTION_t6, data, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public boolean u2(char ch, int value) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeInt(ch);
                        data.writeInt(value);
                        remote.transact(Stub.TRANSACTION_u2, data, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public boolean v(int value) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeInt(value);
                        remote.transact(Stub.TRANSACTION_v, data, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public boolean v0(byte[] bytes) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeByteArray(bytes);
                        remote.transact(Stub.TRANSACTION_v0, data, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public byte[] w(int value, int value2, byte[] bytes) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeInt(value);
                        data.writeInt(value2);
                        data.writeByteArray(bytes);
                        remote.transact(Stub.TRANSACTION_w, data, reply, 0);
                        reply.readException();
                        return reply.createByteArray();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public byte[] w0(int value, BytePair input, byte[] bytes, byte[] bytes2) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeInt(value);
                        data.writeTypedObject(input, 0);
                        data.writeByteArray(bytes);
                        data.writeByteArray(bytes2);
                        remote.transact(Stub.TRANSACTION_w0, data, reply, 0);
                        reply.readException();
                        return reply.createByteArray();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public List<com.brirara.apiservice.aidl.data.b_2> w1(byte value) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        // writeByte stores the byte in an int slot, and the Stub's readByte
                        // narrows it back, so every value from -128 to 127 comes through
                        // unchanged.
                        data.writeByte(value);
                        remote.transact(Stub.TRANSACTION_w1, data, reply, 0);
                        reply.readException();
                        // The list is rebuilt with b_2.CREATOR, and a null list from the remote
                        // side arrives as null because writeTypedList wrote -1.
                        return reply.createTypedArrayList(com.brirara.apiservice.aidl.data.b_2.CREATOR);
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public int w2(int value, int value2, byte[] bytes) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeInt(value);
                        data.writeInt(value2);
                        data.writeByteArray(bytes);
                        remote.transact(Stub.TRANSACTION_w2, data, reply, 0);
                        reply.readException();
                        // The int result is returned as read; no marker or out object follows it
                        // in the reply.
                        return reply.readInt();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public boolean x1(byte[] bytes) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeByteArray(bytes);
                        remote.transact(Stub.TRANSACTION_x1, data, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public boolean y() {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        remote.transact(Stub.TRANSACTION_y, data, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public boolean y0(int value, int value2, int value3, byte[] bytes, byte[] bytes2) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeInt(value);
                        data.writeInt(value2);
                        data.writeInt(value3);
                        data.writeByteArray(bytes);
                        data.writeByteArray(bytes2);
                        remote.transact(Stub.TRANSACTION_y0, data, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public boolean y1(IntPair input, IntPair input2, int value, KeyEntryInfo input3, byte[] bytes, byte[] bytes2) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeTypedObject(input, 0);
                        data.writeTypedObject(input2, 0);
                        data.writeInt(value);
                        data.writeTypedObject(input3, 0);
                        data.writeByteArray(bytes);
                        data.writeByteArray(bytes2);
                        remote.transact(Stub.TRANSACTION_y1, data, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public int z3(int value, byte[] bytes, byte[] bytes2, TripleArrayData out) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeInt(value);
                        data.writeByteArray(bytes);
                        data.writeByteArray(bytes2);
                        remote.transact(Stub.TRANSACTION_z3, data, reply, 0);
                        reply.readException();
                        int result = reply.readInt();
                        if (reply.readInt() != 0) {
                            // out must be non-null. It is filled only after the int result,
                            // because the Stub wrote the result first.
                            out.readFields(reply);
                        }
                        return result;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public byte[] z4(IntPair input, char ch, char ch2, byte[] bytes) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeTypedObject(input, 0);
                        // ch goes before ch2, each widened to an int, matching the two (char)
                        // casts in the Stub's z4 case.
                        data.writeInt(ch);
                        data.writeInt(ch2);
                        data.writeByteArray(bytes);
                        remote.transact(Stub.TRANSACTION_z4, data, reply, 0);
                        reply.readException();
                        return reply.createByteArray();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows a checked exception such as RemoteException without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The cast to T is unchecked and erased, so no type check runs and the original
                // Throwable is thrown as is. At the call sites T is inferred as RuntimeException,
                // which lets a checked RemoteException escape methods that declare none. The
                // RuntimeException return is never produced; writing throw before the call only
                // tells the compiler the path ends.
                throw (T) thrown;
            }
        }
    }
}
