/*
 * Bean holding one amount as a double, read and written through a getter and setter.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class CollectCashResponseModel {

    /**
     * A double, so a decimal amount such as 10.10 may not be held exactly.
     */
    private double amount;

    public CollectCashResponseModel() {
    }

    public CollectCashResponseModel(double amount) {
        this.amount = amount;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    @Override
    public String toString() {
        return "CollectCashResponseModel{" +
                "amount=" + amount +
                '}';
    }
}
