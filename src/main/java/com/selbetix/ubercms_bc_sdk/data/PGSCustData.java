/*
 * Holds one customer payment record as plain values: text fields for identifying data and
 * outstanding figures, and numeric fields for the transaction id and the paid amounts. Fields are
 * public and also reachable through matching getters and setters, so either route reads and writes
 * the same state, and toString prints all fifteen fields. Being Serializable, an instance can be
 * written whole with Java serialization. No serialVersionUID is declared, so the runtime derives
 * one from the class shape, and adding, removing or retyping a field changes it.
 */
package com.selbetix.ubercms_bc_sdk.data;

import java.io.Serializable;

public class PGSCustData implements Serializable {

    public String company;
    public String contractNo;
    public String customerName;
    /**
     * The outstanding figures are kept as String, while the paid figures below are double.
     * Comparing or subtracting them needs a parse first, and this class has no numeric fallback
     * for a null or non-numeric text.
     */
    public String odAmount;
    public String odCharges;
    public String odNumber;
    public String productCode;
    public String sourceSystem;
    public String subProductCode;
    /**
     * A primitive int, so an id that was never set reads as 0 rather than null.
     */
    public int pgslogTxnId;
    public double paidAmount;
    /**
     * The only private field and the only boxed one, so it stays null until setPrimaryId is
     * called, and unboxing it into an int while null throws NullPointerException.
     */
    private Integer primaryId;
    public double paidOdAmount;
    public double paidOdCharges;
    /**
     * Not computed from paidAmount, paidOdAmount or paidOdCharges: it holds whatever the caller
     * sets, so keeping it consistent with those three is up to the caller.
     */
    public double totalPaidAmount;

    public String getCompany() {
        return company;
    }

    public String getContractNo() {
        return contractNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getOdAmount() {
        return odAmount;
    }

    public String getOdCharges() {
        return odCharges;
    }

    public String getOdNumber() {
        return odNumber;
    }

    public double getPaidAmount() { return paidAmount; }

    public double getPaidOdAmount() { return paidOdAmount; }

    public double getPaidOdCharges() { return paidOdCharges; }

    public int getPgslogTxnId() { return pgslogTxnId; }

    public Integer getPrimaryId() { return primaryId; }

    public String getProductCode() {
        return productCode;
    }

    public double getTotalPaidAmount() { return totalPaidAmount; }

    public String getSourceSystem() {
        return sourceSystem;
    }

    public String getSubProductCode() {
        return subProductCode;
    }


    public void setCompany(String company) {
        this.company = company;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setOdAmount(String odAmount) {
        this.odAmount = odAmount;
    }

    public void setOdCharges(String odCharges) {
        this.odCharges = odCharges;
    }

    public void setOdNumber(String odNumber) {
        this.odNumber = odNumber;
    }

    public void setPaidAmount(double paidAmount) { this.paidAmount = paidAmount; }

    public void setPaidOdAmount(double paidOdAmount) { this.paidOdAmount = paidOdAmount; }

    public void setPaidOdCharges(double paidOdCharges) { this.paidOdCharges = paidOdCharges; }

    public void setPgslogTxnId(int pgslogTxnId) { this.pgslogTxnId = pgslogTxnId; }

    public void setPrimaryId(Integer primaryId) { this.primaryId = primaryId; }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setSourceSystem(String sourceSystem) {
        this.sourceSystem = sourceSystem;
    }

    public void setSubProductCode(String subProductCode) {
        this.subProductCode = subProductCode;
    }

    public void setTotalPaidAmount(double totalPaidAmount) { this.totalPaidAmount = totalPaidAmount; }


    @Override
    public String toString() {
        // Text fields are wrapped in single quotes and numbers are not, so a null text field
        // prints as 'null' while an unset primaryId prints as bare null.
        return "PGSCustData{" +
                "company='" + company + '\'' +
                ", contractNo='" + contractNo + '\'' +
                ", customerName='" + customerName + '\'' +
                ", odAmount='" + odAmount + '\'' +
                ", odCharges='" + odCharges + '\'' +
                ", odNumber='" + odNumber + '\'' +
                ", productCode='" + productCode + '\'' +
                ", sourceSystem='" + sourceSystem + '\'' +
                ", subProductCode='" + subProductCode + '\'' +
                ", pgslogTxnId=" + pgslogTxnId +
                ", paidAmount=" + paidAmount +
                ", primaryId=" + primaryId +
                ", paidOdAmount=" + paidOdAmount +
                ", paidOdCharges=" + paidOdCharges +
                ", totalPaidAmount=" + totalPaidAmount +
                '}';
    }
}
