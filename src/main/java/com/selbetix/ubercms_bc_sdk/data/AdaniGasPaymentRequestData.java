/*
 * Holds the input for a bill payment: the depositor, the amount, a position and the merchant, with
 * the same fpPkId name and Integer type as the bill-details response. Fields are set through the
 * eight-argument constructor or one by one through setters, and no method checks or converts any
 * of them.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class AdaniGasPaymentRequestData {
    private Integer merchantId;
    /**
     * Amount is a String while merchantId and fpPkId are Integers. A value such as "499.00"
     * therefore passes through unchanged, and any parsing or rounding is left to whoever reads it.
     */
    private String amount;
    private String depositorMobileNumber;
    private String requestRemarks;
    private String depositorName;
    private Integer fpPkId;
    /**
     * These are boxed Doubles, so an unset position stays null rather than defaulting to 0.0.
     */
    private Double latitude;
    private Double longitude;

    public AdaniGasPaymentRequestData() {
    }

    /**
     * Three String parameters sit side by side (amount, depositorMobileNumber, requestRemarks).
     * Passing them in the wrong order compiles and stores each in the wrong field.
     */
    public AdaniGasPaymentRequestData(Integer merchantId, String amount, String depositorMobileNumber, String requestRemarks, String depositorName, Integer fpPkId, Double latitude, Double longitude) {
        this.merchantId = merchantId;
        this.amount = amount;
        this.depositorMobileNumber = depositorMobileNumber;
        this.requestRemarks = requestRemarks;
        this.depositorName = depositorName;
        this.fpPkId = fpPkId;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getAmount() {
        return amount;
    }

    public String getDepositorMobileNumber() {
        return depositorMobileNumber;
    }

    public String getDepositorName() {
        return depositorName;
    }

    public Integer getFpPkId() {
        return fpPkId;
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

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDepositorMobileNumber(String depositorMobileNumber) {
        this.depositorMobileNumber = depositorMobileNumber;
    }

    public void setDepositorName(String depositorName) {
        this.depositorName = depositorName;
    }

    public void setFpPkId(Integer fpPkId) {
        this.fpPkId = fpPkId;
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

    @Override
    public String toString() {
        // Prints the depositor's name and mobile number in full alongside the amount.
        return "AdaniGasPaymentRequestData{" +
                "merchantId=" + merchantId +
                ", amount='" + amount + '\'' +
                ", depositorMobileNumber='" + depositorMobileNumber + '\'' +
                ", requestRemarks='" + requestRemarks + '\'' +
                ", depositorName='" + depositorName + '\'' +
                ", fpPkId=" + fpPkId +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                '}';
    }
}
