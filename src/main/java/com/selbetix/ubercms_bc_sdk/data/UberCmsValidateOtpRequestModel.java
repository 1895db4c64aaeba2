/*
 * Holds the four string values of a one-time-password validation request: a reference id, a
 * Fingpay transaction id, a BC login id and the OTP itself. An instance can be built in one call
 * with the four-argument constructor, or built empty and filled through the setters. No field is
 * checked, so any of them may stay null.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class UberCmsValidateOtpRequestModel {
    private String referenceId;
    private String fingpayTransactionId;
    private String bcLoginId;
    private String otp;
    public UberCmsValidateOtpRequestModel(){

    }

    /**
     * Stores the arguments exactly as given. All four are String, so swapping two arguments still
     * compiles and goes unnoticed.
     */
    public UberCmsValidateOtpRequestModel(String referenceId, String fingpayTransactionId, String bcLoginId, String otp) {
        this.referenceId = referenceId;
        this.fingpayTransactionId = fingpayTransactionId;
        this.bcLoginId = bcLoginId;
        this.otp = otp;
    }

    public String getBcLoginId() {
        return bcLoginId;
    }

    public String getFingpayTransactionId() {
        return fingpayTransactionId;
    }

    public String getOtp() {
        return otp;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setBcLoginId(String bcLoginId) {
        this.bcLoginId = bcLoginId;
    }

    public void setFingpayTransactionId(String fingpayTransactionId) {
        this.fingpayTransactionId = fingpayTransactionId;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    @Override
    public String toString() {
        // Wraps each field in single quotes, so a null field prints as 'null' inside the quotes.
        return "UberCmsValidateOtpRequestModel{" +
                "referenceId='" + referenceId + '\'' +
                ", fingpayTransactionId='" + fingpayTransactionId + '\'' +
                ", bcLoginId='" + bcLoginId + '\'' +
                ", otp='" + otp + '\'' +
                '}';
    }
}
