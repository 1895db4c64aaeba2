/*
 * Carries one agent drop payment request: the agent and BC login ids, the amount, a mobile number,
 * the BC's coordinates, a corporate super-merchant id, a token number, a date string, a
 * transaction id, and a list of per-loan demand entries. It does nothing beyond storing and
 * returning these values. The same type is also the payload of SvatantraAgentPaymentResponse.
 * Callers build it either in one step with the eleven-argument constructor or field by field with
 * the setters.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.util.List;

public class SvatantraAgentDropReqModel {

    private String agentLoginId;
    /**
     * amount, the coordinates and the merchant id are wrapper types, so unset values are null, and
     * unboxing them without a check throws NullPointerException.
     */
    private Double amount;
    private String mobileNumber;
    private String bcLoginId;
    private Double bcLatitude;
    private Double bcLongitude;
    private Integer corporateSuperMerchantId;
    private String tokenNumber;
    /**
     * The capitalised Date field is reached through getDate and setDate. The unqualified
     * assignments in the constructor and setter depend on the parameter being spelled date; a
     * parameter named Date would shadow the field and leave it unset.
     */
    private String Date ;
    private  String fingpayTransactionId;
    /**
     * The list is stored by reference in both the constructor and the setter, so the caller and
     * this object share it. Both null and an empty list are accepted.
     */
    private List<SvatantraDemandData> customerLoanDataList;

    public SvatantraAgentDropReqModel() {
    }

    public SvatantraAgentDropReqModel(String agentLoginId, Double amount, String mobileNumber, String bcLoginId, Double bcLatitude, Double bcLongitude, Integer corporateSuperMerchantId, String tokenNumber, String date, String fingpayTransactionId, List<SvatantraDemandData> customerLoanDataList) {
        this.agentLoginId = agentLoginId;
        this.amount = amount;
        this.mobileNumber = mobileNumber;
        this.bcLoginId = bcLoginId;
        this.bcLatitude = bcLatitude;
        this.bcLongitude = bcLongitude;
        this.corporateSuperMerchantId = corporateSuperMerchantId;
        this.tokenNumber = tokenNumber;
        Date = date;
        this.fingpayTransactionId = fingpayTransactionId;
        this.customerLoanDataList = customerLoanDataList;
    }

    public String getAgentLoginId() {
        return agentLoginId;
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
     * Returns the shared list, not a copy.
     */
    public List<SvatantraDemandData> getCustomerLoanDataList() {
        return customerLoanDataList;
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

    public String getTokenNumber() {
        return tokenNumber;
    }

    public void setAgentLoginId(String agentLoginId) {
        this.agentLoginId = agentLoginId;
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

    public void setCustomerLoanDataList(List<SvatantraDemandData> customerLoanDataList) {
        this.customerLoanDataList = customerLoanDataList;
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

    public void setTokenNumber(String tokenNumber) {
        this.tokenNumber = tokenNumber;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order and renders the list through its own toString, so
        // each SvatantraDemandData element contributes its own text. A null list prints as
        // customerLoanDataList=null.
        return "SvatantraAgentDropReqModel{" +
                "agentLoginId='" + agentLoginId + '\'' +
                ", amount=" + amount +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", bcLoginId='" + bcLoginId + '\'' +
                ", bcLatitude=" + bcLatitude +
                ", bcLongitude=" + bcLongitude +
                ", corporateSuperMerchantId=" + corporateSuperMerchantId +
                ", tokenNumber='" + tokenNumber + '\'' +
                ", Date='" + Date + '\'' +
                ", fingpayTransactionId='" + fingpayTransactionId + '\'' +
                ", customerLoanDataList=" + customerLoanDataList +
                '}';
    }
}
