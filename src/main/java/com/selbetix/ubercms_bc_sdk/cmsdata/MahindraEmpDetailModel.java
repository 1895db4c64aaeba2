/*
 * Holds one employee's details returned by a lookup: name, mobile number, sapCode, and branch code
 * and name, all as strings. An instance is either filled at once through the five-argument
 * constructor or built empty and filled by setters. No field is checked or normalised, so nulls
 * and blank values pass through unchanged. MahindraResponse carries one of these as its data
 * payload.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class MahindraEmpDetailModel {

    private String employeeName;      // RESPONSE
    private String mobileNumber;    // RESPONSE
    private String sapCode;    // RESPONSE
    private String branchCode;      // RESPONSE
    private String branchName;      // RESPONSE


    public MahindraEmpDetailModel() {
    }

    /**
     * The arguments run name, mobile, sapCode, branch code, branch name. Every parameter is a
     * String, so swapped arguments compile without error and land in the wrong field.
     */
    public MahindraEmpDetailModel(String employeeName, String mobileNumber, String sapCode, String branchCode, String branchName) {
        this.employeeName = employeeName;
        this.mobileNumber = mobileNumber;
        this.sapCode = sapCode;
        this.branchCode = branchCode;
        this.branchName = branchName;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getSapCode() {
        return sapCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    @Override
    public String toString() {
        // Every field is quoted, so a null field prints as 'null' between quotes, which looks the
        // same as the literal text null.
        return "MahindraEmpDetailModel{" +
                "employeeName='" + employeeName + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", sapCode='" + sapCode + '\'' +
                ", branchCode='" + branchCode + '\'' +
                ", branchName='" + branchName + '\'' +
                '}';
    }
}
