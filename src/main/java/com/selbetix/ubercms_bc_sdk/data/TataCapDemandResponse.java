/*
 * Groups a batch list and a receipt list with summary values for a count, a total amount, a
 * transaction reference and a code. The summaries are set on their own and are never derived from
 * the lists, so nothing keeps them consistent.
 */
package com.selbetix.ubercms_bc_sdk.data;

import java.io.Serializable;
import java.util.List;

public class TataCapDemandResponse implements Serializable {
	/**
	 * These are boxed types that start as null, so unboxing an unset value into an int or double
	 * throws a NullPointerException.
	 */
	private Integer numberOfReceipts;
	private Double totalAmount;
	private String txnRefNum;
	private String creCode;
	/**
	 * The list fields are public, and the getter returns this same reference, so changes made
	 * through it change the response.
	 */
	public List<TataCapBatchDetailsObject> BatchDetails;
	public List<TataCapAgentReceiptsObject> ReceiptDetails;

	public List<TataCapBatchDetailsObject> getBatchDetails() {
		return BatchDetails;
	}

	public String getCreCode() {
		return creCode;
	}

	public Integer getNumberOfReceipts() {
		return numberOfReceipts;
	}

	public List<TataCapAgentReceiptsObject> getReceiptDetails() {
		return ReceiptDetails;
	}

	public Double getTotalAmount() {
		return totalAmount;
	}

	public String getTxnRefNum() {
		return txnRefNum;
	}

	/**
	 * Stores the caller's list reference as is, so later changes to that list show up here.
	 */
	public void setBatchDetails(List<TataCapBatchDetailsObject> batchDetails) {
		BatchDetails = batchDetails;
	}

	public void setCreCode(String creCode) {
		this.creCode = creCode;
	}

	public void setNumberOfReceipts(Integer numberOfReceipts) {
		this.numberOfReceipts = numberOfReceipts;
	}

	public void setReceiptDetails(List<TataCapAgentReceiptsObject> receiptDetails) {
		ReceiptDetails = receiptDetails;
	}

	public void setTotalAmount(Double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public void setTxnRefNum(String txnRefNum) {
		this.txnRefNum = txnRefNum;
	}

	@Override
	public String toString() {
		// Numbers print unquoted, and each list prints through List.toString, which calls toString
		// on every element.
		return "TataCapDemandResponse{" + "numberOfReceipts=" + numberOfReceipts + ", totalAmount=" + totalAmount
				+ ", txnRefNum='" + txnRefNum + '\'' + ", creCode='" + creCode + '\'' + ", BatchDetails="
				+ BatchDetails + ", ReceiptDetails=" + ReceiptDetails + '}';
	}

}
