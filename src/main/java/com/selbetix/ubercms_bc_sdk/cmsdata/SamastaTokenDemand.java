/*
 * Holds the details of one deposit token: status text, a response flag, the deposit amount, token
 * status, a message, branch id, error code, token id and customer name. The fields are public and
 * also have getters and setters, so code can read or write them either directly or through the
 * accessors, with the same effect. The eight-argument constructor sets every field except
 * customerName, which stays null until setCustomerName is called.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class SamastaTokenDemand {

    /**
     * Because these fields are public, any logic added to a setter would not cover direct
     * assignments made elsewhere.
     */
    public String status;
    /**
     * response and depositAmount are primitives, so an object built with the no-argument
     * constructor reports false and 0.0 for them rather than null.
     */
    public boolean response;
    public double depositAmount;
    public String depositTokenStatus;
    public String responseMsg;
    public String ourBranchID;
    public String errorCode;
    public String tokenID;
    public String customerName;

    public SamastaTokenDemand() {
    }

    /**
     * customerName is not a parameter, so it is null after this constructor runs.
     */
    public SamastaTokenDemand(String status, boolean response, double depositAmount, String depositTokenStatus, String responseMsg, String ourBranchID, String errorCode, String tokenID) {
        this.status = status;
        this.response = response;
        this.depositAmount = depositAmount;
        this.depositTokenStatus = depositTokenStatus;
        this.responseMsg = responseMsg;
        this.ourBranchID = ourBranchID;
        this.errorCode = errorCode;
        this.tokenID = tokenID;
    }

    public String getCustomerName() {
        return customerName;
    }

    public double getDepositAmount() {
        return depositAmount;
    }

    public String getDepositTokenStatus() {
        return depositTokenStatus;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getOurBranchID() {
        return ourBranchID;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public String getStatus() {
        return status;
    }

    public String getTokenID() {
        return tokenID;
    }

    /**
     * The boolean getter uses the is prefix, so under JavaBeans naming the property is called
     * response.
     */
    public boolean isResponse() {
        return response;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDepositAmount(double depositAmount) {
        this.depositAmount = depositAmount;
    }

    public void setDepositTokenStatus(String depositTokenStatus) {
        this.depositTokenStatus = depositTokenStatus;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setOurBranchID(String ourBranchID) {
        this.ourBranchID = ourBranchID;
    }

    public void setResponse(boolean response) {
        this.response = response;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTokenID(String tokenID) {
        this.tokenID = tokenID;
    }

    @Override
    public String toString() {
        // Lists all nine fields, including customerName, which neither constructor sets.
        return "SamastaTokenDemand{" +
                "status='" + status + '\'' +
                ", response=" + response +
                ", depositAmount=" + depositAmount +
                ", depositTokenStatus='" + depositTokenStatus + '\'' +
                ", responseMsg='" + responseMsg + '\'' +
                ", ourBranchID='" + ourBranchID + '\'' +
                ", errorCode='" + errorCode + '\'' +
                ", tokenID='" + tokenID + '\'' +
                ", customerName='" + customerName + '\'' +
                '}';
    }
}
