/*
 * Holds one batch record as thirty-four public String fields, each also reachable through a getter
 * and setter, plus a toString that prints all of them. Nothing converts or checks a value. Counts,
 * amounts, flags and timestamps all arrive and leave as text, and any numeric or boolean meaning
 * has to be applied by the code that reads them. The batch list in the demand response is built
 * from objects of this class, so its toString output also appears inside that response's printed
 * form.
 */
package com.selbetix.ubercms_bc_sdk.data;

import java.io.Serializable;

public class TataCapBatchDetailsObject implements Serializable {
	/**
	 * Like every field here, this one has no default, so it stays null until a setter or a direct
	 * assignment fills it.
	 */
	public String bagno;
	/**
	 * The batch amount is text. Arithmetic or comparison needs parsing by the caller, and an empty
	 * or non-numeric value makes that parse throw NumberFormatException.
	 */
	public String batchAmt;
	public String batchcreatedate;
	public String batchid;
	public String batchuserid;
	public String bcname;
	public String bcpatnercode;
	/**
	 * The seven bn fields are independent strings. Nothing in this class relates them to each
	 * other or to batchAmt, so any agreement between them is left to whoever produces or consumes
	 * the record.
	 */
	public String bn10;
	public String bn100;
	public String bn1000;
	public String bn20;
	public String bn200;
	public String bn2000;
	public String bn50;
	public String bn500;
	public String branchCode;
	/**
	 * The receipt count is also text, so it is not checked against the size of any receipt list; a
	 * value of "3" can sit beside any number of receipts.
	 */
	public String countofreceipt;
	public String depositat;
	public String depositor;
	public String deposittiondate;
	/**
	 * Both difference fields are stored exactly as supplied. The class never computes them from
	 * the other fields, so they can disagree with batchAmt without any error.
	 */
	public String differenceinDeposited;
	public String differenceinRejectedNote;
	public String employeeType;
	public String employeecode;
	public String housebank;
	public String machineID;
	public String modeofpayment;
	/**
	 * The timestamp is unparsed, so its format and time zone depend entirely on the sender.
	 */
	public String timestamp;
	public String transactionId;
	public String transactionStatus;
	/**
	 * These four fields come after transactionStatus and are printed last by toString, in the same
	 * order they are declared.
	 */
	public String cdmuniqueReferenceNo;
	/**
	 * This validity flag is a String, not a boolean. A check has to compare text, for example
	 * "true".equals(getIsValid()), which also handles null without throwing, and the case of the
	 * text matters.
	 */
	public String isValid;
	/**
	 * The error message is only stored. Nothing here sets it based on isValid, so the two can be
	 * filled or empty independently.
	 */
	public String errorMsg;
	public String employeeName;

	/**
	 * Getters and setters are listed alphabetically rather than in declaration order; each one
	 * simply returns or assigns its field.
	 */
	public String getBagno() {
		return bagno;
	}

	public String getBatchAmt() {
		return batchAmt;
	}

	public String getBatchcreatedate() {
		return batchcreatedate;
	}

	public String getBatchid() {
		return batchid;
	}

	public String getBatchuserid() {
		return batchuserid;
	}

	public String getBcname() {
		return bcname;
	}

	public String getBcpatnercode() {
		return bcpatnercode;
	}

	public String getBn10() {
		return bn10;
	}

	public String getBn100() {
		return bn100;
	}

	public String getBn1000() {
		return bn1000;
	}

	public String getBn20() {
		return bn20;
	}

	public String getBn200() {
		return bn200;
	}

	public String getBn2000() {
		return bn2000;
	}

	public String getBn50() {
		return bn50;
	}

