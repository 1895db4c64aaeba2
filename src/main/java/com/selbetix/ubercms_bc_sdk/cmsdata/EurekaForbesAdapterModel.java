/*
 * Bundles a josNumber, an amount and two codes in one object that is created with all four values
 * supplied, then readable and changeable through getters and setters.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class EurekaForbesAdapterModel {

    private String josNumber;

    /**
     * Stored as a primitive double, though the getter and setter use Double. getAmount boxes the
     * value on each call, and setAmount(null) throws NullPointerException while unboxing.
     */
    private double Amount;

    private String BACode;

    private String customerCode;

    public EurekaForbesAdapterModel(String josNumber, double amount, String BACode, String customerCode) {
        this.josNumber = josNumber;
        // No "this." prefix is needed here because the parameter is the lowercase amount while the
        // field is the capitalised Amount.
        Amount = amount;
        this.BACode = BACode;
        this.customerCode = customerCode;
    }

    public Double getAmount() {
        return Amount;
    }

    public String getBACode() {
        return BACode;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public String getJosNumber() {
        return josNumber;
    }

    public void setAmount(Double amount) {
        Amount = amount;
    }

    public void setBACode(String BACode) {
        this.BACode = BACode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public void setJosNumber(String josNumber) {
        this.josNumber = josNumber;
    }

    @Override
    public String toString() {
        return "EurekaForbesAdapterModel{" +
                "josNumber='" + josNumber + '\'' +
                ", Amount=" + Amount +
                ", BACode='" + BACode + '\'' +
                ", customerCode='" + customerCode + '\'' +
                '}';
    }
}
