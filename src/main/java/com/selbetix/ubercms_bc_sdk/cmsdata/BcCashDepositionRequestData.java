/*
 * Collects the inputs for a cash-deposit request: amount, customer, retailer and hierarchy codes,
 * slip number, depositor mobile, transaction date, stop id, location, remarks and two integer
 * keys. Its shared fields mirror BcCashDepositionBankResponse but with lower-case names, and this
 * class adds fpPkId, merchantId, latitude, longitude and requestRemarks. There is no constructor,
 * toString or validation, so every field starts null until set.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class BcCashDepositionRequestData {
    /**
     * A boxed Double, so null means no amount was supplied. Unboxing a null throws
     * NullPointerException.
     */
    private Double amount;
    private String customerCode;
    private String denominationDetails;
    private String depositSlipNumber;
    private String depositorMobileNumber;
    /**
     * fpPkId and merchantId are boxed Integers, so an unset key is null rather than 0.
     */
    private Integer fpPkId;
    private String hierarchyCode;
    /**
     * Coordinates are stored without a range check.
     */
    private Double latitude;
    private Double longitude;
    private Integer merchantId;
    private String requestRemarks;
    private String retailerCode;
    /**
     * Named stopId here but StopID on the bank-side record. Copying between the two classes has to
     * pair getStopId with setStopID by hand.
     */
    private String stopId;
    /**
     * Text with no enforced format. Nothing here checks it against the bank-side TransactionDate.
     */
    private String transactionDate;

    public Double getAmount() {
        return amount;
    }

    public String getCustomerCode() {
        return customerCode;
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

    public Integer getFpPkId() {
        return fpPkId;
    }

    public String getHierarchyCode() {
        return hierarchyCode;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Integer getMerchantId() {
        return merchantId;
    }

    public String getRequestRemarks() {
        return requestRemarks;
    }

    public String getRetailerCode() {
        return retailerCode;
    }

    public String getStopId() {
        return stopId;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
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

    public void setFpPkId(Integer fpPkId) {
        this.fpPkId = fpPkId;
    }

    public void setHierarchyCode(String hierarchyCode) {
        this.hierarchyCode = hierarchyCode;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setMerchantId(Integer merchantId) {
        this.merchantId = merchantId;
    }

    public void setRequestRemarks(String requestRemarks) {
        this.requestRemarks = requestRemarks;
    }

    public void setRetailerCode(String retailerCode) {
        this.retailerCode = retailerCode;
    }

    public void setStopId(String stopId) {
        this.stopId = stopId;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }
}
