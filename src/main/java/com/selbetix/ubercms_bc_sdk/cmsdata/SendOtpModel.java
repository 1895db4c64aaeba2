/*
 * Carries the inputs for sending an OTP: BC id, agency code, a date string, amount, mobile number,
 * corporate super-merchant id, a customer flag and a loan id. It is a plain bean with no logic.
 * Callers fill it through the constructor or the setters, read it back through the getters, and
 * toString prints every field.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class SendOtpModel {

    private String bcId;
    private String agencyCode;
    /**
     * date is kept as a String, so its format is whatever the caller supplies; nothing here parses
     * or checks it.
     */
    private String date;
    /**
     * amount is a Double and corporateSuperMerchantId an Integer, so either can be null.
     * customerFlag is a primitive boolean and is false after the no-argument constructor.
     */
    private Double amount;
    private String mobileNumber;
    private Integer corporateSuperMerchantId;
    private boolean customerFlag;
    private String loanId;

    public SendOtpModel() {
    }

    /**
     * Stores the arguments as given, in field order, with no validation.
     */
    public SendOtpModel(String bcId, String agencyCode, String date, Double amount, String mobileNumber, Integer corporateSuperMerchantId, boolean customerFlag, String loanId) {
        this.bcId = bcId;
        this.agencyCode = agencyCode;
        this.date = date;
        this.amount = amount;
        this.mobileNumber = mobileNumber;
        this.corporateSuperMerchantId = corporateSuperMerchantId;
        this.customerFlag = customerFlag;
        this.loanId = loanId;
    }

    public String getAgencyCode() {
        return agencyCode;
    }

    public Double getAmount() {
        return amount;
    }

    public String getBcId() {
        return bcId;
    }

    public Integer getCorporateSuperMerchantId() {
        return corporateSuperMerchantId;
    }

    public String getDate() {
        return date;
    }

    public String getLoanId() {
        return loanId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    /**
     * Uses the is prefix, so the bean property is named customerFlag.
     */
    public boolean isCustomerFlag() {
        return customerFlag;
    }

    public void setAgencyCode(String agencyCode) {
        this.agencyCode = agencyCode;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setBcId(String bcId) {
        this.bcId = bcId;
    }

    public void setCorporateSuperMerchantId(Integer corporateSuperMerchantId) {
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }

    public void setCustomerFlag(boolean customerFlag) {
        this.customerFlag = customerFlag;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLoanId(String loanId) {
        this.loanId = loanId;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    @Override
    public String toString() {
        // A fresh instance prints customerFlag=false and null for every other field. String fields
        // keep their quotes, so an unset bcId prints as bcId='null', while an unset amount prints
        // as amount=null.
        return "SendOtpModel{" +
                "bcId='" + bcId + '\'' +
                ", agencyCode='" + agencyCode + '\'' +
                ", date='" + date + '\'' +
                ", amount=" + amount +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", corporateSuperMerchantId=" + corporateSuperMerchantId +
                ", customerFlag=" + customerFlag +
                ", loanId='" + loanId + '\'' +
                '}';
    }
}
