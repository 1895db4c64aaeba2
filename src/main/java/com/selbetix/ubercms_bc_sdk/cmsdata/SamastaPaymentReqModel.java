/*
 * Carries the data for one payment request as a mutable bean: agency identity, amount, mobile
 * number, the BC login and its coordinates, an OTP, a transaction id, receipt details, and several
 * nested demand objects. Nothing is computed here. Every getter returns its field and every setter
 * overwrites it with no validation, so nulls and empty lists pass through unchanged. A caller
 * either fills all nineteen fields through the full constructor, or starts from the no-argument
 * constructor and sets only what it needs, which leaves the rest null.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.util.List;

public class SamastaPaymentReqModel {

    /**
     * The numeric fields use wrapper types (Integer, Double), so a value that was never set is
     * null rather than zero, and unboxing such a value into a primitive throws
     * NullPointerException.
     */
    private Integer agencyId;
    private String agencyCode;
    private String agencyName;
    private Double amount;
    private String mobileNumber;
    private String bcLoginId;
    private Double bcLatitude;
    private Double bcLongitude;
    private String otp;
    /**
     * The field is spelled Date with a capital D, while its accessors are getDate and setDate and
     * the constructor parameter is date. The unqualified assignments in the constructor and in
     * setDate work only because the parameter's lowercase name differs from the field. If the
     * parameter were renamed Date, the assignment would write the parameter to itself and leave
     * the field unset.
     */
    private String Date ;
    private  String fingpayTransactionId;
    private Integer corporateSuperMerchantId;
    private String receiptNumber ;
    private String receiptDate;
    /**
     * customerData holds a list of demand entries, while customerLoanData holds a single entry of
     * the same type. Both can be set at once, and nothing here keeps them consistent with each
     * other or with amount.
     */
    private List<SamastaDemandData> customerData ;
    private SamastaDemandData customerLoanData;
    /**
     * isCenter is an Integer rather than a boolean, so it can be null or any number; this class
     * attaches no meaning to particular values.
     */
    private Integer isCenter ;
    private List<SamastaCenterSubmitData> samastaCenterDemand ;
    private SamastaTokenDemand samastaTokenDemand ;

    public SamastaPaymentReqModel() {
    }

    /**
     * Assigns each argument to its field in parameter order with no checks and no copies. The two
     * lists are stored as the caller's own references, so later changes to those lists show
     * through getCustomerData and getSamastaCenterDemand.
     */
    public SamastaPaymentReqModel(Integer agencyId, String agencyCode, String agencyName, Double amount, String mobileNumber, String bcLoginId, Double bcLatitude, Double bcLongitude, String otp, String date, String fingpayTransactionId, Integer corporateSuperMerchantId, String receiptNumber, String receiptDate, List<SamastaDemandData> customerData, SamastaDemandData customerLoanData, Integer isCenter, List<SamastaCenterSubmitData> samastaCenterDemand, SamastaTokenDemand samastaTokenDemand) {
        this.agencyId = agencyId;
        this.agencyCode = agencyCode;
        this.agencyName = agencyName;
        this.amount = amount;
        this.mobileNumber = mobileNumber;
        this.bcLoginId = bcLoginId;
        this.bcLatitude = bcLatitude;
        this.bcLongitude = bcLongitude;
        this.otp = otp;
        Date = date;
        this.fingpayTransactionId = fingpayTransactionId;
        this.corporateSuperMerchantId = corporateSuperMerchantId;
        this.receiptNumber = receiptNumber;
        this.receiptDate = receiptDate;
        this.customerData = customerData;
        this.customerLoanData = customerLoanData;
        this.isCenter = isCenter;
        this.samastaCenterDemand = samastaCenterDemand;
        this.samastaTokenDemand = samastaTokenDemand;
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

    public Integer getCorporateSuperMerchantId() {
        return corporateSuperMerchantId;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this model's data.
     */
    public List<SamastaDemandData> getCustomerData() {
        return customerData;
    }

    public SamastaDemandData getCustomerLoanData() {
        return customerLoanData;
    }

    /**
     * The only way to reach the private capitalised Date field from outside.
     */
    public String getDate() {
        return Date;
    }

    public String getFingpayTransactionId() {
        return fingpayTransactionId;
    }

    public Integer getIsCenter() {
        return isCenter;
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

    public List<SamastaCenterSubmitData> getSamastaCenterDemand() {
        return samastaCenterDemand;
    }

    public SamastaTokenDemand getSamastaTokenDemand() {
        return samastaTokenDemand;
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

    public void setCorporateSuperMerchantId(Integer corporateSuperMerchantId) {
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }

    /**
     * Stores the reference exactly as given. Passing null leaves the field null, which toString
     * then prints as customerData=null.
     */
    public void setCustomerData(List<SamastaDemandData> customerData) {
        this.customerData = customerData;
    }

    public void setCustomerLoanData(SamastaDemandData customerLoanData) {
        this.customerLoanData = customerLoanData;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setFingpayTransactionId(String fingpayTransactionId) {
        this.fingpayTransactionId = fingpayTransactionId;
    }

    public void setIsCenter(Integer isCenter) {
        this.isCenter = isCenter;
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

    public void setSamastaCenterDemand(List<SamastaCenterSubmitData> samastaCenterDemand) {
        this.samastaCenterDemand = samastaCenterDemand;
    }

    public void setSamastaTokenDemand(SamastaTokenDemand samastaTokenDemand) {
        this.samastaTokenDemand = samastaTokenDemand;
    }

    @Override
    public String toString() {
        // Concatenates every field in declaration order. String fields are wrapped in single
        // quotes; numbers and nested objects are not. A null prints as the word null, so an unset
        // amount shows as amount=null and an unset agencyCode as agencyCode='null'. The lists
        // print through their own toString, which for the standard list classes puts each
        // element's toString inside square brackets.
        return "SamastaPaymentReqModel{" +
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
                ", receiptNumber='" + receiptNumber + '\'' +
                ", receiptDate='" + receiptDate + '\'' +
                ", customerData=" + customerData +
                ", customerLoanData=" + customerLoanData +
                ", isCenter=" + isCenter +
                ", samastaCenterDemand=" + samastaCenterDemand +
                ", samastaTokenDemand=" + samastaTokenDemand +
                '}';
    }
}
