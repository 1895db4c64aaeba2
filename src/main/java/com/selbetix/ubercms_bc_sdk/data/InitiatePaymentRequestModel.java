/*
 * Collects the inputs of a payment initiation as a mutable bean: a customer flag, a drop amount,
 * contact details, corporate identifiers, a BC login and location, a fingpay transaction id and a
 * reduction type. It also holds optional nested results: QR denominations, a
 * TataCapDemandResponse, a CheckAvailabilityDecryptedResponse and a BajajAgentResponseDataModel.
 * Values go in through the full constructor or through setters and come out through getters
 * unchanged. Nothing is checked or derived, and toString prints every field, with nested objects
 * rendered through their own toString.
 */
package com.selbetix.ubercms_bc_sdk.data;

import com.selbetix.ubercms_bc_sdk.cmsdata.BajajAgentResponseDataModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.CheckAvailabilityDecryptedResponse;

public class InitiatePaymentRequestModel {
    /**
     * Stored as a boxed Integer rather than a boolean, so any integer or null can be held; the
     * class itself gives no meaning to particular values.
     */
    private Integer isCustomer;
    /**
     * Boxed Double with no sign or range check; it is null when unset.
     */
    private Double dropAmount;
    private String mobileNumber;
    /**
     * The field, getter and setter all use the spelling emialId, so property names derived from
     * the accessors carry that spelling too.
     */
    private String emialId;
    private String corporateIdentifier;
    /**
     * Integer here, while HeroPaymentReqModel uses a primitive int for a field of the same name,
     * so this one can be null.
     */
    private Integer corporateSuperMerchantId;
    private String bcLoginId;
    private Double bcLatitude;
    private Double bcLongitude;

    private GenericQrDenominations genericQrDenominations;
    private String fingpayTxnId;
    private String reductionType;

    /**
     * These nested objects are held by reference, so edits made to them after they are set show up
     * through this object.
     */
    private TataCapDemandResponse tataCapDemandResponse;
    private CheckAvailabilityDecryptedResponse checkAvailabilityDecryptedResponse;
    /**
     * The accessors for this field are getBajajAgentResponseModel and setBajajAgentResponseModel,
     * so tools that take property names from accessors see bajajAgentResponseModel rather than the
     * field name.
     */
    private BajajAgentResponseDataModel bajajAgentResponseDataModel;

    /**
     * Leaves every field null, since all of them are reference types.
     */
    public InitiatePaymentRequestModel() {
    }

    /**
     * Takes all fifteen fields in declaration order and stores each one unchanged.
     */
    public InitiatePaymentRequestModel(Integer isCustomer, Double dropAmount, String mobileNumber, String emialId, String corporateIdentifier, Integer corporateSuperMerchantId, String bcLoginId, Double bcLatitude, Double bcLongitude, GenericQrDenominations genericQrDenominations, String fingpayTxnId, String reductionType, TataCapDemandResponse tataCapDemandResponse, CheckAvailabilityDecryptedResponse checkAvailabilityDecryptedResponse, BajajAgentResponseDataModel bajajAgentResponseDataModel) {
        this.isCustomer = isCustomer;
        this.dropAmount = dropAmount;
        this.mobileNumber = mobileNumber;
        this.emialId = emialId;
        this.corporateIdentifier = corporateIdentifier;
        this.corporateSuperMerchantId = corporateSuperMerchantId;
        this.bcLoginId = bcLoginId;
        this.bcLatitude = bcLatitude;
        this.bcLongitude = bcLongitude;
        this.genericQrDenominations = genericQrDenominations;
        this.fingpayTxnId = fingpayTxnId;
        this.reductionType = reductionType;
        this.tataCapDemandResponse = tataCapDemandResponse;
        this.checkAvailabilityDecryptedResponse = checkAvailabilityDecryptedResponse;
        this.bajajAgentResponseDataModel = bajajAgentResponseDataModel;
    }

    public BajajAgentResponseDataModel getBajajAgentResponseModel() {
        return bajajAgentResponseDataModel;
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

    public CheckAvailabilityDecryptedResponse getCheckAvailabilityDecryptedResponse() {
        return checkAvailabilityDecryptedResponse;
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

    public String getReductionType() {
        return reductionType;
    }

    public TataCapDemandResponse getTataCapDemandResponse() {
        return tataCapDemandResponse;
    }

    public void setBajajAgentResponseModel(BajajAgentResponseDataModel bajajAgentResponseDataModel) {
        this.bajajAgentResponseDataModel = bajajAgentResponseDataModel;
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

    public void setCheckAvailabilityDecryptedResponse(CheckAvailabilityDecryptedResponse checkAvailabilityDecryptedResponse) {
        this.checkAvailabilityDecryptedResponse = checkAvailabilityDecryptedResponse;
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

    public void setReductionType(String reductionType) {
        this.reductionType = reductionType;
    }

    public void setTataCapDemandResponse(TataCapDemandResponse tataCapDemandResponse) {
        this.tataCapDemandResponse = tataCapDemandResponse;
    }

    @Override
    public String toString() {
        // The last entry is labeled bajajAgentResponseModel, matching the accessor name rather
        // than the field name.
        return "InitiatePaymentRequestModel{" +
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
                ", reductionType='" + reductionType + '\'' +
                ", tataCapDemandResponse=" + tataCapDemandResponse +
                ", checkAvailabilityDecryptedResponse=" + checkAvailabilityDecryptedResponse +
                ", bajajAgentResponseModel=" + bajajAgentResponseDataModel +
                '}';
    }
}
