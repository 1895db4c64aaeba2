/*
 * Describes one entry in a transaction history: a timestamp, agent and BC login ids, an amount, a
 * transaction id, status text, remarks, a numeric type, a boolean status, a reference id and a BC
 * mobile number. It is filled either through the eleven-argument constructor, whose parameters
 * follow the field order, or through setters after the empty constructor. The class computes
 * nothing itself.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class UberCmsBcHistoryResponseModel {


    /**
     * Spelled transcationTimestamp here and in its accessors; the value is a plain String, so its
     * format is neither parsed nor checked.
     */
    private String transcationTimestamp;
    private String agentLoginId;
    private String bcLoginId;
    /**
     * Primitive fields take Java defaults when the empty constructor is used: txnAmount 0.0, type
     * 0 and status false. An unset value therefore cannot be told apart from a real zero or false.
     */
    private double txnAmount;
    private String fpTxnId;
    private String txnStatus;
    private String remarks;
    private int type;
    /**
     * Both this boolean and the String txnStatus carry a status; they are set independently, and
     * nothing keeps them in step.
     */
    private boolean status;
    private String referenceId;
    private String bcMobileNumber;

    public UberCmsBcHistoryResponseModel() {
    }

    public UberCmsBcHistoryResponseModel(String transcationTimestamp, String agentLoginId, String bcLoginId, double txnAmount, String fpTxnId, String txnStatus, String remarks, int type, boolean status, String referenceId, String bcMobileNumber) {
        this.transcationTimestamp = transcationTimestamp;
        this.agentLoginId = agentLoginId;
        this.bcLoginId = bcLoginId;
        this.txnAmount = txnAmount;
        this.fpTxnId = fpTxnId;
        this.txnStatus = txnStatus;
        this.remarks = remarks;
        this.type = type;
        this.status = status;
        this.referenceId = referenceId;
        this.bcMobileNumber = bcMobileNumber;
    }

    public String getAgentLoginId() {
        return agentLoginId;
    }

    public String getBcLoginId() {
        return bcLoginId;
    }

    public String getBcMobileNumber() {
        return bcMobileNumber;
    }

    public String getFpTxnId() {
        return fpTxnId;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getTranscationTimestamp() {
        return transcationTimestamp;
    }

    public double getTxnAmount() {
        return txnAmount;
    }

    public String getTxnStatus() {
        return txnStatus;
    }

    public int getType() {
        return type;
    }

    /**
     * The boolean getter uses the is prefix, so bean introspection names the property status.
     */
    public boolean isStatus() {
        return status;
    }

    public void setAgentLoginId(String agentLoginId) {
        this.agentLoginId = agentLoginId;
    }

    public void setBcLoginId(String bcLoginId) {
        this.bcLoginId = bcLoginId;
    }

    public void setBcMobileNumber(String bcMobileNumber) {
        this.bcMobileNumber = bcMobileNumber;
    }

    public void setFpTxnId(String fpTxnId) {
        this.fpTxnId = fpTxnId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTranscationTimestamp(String transcationTimestamp) {
        this.transcationTimestamp = transcationTimestamp;
    }

    public void setTxnAmount(double txnAmount) {
        this.txnAmount = txnAmount;
    }

    public void setTxnStatus(String txnStatus) {
        this.txnStatus = txnStatus;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // The amount prints through double-to-string conversion, for example 150.0 for an amount
        // of 150, and type and status print unquoted.
        return "UberCmsBcHistoryResponseModel{" +
                "transcationTimestamp='" + transcationTimestamp + '\'' +
                ", agentLoginId='" + agentLoginId + '\'' +
                ", bcLoginId='" + bcLoginId + '\'' +
                ", txnAmount=" + txnAmount +
                ", fpTxnId='" + fpTxnId + '\'' +
                ", txnStatus='" + txnStatus + '\'' +
                ", remarks='" + remarks + '\'' +
                ", type=" + type +
                ", status=" + status +
                ", referenceId='" + referenceId + '\'' +
                ", bcMobileNumber='" + bcMobileNumber + '\'' +
                '}';
    }
}
