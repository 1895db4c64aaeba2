/*
 * Collects the inputs for a group payment: group identity, drop amount, contact number, merchant
 * and user-type values, a BC login with its latitude and longitude, a list of
 * SvatantraCustomerModel entries, a date, an otp and a transaction id. It holds and prints these
 * values and never computes with them. It has nearly the same fields as
 * SvatantraPaymentRequestFromDeviceDataModel, but keeps customers as SvatantraCustomerModel and
 * has neither the requestedCustomersData list nor the drop flag.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.util.List;

public class SvatantraPaymentReqModel {
    private String groupCode;

    private String groupName;

    /**
     * Boxed Double, so it is null until set; nothing here ties it to the amounts of the entries in
     * customerDetails.
     */
    private Double dropAmount;

    private String mobileNumber;

    private Integer corporateSuperMerchantId;

    private String targetUserType;

    private String bcLoginId;

    /**
     * Latitude and longitude are boxed and unchecked, so null or out-of-range coordinates are
     * stored as given.
     */
    private Double bcLatitude;

    private Double bcLongitude;
    /**
     * Kept as the caller's list reference by the constructor and by setCustomerDetails, so edits
     * to that list after it is passed in are seen by this object.
     */
    private List<SvatantraCustomerModel> customerDetails;
    private String date;

    private String otp;

    private String fingpayTransactionId;

    public SvatantraPaymentReqModel() {
    }

    /**
     * The parameter order puts otp before date, while the fields declare date first; both are
     * Strings, so callers must follow the parameter order or the two values end up in each other's
     * fields with no compile error.
     */
    public SvatantraPaymentReqModel(String groupCode, String groupName, Double dropAmount, String mobileNumber, Integer corporateSuperMerchantId, String targetUserType, String bcLoginId, Double bcLatitude, Double bcLongitude, List<SvatantraCustomerModel> customerDetails, String otp, String date, String fingpayTransactionId) {
        this.groupCode = groupCode;
        this.groupName = groupName;
        this.dropAmount = dropAmount;
        this.mobileNumber = mobileNumber;
        this.corporateSuperMerchantId = corporateSuperMerchantId;
        this.targetUserType = targetUserType;
        this.bcLoginId = bcLoginId;
        this.bcLatitude = bcLatitude;
        this.bcLongitude = bcLongitude;
        this.customerDetails = customerDetails;
        this.date = date;
        this.otp = otp;
        this.fingpayTransactionId = fingpayTransactionId;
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

    public List<SvatantraCustomerModel> getCustomerDetails() {
        return customerDetails;
    }

    public String getDate() {
        return date;
    }

    public Double getDropAmount() {
        return dropAmount;
    }

    public String getFingpayTransactionId() {
        return fingpayTransactionId;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getOtp() {
        return otp;
    }

    public String getTargetUserType() {
        return targetUserType;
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

    public void setCustomerDetails(List<SvatantraCustomerModel> customerDetails) {
        this.customerDetails = customerDetails;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDropAmount(Double dropAmount) {
        this.dropAmount = dropAmount;
    }

    public void setFingpayTransactionId(String fingpayTransactionId) {
        this.fingpayTransactionId = fingpayTransactionId;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setTargetUserType(String targetUserType) {
        this.targetUserType = targetUserType;
    }

    @Override
    public String toString() {
        // The output does not follow field order: otp comes after the coordinates, date is
        // labelled Date, and customerDetails is printed last through the list's own toString. The
        // otp value appears in plain text.
        return "SvatantraPaymentReqModel{" +
                "groupCode='" + groupCode + '\'' +
                ", groupName='" + groupName + '\'' +
                ", dropAmount=" + dropAmount +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", corporateSuperMerchantId=" + corporateSuperMerchantId +
                ", targetUserType='" + targetUserType + '\'' +
                ", bcLoginId='" + bcLoginId + '\'' +
                ", bcLatitude=" + bcLatitude +
                ", bcLongitude=" + bcLongitude +
                ", otp='" + otp + '\'' +
                ", Date='" + date + '\'' +
                ", fingpayTransactionId='" + fingpayTransactionId + '\'' +
                ", customerDetails=" + customerDetails +
                '}';
    }
}
