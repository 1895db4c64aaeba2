/*
 * Holds the fields of one cash-deposit result: an amount as a boxed Double, plus twelve
 * identifiers, codes and dates as Strings. The class declares no constructor, so the only way to
 * build one is the implicit no-argument constructor followed by setters, and every field starts as
 * null. The cash-deposit response wrapper carries one of these as its data.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class BcCashDepositionBankResponse {
    /**
     * The amount fields in the other classes shown here are Strings, but this one is a Double. It
     * is already numeric but subject to binary floating point, so 0.1 + 0.2 gives
     * 0.30000000000000004. A null amount throws NullPointerException if unboxed into a double.
     */
    private Double amount;
    private String customerCode;
    private String customerId;
    private String denominationDetails;
    private String depositSlipNumber;
    private String depositorMobileNumber;
    private String fingpayTransactionID;
    private String hierarchyCode;
    private String merchantLoginId;
    private String retailerCode;
    private String stopID;
    /**
     * Kept as a String with no parsing, so its format is whatever was stored.
     */
    private String transactionDate;
    private String uTR;

    public Double getAmount() {
        return amount;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getDenominationDetails() {
        return denominationDetails;
    }

    public String getDepositSlipNumber() {
        return depositSlipNumber;
    }

    public String getDepositorMobileNumber() {
        return depositorMobileNumber;
    }

    public String getFingpayTransactionID() {
        return fingpayTransactionID;
    }

    public String getHierarchyCode() {
        return hierarchyCode;
    }

    public String getMerchantLoginId() {
        return merchantLoginId;
    }

    public String getRetailerCode() {
        return retailerCode;
    }

    public String getStopID() {
        return stopID;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    /**
     * The accessor pair getuTR and setuTR keeps the field's lowercase first letter instead of
     * capitalising it. Code looking for getUTR will not find it.
     */
    public String getuTR() {
        return uTR;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDenominationDetails(String denominationDetails) {
        this.denominationDetails = denominationDetails;
    }

    public void setDepositSlipNumber(String depositSlipNumber) {
        this.depositSlipNumber = depositSlipNumber;
    }

    public void setDepositorMobileNumber(String depositorMobileNumber) {
        this.depositorMobileNumber = depositorMobileNumber;
    }

    public void setFingpayTransactionID(String fingpayTransactionID) {
        this.fingpayTransactionID = fingpayTransactionID;
    }

    public void setHierarchyCode(String hierarchyCode) {
        this.hierarchyCode = hierarchyCode;
    }

    public void setMerchantLoginId(String merchantLoginId) {
        this.merchantLoginId = merchantLoginId;
    }

    public void setRetailerCode(String retailerCode) {
        this.retailerCode = retailerCode;
    }

    public void setStopID(String stopID) {
        this.stopID = stopID;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setuTR(String uTR) {
        this.uTR = uTR;
    }

    @Override
    public String toString() {
        // Lists uTR first and the rest in an order different from the field declarations. Amount
        // prints through Double.toString, so 15000.0 shows as 15000.0 but 10000000.0 shows as
        // 1.0E7.
        return "BcCashDepositionBankResponse{" +
                "uTR='" + uTR + '\'' +
                ", transactionDate='" + transactionDate + '\'' +
                ", amount=" + amount +
                ", depositSlipNumber='" + depositSlipNumber + '\'' +
                ", stopID='" + stopID + '\'' +
                ", customerCode='" + customerCode + '\'' +
                ", hierarchyCode='" + hierarchyCode + '\'' +
                ", denominationDetails='" + denominationDetails + '\'' +
                ", depositorMobileNumber='" + depositorMobileNumber + '\'' +
                ", retailerCode='" + retailerCode + '\'' +
                ", customerId='" + customerId + '\'' +
                ", merchantLoginId='" + merchantLoginId + '\'' +
                ", fingpayTransactionID='" + fingpayTransactionID + '\'' +
                '}';
    }
}
