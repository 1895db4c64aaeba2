/*
 * Result outcomes OK, TIMEOUT and CANCEL, holding codes 0, 2 and 6.
 */
package com.mf.mpos.pub;

/**
 * Result status
 */
public enum ResultStatus {
	OK(0),
	TIMEOUT(2),
	CANCEL(6);
	
	private int value;

	private ResultStatus(int _value) {
		this.value = _value;
	}
}
