/*
 * Mutable request holder for a sapCode string, a corporate super-merchant id and an agent flag,
 * with plain getters, setters and a toString that renders all three.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class MuthootReqModel {

    private String sapCode;
    private Integer corporateSuperMerchantId;
    /**
     * Boxed, so it stays null until setAgentFlag is called, because neither constructor assigns
     * it.
     */
    private Integer agentFlag;

    public MuthootReqModel() {
    }

    /**
     * Leaves agentFlag null, so callers that need it must call setAgentFlag after construction.
     */
    public MuthootReqModel(String sapCode, Integer corporateSuperMerchantId) {
        this.sapCode = sapCode;
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }

    public Integer getAgentFlag() {
        return agentFlag;
    }

    public Integer getCorporateSuperMerchantId() {
        return corporateSuperMerchantId;
    }

    public String getSapCode() {
        return sapCode;
    }

    public void setAgentFlag(Integer agentFlag) {
        this.agentFlag = agentFlag;
    }

    public void setCorporateSuperMerchantId(Integer corporateSuperMerchantId) {
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    @Override
    public String toString() {
        // Concatenation prints null fields as the text null: sapCode "S1", id 7 and no flag give
        // MuthootReqModel{sapCode='S1', corporateSuperMerchantId=7, agentFlag=null}.
        return "MuthootReqModel{" +
                "sapCode='" + sapCode + '\'' +
                ", corporateSuperMerchantId=" + corporateSuperMerchantId +
                ", agentFlag=" + agentFlag +
                '}';
    }
}
