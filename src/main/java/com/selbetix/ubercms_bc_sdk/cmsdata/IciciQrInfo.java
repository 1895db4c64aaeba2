/*
 * Maps one JSON payload to Java fields through Gson's @SerializedName, which ties each field to a
 * capitalised or underscored key, and makes the result Java-serializable. It holds a bank string,
 * eight per-denomination integer counts, a total amount and several identifying codes. Instances
 * come either from Gson, which sets the fields from the matching keys, or from the
 * seventeen-argument constructor. Getters and setters then read or change single fields, and
 * toString prints all of them.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping a field changes that value and stops objects serialized earlier from being
 * read back.
 */
public class IciciQrInfo  implements Serializable {

    /**
     * Gson reads and writes this field under the annotation's key, not the Java name, and key
     * matching is case-sensitive. A lowercase "bank" key in the JSON would therefore be ignored
     * and leave the field null.
     */
    @SerializedName("Bank")
    private String bank;

    /**
     * The counts are primitive ints, so a key absent from the JSON leaves the count at 0 rather
     * than null, which makes a missing count indistinguishable from a count of zero.
     */
    @SerializedName("Denominations_coins")
    private int denominationsCoins;

    @SerializedName("Denominations_2000")
    private int denominations2000;

    @SerializedName("Denominations_500")
    private int denominations500;

    @SerializedName("Denominations_200")
    private int denominations200;

    @SerializedName("Denominations_100")
    private int denominations100;

    @SerializedName("Denominations_50")
    private int denominations50;

    @SerializedName("Denominations_20")
    private int denominations20;

    @SerializedName("Denominations_10")
    private int denominations10;

    /**
     * String fields whose key is absent from the JSON stay null after Gson parses it.
     */
    @SerializedName("StopID")
    private String stopID;

    @SerializedName("DivisionCode")
    private String divisionCode;

    @SerializedName("SubCustCode")
    private String subCustCode;

    @SerializedName("DepositSlipNumber")
    private String depositSlipNumber;

    /**
     * Stored independently of the counts above. Nothing in this class sums them, so a total that
     * disagrees with the counts is kept as given.
     */
    @SerializedName("TotalAmount")
    private double totalAmount;

    @SerializedName("CustCode")
    private String custCode;
    @SerializedName("HierarchyCode")
    private String hierarchyCode;
    @SerializedName("AccountNumber")
    private String accountNumber;



    /**
     * Gson uses this empty constructor when it is present and then fills the fields by reflection.
     * Without it, Gson would allocate instances without running any constructor.
     */
    public IciciQrInfo()
    {

    }

    /**
     * Arguments are positional: the eight ints run coins, 2000, 500, 200, 100, 50, 20, 10.
     * Swapping two of them compiles without error and silently stores counts under the wrong keys,
     * and the same holds for the eight String parameters.
     */
    public IciciQrInfo(String bank, int denominationsCoins, int denominations2000, int denominations500, int denominations200, int denominations100, int denominations50, int denominations20, int denominations10, String stopID, String divisionCode, String subCustCode, String depositSlipNumber, double totalAmount, String custCode, String hierarchyCode, String accountNumber) {
        this.bank = bank;
        this.denominationsCoins = denominationsCoins;
        this.denominations2000 = denominations2000;
        this.denominations500 = denominations500;
        this.denominations200 = denominations200;
        this.denominations100 = denominations100;
        this.denominations50 = denominations50;
        this.denominations20 = denominations20;
        this.denominations10 = denominations10;
        this.stopID = stopID;
        this.divisionCode = divisionCode;
        this.subCustCode = subCustCode;
        this.depositSlipNumber = depositSlipNumber;
        this.totalAmount = totalAmount;
        this.custCode = custCode;
        this.hierarchyCode = hierarchyCode;
        this.accountNumber = accountNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBank() {
        return bank;
    }

    public String getCustCode() {
        return custCode;
    }

    public int getDenominations10() {
        return denominations10;
    }

    public int getDenominations100() {
        return denominations100;
    }

    public int getDenominations20() {
        return denominations20;
    }

    public int getDenominations200() {
        return denominations200;
    }

    public int getDenominations2000() {
        return denominations2000;
    }

    public int getDenominations50() {
        return denominations50;
    }

    public int getDenominations500() {
        return denominations500;
    }

    public int getDenominationsCoins() {
        return denominationsCoins;
    }

    public String getDepositSlipNumber() {
        return depositSlipNumber;
    }

    public String getDivisionCode() {
        return divisionCode;
    }

    public String getHierarchyCode() {
        return hierarchyCode;
    }

    public String getStopID() {
        return stopID;
    }

    public String getSubCustCode() {
        return subCustCode;
    }

    public double getTotalAmount() {
        return totalAmount;
    }


    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    /**
     * Each setter changes one field without touching totalAmount, so updating a count through it
     * leaves the total as it was.
     */
    public void setDenominations10(int denominations10) {
        this.denominations10 = denominations10;
    }

    public void setDenominations100(int denominations100) {
        this.denominations100 = denominations100;
    }

    public void setDenominations20(int denominations20) {
        this.denominations20 = denominations20;
    }

    public void setDenominations200(int denominations200) {
        this.denominations200 = denominations200;
    }

    public void setDenominations2000(int denominations2000) {
        this.denominations2000 = denominations2000;
    }

    public void setDenominations50(int denominations50) {
        this.denominations50 = denominations50;
    }

    public void setDenominations500(int denominations500) {
        this.denominations500 = denominations500;
    }

    public void setDenominationsCoins(int denominationsCoins) {
        this.denominationsCoins = denominationsCoins;
    }

    public void setDepositSlipNumber(String depositSlipNumber) {
        this.depositSlipNumber = depositSlipNumber;
    }

    public void setDivisionCode(String divisionCode) {
        this.divisionCode = divisionCode;
    }

    public void setHierarchyCode(String hierarchyCode) {
        this.hierarchyCode = hierarchyCode;
    }

    public void setStopID(String stopID) {
        this.stopID = stopID;
    }

    public void setSubCustCode(String subCustCode) {
        this.subCustCode = subCustCode;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Prints every field under its Java name rather than its JSON key, so log output differs from
     * the serialized form; for example, it shows denominations500 rather than Denominations_500.
     */
    @Override
    public String toString() {
        return "IciciQrInfo{" +
                "bank='" + bank + '\'' +
                ", denominationsCoins=" + denominationsCoins +
                ", denominations2000=" + denominations2000 +
                ", denominations500=" + denominations500 +
                ", denominations200=" + denominations200 +
                ", denominations100=" + denominations100 +
                ", denominations50=" + denominations50 +
                ", denominations20=" + denominations20 +
                ", denominations10=" + denominations10 +
                ", stopID='" + stopID + '\'' +
                ", divisionCode='" + divisionCode + '\'' +
                ", subCustCode='" + subCustCode + '\'' +
                ", depositSlipNumber='" + depositSlipNumber + '\'' +
                ", totalAmount=" + totalAmount +
                ", custCode='" + custCode + '\'' +
                ", hierarchyCode='" + hierarchyCode + '\'' +
                ", accountNumber='" + accountNumber + '\'' +
                '}';
    }
}
