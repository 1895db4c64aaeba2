/*
 * Runs request/response exchanges with a POS terminal over one selectable channel: Bluetooth, BLE,
 * audio or USB HID. A background thread started by init rebuilds incoming "MF" frames in a reused
 * buffer. Frames whose sequence byte answers the last request go to a shared queue, and all others
 * go to notification callbacks or the log. sendAndReceive writes a request in chunks, then polls
 * that queue until it gets a matching answer, a cancel, a disconnect or a timeout. The exchange
 * methods build the request, wrap the result in a MessageReader, and react to disconnects and
 * cancels; init must run before any exchange, and destroy stops the receive thread.
 */
package com.dorvafen.comm;

import android.content.Context;
import android.util.Log;

import com.mf.mpos.audio.AudioRecorder;
import com.mf.mpos.pub.ConnectionType;
import com.mf.mpos.pub.PosController;
import com.mf.mpos.pub.TransactionError;

import codec.HexTlvUtils;

import comm.AudioChannel;
import comm.BleChannel;
import comm.BluetoothChannel;
import comm.CommChannel;
import comm.UsbHidChannel;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * pos与设备通信传输层。
 * <p>包装蓝牙、BLE、音频、HID等底层通信方式
 */
public class CommService {
    static String logTag = "MessageComm";
    static CommChannel bluetoothComm = new BluetoothChannel();
    static CommChannel audioComm = new AudioChannel();
    static CommChannel bleComm = new BleChannel();
    static CommChannel hidComm = new UsbHidChannel();
    /**
     * The active channel; every read, write and connection check goes through it, and only init
     * replaces it.
     */
    static CommChannel comm = bluetoothComm;
    /**
     * Guards comm.setContext so it runs once per init after a destroy; destroy clears it again.
     */
    static boolean initialized = false;
    /**
     * Last context passed to init; a different one makes init call destroy first.
     */
    static Context context = null;
    public static Context appContext = null;
    private static Thread recvThread = null;

    /**
     * Set by destroy to end the receive loop; init clears it before starting a new thread.
     */
    private static boolean recvStopped = false;

