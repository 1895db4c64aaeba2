/*
 * Carries the input for a bill-details lookup: a customer id, an optional position, free-text
 * remarks and an Integer merchant id, all held as mutable fields with no validation.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class AdaniGasGetBillDetails {
    private String customerId;
    /**
     * Latitude and longitude are boxed Doubles, so either may be null when no location is given.
     * Nothing here checks that they fall in the usual ranges of -90 to 90 and -180 to 180.
     */
    private Double latitude;
    private Double longitude;
    private String remarks;
    private Integer corporateSuperMerchantId;

    public AdaniGasGetBillDetails() {
    }

    public AdaniGasGetBillDetails(String customerId, Double latitude, Double longitude, String remarks, Integer corporateSuperMerchantId) {
        this.customerId = customerId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.remarks = remarks;
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }

    public Integer getCorporateSuperMerchantId() {
        return corporateSuperMerchantId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setCorporateSuperMerchantId(Integer corporateSuperMerchantId) {
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    @Override
    public String toString() {
        // Numbers print unquoted and Strings quoted. A null position prints as latitude=null,
        // longitude=null.
        return "AdaniGasGetBillDetails{" +
                "customerId='" + customerId + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", remarks='" + remarks + '\'' +
                ", corporateSuperMerchantId=" + corporateSuperMerchantId +
                '}';
    }
}
