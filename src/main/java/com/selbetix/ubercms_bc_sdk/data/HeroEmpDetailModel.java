/*
 * Holds one employee detail record of eight text fields. It is built either empty and filled by
 * setters, or all at once by the full constructor, and toString prints it field by field.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class HeroEmpDetailModel {

    private String sapCode;
    private String employeeName;
    private String mobileNumber;
    private String branchCode;
    private String branchName;
    private String emailId;
    private String loanDate;
    /**
     * Amount and loanDate are plain Strings, so nothing here parses, formats or checks them; any
     * conversion to a number or date is left to the caller.
     */
    private String amount;


    /**
     * Leaves every field null until the setters run.
     */
    public HeroEmpDetailModel(){

    }

    /**
     * All eight parameters are Strings matched by position. Swapping two arguments, such as
     * branchCode and branchName, still compiles and silently stores each value in the wrong field.
     */
    public HeroEmpDetailModel(String sapCode, String employeeName, String mobileNumber, String branchCode, String branchName, String emailId, String loanDate, String amount) {
        this.sapCode = sapCode;
        this.employeeName = employeeName;
        this.mobileNumber = mobileNumber;
        this.branchCode = branchCode;
        this.branchName = branchName;
        this.emailId = emailId;
        this.loanDate = loanDate;
        this.amount = amount;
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

    public String getEmailId() {
        return emailId;
    }

    public String getEmployeeName() {
        return employeeName;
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

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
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

    /**
     * Wraps each value in single quotes, so a null field prints as 'null' and leading or trailing
     * spaces in a value stay visible in logs.
     */
    @Override
    public String toString() {
        return "HeroEmpDetailModel{" +
                "sapCode='" + sapCode + '\'' +
                ", employeeName='" + employeeName + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", branchCode='" + branchCode + '\'' +
                ", branchName='" + branchName + '\'' +
                ", emailId='" + emailId + '\'' +
                ", loanDate='" + loanDate + '\'' +
                ", amount='" + amount + '\'' +
                '}';
    }
}