    /**
     * A complete answer frame copied out of the receive buffer, with its byte count, waiting to be
     * taken by waitForReceive.
     */
    static class QueuedFrame {
        public byte[] data;
        public int length;
    }
    private static Runnable recvRunnable = new Runnable() {
        // Handles frames that are not answers to the pending request
        public void logRecv(byte buff[], int len)
        {
            // The command comes from bytes 5 and 6; frames of the terminal-log command are not
            // hex-dumped, because their text is logged as a string below.
            MessageReader mfmr = new MessageReader(buff, len);
            int cmd = mfmr.getCommand();
            if (cmd != 7595) {
                HexTlvUtils.logHex(logTag,"handlerecv:",buff,len);
            }

            switch (cmd) {
                // command notification
                case 32778:
                    byte cd = mfmr.readByte();
                    if (PosController.commandCallback != null) {
                        PosController.commandCallback.onCommand(cd);
                    }
                    break;
                // progress notification
                case 36885:
                    if (PosController.progressListener != null) {
                        mfmr = new MessageReader(buff, len);
                        byte type = mfmr.readByte();
                        byte progress = mfmr.readByte();
                        // Masking turns the signed bytes into 0..255, so a raw 0xC8 is reported as
                        // 200 rather than -56.
                        PosController.progressListener.onProgress(type & 0xFF, progress & 0xFF);
                    }
                    break;
                // terminal log output
                case 7595:
                    // The payload is length-prefixed text decoded as GBK.
                    byte[] data = mfmr.readLvBytes();
                    Log.v("Terminal", new String(data,Charset.forName("GBK")));
                    break;
            }
        }


        public void run() {
            // pos counts the bytes of the current frame already in buff, and len is the frame's
            // full size; both survive across loop passes, so a frame can arrive over several
            // reads.
            int pos = 0;
            int len = 0;
            byte buff[] = new byte[4096];
            Log.w(logTag, "recv runnable ");
            while (!recvStopped) {
                // While disconnected nothing is read, and each pass only sleeps.
                if(comm.isConnected()) {
                    try {
                        int n = comm.available();
                        if (n > 0) {
                            // frame header "MF"
                            if (pos == 0) {
                                // Bytes are taken one at a time until 'M' then 'F' is seen; any
                                // other byte, including an 'M' not followed by 'F', is dropped and
                                // the search starts over.
                                if (comm.read(buff, pos, 1) == 1) {
                                    if (buff[pos] == 'M') {
                                        if (comm.read(buff, pos + 1, 1) == 1) {
                                            if (buff[pos + 1] == 'F') {
                                                pos = 2;
                                                len = 0;
                                            }
                                        }
                                    }
                                }
                            }
                            if (pos >= 2 && pos < 4) {
                                // Reads the two length bytes, possibly over several passes, until
                                // pos reaches 4.
                                pos += comm.read(buff, pos, 4 - pos);
                                if (pos == 4) {
                                    // Each length byte is binary-coded decimal: its hex digits are
                                    // read as decimal. So 0x01 0x23 gives 1*100 + 23 = 123, and
                                    // adding 6 gives a 129-byte frame. A nibble from A to F makes
                                    // parseInt throw, which the catch below handles by discarding
                                    // the frame.
                                    len = Integer.parseInt(String.format("%02X", buff[2] & 0xFF)) * 100;
                                    len += Integer.parseInt(String.format("%02X", buff[3] & 0xFF));
                                    len += 2 + 2 + 1 + 1;
                                    // The largest BCD length, 9999 + 6, exceeds the 4096-byte
                                    // buffer, so an oversize frame is dropped and the header
                                    // search restarts.
                                    if (len > buff.length) {
                                        Log.e(logTag, "frame length out of range:" + len);
                                        pos = 0;
                                        len = 0;
                                    }
                                }
                            }
                            if (pos >= 4) {
                                // Asks only for the bytes still missing, so a frame split across
                                // reads is completed in place.
                                pos += comm.read(buff, pos, len - pos);
                                if (pos == len) {
                                    // Byte 7 is the sequence id. An answer carries the last sent
                                    // id plus one, with 0x7f wrapping to 0x00.
                                    boolean isanswer =  (MessageWriter.sendId + 1) == buff[7];
                                    if (MessageWriter.sendId == 0x7f && buff[7] == 0x00) {
                                        isanswer = true;
                                    }
                                    Log.w(logTag, "MessageSend.ID:" + MessageWriter.sendId);
                                    Log.w(logTag, "isid:" + isanswer);

                                    if (isanswer) {
                                        // The frame is copied because buff is reused for the next
                                        // frame as soon as pos is reset.
                                        QueuedFrame qf = new QueuedFrame();
                                        qf.data = new byte[pos];
                                        qf.length = pos;
                                        HexTlvUtils.copyBytesFromStart(qf.data, buff, pos);
                                        Log.w(logTag, "queueMessage data:" + qf.length);
                                        recvQueue.add(qf);
                                    } else {
                                        // Frames that are not answers never reach waitForReceive.
                                        logRecv(buff, pos);
                                    }
                                    pos = 0;
                                    len = 0;
                                }
                            }
                        } else {
                            Thread.sleep(10);
                        }
                    } catch (Exception e) {
                        // Any exception, including a bad BCD length, discards the partial frame
                        // and backs off 300 ms before reading again.
                        Log.e(logTag, "socket read fail." + e.getMessage());
                        pos = 0;
                        len = 0;
                        try {
                            Thread.sleep(300);
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }
                    }
                }

                // Every pass also sleeps 10 ms, whether or not data was read.
                HexTlvUtils.sleepQuietly(10);
            }
        }
    };
    /**
     * Filled by the receive thread and drained by waitForReceive on the caller's thread, hence a
     * concurrent queue.
     */
    static private ConcurrentLinkedQueue<QueuedFrame> recvQueue = new ConcurrentLinkedQueue<QueuedFrame>();



    /**
     * Set from other threads through setCancelled to end the wait in waitForReceive; it is
     * volatile so the polling loop sees the change.
     */
    static public volatile boolean cancelled = false;
    /**
     * Polls recvQueue every 10 ms until the timeout. Each frame is rechecked against the current
     * sendId, so an answer left from an earlier request is dropped, though buf is overwritten
     * before that check. Returns the frame length, or a negative CommError code chosen in the
     * order cancel, disconnect, timeout. A timeout of zero or less skips the loop.
     */
    private static int waitForReceive(int timeout, byte[] buf) {

        long start = System.currentTimeMillis();
        while ((System.currentTimeMillis() - start) < timeout) {
            if(cancelled){
                break;
            }

            if(!comm.isConnected()){
                break;
            }

            if (!recvQueue.isEmpty()) {
                QueuedFrame qf = recvQueue.poll();
                boolean b = ((MessageWriter.sendId + 1) == qf.data[7]);
                HexTlvUtils.copyBytesFromStart(buf, qf.data, qf.length);

                if (MessageWriter.sendId == 0x7f && qf.data[7] == 0x00) {
                    b = true;
                }
                if (b) {
                    return qf.length;
                }
            }
            HexTlvUtils.sleepQuietly(10);
        }

        Log.d(logTag, "ReceiveData_wait isCancel:"+cancelled);
        return cancelled?CommError.USERCANCELERROR.getCode(): !comm.isConnected() ? CommError.DISCONNECTERROR.getCode():CommError.RECVTIMEOUTERROR.getCode();
    }

