/*
 * Holds one receipt record as twelve text fields, with no behaviour beyond storing them and
 * printing them. Each field is public and also has a getter and setter, so callers can read or
 * write either way. Nothing here validates or converts a value, so amounts, dates and phone
 * numbers stay exactly as the supplied strings.
 */
package com.selbetix.ubercms_bc_sdk.data;

import java.io.Serializable;

public class TataCapAgentReceiptsObject implements Serializable {
	/**
	 * The amount is text, so any sum or comparison needs the caller to parse it, and a value such
	 * as "1,500.00" fails a plain Double.parseDouble because of the comma.
	 */
	public String amountDeposited;
	public String company;
	public String contractNumber;
	public String customerName;
	public String emicollected;
	public String glcode;
	public String mobileNumber;
	public String pan;
	/**
	 * The date stays unparsed, so its format is whatever the source sent, and sorting these
	 * strings gives text order rather than date order.
	 */
	public String receiptDate;
	public String receiptNumber;
	public String receiptType;
	public String systemtype;

	public String getAmountDeposited() {
		return amountDeposited;
	}

	public String getCompany() {
		return company;
	}

	public String getContractNumber() {
		return contractNumber;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String getEmicollected() {
		return emicollected;
	}

	public String getGlcode() {
		return glcode;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public String getPan() {
		return pan;
	}

	public String getReceiptDate() {
		return receiptDate;
	}

	public String getReceiptNumber() {
		return receiptNumber;
	}

	public String getReceiptType() {
		return receiptType;
	}

	public String getSystemtype() {
		return systemtype;
	}

	/**
	 * Setters overwrite with no check, so a null or empty string is stored as given and later read
	 * back unchanged.
	 */
	public void setAmountDeposited(String amountDeposited) {
		this.amountDeposited = amountDeposited;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public void setContractNumber(String contractNumber) {
		this.contractNumber = contractNumber;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public void setEmicollected(String emicollected) {
		this.emicollected = emicollected;
	}

	public void setGlcode(String glcode) {
		this.glcode = glcode;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public void setPan(String pan) {
		this.pan = pan;
	}

	public void setReceiptDate(String receiptDate) {
		this.receiptDate = receiptDate;
	}

	public void setReceiptNumber(String receiptNumber) {
		this.receiptNumber = receiptNumber;
	}

	public void setReceiptType(String receiptType) {
		this.receiptType = receiptType;
	}

	public void setSystemtype(String systemtype) {
		this.systemtype = systemtype;
	}

	@Override
	public String toString() {
		// Every value is wrapped in single quotes. A null field prints as 'null', which looks the
		// same as the four-letter string "null", because string concatenation turns a null
		// reference into that text.
		return "TataCapAgentReceiptsObject{" + "amountDeposited='" + amountDeposited + '\'' + ", company='" + company
				+ '\'' + ", contractNumber='" + contractNumber + '\'' + ", customerName='" + customerName + '\''
				+ ", emicollected='" + emicollected + '\'' + ", glcode='" + glcode + '\'' + ", mobileNumber='"
				+ mobileNumber + '\'' + ", pan='" + pan + '\'' + ", receiptDate='" + receiptDate + '\''
				+ ", receiptNumber='" + receiptNumber + '\'' + ", receiptType='" + receiptType + '\'' + ", systemtype='"
				+ systemtype + '\'' + '}';
	}
}
