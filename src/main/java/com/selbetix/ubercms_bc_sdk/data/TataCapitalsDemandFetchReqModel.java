/*
 * Holds the details for one loan-account demand fetch: an account number, a customer flag, batch
 * and collection ids, and a mobile number and email. It is a plain mutable holder. Callers either
 * fill every field at once through the six-argument constructor or start empty and use the
 * setters. Nothing checks or relates the values.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class TataCapitalsDemandFetchReqModel {

    private String loanAccountNumber;
    /**
     * Boxed Integer, so it stays null until set rather than defaulting to 0.
     */
    private Integer isCustomer;
    private String batchId;
    private String mCollectId;
    private String mobileNumber;
    private String emailId;

    public TataCapitalsDemandFetchReqModel() {
    }

    public TataCapitalsDemandFetchReqModel(String loanAccountNumber, Integer isCustomer, String batchId, String mCollectId, String mobileNumber, String emailId) {
        this.loanAccountNumber = loanAccountNumber;
        this.isCustomer = isCustomer;
        this.batchId = batchId;
        this.mCollectId = mCollectId;
        this.mobileNumber = mobileNumber;
        this.emailId = emailId;
    }

    public String getBatchId() {
        return batchId;
    }

    public String getEmailId() {
        return emailId;
    }

    public Integer getIsCustomer() {
        return isCustomer;
    }

    public String getLoanAccountNumber() {
        return loanAccountNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    /**
     * The lower-case m after get keeps the field name unchanged, so bean introspection reads the
     * property as mCollectId.
     */
    public String getmCollectId() {
        return mCollectId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setIsCustomer(Integer isCustomer) {
        this.isCustomer = isCustomer;
    }

    public void setLoanAccountNumber(String loanAccountNumber) {
        this.loanAccountNumber = loanAccountNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setmCollectId(String mCollectId) {
        this.mCollectId = mCollectId;
    }

    @Override
    public String toString() {
        // String values are wrapped in single quotes and isCustomer is not; unset fields print as
        // null, for example isCustomer=null.
        return "TataCapitalsDemandFetchReqModel{" +
                "loanAccountNumber='" + loanAccountNumber + '\'' +
                ", isCustomer=" + isCustomer +
                ", batchId='" + batchId + '\'' +
                ", mCollectId='" + mCollectId + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", emailId='" + emailId + '\'' +
                '}';
    }
}
