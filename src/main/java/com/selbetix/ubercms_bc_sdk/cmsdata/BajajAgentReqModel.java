/*
 * Carries an agent request made of the agent's id and the corporate merchant id, built by
 * constructor or setters and logged via toString.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class BajajAgentReqModel {
    private String agentId;
    /**
     * Boxed Integer, so it remains null when the object is built with the no-argument constructor
     * and only setAgentId is called.
     */
    private Integer corporateSuperMerchantId;

    public BajajAgentReqModel() {
    }

    public BajajAgentReqModel(String agentId, Integer corporateSuperMerchantId) {
        this.agentId = agentId;
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }

    public String getAgentId() {
        return agentId;
    }

    public Integer getCorporateSuperMerchantId() {
        return corporateSuperMerchantId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setCorporateSuperMerchantId(Integer corporateSuperMerchantId) {
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }

    @Override
    public String toString() {
        return "BajajAgentReqModel{" +
                "agentId='" + agentId + '\'' +
                ", corporateSuperMerchantId=" + corporateSuperMerchantId +
                '}';
    }
}