    /**
     * Synchronized so only one request is in flight at a time, which keeps MessageWriter.sendId
     * tied to the request being waited on.
     */
    public synchronized static int sendAndReceive( byte[] sendbuffer,  int sendlen,
                                                  byte[] recvbuffer,  int timeout) {
        // Clears any cancel left from the previous request, so a cancel only affects a wait
        // already under way.
        setCancelled(false);

        final int sendChulen = 256;
        try {
            comm.clearQueue();

            long tBegin = System.currentTimeMillis();
            int ret = 0;
            long timeBegin = System.currentTimeMillis();

            // Writes in chunks of at most 256 bytes, pausing 100 ms after each full chunk, for at
            // most 10 s; 600 bytes go out as 256, 256 and 88. If writes keep returning 0, the loop
            // ends at the 10 s limit and SENDERROR is returned.
            while ((ret < sendlen) && (System.currentTimeMillis() - timeBegin) < 1000 * 10) {
                int wret;

                if((sendlen - ret) > sendChulen){
                    wret = comm.write(sendbuffer, ret, sendChulen);
                    HexTlvUtils.sleepQuietly(100);
                }else{
                    wret = comm.write(sendbuffer, ret, sendlen - ret);
                }

                ret += wret;
            }

            if (ret == sendlen) {
                SimpleDateFormat dfs = new SimpleDateFormat("HH:mm:ss");
                if (PosController.enabled)
                    HexTlvUtils.logHex(logTag, "MFM60SEND(" + dfs.format(new Date()) + "):", sendbuffer, sendlen);

                int nRecved = waitForReceive(timeout, recvbuffer);
                if (nRecved > 0) {
                    if (PosController.enabled)
                        HexTlvUtils.logHex(logTag, "MFM60RECV(" + dfs.format(new Date()) + "):", recvbuffer, nRecved);
                }
                long timetask = System.currentTimeMillis() - tBegin;
                // d is bytes per second over the whole exchange; Math.max avoids dividing by zero
                // when the exchange took under 1 ms.
                String str = String.format("t=%d sendlen=%d recvlen=%d  d= %d ", timetask, sendlen, nRecved, ((sendlen + nRecved) * 1000 / Math.max(timetask, 1)));
                str += (" mRecvHeaderData=" + AudioRecorder.hasDecodedData);

                Log.w(logTag, str);

                // This is either the answer length or a negative CommError code.
                return nRecved;
            } else {
                return CommError.SENDERROR.getCode();
            }
        } catch (Exception e) {
            e.printStackTrace();

            // Exceptions become OTHERERROR, so callers always get a code instead of a throw.
            return CommError.OTHERERROR.getCode();
        }
    }

    /**
     * Negative result codes returned by sendAndReceive; MessageReader carries one as its length.
     */
    enum CommError {
        CONNECTERROR(-1), SENDERROR(-2), RECVTIMEOUTERROR(-3), USERCANCELERROR(-4), DISCONNECTERROR(-5), OTHERERROR(-7);
        private int code = -7;

