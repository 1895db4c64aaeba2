/*
 * Holds one cash-deposit record as reported on the bank side: amount, customer, retailer and
 * hierarchy codes, deposit slip number, depositor mobile, stop id, transaction date and UTR. It
 * has only getters and setters, and every field starts null. There is no toString, so printing an
 * instance gives Object's default class-name-and-hash form.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class BcCashDepositionBankResponse {
    /**
     * Field names start with capitals, unlike the accessors. A mapper that matches by field name
     * sees keys such as Amount and UTR, while one that matches by accessor derives names from
     * getAmount and getUTR.
     */
    private Double Amount;
    private String CustomerCode;
    /**
     * Denomination details are one String, and this class never splits or checks them.
     */
    private String DenominationDetails;
    private String DepositSlipNumber;
    private String DepositorMobileNumber;
    private String HierarchyCode;
    private String RetailerCode;
    private String StopID;
    /**
     * The date stays as text with no enforced format.
     */
    private String TransactionDate;
    private String UTR;

    public Double getAmount() {
        return Amount;
    }

    public String getCustomerCode() {
        return CustomerCode;
    }

    public String getDenominationDetails() {
        return DenominationDetails;
    }

    public String getDepositSlipNumber() {
        return DepositSlipNumber;
    }

    public String getDepositorMobileNumber() {
        return DepositorMobileNumber;
    }

    public String getHierarchyCode() {
        return HierarchyCode;
    }

    public String getRetailerCode() {
        return RetailerCode;
    }

    public String getStopID() {
        return StopID;
    }

    public String getTransactionDate() {
        return TransactionDate;
    }

    public String getUTR() {
        return UTR;
    }

    public void setAmount(Double amount) {
        Amount = amount;
    }

    public void setCustomerCode(String customerCode) {
        CustomerCode = customerCode;
    }

    public void setDenominationDetails(String denominationDetails) {
        DenominationDetails = denominationDetails;
    }

    public void setDepositSlipNumber(String depositSlipNumber) {
        DepositSlipNumber = depositSlipNumber;
    }

    public void setDepositorMobileNumber(String depositorMobileNumber) {
        DepositorMobileNumber = depositorMobileNumber;
    }

    public void setHierarchyCode(String hierarchyCode) {
        HierarchyCode = hierarchyCode;
    }

    public void setRetailerCode(String retailerCode) {
        RetailerCode = retailerCode;
    }

    public void setStopID(String stopID) {
        StopID = stopID;
    }

    public void setTransactionDate(String transactionDate) {
        TransactionDate = transactionDate;
    }

    /**
     * The parameter has the same name as the field, so this. is needed here. The other setters
     * take lower-case names that differ from their capitalised fields.
     */
    public void setUTR(String UTR) {
        this.UTR = UTR;
    }
}
