/*
 * Holds an agent's amount, user id and user name as a plain bean; it is the payload type of
 * SvatantraAgentResponse.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class SvatantraAgentRespModel {

    /**
     * Unlike the Double amounts in the request models, amount here is a primitive double, so it
     * can never be null and reads 0.0 when unset.
     */
    private double amount;
    private String userId;
    private String userName;

    public SvatantraAgentRespModel() {
    }

    public SvatantraAgentRespModel(double amount, String userId, String userName) {
        this.amount = amount;
        this.userId = userId;
        this.userName = userName;
    }

    public double getAmount() {
        return amount;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        return "SvatantraAgentRespModel{" +
                "amount=" + amount +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                '}';
    }
}
