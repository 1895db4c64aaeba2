/*
 * Bundles the inputs for starting a payment: a customer flag, an amount to drop, contact details,
 * a corporate identifier and its super merchant id, a BC login with its GPS position, a
 * denominations breakdown, a transaction id, a fetched demand response and a list of demand
 * request models. Only getters, setters and toString exist. Every field starts null, and callers
 * decide which ones to fill. The code has no validation and no rules linking one field to another.
 */
package com.selbetix.ubercms_bc_sdk.data;

import com.selbetix.ubercms_bc_sdk.cmsdata.EurekaForbesDemandReqModel;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM derives the id from the
 * class structure, and adding or renaming fields changes it.
 */
public class TataInitiatePaymentRequestModel implements Serializable {

    //Params needed to determine if user is customer or non customer
    private Integer isCustomer;
    private Double dropAmount; //amount that is to be dropped

    private String mobileNumber;
    /**
     * Spelled emialId, and getEmialId and setEmialId keep that spelling, so any mapping by
     * property name must use it too.
     */
    private String emialId;

    private String corporateIdentifier;
    private Integer corporateSuperMerchantId;
    private String bcLoginId;
    /**
     * Latitude and longitude are boxed Doubles set through separate setters, so one may be null
     * while the other is filled.
     */
    private Double bcLatitude;
    private Double bcLongitude;

    private GenericQrDenominations genericQrDenominations;

    private String fingpayTxnId;
    private TataCapDemandResponse tataCapDemandResponse;
    /**
     * Holds the list reference itself; the setter stores the caller's list, so later changes made
     * through that list show up here.
     */
    private List<EurekaForbesDemandReqModel> eurekaForbesDemandReqModel;

    public Double getBcLatitude() {
        return bcLatitude;
    }

    public String getBcLoginId() {
        return bcLoginId;
    }

    public Double getBcLongitude() {
        return bcLongitude;
    }

    public String getCorporateIdentifier() {
        return corporateIdentifier;
    }

    public Integer getCorporateSuperMerchantId() {
        return corporateSuperMerchantId;
    }

    public Double getDropAmount() {
        return dropAmount;
    }

    public String getEmialId() {
        return emialId;
    }

    public List<EurekaForbesDemandReqModel> getEurekaForbesDemandReqModel() {
        return eurekaForbesDemandReqModel;
    }

    public String getFingpayTxnId() {
        return fingpayTxnId;
    }

    public GenericQrDenominations getGenericQrDenominations() {
        return genericQrDenominations;
    }

    public Integer getIsCustomer() {
        return isCustomer;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public TataCapDemandResponse getTataCapDemandResponse() {
        return tataCapDemandResponse;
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

    public void setCorporateIdentifier(String corporateIdentifier) {
        this.corporateIdentifier = corporateIdentifier;
    }

    public void setCorporateSuperMerchantId(Integer corporateSuperMerchantId) {
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }

    public void setDropAmount(Double dropAmount) {
        this.dropAmount = dropAmount;
    }

    public void setEmialId(String emialId) {
        this.emialId = emialId;
    }

    public void setEurekaForbesDemandReqModel(List<EurekaForbesDemandReqModel> eurekaForbesDemandReqModel) {
        this.eurekaForbesDemandReqModel = eurekaForbesDemandReqModel;
    }

    public void setFingpayTxnId(String fingpayTxnId) {
        this.fingpayTxnId = fingpayTxnId;
    }

    public void setGenericQrDenominations(GenericQrDenominations genericQrDenominations) {
        this.genericQrDenominations = genericQrDenominations;
    }

    public void setIsCustomer(Integer isCustomer) {
        this.isCustomer = isCustomer;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setTataCapDemandResponse(TataCapDemandResponse tataCapDemandResponse) {
        this.tataCapDemandResponse = tataCapDemandResponse;
    }

    @Override
    public String toString() {
        // Nested objects and the list are rendered by their own toString, and a null one prints as
        // null; an empty ArrayList, for example, prints as eurekaForbesDemandReqModel=[].
        return "TataInitiatePaymentRequestModel{" +
                "isCustomer=" + isCustomer +
                ", dropAmount=" + dropAmount +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", emialId='" + emialId + '\'' +
                ", corporateIdentifier='" + corporateIdentifier + '\'' +
                ", corporateSuperMerchantId=" + corporateSuperMerchantId +
                ", bcLoginId='" + bcLoginId + '\'' +
                ", bcLatitude=" + bcLatitude +
                ", bcLongitude=" + bcLongitude +
                ", genericQrDenominations=" + genericQrDenominations +
                ", fingpayTxnId='" + fingpayTxnId + '\'' +
                ", tataCapDemandResponse=" + tataCapDemandResponse +
                ", eurekaForbesDemandReqModel=" + eurekaForbesDemandReqModel +
                '}';
    }
}
