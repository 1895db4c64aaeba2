/*
 * Carries one merchant-level record: a name, a boxed numeric id and four independent boolean
 * flags. Getters and setters expose each field, and toString prints them all.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class CorporateMasterModel {

    private String superMerchantName;
    /**
     * The id is a boxed Integer, so an unset id is null rather than 0, and unboxing it into an int
     * then throws NullPointerException.
     */
    private Integer superMerchantId;
    private boolean qrScanFlag;
    private  boolean customerFlag;
    private boolean agentFlag;
    private boolean iciciClientFlag;

    public CorporateMasterModel()
    {

    }

    /**
     * Sets only the name, the id and the first two flags. The remaining two flags keep Java's
     * default of false, so a caller who needs them true must call their setters afterwards.
     */
    public CorporateMasterModel(String superMerchantName, Integer superMerchantId, boolean qrScanFlag, boolean customerFlag) {
        this.superMerchantName = superMerchantName;
        this.superMerchantId = superMerchantId;
        this.qrScanFlag = qrScanFlag;
        this.customerFlag = customerFlag;
    }

    public Integer getSuperMerchantId() {
        return superMerchantId;
    }

    public String getSuperMerchantName() {
        return superMerchantName;
    }

    public boolean isAgentFlag() {
        return agentFlag;
    }

    public boolean isCustomerFlag() {
        return customerFlag;
    }

    public boolean isIciciClientFlag() {
        return iciciClientFlag;
    }

    public boolean isQrScanFlag() {
        return qrScanFlag;
    }

    public void setAgentFlag(boolean agentFlag) {
        this.agentFlag = agentFlag;
    }

    public void setCustomerFlag(boolean customerFlag) {
        this.customerFlag = customerFlag;
    }

    public void setIciciClientFlag(boolean iciciClientFlag) {
        this.iciciClientFlag = iciciClientFlag;
    }

    public void setQrScanFlag(boolean qrScanFlag) {
        this.qrScanFlag = qrScanFlag;
    }

    public void setSuperMerchantId(Integer superMerchantId) {
        this.superMerchantId = superMerchantId;
    }

    public void setSuperMerchantName(String superMerchantName) {
        this.superMerchantName = superMerchantName;
    }

    /**
     * Prints all six fields, including the two that the four-argument constructor never touches.
     */
    @Override
    public String toString() {
        return "CorporateMasterModel{" +
                "superMerchantName='" + superMerchantName + '\'' +
                ", superMerchantId=" + superMerchantId +
                ", qrScanFlag=" + qrScanFlag +
                ", customerFlag=" + customerFlag +
                ", agentFlag=" + agentFlag +
                ", iciciClientFlag=" + iciciClientFlag +
                '}';
    }
}
