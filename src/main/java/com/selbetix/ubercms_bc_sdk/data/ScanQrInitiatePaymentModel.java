/*
 * Holds seven values for one payment request: transaction id, login id, mobile number, amount,
 * otp, corporate super merchant id and transaction reference number. It has only an empty
 * constructor, so every field is null until its setter runs. Being Serializable, it can be written
 * whole with Java serialization, and because no serialVersionUID is declared, changing the fields
 * changes the derived one.
 */
package com.selbetix.ubercms_bc_sdk.data;

import java.io.Serializable;

public class ScanQrInitiatePaymentModel implements Serializable {

    private String fingpayTxnId;
    private String bcLoginId;
    private String mobileNumber;
    /**
     * Boxed Double, so an unset amount is null rather than 0.0 and must be checked before
     * unboxing.
     */
    private Double dropAmount;
    private String otp;
    private Integer corporateSuperMerchantId;
    private String txnRefNum;

    public ScanQrInitiatePaymentModel() {
    }

    public String getBcLoginId() {
        return bcLoginId;
    }

    public Integer getCorporateSuperMerchantId() {
        return corporateSuperMerchantId;
    }

    public Double getDropAmount() {
        return dropAmount;
    }

    public String getFingpayTxnId() {
        return fingpayTxnId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getOtp() {
        return otp;
    }

    public String getTxnRefNum() {
        return txnRefNum;
    }

    public void setBcLoginId(String bcLoginId) {
        this.bcLoginId = bcLoginId;
    }

    public void setCorporateSuperMerchantId(Integer corporateSuperMerchantId) {
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }

    public void setDropAmount(Double dropAmount) {
        this.dropAmount = dropAmount;
    }

    public void setFingpayTxnId(String fingpayTxnId) {
        this.fingpayTxnId = fingpayTxnId;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setTxnRefNum(String txnRefNum) {
        this.txnRefNum = txnRefNum;
    }

    @Override
    public String toString() {
        return "ScanQrInitiatePaymentModel{" +
                "fingpayTxnId='" + fingpayTxnId + '\'' +
                ", bcLoginId='" + bcLoginId + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", dropAmount=" + dropAmount +
                ", otp='" + otp + '\'' +
                ", corporateSuperMerchantId=" + corporateSuperMerchantId +
                ", txnRefNum='" + txnRefNum + '\'' +
                '}';
    }
}
