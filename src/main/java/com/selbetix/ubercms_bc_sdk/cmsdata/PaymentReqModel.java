/*
 * Mutable request holder for a payment call, combining agency details, amount and mobile number,
 * the BC login and coordinates, an OTP and fingpayTransactionId, group and drop-amount figures,
 * customer and application ids, a list of SvatantraCustomerModel entries and receipt details.
 * Objects are either built empty and filled through setters, or built all at once through the
 * 23-argument constructor. It holds no logic beyond storage and toString, so any object field may
 * be null, while the int corporateSuperMerchantId reads 0 when unset.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.util.List;

public class PaymentReqModel {
    private Integer agencyId;
    private String agencyCode;
    private String agencyName;
    /**
     * Boxed Double, so null means no amount was given, which is distinct from 0.0.
     */
    private Double amount;
    private String mobileNumber;
    private String bcLoginId;
    /**
     * bcLatitude and bcLongitude are boxed and set independently; nothing here keeps them both set
     * or both null.
     */
    private Double bcLatitude;
    private Double bcLongitude;

    private String otp;
    /**
     * Capitalized field that getDate and setDate read and write; the constructor fills it from
     * parameter d, separately from the lowercase date field below.
     */
    private String Date;
    private String fingpayTransactionId;
    /**
     * Primitive int, so an unset instance reports 0 rather than null, unlike the Integer of the
     * same name in MuthootReqModel.
     */
    private int corporateSuperMerchantId;

    private String groupCode;
    private String groupName;
    private Double dropAmount;

    private String targetUserType;
    private String custId;
    private String applId;
    /**
     * Lowercase date is assigned only by the full constructor's date parameter and read back only
     * by toString, because getDate and setDate use Date instead.
     */
    private String date;
    /**
     * Stored as the passed reference with no copy, so the caller's list and this field are the
     * same object.
     */
    private List<SvatantraCustomerModel> customerDetails;
    private String receiptNumber;
    private String receiptDate;
    private Integer bflId;

    /**
     * Leaves every object field null and corporateSuperMerchantId at 0.
     */
    public PaymentReqModel() {
    }

    /**
     * Parameter d fills Date and parameter date fills the lowercase date, so passing "d1" for d
     * and "d2" for date makes getDate() return "d1". Many neighbouring parameters share a type
     * (String, Double), so swapped arguments compile and land in the wrong fields.
     */
    public PaymentReqModel(Integer agencyId, String agencyCode, String agencyName, Double amount, String mobileNumber, String bcLoginId, Double bcLatitude, Double bcLongitude, String otp, String d, String fingpayTransactionId, int corporateSuperMerchantId, String groupCode, String groupName, Double dropAmount, String targetUserType, String custId, String applId, String date, List<SvatantraCustomerModel> customerDetails, String receiptNumber, String receiptDate, Integer bflId) {
        this.agencyId = agencyId;
        this.agencyCode = agencyCode;
        this.agencyName = agencyName;
        this.amount = amount;
        this.mobileNumber = mobileNumber;
        this.bcLoginId = bcLoginId;
        this.bcLatitude = bcLatitude;
        this.bcLongitude = bcLongitude;
        this.otp = otp;
        Date = d;
        this.fingpayTransactionId = fingpayTransactionId;
        this.corporateSuperMerchantId = corporateSuperMerchantId;
        this.groupCode = groupCode;
        this.groupName = groupName;
        this.dropAmount = dropAmount;
        this.targetUserType = targetUserType;
        this.custId = custId;
        this.applId = applId;
        this.date = date;
        this.customerDetails = customerDetails;
        this.receiptNumber = receiptNumber;
        this.receiptDate = receiptDate;
        this.bflId = bflId;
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

    public String getApplId() {
        return applId;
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

    public Integer getBflId() {
        return bflId;
    }

    /**
     * Returns 0 when never set, since the field is a primitive int.
     */
    public int getCorporateSuperMerchantId() {
        return corporateSuperMerchantId;
    }

    public String getCustId() {
        return custId;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this
     * request.
     */
    public List<SvatantraCustomerModel> getCustomerDetails() {
        return customerDetails;
    }

    /**
     * Reads the capitalized Date field, so a value passed only as the constructor's date parameter
     * is not what this returns.
     */
    public String getDate() {
        return Date;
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

    public String getReceiptDate() {
        return receiptDate;
    }

    public String getReceiptNumber() {
        return receiptNumber;
    }

    public String getTargetUserType() {
        return targetUserType;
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

    public void setApplId(String applId) {
        this.applId = applId;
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

    public void setBflId(Integer bflId) {
        this.bflId = bflId;
    }

    /**
     * Takes a primitive, so a null Integer passed by a caller fails with a NullPointerException
     * during unboxing before this body runs.
     */
    public void setCorporateSuperMerchantId(int corporateSuperMerchantId) {
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setCustomerDetails(List<SvatantraCustomerModel> customerDetails) {
        this.customerDetails = customerDetails;
    }

    /**
     * Writes the capitalized Date field; the lowercase date keeps whatever the constructor gave
     * it.
     */
    public void setDate(String date) {
        Date = date;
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

    public void setReceiptDate(String receiptDate) {
        this.receiptDate = receiptDate;
    }

    public void setReceiptNumber(String receiptNumber) {
        this.receiptNumber = receiptNumber;
    }

    public void setTargetUserType(String targetUserType) {
        this.targetUserType = targetUserType;
    }

    @Override
    public String toString() {
        // Prints both Date and date, so the two values can be told apart; customerDetails is
        // rendered through the list's own toString, and null fields print as null.
        return "PaymentReqModel{" +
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
                ", corporateSuperMerchantId=" + corporateSuperMerchantId +
                ", groupCode='" + groupCode + '\'' +
                ", groupName='" + groupName + '\'' +
                ", dropAmount=" + dropAmount +
                ", targetUserType='" + targetUserType + '\'' +
                ", custId='" + custId + '\'' +
                ", applId='" + applId + '\'' +
                ", date='" + date + '\'' +
                ", customerDetails=" + customerDetails +
                ", receiptNumber='" + receiptNumber + '\'' +
                ", receiptDate='" + receiptDate + '\'' +
                ", bflId=" + bflId +
                '}';
    }
}
