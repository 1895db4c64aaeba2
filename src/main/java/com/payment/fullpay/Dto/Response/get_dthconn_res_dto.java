/*
 * Carries the Gson-parsed reply to a transaction request. MOBILE_APPLICATION reports status,
 * message and balance, the transaction amount, id and number, a recharge status, a credit or debit
 * amount and an account number. Every value, balance included, is a String, so callers parse any
 * amount themselves. A key absent from the reply leaves its field null.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class get_dthconn_res_dto
{
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    /**
     * Non-static inner class, so it holds a reference to an outer get_dthconn_res_dto, and manual
     * construction needs outer.new MOBILEAPPLICATION().
     */
    public class MOBILEAPPLICATION{
        @Expose
        @SerializedName("response")
        private String response;
        /**
         * Unlike the Float balance in several other replies here, this one stays text, so whatever
         * the server sends, an empty string included, is stored without a parse failure.
         */
        @Expose
        @SerializedName("currentBalance")
        private String currentBalance;
        @Expose
        @SerializedName("Message")
        private String message;
        @Expose
        @SerializedName("transactionAmount")
        private String transactionAmount;

        @Expose
        @SerializedName("rechargeStatus")
        private String rechargeStatus;

        @Expose
        @SerializedName("crDrAmount")
        private String crDrAmountt;

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public void setCrDrAmountt(String crDrAmountt) {
            this.crDrAmountt = crDrAmountt;
        }

        public String getCrDrAmountt() {
            return crDrAmountt;
        }

        /**
         * Declared after methods that use it. Java resolves fields regardless of order, so
         * getAccountNumber compiles and Gson still binds the "accountNumber" key.
         */
        @Expose
        @SerializedName("accountNumber")
        private String accountNumber;

        @Expose
        @SerializedName("transactionId")
        private String transactionId;
        @Expose
        @SerializedName("transactionNumber")
        private String transactionNumber;

        public String getResponse() {
            return response;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getMessage() {
            return message;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public String getTransactionNumber() {
            return transactionNumber;
        }

        public String getRechargeStatus() {
            return rechargeStatus;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public void setCurrentBalance(String currentBalance) {
            this.currentBalance = currentBalance;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setTransactionAmount(String transactionAmount) {
            this.transactionAmount = transactionAmount;
        }

        public void setRechargeStatus(String rechargeStatus) {
            this.rechargeStatus = rechargeStatus;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public void setTransactionNumber(String transactionNumber) {
            this.transactionNumber = transactionNumber;
        }
    }
}
