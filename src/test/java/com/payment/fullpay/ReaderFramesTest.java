/*
 * Checks the card reader's byte framing from both sides. MessageWriter frames are built into a
 * buffer and either inspected byte by byte or handed straight to a MessageReader, so each writer
 * field is proved by reading it back in the same order. The hex, BCD and length-prefix helpers and
 * the TLV encoder and parser are checked on card data such as a PAN padded with F. The TLV
 * reader's frames are fed through an in-memory stream and polled once, with the listener's
 * template or status and tag map caught in a two-slot array. MessageWriter.sendId is static, so
 * the first test sets it before building.
 */
package com.payment.fullpay;

import app.emv.tlv.ProtocolMessage;
import app.emv.tlv.TemplateTag;
import app.emv.tlv.TerminalResponseReader;

import codec.HexCodec;
import codec.HexTlvUtils;

import com.dorvafen.comm.MessageReader;
import com.dorvafen.comm.MessageWriter;
import com.mf.mpos.pub.DataBuffer;
import com.mf.mpos.pub.TlvTags;
import com.mf.mpos.pub.TransactionError;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import pos.command.ResultListener;
import pos.command.TransactionStatus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The card reader's frames: MessageWriter/MessageReader ("MF" frames), the codec, and the TLV reader's frames. */
public class ReaderFramesTest {

    private static byte[] bytes(String hex) {
        return HexTlvUtils.hexStringToBytes(hex);
    }

    /**
     * XOR of frame[from] up to but not including frame[to]; every frame checked here ends with
     * this value over its checked span.
     */
    private static byte xor(byte[] frame, int from, int to) {
        byte x = 0;
        for (int i = from; i < to; i++) x ^= frame[i];
        return x;
    }

    /** An answer frame as the reader sends it: result code "00" then the fields the test writes. */
    private static MessageReader answer(MessageWriter w) {
        // The reader parses the same buffer the writer filled, limited to the byte count build
        // returns.
        byte[] buf = new byte[4096];
        return new MessageReader(buf, w.build(buf));
    }

    @Test
    public void writerFramesHeaderBcdLengthCommandIdAndXor() {
        // sendId is static and shared by every writer; build advances it, so after setting 0x7e
        // this frame carries 0x7f as its id byte.
        MessageWriter.sendId = 0x7e;
        MessageWriter w = new MessageWriter(6689); // inputPin's request
        w.writeByte((byte) 1);
        w.writeByte((byte) 2);
        w.writeHex("6217001234567890");
        w.writeByte((byte) 0);
        byte[] f = new byte[64];
        int n = w.build(f);
        // Worked count: BCD length 25 covers index 4 through 28 (the byte after the length,
        // command bytes 0x1A21 = 6689, the id, bytes 1 and 2, the prefix 0016, 16 ASCII digits and
        // the trailing 0). Adding MF, two length bytes, the end mark 0x02 and the check byte gives
        // 31.
        assertEquals(31, n);
        assertArrayEquals(new byte[]{'M', 'F', 0x00, 0x25, 0x2F, 0x1A, 0x21, 0x7f, 1, 2, 0x00, 0x16}, HexTlvUtils.copyRange(f, 0, 12));
        assertEquals("6217001234567890", new String(f, 12, 16));
        assertEquals(0, f[28]);
        assertEquals(0x02, f[29]);
        // The check byte XORs from the length field through the end mark, leaving out the MF
        // header.
        assertEquals(xor(f, 2, 30), f[30]);

        MessageWriter big = new MessageWriter(7172);
        big.writeBytes(new byte[120]);
        f = new byte[200];
        n = big.build(f);
        assertEquals(0x01, f[7]); // the id after 0x7f starts again at 1
        // 126 = the byte after the length, two command bytes, the id, the two-byte prefix and 120
        // data bytes.
        assertArrayEquals(bytes("0126"), HexTlvUtils.copyRange(f, 2, 2)); // 126 in BCD
        assertArrayEquals(bytes("0120"), HexTlvUtils.copyRange(f, 8, 2)); // LV prefix: 120 in BCD
        // CommService reads a frame as its BCD length plus header, length, end mark and check byte
        assertEquals(126 + 6, n);
        assertEquals(xor(f, 2, n - 1), f[n - 1]);
    }