        private CommError(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * Converts a negative comm code into a transaction result; a send failure is reported as a
     * disconnect, and any unknown code as OTHERERR.
     */
    static public TransactionError errorToResult(int error) {
        if (error == CommError.CONNECTERROR.getCode()) return TransactionError.CONNFAIL;
        if (error == CommError.SENDERROR.getCode()) return TransactionError.CONNDISCONNECT;
        if (error == CommError.RECVTIMEOUTERROR.getCode()) return TransactionError.TIMEOUT;
        if (error == CommError.USERCANCELERROR.getCode()) return TransactionError.CANCEL;
        if (error == CommError.DISCONNECTERROR.getCode()) return TransactionError.CONNDISCONNECT;
        return TransactionError.OTHERERR;
    }

    /**
     * Derives the type from the active channel's class; BluetoothChannel and any unlisted class
     * both report BLUETOOTH.
     */
    static public ConnectionType getCommType() {
        if (comm instanceof BleChannel) {
            return ConnectionType.BLE;
        }

        if (comm instanceof AudioChannel) {
            return ConnectionType.AUDIO;
        }

        if (comm instanceof UsbHidChannel) {
            return ConnectionType.HID;
        }

        return ConnectionType.BLUETOOTH;
    }

    static public MessageReader exchange(MessageWriter msg) {
        return exchangeWithTimeout(msg, 5000);
    }

    static public MessageReader exchangeWithTimeout(MessageWriter msg, int timeout) {
        Log.d(logTag, "blue_comm_prc timeout:" + timeout);
        MessageReader ret;
        // Without a connection nothing is sent; length -2 is SENDERROR, which getCommRet reports
        // as CONNDISCONNECT.
        if (!isConnected()) {
            ret = new MessageReader(null, -2);
            return ret;
        }

        byte[] sbuff = new byte[4096];
        byte[] rbuff = new byte[4096];
        int slen = 0;
        // A null message sends zero bytes and still waits for an answer.
        if (msg != null)
            slen = msg.build(sbuff);
        Log.d(logTag, "blue_comm_prc sendandrecv start");
        int rlen = sendAndReceive(sbuff, slen, rbuff, timeout);
        Log.d(logTag, "sendandrecv len:" + rlen);

        // A disconnect seen during the wait also tears down the controller's connection.
        if (rlen == CommError.DISCONNECTERROR.getCode()) {
            Log.w(logTag, "TRANSERROR.DISCONNECTERROR disconnectPos");

            PosController.disconnect();
        }
        Log.d(logTag, "blue_comm_prc sendandrecv end");
        ret = new MessageReader(rbuff, rlen);
        Log.d(logTag, "MessageRecv ret.getCommRet():" + ret.getCommRet());
        Log.d(logTag, "blue_comm_prc MessageRecv end");
        // After a user cancel, the terminal's state is queried through PosController.
        if (ret.getCommRet() == TransactionError.CANCEL)
            PosController.queryPosState();
        return ret;
    }

    /**
     * Repeats the exchange only while it times out, up to trycount attempts; any other result,
     * success included, returns at once. A trycount of zero or less returns null.
     */
    static public MessageReader exchangeWithRetry(MessageWriter msg, int tmo, int trycount) {
        MessageReader ret = null;
        while (trycount > 0) {
            ret = exchangeWithTimeout(msg, tmo);
            if (ret.getCommRet() == TransactionError.TIMEOUT) {
                --trycount;
                Log.w(logTag, "blue_comm_prc TIMEOUT trycount " + trycount);
            } else break;
        }
        return ret;
    }

    static public void init(Context ctx, ConnectionType type) {
        Log.w(logTag, "init " + ctx.toString() + " " + type.name());

        // A new context stops the receive thread and clears initialized, so both restart with the
        // new context.
        if (context != ctx) {
            destroy();
            context = ctx;
        }
        if (context != null) {
            appContext = context.getApplicationContext();
        }
        // A different connection type also stops the receive thread before the switch; any type
        // other than Bluetooth, audio or HID selects the BLE channel.
        if (getCommType() != type) {
            destroy();
            comm = (type == ConnectionType.BLUETOOTH) ? bluetoothComm : ((type == ConnectionType.AUDIO) ? audioComm : (type == ConnectionType.HID) ? hidComm : bleComm);
        }
        // Runs once after each destroy and gives the current channel the passed context.
        if (!initialized) {
            Log.w(logTag, "comm.init " + ctx.toString() + " " + type.name());
            comm.setContext(ctx);
            initialized = true;
        }

        // Only one receive thread runs at a time; recvStopped is cleared before start so the new
        // loop does not exit at once.
        if (recvThread == null) {
            recvThread = new Thread(recvRunnable);
            recvStopped = false;
            recvThread.start();
        }
    }


    static public void setCancelled(boolean isCancelled) {
        cancelled = isCancelled;
    }

    static public boolean connect(String address) {
        cancelled = false;

        long tim = System.currentTimeMillis();
        boolean ret = comm.connect(address);
        Log.d(logTag, "comm.connect(address) = ret:" + ret);
        Log.d(logTag, "comm.connect(address) = " + (System.currentTimeMillis()-tim));

        return ret;
    }

    static public void destroy() {
        Log.w(logTag, "destory " + getCommType().name());
        // Stops the receive loop and waits for the thread to end, then flushes the channel. The
        // channel stays selected, and initialized is cleared so the next init calls setContext
        // again.
        try {
            recvStopped = true;
            if (recvThread != null) {
                recvThread.join();
                recvThread = null;
            }
            comm.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
        initialized = false;
    }

    static public boolean isConnected() {
        return comm.isConnected();
    }

    static public void disconnect() {
        // Closes the channel only; the receive thread keeps looping and resumes reading once the
        // channel reports a connection again.
        comm.close();
    }
}
