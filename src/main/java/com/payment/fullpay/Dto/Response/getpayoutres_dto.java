/*
 * Gson maps the JSON reply of a transaction call into a single MOBILE_APPLICATION object. That
 * object carries a status, a message, a transaction number, a live id, a recharge status, a time
 * and three balances. Every value is held as a String and passed through plain getters and setters
 * with no checks.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A reply without the MOBILE_APPLICATION key leaves getMOBILEAPPLICATION returning null.
 */
public class getpayoutres_dto {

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
     * All nine fields are Strings, the three balances included. Numeric JSON values arrive as
     * text, so a malformed number does not fail the parse, and callers must convert before doing
     * arithmetic.
     */
    public class MOBILEAPPLICATION {

        @Expose
        @SerializedName("response")
        private String response;
        /**
         * The key has a capital M, and Gson's name matching is case-sensitive.
         */
        @Expose
        @SerializedName("Message")
        private String message;
        @Expose
        @SerializedName("currentBalance")
        private String currentBalance;
        @Expose
        @SerializedName("liveId")
        private String liveId;
        @Expose
        @SerializedName("transactionNumber")
        private String transactionNumber;
        @Expose
        @SerializedName("rechargeStatus")
        private String rechargeStatus;
        /**
         * The time is kept as sent, with no parsing or time zone applied.
         */
        @Expose
        @SerializedName("time")
        private String time;
        /**
         * aepsBalance and dmtBalance are stored apart from currentBalance, and nothing here
         * relates or sums the three.
         */
        @Expose
        @SerializedName("aepsBalance")
        private String aepsBalance;
        @Expose
        @SerializedName("dmtBalance")
        private String dmtBalance;

        public String getAepsBalance() {
            return aepsBalance;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getDmtBalance() {
            return dmtBalance;
        }

        public String getLiveId() {
            return liveId;
        }

        public String getMessage() {
            return message;
        }

        public String getRechargeStatus() {
            return rechargeStatus;
        }

        public String getResponse() {
            return response;
        }

        public String getTime() {
            return time;
        }

        public String getTransactionNumber() {
            return transactionNumber;
        }

        public void setAepsBalance(String aepsBalance) {
            this.aepsBalance = aepsBalance;
        }

        public void setCurrentBalance(String currentBalance) {
            this.currentBalance = currentBalance;
        }

        public void setDmtBalance(String dmtBalance) {
            this.dmtBalance = dmtBalance;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setRechargeStatus(String rechargeStatus) {
            this.rechargeStatus = rechargeStatus;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTransactionNumber(String transactionNumber) {
            this.transactionNumber = transactionNumber;
        }
    }


}
