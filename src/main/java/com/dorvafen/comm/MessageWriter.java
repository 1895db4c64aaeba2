/*
 * Collects encoded fields as byte chunks in an ordered list, then build joins them into one frame
 * inside a caller-supplied array. The write methods only append. build wraps the payload with the
 * header "MF", a BCD length, a marker byte, the command, a sequence id and a trailer byte, and
 * ends with an XOR checksum. The sequence id is a static counter that all instances share.
 */
package com.dorvafen.comm;

import codec.ByteUtils;
import codec.HexTlvUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Pos指令书写包
 * 根据指令结构进行编码
 */
public class MessageWriter {
    private final String TAG = "MessageSend";
    public  int command;

    public static int sendId = -1;



    /**
     * Seeds from a random value on first use, then steps up. The result is always 1..127, because
     * 127 wraps to 1.
     */
    public static void nextSendId() {
        if (sendId == -1) {
            sendId = (new Random().nextInt()) & 0x7f;
        }

        if (sendId == 0x7f) {
            sendId = 0x01;
        } else {
            sendId++;
        }
    }

    List<byte[]> buffer = new ArrayList<byte[]>();
   

    public MessageWriter(int cmd) {
        command = cmd;

    }

    public void writeByte(byte aData) {

        byte[] data = new byte[1];
        data[0] = aData;

        writeRaw(data);
    }


    public void writeInt(int aData) {

        byte[] data = new byte[4];
        // Puts the low byte first, so 0x01020304 becomes 04 03 02 01; writeShort puts the high
        // byte first.
        data[3] = (byte) (0xFF & (aData >> 24));
        data[2] = (byte) (0xFF & (aData >> 16));
        data[1] = (byte) (0xFF & (aData >> 8));
        data[0] = (byte) (0xFF & aData);


        writeRaw(data);
    }

    public void writeString(String aData) {
        // write string into bytes
        writeRaw(ByteUtils.toGbkBytes(aData));
    }

    public void writeShort(short aData) {

        byte[] data = new byte[2];


        data[0] = (byte) (0xFF & (aData >> 8));
        data[1] = (byte) (0xFF & aData);

        writeRaw(data);
    }

    public void writeBytes(byte[] bytes) {
        writeBytesLen(bytes, bytes != null ? bytes.length : 0);
    }

    public void writeBytesLen(byte[] bytes, int len) {
        writeRaw(HexTlvUtils.withFixedLengthPrefix(bytes, len));
    }

    public void writeHex(String hex) {
        writeRaw(HexTlvUtils.toLengthPrefixedBytes(hex));
    }

    /**
     * Drops null. Other arrays are stored by reference, so later changes to them show up in build.
     */
    public void writeRaw(byte[] rawBytes) {
        if (rawBytes != null)
            buffer.add(rawBytes);
    }

    public void writeCopy(byte[] bs, int length) {
        byte []temp = new byte[length];
        HexTlvUtils.copyBytesFromStart(temp,bs,length);
        buffer.add(temp);
    }

    /**
     * output needs room for the payload plus 10 bytes. Returns the frame length.
     */
    public int build(byte[] output) {
        byte[] data = ByteUtils.concatBytes(buffer);
        int dlen = data.length;
        int opos = 0;

        // frame header "MF"
        output[opos++] = 'M';
        output[opos++] = 'F';
        // Counts the marker, command and id bytes after the length field: 10 payload bytes give
        // 14, written 0x00 0x14.
        int length = dlen + 4;
        output[opos++] = ProtocolUtil.toBcd((length / 100) & 0xFF);// length
        output[opos++] = ProtocolUtil.toBcd((length % 100) & 0xFF);

        output[opos++] = 47;
        output[opos++] = (byte) (((command / 256) & 0xFF));
        output[opos++] = (byte) (((command % 256) & 0xFF));
        
        nextSendId();
        output[opos++] =(byte) sendId;

        for (int i = 0; i < dlen; i++) {
            output[opos++] = data[i];
        }
 
        output[opos++] =  2;
        // Covers the bytes from the length field through the trailer byte 2, skipping "MF".
        byte[] check = new byte[opos  - 2 ];
    	for (int i = 2; i < opos; i++){
    		check[i - 2]= output[i];
    	}
        byte c = ProtocolUtil.xorChecksum(check,check.length );
        output[opos++] = c ;
        return opos;
    }
}
