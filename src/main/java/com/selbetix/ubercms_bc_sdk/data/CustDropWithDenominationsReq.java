/*
 * Holds eleven request fields with no constructor declared, so only Java's implicit no-argument
 * one exists and every value must be supplied through the setters. Every field is a reference
 * type, so each one starts as null. Two of the fields hold nested objects, PGSCustData and
 * GenericQrDenominations, which are stored and returned as the same references that were passed
 * in. toString flattens everything into one line and includes the nested objects' own text.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class CustDropWithDenominationsReq {
    private String loanAccountNumber;
    /**
     * dropAmount is a binary floating-point Double, so decimal amounts may not be exact: 0.1 + 0.2
     * gives 0.30000000000000004. It is also null until set.
     */
    private Double dropAmount;
    private String mobileNumber;
    private String emialId;
    private Integer corporateSuperMerchantId;
    private String bcLoginId;
    /**
     * bcLatitude and bcLongitude are stored with no range check, so a value such as 200.0 is kept
     * as given.
     */
    private Double bcLatitude;
    private Double bcLongitude;
    private PGSCustData pGSCustData;
    private GenericQrDenominations genericQrDenominations;
    private String fingpayTxnId;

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

    public String getLoanAccountNumber() {
        return loanAccountNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    /**
     * The accessors keep the field's lowercase p directly after get and set.
     */
    public PGSCustData getpGSCustData() {
        return pGSCustData;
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

    public void setLoanAccountNumber(String loanAccountNumber) {
        this.loanAccountNumber = loanAccountNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    /**
     * This stores the caller's object itself, so later changes made to that object through another
     * reference show up here too.
     */
    public void setpGSCustData(PGSCustData pGSCustData) {
        this.pGSCustData = pGSCustData;
    }

    @Override
    public String toString() {
        // Double fields print in Java's default form, so an amount of 100 shows as 100.0, and
        // unset fields print as null.
        return "CustDropWithDenominationsReq{" +
                "loanAccountNumber='" + loanAccountNumber + '\'' +
                ", dropAmount=" + dropAmount +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", emialId='" + emialId + '\'' +
                ", corporateSuperMerchantId=" + corporateSuperMerchantId +
                ", bcLoginId='" + bcLoginId + '\'' +
                ", bcLatitude=" + bcLatitude +
                ", bcLongitude=" + bcLongitude +
                ", pGSCustData=" + pGSCustData +
                ", genericQrDenominations=" + genericQrDenominations +
                ", fingpayTxnId='" + fingpayTxnId + '\'' +
                '}';
    }
}
