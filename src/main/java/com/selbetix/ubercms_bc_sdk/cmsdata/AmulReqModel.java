/*
 * Carries a two-field request made of a sapCode string and a corporate merchant id, with
 * no-argument and full constructors plus accessors.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class AmulReqModel {
    private String sapCode;
    /**
     * Boxed Integer, so a request built with the no-argument constructor holds null here rather
     * than 0 until the setter is called.
     */
    private Integer corporateSuperMerchantId;

    public AmulReqModel() {
    }

    public AmulReqModel(String sapCode, Integer corporateSuperMerchantId) {
        this.sapCode = sapCode;
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }

    public Integer getCorporateSuperMerchantId() {
        return corporateSuperMerchantId;
    }

    public String getSapCode() {
        return sapCode;
    }

    public void setCorporateSuperMerchantId(Integer corporateSuperMerchantId) {
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    @Override
    public String toString() {
        return "AmulReqModel{" +
                "sapCode='" + sapCode + '\'' +
                ", corporateSuperMerchantId=" + corporateSuperMerchantId +
                '}';
    }
}
