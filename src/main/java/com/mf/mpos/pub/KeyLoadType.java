package com.mf.mpos.pub;

/**
 * 0-Work key 
 * 1-Main key
 * 2-Kek
 *
 */
public enum KeyLoadType {

	/**
	 * Work key
	 */
	WORKKEYLOAD(0x00),

	/**
	 * Main key
	 */
	MAINKEYLOAD(0x01),

	/**
	 * Kek
	 */
	KEKLOAD(0x02),
	DEFAULT(0xFF);

	private int value;

	KeyLoadType(int _value) {
		this.value = _value;
	}

}
