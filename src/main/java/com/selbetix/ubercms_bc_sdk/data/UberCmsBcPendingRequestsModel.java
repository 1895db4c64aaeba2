/*
 * Pairs a BC super merchant id with a BC login id in a mutable holder, filled through the
 * two-argument constructor or the setters and printed by toString.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class UberCmsBcPendingRequestsModel {

    /**
     * Boxed Integer, so it is null until set rather than 0.
     */
    private Integer bcSuperMerchantId;
    private String bcLoginId;

    public UberCmsBcPendingRequestsModel() {
    }

    public UberCmsBcPendingRequestsModel(Integer bcSuperMerchantId, String bcLoginId) {
        this.bcSuperMerchantId = bcSuperMerchantId;
        this.bcLoginId = bcLoginId;
    }

    public String getBcLoginId() {
        return bcLoginId;
    }

    public Integer getBcSuperMerchantId() {
        return bcSuperMerchantId;
    }

    public void setBcLoginId(String bcLoginId) {
        this.bcLoginId = bcLoginId;
    }

    public void setBcSuperMerchantId(Integer bcSuperMerchantId) {
        this.bcSuperMerchantId = bcSuperMerchantId;
    }

    @Override
    public String toString() {
        // For example, id 7 and login abc print as bcSuperMerchantId=7, bcLoginId='abc'.
        return "UberCmsBcPendingRequestsModel{" +
                "bcSuperMerchantId=" + bcSuperMerchantId +
                ", bcLoginId='" + bcLoginId + '\'' +
                '}';
    }
}
