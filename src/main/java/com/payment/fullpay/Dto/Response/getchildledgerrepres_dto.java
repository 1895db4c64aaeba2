/*
 * Holds the parsed JSON reply for a ledger listing. Gson maps the top-level "MOBILE_APPLICATION"
 * object into MOBILEAPPLICATION, which carries status text, a numeric current balance and a list
 * of Record rows, one row per element of the "record" array. Data flows one way, from JSON out
 * through the getters, and nothing here checks or converts values. Both nested types are
 * non-static inner classes, so Java code that builds them directly needs an enclosing instance, as
 * in dto.new Record().
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class getchildledgerrepres_dto {

    /**
     * Stays null when the reply has no "MOBILE_APPLICATION" key, so callers should check it before
     * reaching into the nested getters.
     */
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }
    public class MOBILEAPPLICATION {

        @Expose
        @SerializedName("response")
        private String response;
        @Expose
        @SerializedName("Message")
        private String message;
        /**
         * Declared Float, unlike the String amounts in Record, so Gson reads a JSON number into a
         * boxed value. It is null when the key is missing, and unboxing it to float then throws a
         * NullPointerException.
         */
        @Expose
        @SerializedName("currentBalance")
        private Float currentBalance;
        /**
         * The explicit null means an absent "record" key leaves no list at all, while "record": []
         * gives an empty list. Callers that loop over it must handle both cases.
         */
        @Expose
        @SerializedName("record")
        private List<Record> record = null;

        public Float getCurrentBalance() {
            return currentBalance;
        }

        public String getMessage() {
            return message;
        }

        public List<Record> getRecord() {
            return record;
        }

        public String getResponse() {
            return response;
        }

        public void setCurrentBalance(Float currentBalance) {
            this.currentBalance = currentBalance;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setRecord(List<Record> record) {
            this.record = record;
        }

        public void setResponse(String response) {
            this.response = response;
        }
    }
    /**
     * Every field is a String, so amounts and balances such as "150.00" arrive as text. The caller
     * must parse them, for example with Float.parseFloat, before doing any arithmetic.
     */
    public class Record {

        @Expose
        @SerializedName("userBalance")
        private String userBalance;
        @Expose
        @SerializedName("status")
        private String status;
        @Expose
        @SerializedName("liveId")
        private String liveId;
        @Expose
        @SerializedName("outletName")
        private String outletName;
        @Expose
        @SerializedName("transactionId")
        private String transactionId;
        @Expose
        @SerializedName("transactionTime")
        private String transactionTime;
        @Expose
        @SerializedName("transactionAmount")
        private String transactionAmount;
        @Expose
        @SerializedName("transactionType")
        private String transactionType;

        public String getLiveId() {
            return liveId;
        }

        public String getOutletName() {
            return outletName;
        }

        public String getStatus() {
            return status;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public String getTransactionTime() {
            return transactionTime;
        }

        public String getTransactionType() {
            return transactionType;
        }

        public String getUserBalance() {
            return userBalance;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public void setOutletName(String outletName) {
            this.outletName = outletName;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTransactionAmount(String transactionAmount) {
            this.transactionAmount = transactionAmount;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public void setTransactionTime(String transactionTime) {
            this.transactionTime = transactionTime;
        }

        public void setTransactionType(String transactionType) {
            this.transactionType = transactionType;
        }

        public void setUserBalance(String userBalance) {
            this.userBalance = userBalance;
        }
    }
}
