/*
 * Gson model for a reply under MOBILE_APPLICATION carrying status text, three balance strings, a
 * time, a status and two reference strings. Unlike several sibling DTOs, both the wrapper and the
 * nested MobileApplication have a no-arg constructor besides an all-field one, so they can be
 * built empty and filled by setters or built in a single call. The Java names use camel case while
 * the annotations keep the server's keys, e.g. mobileApplication maps to MOBILE_APPLICATION.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class upi_payout_res {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    /**
     * Leaves mobileApplication null until set or deserialized.
     */
    public upi_payout_res() {

    }

    public upi_payout_res(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public void setMobileApplication(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public class MobileApplication {

        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("Message")
        @Expose
        private String message;
        @SerializedName("currentBalance")
        @Expose
        private String currentBalance;
        /**
         * currentBalance, dmtBalance and aepsBalance arrive as separate strings; nothing here
         * checks how they relate.
         */
        @SerializedName("dmtBalance")
        @Expose
        private String dmtBalance;
        @SerializedName("aepsBalance")
        @Expose
        private String aepsBalance;
        @SerializedName("time")
        @Expose
        private String time;
        @SerializedName("rechargeStatus")
        @Expose
        private String rechargeStatus;
        @SerializedName("transactionNumber")
        @Expose
        private String transactionNumber;
        @SerializedName("liveId")
        @Expose
        private String liveId;

        public MobileApplication() {
        }

        /**
         * Argument order is response, message, currentBalance, dmtBalance, aepsBalance, time,
         * rechargeStatus, transactionNumber, liveId; all are Strings, so swapping two arguments
         * still compiles and silently misfiles values.
         */
        public MobileApplication(String response, String message, String currentBalance, String dmtBalance, String aepsBalance, String time, String rechargeStatus, String transactionNumber, String liveId) {
            this.response = response;
            this.message = message;
            this.currentBalance = currentBalance;
            this.dmtBalance = dmtBalance;
            this.aepsBalance = aepsBalance;
            this.time = time;
            this.rechargeStatus = rechargeStatus;
            this.transactionNumber = transactionNumber;
            this.liveId = liveId;
        }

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
