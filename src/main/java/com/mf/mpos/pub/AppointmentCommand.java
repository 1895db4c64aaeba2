package com.mf.mpos.pub;

/**
 * 1 - clear<br>
 * 2 - add<br>
 * 3 - delete<br>
 * 4 - query list<br>
 * 5 - query appointment details
 *
 */
public enum AppointmentCommand {
	
	CLEAR(1),
	ADD(2),		
	DELETE(3),
	READLIST(4),
	READAPPOINT(5);
	
	private int value;
	
	AppointmentCommand(int _value){
		this.value = _value;
	}
	
	public byte getValue(){
		return (byte) this.value;
	}
}
