/*
 * Groups the values tied to a reference: login id, latitude and longitude, agency code, mobile
 * number, a corporate super merchant id, the reference id and an integer flag for showing
 * denominations. Every field is an object type, so any of them can be null, and all eight are null
 * after the empty constructor.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class ReferenceModel {

    private String bcLoginId;
    private  Double bcLatitude;
    private  Double bcLongitude;
    private  String agencyCode;
    private  String mobileNumber;
    private  Integer corporateSuperMerchantId;
    private  String referenceId;
    /**
     * Boxed Integer, so null, 0 and 1 are distinct states here, and code that unboxes it to test a
     * value must check for null first or it throws.
     */
    private  Integer showDenominationsFlag;

    public ReferenceModel() {
    }

    /**
     * Arguments follow the field order exactly, but the two adjacent Doubles and the runs of
     * String parameters mean a swapped pair still compiles.
     */
    public ReferenceModel(String bcLoginId, Double bcLatitude, Double bcLongitude, String agencyCode, String mobileNumber, Integer corporateSuperMerchantId, String referenceId, Integer showDenominationsFlag) {
        this.bcLoginId = bcLoginId;
        this.bcLatitude = bcLatitude;
        this.bcLongitude = bcLongitude;
        this.agencyCode = agencyCode;
        this.mobileNumber = mobileNumber;
        this.corporateSuperMerchantId = corporateSuperMerchantId;
        this.referenceId = referenceId;
        this.showDenominationsFlag = showDenominationsFlag;
    }

    public String getAgencyCode() {
        return agencyCode;
    }

    public Double getBcLatitude() {
        return bcLatitude;
    }

    public String getBcLoginId() {
        return bcLoginId;
    }

    public Double getBcLongitude() {
        return bcLongitude;
    }

    public Integer getCorporateSuperMerchantId() {
        return corporateSuperMerchantId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public Integer getShowDenominationsFlag() {
        return showDenominationsFlag;
    }

    public void setAgencyCode(String agencyCode) {
        this.agencyCode = agencyCode;
    }

    public void setBcLatitude(Double bcLatitude) {
        this.bcLatitude = bcLatitude;
    }

    public void setBcLoginId(String bcLoginId) {
        this.bcLoginId = bcLoginId;
    }

    public void setBcLongitude(Double bcLongitude) {
        this.bcLongitude = bcLongitude;
    }

    public void setCorporateSuperMerchantId(Integer corporateSuperMerchantId) {
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setShowDenominationsFlag(Integer showDenominationsFlag) {
        this.showDenominationsFlag = showDenominationsFlag;
    }

    @Override
    public String toString() {
        // Strings are quoted and the numeric fields are not, so a null coordinate, merchant id or
        // flag prints as bare null.
        return "ReferenceModel{" +
                "bcLoginId='" + bcLoginId + '\'' +
                ", bcLatitude=" + bcLatitude +
                ", bcLongitude=" + bcLongitude +
                ", agencyCode='" + agencyCode + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", corporateSuperMerchantId=" + corporateSuperMerchantId +
                ", referenceId='" + referenceId + '\'' +
                ", showDenominationsFlag=" + showDenominationsFlag +
                '}';
    }
}