    @Test
    public void readerParsesBackEachFieldOfAWrittenFrame() {
        MessageWriter pin = new MessageWriter(6689);
        pin.writeString("00");
        pin.writeByte((byte) 0);
        pin.writeByte((byte) 4);
        pin.writeRaw(bytes("1122334455667788"));
        // The reader's length is the whole frame: 16 counted bytes (the byte after the length,
        // command, id, "00", two bytes and the 8-byte block) plus 6.
        MessageReader r = answer(pin);
        assertEquals(22, r.length); // the length inputPin takes for an 8-byte PIN block without KSN
        assertEquals(6689, r.getCommand());
        // getCommRet reads the two ASCII characters writeString put first, "00" here.
        assertEquals(TransactionError.NOERROR, r.getCommRet());
        assertEquals(0, r.readByte());
        assertEquals(4, r.readByte());
        // writeRaw adds no length prefix, so readBytes takes a fixed count.
        assertArrayEquals(bytes("1122334455667788"), r.readBytes(8));
        assertTrue(r.isAtEnd());

        MessageWriter card = new MessageWriter(32772);
        card.writeString("00");
        card.writeBytes(bytes("01"));
        card.writeHex("6217001234567890");
        card.writeBytes(bytes("6217"));
        card.writeString("000000010000");
        r = answer(card);
        // Reads mirror the writes in order: writeBytes pairs with readLvBytes, writeHex's prefixed
        // ASCII comes back as-is with readString(false), readString(true) turns bytes 0x62 0x17
        // into the text 6217, and readStringN takes 12 unprefixed characters.
        assertArrayEquals(bytes("01"), r.readLvBytes());
        assertEquals("6217001234567890", r.readString(false));
        assertEquals("6217", r.readString(true));
        assertEquals("000000010000", r.readStringN(12));
        assertTrue(r.isAtEnd());
    }

    @Test
    public void readerMapsTheResultCode() {
        MessageWriter w = new MessageWriter(7174);
        w.writeString("07");
        assertEquals(TransactionError.TIMEOUT, answer(w).getCommRet());
        w = new MessageWriter(7174);
        w.writeString("E?");
        // A code the reader does not map, such as E?, falls to OTHERERR.
        assertEquals(TransactionError.OTHERERR, answer(w).getCommRet());
    }

    @Test
    public void codecHexAndBcd() {
        assertArrayEquals(bytes("1234"), HexTlvUtils.intToBcd(1234, 2, 1));
        assertArrayEquals(bytes("0007"), HexTlvUtils.intToBcd(7, 2, 1));
        // An odd count of hex digits is padded with a trailing 0 nibble: 6217F becomes 62 17 F0.
        assertArrayEquals(bytes("6217F0"), HexTlvUtils.hexStringToBytes("6217F"));
        byte[] lv = HexTlvUtils.withLengthPrefix(new byte[12]);
        assertArrayEquals(bytes("0012"), HexTlvUtils.copyRange(lv, 0, 2));
        assertEquals(12, HexTlvUtils.readLengthPrefixed(lv, 0).length);
        byte[] pan = bytes("6217001234567890123F");
        // bytesToHexTrimF drops the F pad of a 19-digit PAN; bytesToHex keeps it and prints upper
        // case, and hexToBytes accepts lower case.
        assertEquals("6217001234567890123", HexTlvUtils.bytesToHexTrimF(pan, pan.length * 2, 0, true));
        assertEquals("6217001234567890123F", HexCodec.bytesToHex(pan));
        assertArrayEquals(pan, HexCodec.hexToBytes("6217001234567890123f"));
    }

