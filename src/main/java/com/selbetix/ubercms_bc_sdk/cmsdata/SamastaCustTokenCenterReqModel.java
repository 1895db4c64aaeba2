/*
 * Holds the inputs of a center lookup request: a sap code, a corporate super merchant id, customer
 * and loan fetch settings, and branch, center and token ids. Callers either pass all seven values
 * to the full constructor or start empty and use the setters; toString renders every field.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class SamastaCustTokenCenterReqModel {
    private String sapCode;
    /**
     * The three numeric fields are Integer wrappers, so null means not set and differs from 0;
     * unboxing a null one into an int throws NullPointerException.
     */
    private Integer corporateSuperMerchantId;
    private Integer customerFlag;
    private Integer loanFetchType;
    private String branchId;
    private String centerId;
    /**
     * tokenId is a plain String and is printed as is by toString, so any log of this object
     * carries its value.
     */
    private String tokenId;

    /**
     * Leaves all seven fields null, since every field is a reference type.
     */
    public SamastaCustTokenCenterReqModel() {
    }

    /**
     * Argument order is sapCode, three Integers, then branchId, centerId and tokenId; swapping
     * branchId and centerId still compiles and stores each in the other's field.
     */
    public SamastaCustTokenCenterReqModel(String sapCode, Integer corporateSuperMerchantId, Integer customerFlag, Integer loanFetchType, String branchId, String centerId, String tokenId) {
        this.sapCode = sapCode;
        this.corporateSuperMerchantId = corporateSuperMerchantId;
        this.customerFlag = customerFlag;
        this.loanFetchType = loanFetchType;
        this.branchId = branchId;
        this.centerId = centerId;
        this.tokenId = tokenId;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getCenterId() {
        return centerId;
    }

    public Integer getCorporateSuperMerchantId() {
        return corporateSuperMerchantId;
    }

    public Integer getCustomerFlag() {
        return customerFlag;
    }

    public Integer getLoanFetchType() {
        return loanFetchType;
    }

    public String getSapCode() {
        return sapCode;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public void setCorporateSuperMerchantId(Integer corporateSuperMerchantId) {
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }

    public void setCustomerFlag(Integer customerFlag) {
        this.customerFlag = customerFlag;
    }

    public void setLoanFetchType(Integer loanFetchType) {
        this.loanFetchType = loanFetchType;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    @Override
    public String toString() {
        // Integers are printed bare and Strings in single quotes, so an unset customerFlag shows
        // as customerFlag=null and an unset branchId as branchId='null'.
        return "SamastaCustTokenCenterReqModel{" +
                "sapCode='" + sapCode + '\'' +
                ", corporateSuperMerchantId=" + corporateSuperMerchantId +
                ", customerFlag=" + customerFlag +
                ", loanFetchType=" + loanFetchType +
                ", branchId='" + branchId + '\'' +
                ", centerId='" + centerId + '\'' +
                ", tokenId='" + tokenId + '\'' +
                '}';
    }
}
