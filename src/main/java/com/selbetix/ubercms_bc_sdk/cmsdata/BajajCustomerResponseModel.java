/*
 * Holds one customer's account figures from a lookup. These are identifiers, a name, amount fields
 * and an error code with its description, all in one record. Every amount is a String, so this
 * class never parses, totals or compares them, and any arithmetic is up to the caller. Only bflId
 * is numeric, and because it is a boxed Integer it can be absent.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class BajajCustomerResponseModel {

    private String applId;
    private String custId;
    /**
     * singleEmi, instOver, penalOver and totOver are kept as the text received. Nothing here
     * checks that totOver equals any sum of the other amounts.
     */
    private String singleEmi;
    private String instOver;
    private String penalOver;
    private String totOver;
    private String custName;
    /**
     * The error pair sits beside the data fields, so one object can carry both. No field here
     * marks which of the two applies.
     */
    private String errorCode;
    private String errorDescription;
    /**
     * Stays null when no value was supplied. Assigning it to an int unboxes it and throws
     * NullPointerException in that case.
     */
    private Integer bflId;

    public BajajCustomerResponseModel() {}

    /**
     * Takes ten values in field order. Nine of them are Strings, so swapping two neighbouring
     * arguments still compiles and silently stores values in the wrong fields.
     */
    public BajajCustomerResponseModel(String applId, String custId, String singleEmi, String instOver, String penalOver, String totOver, String custName, String errorCode, String errorDescription, Integer bflId) {
        this.applId = applId;
        this.custId = custId;
        this.singleEmi = singleEmi;
        this.instOver = instOver;
        this.penalOver = penalOver;
        this.totOver = totOver;
        this.custName = custName;
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
        this.bflId = bflId;
    }

    public String getApplId() {
        return applId;
    }

    public Integer getBflId() {
        return bflId;
    }

    public String getCustId() {
        return custId;
    }

    public String getCustName() {
        return custName;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public String getInstOver() {
        return instOver;
    }

    public String getPenalOver() {
        return penalOver;
    }

    public String getSingleEmi() {
        return singleEmi;
    }

    public String getTotOver() {
        return totOver;
    }

    public void setApplId(String applId) {
        this.applId = applId;
    }

    public void setBflId(Integer bflId) {
        this.bflId = bflId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public void setInstOver(String instOver) {
        this.instOver = instOver;
    }

    public void setPenalOver(String penalOver) {
        this.penalOver = penalOver;
    }

    public void setSingleEmi(String singleEmi) {
        this.singleEmi = singleEmi;
    }

    public void setTotOver(String totOver) {
        this.totOver = totOver;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes while bflId is not. A null name therefore
        // prints as custName='null', and a missing bflId prints as bflId=null.
        return "BajajCustomerResponseModel{" +
                "applId='" + applId + '\'' +
                ", custId='" + custId + '\'' +
                ", singleEmi='" + singleEmi + '\'' +
                ", instOver='" + instOver + '\'' +
                ", penalOver='" + penalOver + '\'' +
                ", totOver='" + totOver + '\'' +
                ", custName='" + custName + '\'' +
                ", errorCode='" + errorCode + '\'' +
                ", errorDescription='" + errorDescription + '\'' +
                ", bflId=" + bflId +
                '}';
    }
}
