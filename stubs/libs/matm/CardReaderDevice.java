// Stand-in for the MoreFun card reader, a device: it sits at the far end of the Bluetooth (RFCOMM) link its SDK
// (com.mf.mpos.pub.PosController) talks over, reads the SDK's frames ('M''F', BCD length, 0x2F, command, id, data,
// 0x02, XOR check) and answers the commands the micro-ATM job sends (date and time at connect, the card transaction,
// the PIN entry) as the SDK's MessageReader parses them, with a magstripe card of its own and the PIN keyed on it.
package matm;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class CardReaderDevice {
    public final String pan, expiry, track2;
    private volatile String keyedPin;

    /** A reader with this card in its slot: the card number and its expiry (YYMM). */
    public CardReaderDevice(String pan, String expiry) {
        this.pan = pan;
        this.expiry = expiry;
        this.track2 = pan + "=" + expiry + "2010000000000";
    }

    /** The PIN the cardholder keys on the reader's keypad when the next PIN entry asks for it. */
    public void type(String pin) {
        keyedPin = pin;
    }

    /** Switches the reader on at the link's ends (what the phone sends, where its answers go); it answers until the link closes. */
    public void start(InputStream fromPhone, OutputStream toPhone) {
        Thread reader = new Thread(() -> {
            try {
                for (byte[] frame; (frame = readFrame(fromPhone)) != null; ) toPhone.write(answer(frame));
            } catch (IOException e) {
                // the link is closed
            }
        }, "card reader");
        reader.setDaemon(true);
        reader.start();
    }

    /** The next whole frame with a good check byte, or null at the link's end. */
    private static byte[] readFrame(InputStream in) throws IOException {
        while (true) {
            int b = in.read();
            if (b < 0) return null;
            if (b != 'M' || in.read() != 'F') continue;
            int high = in.read(), low = in.read();
            byte[] frame = new byte[fromBcd(high, low) + 6];
            frame[0] = 'M';
            frame[1] = 'F';
            frame[2] = (byte) high;
            frame[3] = (byte) low;
            for (int i = 4; i < frame.length; i++) {
                int next = in.read();
                if (next < 0) return null;
                frame[i] = (byte) next;
            }
            if (check(frame, frame.length - 1) == frame[frame.length - 1]) return frame;
        }
    }

    /** The answer to the frame: the same command, the request's id + 1, a result code ("00" done) and the command's data. */
    private byte[] answer(byte[] frame) {
        int command = (frame[5] & 0xFF) << 8 | frame[6] & 0xFF;
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        String result = "00";
        if (command == 7428) {
            // set date and time: "yyyyMMddHHmmss" and the manufacturer; flag 0 when the date is one
            body.write(new String(frame, 8, 14, StandardCharsets.US_ASCII).matches("20\\d{12}") ? 0 : 1);
        } else if (command == 32777) {
            // card transaction: type, amount (12 digits), card and PIN time limits; the card is swiped (status 2)
            body.write(2);
            lv(body, pan.getBytes(StandardCharsets.US_ASCII));
            lv(body, track2.getBytes(StandardCharsets.US_ASCII));
            lv(body, expiry.getBytes(StandardCharsets.US_ASCII));
            lv(body, new byte[0]);
            lv(body, new byte[0]);
        } else if (command == 6689) {
            // PIN entry: flag, key id, card number, PIN length; the keyed PIN as an ISO 9564 format 0 block, or a time-out
            String pin = keyedPin;
            keyedPin = null;
            if (pin == null) {
                body.write(2);
            } else {
                String cardNumber = new String(frame, 12, fromBcd(frame[10], frame[11]), StandardCharsets.US_ASCII);
                body.write(0);
                body.write(pin.length());
                body.write(pinBlock(pin, cardNumber), 0, 8);
            }
        } else {
            result = "01";
        }
        byte[] data = body.toByteArray();
        byte[] out = new byte[data.length + 12];
        int length = data.length + 6;
        out[0] = 'M';
        out[1] = 'F';
        out[2] = (byte) toBcd(length / 100);
        out[3] = (byte) toBcd(length % 100);
        out[4] = 0x2F;
        out[5] = frame[5];
        out[6] = frame[6];
        out[7] = (byte) (frame[7] == 0x7F ? 0 : frame[7] + 1);
        out[8] = (byte) result.charAt(0);
        out[9] = (byte) result.charAt(1);
        System.arraycopy(data, 0, out, 10, data.length);
        out[out.length - 2] = 2;
        out[out.length - 1] = check(out, out.length - 1);
        return out;
    }

    /** ISO 9564 format 0: the PIN field (0, length, PIN, F padding) XOR the card field (0000 and the 12 digits before the check digit). */
    public static byte[] pinBlock(String pin, String cardNumber) {
        String pinField = ("0" + pin.length() + pin + "FFFFFFFFFFFFFF").substring(0, 16);
        String cardField = "0000" + cardNumber.substring(cardNumber.length() - 13, cardNumber.length() - 1);
        byte[] block = new byte[8];
        for (int i = 0; i < 8; i++) {
            block[i] = (byte) (Integer.parseInt(pinField.substring(2 * i, 2 * i + 2), 16) ^ Integer.parseInt(cardField.substring(2 * i, 2 * i + 2), 16));
        }
        return block;
    }

    private static void lv(ByteArrayOutputStream body, byte[] value) {
        body.write(toBcd(value.length / 100));
        body.write(toBcd(value.length % 100));
        body.write(value, 0, value.length);
    }

    /** The XOR of the frame's bytes from the length to the end mark (before index end). */
    private static byte check(byte[] frame, int end) {
        byte check = 0;
        for (int i = 2; i < end; i++) check ^= frame[i];
        return check;
    }

    private static int toBcd(int n) {
        return (n / 10) << 4 | n % 10;
    }

    private static int fromBcd(int high, int low) {
        return ((high >> 4 & 0xF) * 10 + (high & 0xF)) * 100 + (low >> 4 & 0xF) * 10 + (low & 0xF);
    }
}
