/*
 * Two signal modes, SIGNALE and DOUBLE, are sent as byte codes 1 and 2.
 */
package com.mf.mpos.pub;

public enum CardSignalMode {
	
	SIGNALE(1),
	DOUBLE(2);
	

	private int value;
	
	CardSignalMode(int _value){
		this.value = _value;
	}
	
	public byte getValue(){
		return (byte) this.value;
	}
}
