/*
 * Collects the inputs of a payment request for an agency: agency identity, amount, mobile number,
 * a login id and coordinates, a one-time password, a date string, a transaction id and a corporate
 * merchant id. It is a mutable bean with accessors and toString only; nothing is validated or
 * formatted here.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class AmulPaymentReqModel {
    private String agencyCode;
    private Integer agencyId;
    private String agencyName;
    /**
     * amount is a boxed Double, so a missing value is null and a present one must be unboxed
     * before arithmetic.
     */
    private Double amount;
    private String mobileNumber;
    private Double bcLatitude;
    private Double bcLongitude;
    private String bcLoginId;
    private String otp;
    /**
     * The field is named Date with a capital D; because the constructor and setter parameter is
     * the lowercase date, the bare assignment Date = date still targets this field.
     */
    private String Date;
    private String fingpayTransactionId;
    /**
     * A primitive int, unlike the other ids, so it defaults to 0 rather than null when the
     * no-argument constructor is used and can never be absent.
     */
    private int corporateSuperMerchantId;

    public AmulPaymentReqModel() {
    }

    /**
     * Parameter order differs from field order: agencyId comes before agencyCode, and bcLoginId
     * comes before the two coordinates. Callers must follow this signature rather than the field
     * list.
     */
    public AmulPaymentReqModel(Integer agencyId, String agencyCode, String agencyName, Double amount, String mobileNumber, String bcLoginId, Double bcLatitude, Double bcLongitude, String otp, String date, String fingpayTransactionId, int corporateSuperMerchantId) {
        this.agencyCode = agencyCode;
        this.agencyId = agencyId;
        this.agencyName = agencyName;
        this.amount = amount;
        this.mobileNumber = mobileNumber;
        this.bcLatitude = bcLatitude;
        this.bcLongitude = bcLongitude;
        this.bcLoginId = bcLoginId;
        this.otp = otp;
        Date = date;
        this.fingpayTransactionId = fingpayTransactionId;
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }

    public String getAgencyCode() {
        return agencyCode;
    }

    public Integer getAgencyId() {
        return agencyId;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public Double getAmount() {
        return amount;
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

    public int getCorporateSuperMerchantId() {
        return corporateSuperMerchantId;
    }

    public String getDate() {
        return Date;
    }

    public String getFingpayTransactionId() {
        return fingpayTransactionId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getOtp() {
        return otp;
    }

    public void setAgencyCode(String agencyCode) {
        this.agencyCode = agencyCode;
    }

    public void setAgencyId(Integer agencyId) {
        this.agencyId = agencyId;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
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

    public void setCorporateSuperMerchantId(int corporateSuperMerchantId) {
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setFingpayTransactionId(String fingpayTransactionId) {
        this.fingpayTransactionId = fingpayTransactionId;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    @Override
    public String toString() {
        // Output follows the constructor's order rather than the field order.
        // corporateSuperMerchantId is quoted although it is numeric, so an id of 7 prints as
        // corporateSuperMerchantId='7'.
        return "AmulPaymentReqModel{" +
                "agencyId=" + agencyId +
                ", agencyCode='" + agencyCode + '\'' +
                ", agencyName='" + agencyName + '\'' +
                ", amount=" + amount +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", bcLoginId='" + bcLoginId + '\'' +
                ", bcLatitude=" + bcLatitude +
                ", bcLongitude=" + bcLongitude +
                ", otp='" + otp + '\'' +
                ", Date='" + Date + '\'' +
                ", fingpayTransactionId='" + fingpayTransactionId + '\'' +
                ", corporateSuperMerchantId='" + corporateSuperMerchantId + '\'' +
                '}';
    }
}
