/*
 * Contract for a byte-stream link: connect by address string, then write, flush, poll available
 * and read through offset-and-count buffers.
 */
package comm;

import android.content.Context;

public interface CommChannel {
    void close();

    int write(byte[] buffer, int pos, int count);

    void flush();

    int available();

    void setContext(Context context);

    boolean isConnected();

    boolean connect(String addr);

    void clearQueue();

    int read(byte[] receivedBuffer, int pos, int count);
}
