/*
 * Four signal modes, each tied to an integer code from 1 to 4.
 */
package com.mf.mpos.pub;

public enum CardSignalModeExt {
	SIGNALE(1),
	DOUBLE(2),
	DOUBLEMAG(3),
	SIGNALEMAG(4);
	private int value;

	CardSignalModeExt(int _value) {
		this.value = _value;
	}

}
