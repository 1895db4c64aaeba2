/*
 * Carries a payment request as built on the device: group identity, drop amount, contact and
 * merchant values, a BC login with its coordinates, an otp, a date, a transaction id and an
 * Integer flag. It also holds two separate lists of SvatantraDemandFetchResponseModel,
 * requestedCustomersData and customerDetails, so the same row type is used for both.
 * SvatantraInitiateResnewModel carries one instance of this class as its data. The class only
 * stores and prints these values; nothing here fills one list from the other or checks that they
 * agree.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.util.List;

public class SvatantraPaymentRequestFromDeviceDataModel {
    private String groupCode;

    private String groupName;

    /**
     * Boxed and null until set; no code here compares it with the demandAmount or CollectedAmount
     * values of the rows in the two lists.
     */
    private Double dropAmount;

    private String mobileNumber;

    private Integer corporateSuperMerchantId;

    private String targetUserType;

    private String bcLoginId;

    private Double bcLatitude;

    private Double bcLongitude;
    /**
     * Two independent lists of the same row type; neither is derived from the other here, and both
     * stay null after the no-arg constructor.
     */
    private List<SvatantraDemandFetchResponseModel> requestedCustomersData;
    private List<SvatantraDemandFetchResponseModel> customerDetails;
    private String otp;
    private String date;
    private String fingpayTransactionId;

    /**
     * Boxed Integer, so it is null unless set; the class gives no meaning to particular values,
     * and callers that unbox it must handle null.
     */
    private Integer cutsomerDropFlag ;

    public SvatantraPaymentRequestFromDeviceDataModel() {
    }

    /**
     * Takes fifteen values by position, in field declaration order, with the two customer lists
     * between bcLongitude and otp. Both lists share a type, as do several Strings, so swapping two
     * of them compiles and quietly misfiles the data.
     */
    public SvatantraPaymentRequestFromDeviceDataModel(String groupCode, String groupName, Double dropAmount, String mobileNumber, Integer corporateSuperMerchantId, String targetUserType, String bcLoginId, Double bcLatitude, Double bcLongitude, List<SvatantraDemandFetchResponseModel> requestedCustomersData, List<SvatantraDemandFetchResponseModel> customerDetails, String otp, String date, String fingpayTransactionId, Integer cutsomerDropFlag) {
        this.groupCode = groupCode;
        this.groupName = groupName;
        this.dropAmount = dropAmount;
        this.mobileNumber = mobileNumber;
        this.corporateSuperMerchantId = corporateSuperMerchantId;
        this.targetUserType = targetUserType;
        this.bcLoginId = bcLoginId;
        this.bcLatitude = bcLatitude;
        this.bcLongitude = bcLongitude;
        // Both lists are stored by reference with no copy, so the caller and this object share
        // them from here on.
        this.requestedCustomersData = requestedCustomersData;
        this.customerDetails = customerDetails;
        this.otp = otp;
        this.date = date;
        this.fingpayTransactionId = fingpayTransactionId;
        this.cutsomerDropFlag = cutsomerDropFlag;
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

    public List<SvatantraDemandFetchResponseModel> getCustomerDetails() {
        return customerDetails;
    }

    public Integer getCutsomerDropFlag() {
        return cutsomerDropFlag;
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

    public List<SvatantraDemandFetchResponseModel> getRequestedCustomersData() {
        return requestedCustomersData;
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

    /**
     * Replaces the reference only; the previous list is not cleared or merged, and the new list is
     * shared with the caller.
     */
    public void setCustomerDetails(List<SvatantraDemandFetchResponseModel> customerDetails) {
        this.customerDetails = customerDetails;
    }

    public void setCutsomerDropFlag(Integer cutsomerDropFlag) {
        this.cutsomerDropFlag = cutsomerDropFlag;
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

    /**
     * Shares the caller's list as-is, in the same way setCustomerDetails does.
     */
    public void setRequestedCustomersData(List<SvatantraDemandFetchResponseModel> requestedCustomersData) {
        this.requestedCustomersData = requestedCustomersData;
    }

    public void setTargetUserType(String targetUserType) {
        this.targetUserType = targetUserType;
    }

    @Override
    public String toString() {
        // Prints in field declaration order, with both lists expanded through their own toString,
        // so every row of each list appears inline and long output follows from large lists; the
        // otp is printed in plain text.
        return "SvatantraPaymentRequestFromDeviceDataModel{" +
                "groupCode='" + groupCode + '\'' +
                ", groupName='" + groupName + '\'' +
                ", dropAmount=" + dropAmount +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", corporateSuperMerchantId=" + corporateSuperMerchantId +
                ", targetUserType='" + targetUserType + '\'' +
                ", bcLoginId='" + bcLoginId + '\'' +
                ", bcLatitude=" + bcLatitude +
                ", bcLongitude=" + bcLongitude +
                ", requestedCustomersData=" + requestedCustomersData +
                ", customerDetails=" + customerDetails +
                ", otp='" + otp + '\'' +
                ", date='" + date + '\'' +
                ", fingpayTransactionId='" + fingpayTransactionId + '\'' +
                ", cutsomerDropFlag=" + cutsomerDropFlag +
                '}';
    }


}
