/*
 * Flat record of agent and loan details returned by a lookup: identity and branch fields, contact
 * details, a loan date and amount, an error code and message, a success flag, a vpaId and a
 * numeric digitalPayId. Every value is kept exactly as received; dates and amounts are held as
 * text, and nothing is parsed or checked. It is reached through MidlandAgentResponse.getData, and
 * the envelope's status and this object's status are separate values.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class MidlandAgentResponseModel {

    private String sapCode;      // RESPONSE
    private String employeeName;      // RESPONSE
    private String mobileNumber;      // RESPONSE
    private String branchCode;      // RESPONSE
    private String branchName;      // RESPONSE
    private String emailId;      // RESPONSE
    /**
     * loanDate and amount are Strings, so any comparison or arithmetic needs parsing first. For
     * example, new BigDecimal(amount) turns "1250.50" into a number but throws
     * NumberFormatException on a blank or non-numeric value.
     */
    private String loanDate;    // RESPONSE
    private String amount;      // RESPONSE
    /**
     * errorCode and errorMessage sit alongside the data fields in the same object, so one reply
     * can carry both. Nothing here requires them to be empty when status is true.
     */
    private String errorCode;   // RESPONSE
    private String errorMessage;   // RESPONSE
    /**
     * This boxed Boolean has three states: true, false, or null when absent. Using it directly in
     * an if condition unboxes it and throws NullPointerException on null, whereas
     * Boolean.TRUE.equals(status) treats null as false.
     */
    private Boolean status;   // RESPONSE
    private String vpaId;   // RESPONSE
    /**
     * This is an Integer, so absence shows as null rather than 0.
     */
    private Integer digitalPayId;   // RESPONSE

    public MidlandAgentResponseModel() {
    }

    /**
     * The thirteen arguments follow declaration order. Ten are Strings, so swapping two of them,
     * such as loanDate and amount, still compiles.
     */
    public MidlandAgentResponseModel(String sapCode, String employeeName, String mobileNumber, String branchCode, String branchName, String emailId, String loanDate, String amount, String errorCode, String errorMessage, Boolean status, String vpaId, Integer digitalPayId) {
        this.sapCode = sapCode;
        this.employeeName = employeeName;
        this.mobileNumber = mobileNumber;
        this.branchCode = branchCode;
        this.branchName = branchName;
        this.emailId = emailId;
        this.loanDate = loanDate;
        this.amount = amount;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.status = status;
        this.vpaId = vpaId;
        this.digitalPayId = digitalPayId;
    }

    public String getAmount() {
        return amount;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public String getBranchName() {
        return branchName;
    }

    public Integer getDigitalPayId() {
        return digitalPayId;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getLoanDate() {
        return loanDate;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getSapCode() {
        return sapCode;
    }

    public Boolean getStatus() {
        return status;
    }

    public String getVpaId() {
        return vpaId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setDigitalPayId(Integer digitalPayId) {
        this.digitalPayId = digitalPayId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setLoanDate(String loanDate) {
        this.loanDate = loanDate;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setVpaId(String vpaId) {
        this.vpaId = vpaId;
    }

    @Override
    public String toString() {
        // String fields are quoted and the Boolean and Integer are not. An amount of "0" prints as
        // amount='0', while a null digitalPayId prints as digitalPayId=null.
        return "MidlandAgentResponseModel{" +
                "sapCode='" + sapCode + '\'' +
                ", employeeName='" + employeeName + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", branchCode='" + branchCode + '\'' +
                ", branchName='" + branchName + '\'' +
                ", emailId='" + emailId + '\'' +
                ", loanDate='" + loanDate + '\'' +
                ", amount='" + amount + '\'' +
                ", errorCode='" + errorCode + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                ", status=" + status +
                ", vpaId='" + vpaId + '\'' +
                ", digitalPayId=" + digitalPayId +
                '}';
    }
}
