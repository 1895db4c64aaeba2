/*
 * Stores the result of a posted payment: a transaction timestamp, a stop id, the drop amount, a
 * deposit slip number and a merchant transaction id. It implements Serializable and is the payload
 * carried by TataCapitalPostPaymentResponse.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the Java serialization runtime derives one from the class
 * structure; adding, removing or retyping a field changes that value and affects reading back
 * bytes written before the change.
 */
public class TataCapitalPostPaymentRespModel implements Serializable {
    private String transactionTimestamp;
    private String stopId;
    /**
     * Boxed Double, so it is null when absent; it is the only non-String field, and all of these
     * field types are Serializable, so instances serialize in full.
     */
    private Double dropAmount;
    private String depositeSlipNumber;
    private String merchantTxnId;

    public TataCapitalPostPaymentRespModel() {
    }

    /**
     * Takes the five values by position; four are Strings, so swapping them, for example stopId
     * and merchantTxnId, compiles and silently stores each in the other's field.
     */
    public TataCapitalPostPaymentRespModel(String transactionTimestamp, String stopId, Double dropAmount, String depositeSlipNumber, String merchantTxnId) {
        this.transactionTimestamp = transactionTimestamp;
        this.stopId = stopId;
        this.dropAmount = dropAmount;
        this.depositeSlipNumber = depositeSlipNumber;
        this.merchantTxnId = merchantTxnId;
    }

    public String getDepositeSlipNumber() {
        return depositeSlipNumber;
    }

    public Double getDropAmount() {
        return dropAmount;
    }

    public String getMerchantTxnId() {
        return merchantTxnId;
    }

    public String getStopId() {
        return stopId;
    }

    public String getTransactionTimestamp() {
        return transactionTimestamp;
    }

    public void setDepositeSlipNumber(String depositeSlipNumber) {
        this.depositeSlipNumber = depositeSlipNumber;
    }

    public void setDropAmount(Double dropAmount) {
        this.dropAmount = dropAmount;
    }

    public void setMerchantTxnId(String merchantTxnId) {
        this.merchantTxnId = merchantTxnId;
    }

    public void setStopId(String stopId) {
        this.stopId = stopId;
    }

    public void setTransactionTimestamp(String transactionTimestamp) {
        this.transactionTimestamp = transactionTimestamp;
    }

    @Override
    public String toString() {
        // String values print in single quotes and the amount bare, for example dropAmount=250.0,
        // with null values shown as null.
        return "TataCapitalPostPaymentRespModel{" +
                "transactionTimestamp='" + transactionTimestamp + '\'' +
                ", stopId='" + stopId + '\'' +
                ", dropAmount=" + dropAmount +
                ", depositeSlipNumber='" + depositeSlipNumber + '\'' +
                ", merchantTxnId='" + merchantTxnId + '\'' +
                '}';
    }
}