    @Test
    public void tlvEncodedAndParsedAsTheCardDataIsRead() {
        Map<String, String> card = new LinkedHashMap<String, String>();
        card.put("5A", "6217001234567890123F");
        card.put("5F24", "251231");
        card.put("5F34", "01");
        byte[] tlv = HexCodec.encodeMap(card);
        // Tags come out in the map's insertion order, each with a one-byte length: 0A is the ten
        // bytes of the padded PAN, 03 the expiry, 01 the sequence number.
        assertEquals("5A0A6217001234567890123F5F24032512315F340101", HexCodec.bytesToHex(tlv));

        Vector<DataBuffer> items = new Vector<DataBuffer>();
        // parseTlvList returns 0 when every item is read, filling the vector in frame order.
        assertEquals(0, HexTlvUtils.parseTlvList(items, tlv, tlv.length));
        assertEquals(3, items.size());
        assertTrue(items.get(0).matches(TlvTags.PAN));
        // The PAN buffer's hex drops the trailing F the encoded value carries.
        assertEquals("6217001234567890123", items.get(0).toHexString());
        assertTrue(items.get(1).matches(TlvTags.APP_EXPIRATION_DATE));
        assertEquals("251231", items.get(1).toHexString());
        assertTrue(items.get(2).matches(TlvTags.PAN_SEQUENCE));
        assertEquals("01", items.get(2).toHexString());

        // a value cut short is refused
        assertEquals(1, HexTlvUtils.parseTlvList(new Vector<DataBuffer>(), tlv, tlv.length - 1));
    }

    /** What the TLV reader hands its listener for one frame (the reader's own timer stopped, polled once). */
    private static Object[] poll(byte[] frame) {
        final Object[] got = new Object[2];
        TerminalResponseReader reader = new TerminalResponseReader(new ByteArrayInputStream(frame));
        reader.cancelPoll();
        reader.setListener(new ResultListener() {
            public void onResult(TemplateTag template, Map<String, String> fields) {
                got[0] = template;
                got[1] = fields;
            }

            public void onStatus(TransactionStatus status, Map<String, String> fields) {
                got[0] = status;
                got[1] = fields;
            }
        });
        reader.poll();
        return got;
    }

    /** CLA, INS, length, body, then the XOR of all of them. */
    private static byte[] terminalFrame(String claIns, String body) {
        // The length byte is the body's byte count (hex digits / 2); the trailing 00 holds a slot
        // for the check byte written next.
        byte[] f = bytes(claIns + String.format("%02X", body.length() / 2) + body + "00");
        f[f.length - 1] = xor(f, 0, f.length - 1);
        return f;
    }

    @Test
    public void terminalResponsesParsedIntoTemplateStatusAndTags() {
        // Template E6 holds tag 48 with two bytes 0103, followed by 9000; this 0140 frame arrives
        // at onStatus as CARD_STATUS.
        Object[] got = poll(terminalFrame("0140", "E604480201039000"));
        assertEquals(TransactionStatus.CARD_STATUS, got[0]);
        assertEquals("0103", ((Map<?, ?>) got[1]).get("48"));

        // E1 with length 0A: DF0D (2+1+4 bytes) plus C3 (1+1+1) make the ten bytes.
        got = poll(terminalFrame("0100", "E10ADF0D0412345678C301019000"));
        assertEquals(TemplateTag.RESPONSE_DATA, got[0]);
        assertEquals("12345678", ((Map<?, ?>) got[1]).get("DF0D"));
        assertEquals("01", ((Map<?, ?>) got[1]).get("C3"));

        byte[] corrupted = terminalFrame("0100", "E10ADF0D0412345678C301019000");
        // Index 6 is the second byte of tag DF0D; one flipped bit leaves the last byte no longer
        // the XOR of the rest, and no callback fills slot 0.
        corrupted[6] ^= 0x10;
        assertNull(poll(corrupted)[0]);
    }

    @Test
    public void commandFrameCarriesLengthsAndLrcTheReaderAccepts() {
        ProtocolMessage status = new ProtocolMessage() {
            {
                header = "D0";
                messageType = "61";
                terminalId = "00";
                sessionId = "00";
                payload = "DFA20400";
            }
        };
        byte[] frame = status.toBytes();
        // toBytes lays out D0 61 00 00, then 04 (the payload's byte count) and the payload, behind
        // 01 00 and a length of 09, with the XOR last.
        assertArrayEquals(terminalFrame("0100", "D061000004DFA20400"), frame);
        assertTrue(poll(frame)[0] != null); // the reader takes its LRC
        // Index 4 is the message type byte 61.
        frame[4] ^= 1;
        assertNull(poll(frame)[0]);
    }
}
