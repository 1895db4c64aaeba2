/*
 * Describes the payment eligibility of one loan agreement as decoded from JSON: identity,
 * outstanding and due amounts, instalment data, an advance-EMI list, an allowed payment range, an
 * allowed flag with its reason, and error fields. Gson's @SerializedName fixes each JSON key, so
 * renaming a Java field leaves the wire name unchanged, whereas editing an annotation changes it.
 * Every scalar is a String, so amounts, flags and limits arrive unparsed and callers choose how to
 * read them.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckAvailabilityDecryptedResponse {

    @SerializedName("agreementNumber")
    private String agreementNumber;

    /**
     * Amounts stay text, so "1234.50" is a String. Any sum needs parsing first, and parsing throws
     * on null or blank values.
     */
    @SerializedName("principalOutstanding")
    private String principalOutstanding;

    @SerializedName("customerID")
    private String customerID;

    @SerializedName("customerName")
    private String customerName;

    @SerializedName("product")
    private String product;
    @SerializedName("prodDesc")
    private String prodDesc;

    /**
     * Kept as free text, and no set of allowed values is checked here.
     */
    @SerializedName("flexiFlag")
    private String flexiFlag;

    /**
     * The key is upper-case EMI. Gson matches keys case-sensitively, so a reply that sent emi
     * would leave this field null.
     */
    @SerializedName("EMI")
    private String EMI;

    @SerializedName("totalOverdue")
    private String totalOverdue;

    /**
     * penalDue, bccDue, lppDue and otherDue are separate components. Nothing here checks that they
     * add up to totalOverdue.
     */
    @SerializedName("penalDue")
    private String penalDue;

    @SerializedName("bccDue")
    private String bccDue;

    @SerializedName("lppDue")
    private String lppDue;

    @SerializedName("otherDue")
    private String otherDue;

    /**
     * A String, so "10" and "9" compare as text, not as numbers.
     */
    @SerializedName("instalmentNumber")
    private String instalmentNumber;

    /**
     * Null when the key is missing or holds JSON null, not an empty list. Iterating over it
     * therefore needs a null check first.
     */
    @SerializedName("advanceEMIDetails")
    private List<AdvanceEMI> advanceEMIDetails;

    /**
     * minValue and maxValue are text, so comparing them as Strings sorts lexically: "900" comes
     * after "1000". Parse both before checking an amount against the range.
     */
    @SerializedName("minValue")
    private String minValue;

    @SerializedName("maxValue")
    private String maxValue;

    /**
     * A String rather than a boolean, so a check must compare its text. The reason field beside it
     * holds the explanation given with it.
     */
    @SerializedName("transactionAllowed")
    private String transactionAllowed;

    @SerializedName("reason")
    private String reason;

    /**
     * These error fields live in the same object as the account data, so a reply can fill both.
     */
    @SerializedName("errorCode")
    private String errorCode;

    @SerializedName("errorDescription")
    private String errorDescription;

    /**
     * Holds the payment type as text, with the same name as the field in
     * CheckAvailabilityReqModel.
     */
    @SerializedName("paymentType")
    private String paymentType;

    /**
     * The JSON key is paidAmount in lower camel case while the Java field is PaidAmount. Gson
     * reads and writes it through this annotation, so the capital letter never reaches the JSON.
     */
    @SerializedName("paidAmount")
    private String PaidAmount;

    /**
     * Takes 23 values in declaration order, the last of which is stored in PaidAmount. With no
     * no-argument constructor, Gson builds instances for parsing without calling this one, so any
     * key missing from the JSON leaves its field null.
     */
    public CheckAvailabilityDecryptedResponse(String agreementNumber, String principalOutstanding, String customerID, String customerName, String product, String prodDesc, String flexiFlag, String EMI, String totalOverdue, String penalDue, String bccDue, String lppDue, String otherDue, String instalmentNumber, List<AdvanceEMI> advanceEMIDetails, String minValue, String maxValue, String transactionAllowed, String reason, String errorCode, String errorDescription, String paymentType, String paidAmount) {
        this.agreementNumber = agreementNumber;
        this.principalOutstanding = principalOutstanding;
        this.customerID = customerID;
        this.customerName = customerName;
        this.product = product;
        this.prodDesc = prodDesc;
        this.flexiFlag = flexiFlag;
        this.EMI = EMI;
        this.totalOverdue = totalOverdue;
        this.penalDue = penalDue;
        this.bccDue = bccDue;
        this.lppDue = lppDue;
        this.otherDue = otherDue;
        this.instalmentNumber = instalmentNumber;
        this.advanceEMIDetails = advanceEMIDetails;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.transactionAllowed = transactionAllowed;
        this.reason = reason;
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
        this.paymentType = paymentType;
        PaidAmount = paidAmount;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this
     * object.
     */
    public List<AdvanceEMI> getAdvanceEMIDetails() {
        return advanceEMIDetails;
    }

    public String getAgreementNumber() {
        return agreementNumber;
    }

    public String getBccDue() {
        return bccDue;
    }

    public String getCustomerID() {
        return customerID;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getEMI() {
        return EMI;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public String getFlexiFlag() {
        return flexiFlag;
    }

    public String getInstalmentNumber() {
        return instalmentNumber;
    }

    public String getLppDue() {
        return lppDue;
    }

    public String getMaxValue() {
        return maxValue;
    }

    public String getMinValue() {
        return minValue;
    }

    public String getOtherDue() {
        return otherDue;
    }

    public String getPaidAmount() {
        return PaidAmount;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getPenalDue() {
        return penalDue;
    }

    public String getPrincipalOutstanding() {
        return principalOutstanding;
    }

    public String getProdDesc() {
        return prodDesc;
    }

    public String getProduct() {
        return product;
    }

    public String getReason() {
        return reason;
    }

    public String getTotalOverdue() {
        return totalOverdue;
    }

    public String getTransactionAllowed() {
        return transactionAllowed;
    }

    public void setAdvanceEMIDetails(List<AdvanceEMI> advanceEMIDetails) {
        this.advanceEMIDetails = advanceEMIDetails;
    }

    public void setAgreementNumber(String agreementNumber) {
        this.agreementNumber = agreementNumber;
    }

    public void setBccDue(String bccDue) {
        this.bccDue = bccDue;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setEMI(String EMI) {
        this.EMI = EMI;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public void setFlexiFlag(String flexiFlag) {
        this.flexiFlag = flexiFlag;
    }

    public void setInstalmentNumber(String instalmentNumber) {
        this.instalmentNumber = instalmentNumber;
    }

    public void setLppDue(String lppDue) {
        this.lppDue = lppDue;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    public void setOtherDue(String otherDue) {
        this.otherDue = otherDue;
    }

    public void setPaidAmount(String paidAmount) {
        PaidAmount = paidAmount;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setPenalDue(String penalDue) {
        this.penalDue = penalDue;
    }

    public void setPrincipalOutstanding(String principalOutstanding) {
        this.principalOutstanding = principalOutstanding;
    }

    public void setProdDesc(String prodDesc) {
        this.prodDesc = prodDesc;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setTotalOverdue(String totalOverdue) {
        this.totalOverdue = totalOverdue;
    }

    public void setTransactionAllowed(String transactionAllowed) {
        this.transactionAllowed = transactionAllowed;
    }

    @Override
    public String toString() {
        // The list prints through List.toString, which calls each AdvanceEMI's own toString. A
        // null list appears as advanceEMIDetails=null.
        return "CheckAvailabilityDecryptedResponse{" +
                "agreementNumber='" + agreementNumber + '\'' +
                ", principalOutstanding='" + principalOutstanding + '\'' +
                ", customerID='" + customerID + '\'' +
                ", customerName='" + customerName + '\'' +
                ", product='" + product + '\'' +
                ", prodDesc='" + prodDesc + '\'' +
                ", flexiFlag='" + flexiFlag + '\'' +
                ", EMI='" + EMI + '\'' +
                ", totalOverdue='" + totalOverdue + '\'' +
                ", penalDue='" + penalDue + '\'' +
                ", bccDue='" + bccDue + '\'' +
                ", lppDue='" + lppDue + '\'' +
                ", otherDue='" + otherDue + '\'' +
                ", instalmentNumber='" + instalmentNumber + '\'' +
                ", advanceEMIDetails=" + advanceEMIDetails +
                ", minValue='" + minValue + '\'' +
                ", maxValue='" + maxValue + '\'' +
                ", transactionAllowed='" + transactionAllowed + '\'' +
                ", reason='" + reason + '\'' +
                ", errorCode='" + errorCode + '\'' +
                ", errorDescription='" + errorDescription + '\'' +
                ", paymentType='" + paymentType + '\'' +
                ", PaidAmount='" + PaidAmount + '\'' +
                '}';
    }
}
