/*
 * Holds four request values as a mutable, serializable bean with no validation; callers fill it
 * through setters and read it back through getters, and toString renders every field on one line.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.io.Serializable;

public class EurekaForbesDemandReqModel implements Serializable {

    private String josNo;

    private String baCode;

    private String custCode;

    /**
     * Boxed Double, so it stays null until setAmount is called.
     */
    private Double amount;

    public Double getAmount() {
        return amount;
    }

    public String getBaCode() {
        return baCode;
    }

    public String getCustCode() {
        return custCode;
    }

    public String getJosNo() {
        return josNo;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setBaCode(String baCode) {
        this.baCode = baCode;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    public void setJosNo(String josNo) {
        this.josNo = josNo;
    }

    @Override
    public String toString() {
        // String fields are single-quoted, so an unset josNo prints as josNo='null', while amount
        // is unquoted, e.g. amount=12.5.
        return "EurekaForbesDemandReqModel{" +
                "josNo='" + josNo + '\'' +
                ", baCode='" + baCode + '\'' +
                ", custCode='" + custCode + '\'' +
                ", amount=" + amount +
                '}';
    }
}
