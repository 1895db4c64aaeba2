/*
 * Holds one row of per-center loan data, with branch, client, group, account and loan series ids,
 * amounts and a checked flag, plus a getter and setter for each field and a toString that prints
 * them all. An instance is either built at once through the full constructor, or built empty and
 * then filled through setters. SamastaCenterResponse carries a list of these rows.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class SamastaCenterData {
    private String ourBranchId;
    private String name;
    private String clientId;
    private String groupID;
    private String accountId;
    private String loanSeries;
    /**
     * totalAmount is a String while paidAmount is a double, so any arithmetic between them must
     * first parse totalAmount (for example with Double.parseDouble, which throws
     * NumberFormatException on non-numeric text).
     */
    private String totalAmount;
    /**
     * Primitive double, so after the no-arg constructor it reads 0.0, and an amount that was never
     * set cannot be told apart from a real zero.
     */
    private double paidAmount;
    private String centerId;
    /**
     * userAmt is also kept as text; nothing here checks that it is numeric or relates it to
     * totalAmount or paidAmount.
     */
    private String userAmt;
    /**
     * Primitive boolean, so it starts false unless the full constructor or setChecked says
     * otherwise.
     */
    private boolean checked;

    /**
     * Leaves every String field null, paidAmount at 0.0 and checked at false until the setters
     * run.
     */
    public SamastaCenterData() {
    }

    /**
     * Nine of the eleven parameters are Strings, mostly in a row, so swapping two of them, such as
     * clientId and groupID, still compiles and silently stores each value in the wrong field.
     */
    public SamastaCenterData(String ourBranchId, String name, String clientId, String groupID, String accountId, String loanSeries, String totalAmount, double paidAmount, String centerId, String userAmt, boolean checked) {
        this.ourBranchId = ourBranchId;
        this.name = name;
        this.clientId = clientId;
        this.groupID = groupID;
        this.accountId = accountId;
        this.loanSeries = loanSeries;
        this.totalAmount = totalAmount;
        this.paidAmount = paidAmount;
        this.centerId = centerId;
        this.userAmt = userAmt;
        this.checked = checked;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getCenterId() {
        return centerId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getLoanSeries() {
        return loanSeries;
    }

    public String getName() {
        return name;
    }

    public String getOurBranchId() {
        return ourBranchId;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getUserAmt() {
        return userAmt;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setLoanSeries(String loanSeries) {
        this.loanSeries = loanSeries;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOurBranchId(String ourBranchId) {
        this.ourBranchId = ourBranchId;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUserAmt(String userAmt) {
        this.userAmt = userAmt;
    }

    @Override
    public String toString() {
        // Wraps String fields in single quotes and leaves paidAmount and checked bare, so a
        // paidAmount of 150 prints as paidAmount=150.0 and an unset name prints as name='null'.
        return "SamastaCenterData{" +
                "ourBranchId='" + ourBranchId + '\'' +
                ", name='" + name + '\'' +
                ", clientId='" + clientId + '\'' +
                ", groupID='" + groupID + '\'' +
                ", accountId='" + accountId + '\'' +
                ", loanSeries='" + loanSeries + '\'' +
                ", totalAmount='" + totalAmount + '\'' +
                ", paidAmount=" + paidAmount +
                ", centerId='" + centerId + '\'' +
                ", userAmt='" + userAmt + '\'' +
                ", checked=" + checked +
                '}';
    }
}
