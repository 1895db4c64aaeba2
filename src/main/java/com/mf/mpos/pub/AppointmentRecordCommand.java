package com.mf.mpos.pub;

public enum AppointmentRecordCommand {
	
	CLEAR(1),		/* --Clear */
	ADD(2),			/* --Add */
	DELETE(3),		/* --Delete */
	READLIST(4),	/* --Query list */
	READAPPOINT(5); 	/* --Query appointment details */
	
	private int value;
	
	AppointmentRecordCommand(int _value){
		this.value = _value;
	}
	
	public byte getValue(){
		return (byte) this.value;
	}
}
