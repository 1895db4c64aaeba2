/*
 * Abstracts a readable byte stream with separate normal and long read timeouts.
 */
package com.mf.mpos.pub;

import java.io.IOException;

public interface ByteSource {
	void setTimeout(int normalTimeout, int longTimeout);
	
	int read(byte[] buf, int offset, int len) throws IOException;
	int available() throws IOException;
}
