/*
 * Decodes one answer frame received by CommService, reading payload fields in order from a cursor
 * that starts past the fixed header at offset 10. The header accessors read the command from bytes
 * 5-6 and the result code from bytes 8-9. A negative length carries a CommService error code
 * instead of a frame.
 */
package com.dorvafen.comm;

import codec.HexTlvUtils;

import com.mf.mpos.pub.TransactionError;

/**
 * pos返回指令读取包
 * 根据指令结构进行解码。
 */
public class MessageReader {
    public byte[] data;
    public int length;
    /**
     * Cursor into data; every read method advances it by the bytes it consumes.
     */
    int pos = 10;
 
    public MessageReader(byte[] data, int  length) {
        this.data = data;
        this.length = length;
    }

    public String readString(boolean isHex)
    {
        byte[] bytes = readLvBytes();
        if (isHex)
        {
            // Allocates two output bytes per field byte for the hex text form.
            byte[] hexData = new byte[bytes.length*2];
            HexTlvUtils.decodeSubstringInto(bytes,0,hexData.length,0,hexData,0);
            return toText(hexData,0, hexData.length);
        }
        else {
            return  toText(bytes,0, bytes.length);
        }
    }

    String toText(byte[] chs, int offset, int length) {
        return  HexTlvUtils.decodeGbk(chs, offset, length);
    }

    public byte[]  readBytes(int l)
    {
        byte[] buf = new byte[l];
        HexTlvUtils.copyBytes(buf,0,data,pos,l);
        pos += l;
        return  buf;

    }

    public int getCommand() {
        if (length > 7) {
            // Big-endian command; for example, bytes 0x12 0x34 give 4660. Frames of 7 bytes or
            // fewer, and error results, give 0.
            return (data[5] & 0xFF) * 256 + (data[6] & 0xFF);
        }
        return 0;
    }

    public String readStringN(int l) {
        String ret = toText(data, pos, l);
        pos += l;
        return ret;
    }

    public TransactionError getCommRet(){
        // Negative lengths are CommService error codes and are mapped without touching data.
        if (length < 0) {
            return  CommService.errorToResult(length);
        }
        try
        {
            // Bytes 8 and 9 hold two ASCII decimal digits used as an index into TransactionError,
            // so "03" picks the fourth constant; non-digits or an out-of-range index give
            // OTHERERR.
            int i = Integer.parseInt(new String(data, 8, 2));
            return TransactionError.values()[i];
        }
        catch (Exception ex)
        {
            return TransactionError.OTHERERR;
        }
    }
    
    public boolean isAtEnd(){
    	// The last two frame bytes are not payload, so reading ends two bytes before length.
    	return pos >= (length - 2);
    }

    public byte readByte()
    {
        byte ret = data[pos];
        pos += 1;
        return ret;
    }
    public byte[] readLvBytes() {
        byte[] ret =  HexTlvUtils.readLengthPrefixed(data,pos);
        // Skips the two-byte length prefix and then the field itself.
        pos += 2;
        pos += ret.length;
        return ret;
    }

    public short readShort()
    {
        short rd = -1;
        try {
            // Prints the two bytes as hex digits and parses them as decimal, so 0x12 0x34 gives
            // 1234. Any hex digit from A to F yields -1, and the cursor still advances two bytes.
            rd = (short) Integer.parseInt(String.format("%02x%02x",data[pos],data[pos + 1]));
        }
        catch (NumberFormatException e){}
        pos += 2;
        return rd;
    }
}
