/*
 * Carries the data returned by a validation: Fingpay transaction id, name, drop amount, reference
 * id, a show-denominations flag and mobile number. The numeric fields use the wrapper types Double
 * and Integer, so an unset value is null rather than zero. Callers must check for null before
 * unboxing them. Getters and setters read and write the fields directly with no conversion or
 * checks.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class UberCmsValidateResponseModel {
    private String fingPayTransactionId;
    private String name;
    /**
     * A boxed Double, so null means no amount was set; assigning a null value to a primitive
     * double throws NullPointerException.
     */
    private Double dropAmount;
    private String referenceId;
    /**
     * An Integer rather than a boolean, so the flag can be absent (null) or hold any int; the code
     * gives no meaning to particular values.
     */
    private Integer showDenominationsFlag;
    private String mobileNumber;
    public UberCmsValidateResponseModel(){

    }

    /**
     * Arguments follow the field order; the four String parameters can be swapped without a
     * compile error.
     */
    public UberCmsValidateResponseModel(String fingPayTransactionId, String name, Double dropAmount, String referenceId, Integer showDenominationsFlag, String mobileNumber) {
        this.fingPayTransactionId = fingPayTransactionId;
        this.name = name;
        this.dropAmount = dropAmount;
        this.referenceId = referenceId;
        this.showDenominationsFlag = showDenominationsFlag;
        this.mobileNumber = mobileNumber;
    }

    public Double getDropAmount() {
        return dropAmount;
    }

    public String getFingPayTransactionId() {
        return fingPayTransactionId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getName() {
        return name;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public Integer getShowDenominationsFlag() {
        return showDenominationsFlag;
    }

    public void setDropAmount(Double dropAmount) {
        this.dropAmount = dropAmount;
    }

    public void setFingPayTransactionId(String fingPayTransactionId) {
        this.fingPayTransactionId = fingPayTransactionId;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setShowDenominationsFlag(Integer showDenominationsFlag) {
        this.showDenominationsFlag = showDenominationsFlag;
    }

    @Override
    public String toString() {
        // The numeric fields print without quotes, so an unset amount appears as dropAmount=null,
        // while an unset string appears as name='null'.
        return "UberCmsValidateResponseModel{" +
                "fingPayTransactionId='" + fingPayTransactionId + '\'' +
                ", name='" + name + '\'' +
                ", dropAmount=" + dropAmount +
                ", referenceId='" + referenceId + '\'' +
                ", showDenominationsFlag=" + showDenominationsFlag +
                ", mobileNumber='" + mobileNumber + '\'' +
                '}';
    }
}
