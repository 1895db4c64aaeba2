/*
 * Carries the three inputs of a customer request: a group code, a corporate super-merchant id and
 * a target user type. It is a plain bean, and nothing here checks the values or relates them to
 * one another.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class SvatantraCustReqModel {

    private String groupCode;
    /**
     * An Integer, so it can be null. targetUserType is free text; no fixed set of values is
     * enforced here.
     */
    private Integer corporateSuperMerchantId;
    private String targetUserType;

    public SvatantraCustReqModel() {
    }

    /**
     * Stores the arguments unchanged, and any of them may be null.
     */
    public SvatantraCustReqModel(String groupCode, Integer corporateSuperMerchantId, String targetUserType) {
        this.groupCode = groupCode;
        this.corporateSuperMerchantId = corporateSuperMerchantId;
        this.targetUserType = targetUserType;
    }

    public Integer getCorporateSuperMerchantId() {
        return corporateSuperMerchantId;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getTargetUserType() {
        return targetUserType;
    }

    public void setCorporateSuperMerchantId(Integer corporateSuperMerchantId) {
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setTargetUserType(String targetUserType) {
        this.targetUserType = targetUserType;
    }

    @Override
    public String toString() {
        return "SvatantraCustReqModel{" +
                "groupCode='" + groupCode + '\'' +
                ", corporateSuperMerchantId=" + corporateSuperMerchantId +
                ", targetUserType='" + targetUserType + '\'' +
                '}';
    }
}
