/*
 * Carries the payload of a QR reply: a denomination string, stop and client identifiers, a total
 * amount, a transaction id, a numeric status and a code. It implements Serializable, so an
 * instance can be put into a Bundle or Intent extra, and it travels inside TataCapitalQrResponse
 * as that object's data. Fields are set through the seven-argument constructor or through the
 * individual setters.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.io.Serializable;

public class TataCapitalQrResponseModel implements Serializable {

    /**
     * Denominations are kept as one String, and nothing in this class parses or checks it.
     */
    private String denominations;
    private String stopId;
    private String clientName;
    /**
     * A boxed Double, so a missing amount stays null, and unboxing it in arithmetic would then
     * throw NullPointerException.
     */
    private Double totalAmount;
    private String fingpayTxnId;
    /**
     * A primitive int, so it reads 0 when never set and cannot tell an absent status from a real
     * zero.
     */
    private int statusId;

    private String code;

    public TataCapitalQrResponseModel() {
    }

    public TataCapitalQrResponseModel(String denominations, String stopId, String clientName, Double totalAmount, String fingpayTxnId, int statusId, String code) {
        this.denominations = denominations;
        this.stopId = stopId;
        this.clientName = clientName;
        this.totalAmount = totalAmount;
        this.fingpayTxnId = fingpayTxnId;
        this.statusId = statusId;
        this.code = code;
    }

    public String getClientName() {
        return clientName;
    }

    public String getCode() {
        return code;
    }

    public String getDenominations() {
        return denominations;
    }

    public String getFingpayTxnId() {
        return fingpayTxnId;
    }

    public int getStatusId() {
        return statusId;
    }

    public String getStopId() {
        return stopId;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDenominations(String denominations) {
        this.denominations = denominations;
    }

    public void setFingpayTxnId(String fingpayTxnId) {
        this.fingpayTxnId = fingpayTxnId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public void setStopId(String stopId) {
        this.stopId = stopId;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Override
    public String toString() {
        return "TataCapitalQrResponseModel{" +
                "denominations='" + denominations + '\'' +
                ", stopId='" + stopId + '\'' +
                ", clientName='" + clientName + '\'' +
                ", totalAmount=" + totalAmount +
                ", fingpayTxnId='" + fingpayTxnId + '\'' +
                ", statusId=" + statusId +
                ", code='" + code + '\'' +
                '}';
    }
}