	public String getBn500() {
		return bn500;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public String getCdmuniqueReferenceNo() {
		return cdmuniqueReferenceNo;
	}

	public String getCountofreceipt() {
		return countofreceipt;
	}

	public String getDepositat() {
		return depositat;
	}

	public String getDepositor() {
		return depositor;
	}

	public String getDeposittiondate() {
		return deposittiondate;
	}

	public String getDifferenceinDeposited() {
		return differenceinDeposited;
	}

	public String getDifferenceinRejectedNote() {
		return differenceinRejectedNote;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public String getEmployeeType() {
		return employeeType;
	}

	public String getEmployeecode() {
		return employeecode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public String getHousebank() {
		return housebank;
	}

	public String getIsValid() {
		return isValid;
	}

	public String getMachineID() {
		return machineID;
	}

	public String getModeofpayment() {
		return modeofpayment;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public String getTransactionStatus() {
		return transactionStatus;
	}

	/**
	 * Every setter assigns straight to its field. Because the fields are also public, a direct
	 * write skips these methods entirely, so no logic added here would run on every change.
	 */
	public void setBagno(String bagno) {
		this.bagno = bagno;
	}

	public void setBatchAmt(String batchAmt) {
		this.batchAmt = batchAmt;
	}

	public void setBatchcreatedate(String batchcreatedate) {
		this.batchcreatedate = batchcreatedate;
	}

	public void setBatchid(String batchid) {
		this.batchid = batchid;
	}

	public void setBatchuserid(String batchuserid) {
		this.batchuserid = batchuserid;
	}

	public void setBcname(String bcname) {
		this.bcname = bcname;
	}

	public void setBcpatnercode(String bcpatnercode) {
		this.bcpatnercode = bcpatnercode;
	}

	public void setBn10(String bn10) {
		this.bn10 = bn10;
	}

	public void setBn100(String bn100) {
		this.bn100 = bn100;
	}

	public void setBn1000(String bn1000) {
		this.bn1000 = bn1000;
	}

	public void setBn20(String bn20) {
		this.bn20 = bn20;
	}

	public void setBn200(String bn200) {
		this.bn200 = bn200;
	}

	public void setBn2000(String bn2000) {
		this.bn2000 = bn2000;
	}

	public void setBn50(String bn50) {
		this.bn50 = bn50;
	}

	public void setBn500(String bn500) {
		this.bn500 = bn500;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public void setCdmuniqueReferenceNo(String cdmuniqueReferenceNo) {
		this.cdmuniqueReferenceNo = cdmuniqueReferenceNo;
	}

	public void setCountofreceipt(String countofreceipt) {
		this.countofreceipt = countofreceipt;
	}

	public void setDepositat(String depositat) {
		this.depositat = depositat;
	}

	public void setDepositor(String depositor) {
		this.depositor = depositor;
	}

	public void setDeposittiondate(String deposittiondate) {
		this.deposittiondate = deposittiondate;
	}

	public void setDifferenceinDeposited(String differenceinDeposited) {
		this.differenceinDeposited = differenceinDeposited;
	}

	public void setDifferenceinRejectedNote(String differenceinRejectedNote) {
		this.differenceinRejectedNote = differenceinRejectedNote;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public void setEmployeeType(String employeeType) {
		this.employeeType = employeeType;
	}

	public void setEmployeecode(String employeecode) {
		this.employeecode = employeecode;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public void setHousebank(String housebank) {
		this.housebank = housebank;
	}

	/**
	 * Any string is accepted, so "yes", "Y" or "" can be stored beside "true", and readers must
	 * agree on the values used.
	 */
	public void setIsValid(String isValid) {
		this.isValid = isValid;
	}

	public void setMachineID(String machineID) {
		this.machineID = machineID;
	}

	public void setModeofpayment(String modeofpayment) {
		this.modeofpayment = modeofpayment;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public void setTransactionStatus(String transactionStatus) {
		this.transactionStatus = transactionStatus;
	}

	@Override
	public String toString() {
		// Prints each field in declaration order inside single quotes. A null field shows as
		// 'null', so a missing value and the literal text "null" look the same in logs.
		return "TataCapBatchDetailsObject{" + "bagno='" + bagno + '\'' + ", batchAmt='" + batchAmt + '\''
				+ ", batchcreatedate='" + batchcreatedate + '\'' + ", batchid='" + batchid + '\'' + ", batchuserid='"
				+ batchuserid + '\'' + ", bcname='" + bcname + '\'' + ", bcpatnercode='" + bcpatnercode + '\''
				+ ", bn10='" + bn10 + '\'' + ", bn100='" + bn100 + '\'' + ", bn1000='" + bn1000 + '\'' + ", bn20='"
				+ bn20 + '\'' + ", bn200='" + bn200 + '\'' + ", bn2000='" + bn2000 + '\'' + ", bn50='" + bn50 + '\''
				+ ", bn500='" + bn500 + '\'' + ", branchCode='" + branchCode + '\'' + ", countofreceipt='"
				+ countofreceipt + '\'' + ", depositat='" + depositat + '\'' + ", depositor='" + depositor + '\''
				+ ", deposittiondate='" + deposittiondate + '\'' + ", differenceinDeposited='" + differenceinDeposited
				+ '\'' + ", differenceinRejectedNote='" + differenceinRejectedNote + '\'' + ", employeeType='"
				+ employeeType + '\'' + ", employeecode='" + employeecode + '\'' + ", housebank='" + housebank + '\''
				+ ", machineID='" + machineID + '\'' + ", modeofpayment='" + modeofpayment + '\'' + ", timestamp='"
				+ timestamp + '\'' + ", transactionId='" + transactionId + '\'' + ", transactionStatus='"
				+ transactionStatus + '\'' + ", cdmuniqueReferenceNo='" + cdmuniqueReferenceNo + '\'' + ", isValid='"
				+ isValid + '\'' + ", errorMsg='" + errorMsg + '\'' + ", employeeName='" + employeeName + '\'' + '}';
	}
}
