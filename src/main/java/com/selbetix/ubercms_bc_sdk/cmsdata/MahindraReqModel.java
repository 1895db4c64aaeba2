/*
 * Lookup request carrying a sapCode, a corporate super-merchant id and two integer flags. The
 * fields are boxed Integers, so an unset flag stays null rather than 0, and unboxing one into an
 * int throws NullPointerException.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class MahindraReqModel {
    private String sapCode;      // Request
    private Integer corporateSuperMerchantId;      // Request
    private Integer customerFlag;      // Request
    private Integer agentFlag;   // Request

    public MahindraReqModel() {
    }

    /**
     * This constructor sets only three of the four fields. agentFlag stays null, so setAgentFlag
     * has to be called afterwards when a value is needed.
     */
    public MahindraReqModel(String sapCode, Integer corporateSuperMerchantId, Integer customerFlag) {
        this.sapCode = sapCode;
        this.corporateSuperMerchantId = corporateSuperMerchantId;
        this.customerFlag = customerFlag;
    }

    public Integer getAgentFlag() {
        return agentFlag;
    }

    public Integer getCorporateSuperMerchantId() {
        return corporateSuperMerchantId;
    }

    public Integer getCustomerFlag() {
        return customerFlag;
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

    public void setCustomerFlag(Integer customerFlag) {
        this.customerFlag = customerFlag;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    @Override
    public String toString() {
        // agentFlag is printed even though the three-argument constructor doesn't set it, so
        // agentFlag=null here shows that setAgentFlag was not called.
        return "MahindraReqModel{" +
                "sapCode='" + sapCode + '\'' +
                ", corporateSuperMerchantId=" + corporateSuperMerchantId +
                ", customerFlag=" + customerFlag +
                ", agentFlag=" + agentFlag +
                '}';
    }
}
