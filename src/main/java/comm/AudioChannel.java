package comm;

import android.content.Context;

import com.mf.mpos.audio.AudioPlayer;
import com.mf.mpos.audio.AudioRecorder;

import java.util.Arrays;

/**
 * Audio-jack channel: frames are played to the reader (AudioPlayer) and its answers recorded and decoded
 * (AudioRecorder). The decoding is the vendor's native library (NativeAudioDecode), so this channel runs on a
 * device only. The connect info holds the audio parameters PosController sends; the channel itself needs none.
 */
public class AudioChannel implements CommChannel {
    private boolean connected = false;

    @Override
    public void close() {
        connected = false;
        AudioRecorder.stopRecord();
    }

    @Override
    public int write(byte[] buffer, int pos, int count) {
        AudioPlayer.playData(Arrays.copyOfRange(buffer, pos, pos + count));
        return count;
    }

    @Override
    public void flush() {

    }

    @Override
    public int available() {
        return AudioRecorder.byteQueue.size();
    }

    @Override
    public void setContext(Context context) {
        AudioPlayer.init(context);
    }

    @Override
    public boolean isConnected() {
        return connected && AudioPlayer.isPowerOn();
    }

    @Override
    public boolean connect(String addr) {
        if (isConnected()) {
            return true;
        }
        if (!AudioPlayer.powerOn()) {
            return false;
        }
        AudioRecorder.startRecord(false, true);
        connected = true;
        return true;
    }

    @Override
    public void clearQueue() {
        AudioRecorder.byteQueue.clear();
    }

    @Override
    public int read(byte[] buffer, int pos, int count) {
        int readCount = 0;
        while (readCount < count && !AudioRecorder.byteQueue.isEmpty()) {
            buffer[pos + readCount] = AudioRecorder.byteQueue.poll();
            readCount += 1;
        }
        return readCount;
    }
}
