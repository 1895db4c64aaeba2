/*
 * Models a JSON reply listing transaction entries: a "MOBILE_APPLICATION" object with status,
 * message, current balance and an array of records. Each record carries transactionId and
 * transactionNumber, the amount fields transactionAmount, commissionAmount, surchargeAmount and
 * crDrAmount, two statuses, a response message, a type, an add date and the user balance. Every
 * value is a String, so any arithmetic on amounts or balances needs the caller to parse them
 * first. The layout matches the other reply types except that the array's JSON key is singular.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class aeps_ledger_res {
    /**
     * Null until a reply with the "MOBILE_APPLICATION" key is parsed into this object or the
     * setter is called.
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
        @SerializedName("currentBalance")
        private String currentBalance;
        @Expose
        @SerializedName("Message")
        private String message;
        /**
         * The JSON key is the singular "record" while the field and its accessors use the plural.
         * A reply that sends the array under "records" would leave this list null.
         */
        @Expose
        @SerializedName("record")
        private List<Record> records = null;

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getMessage() {
            return message;
        }

        /**
         * Returns the same list object that was parsed or set, so edits made through it change
         * this reply.
         */
        public List<Record> getRecords() {
            return records;
        }

        public String getResponse() {
            return response;
        }

        public void setCurrentBalance(String currentBalance) {
            this.currentBalance = currentBalance;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setRecords(List<Record> records) {
            this.records = records;
        }

        public void setResponse(String response) {
            this.response = response;
        }
    }

    /**
     * Amounts and balances are kept exactly as sent. A non-numeric or empty amount therefore does
     * not fail when the reply is read, only later when a caller parses it.
     */
    public class Record {
        @Expose
        @SerializedName("transactionId")
        private String transactionId;
        @Expose
        @SerializedName("transactionNumber")
        private String transactionNumber;
        @Expose
        @SerializedName("addDate")
        private String addDate;
        @Expose
        @SerializedName("commissionAmount")
        private String commissionAmount;
        @Expose
        @SerializedName("crDrAmount")
        private String crDrAmount;
        /**
         * requestTimeStatus is a separate key from transactionStatus, and both are stored
         * independently with nothing here relating one to the other.
         */
        @Expose
        @SerializedName("requestTimeStatus")
        private String requestTimeStatus;
        @Expose
        @SerializedName("responseMessage")
        private String responseMessage;
        @Expose
        @SerializedName("surchargeAmount")
        private String surchargeAmount;
        @Expose
        @SerializedName("transactionAmount")
        private String transactionAmount;
        @Expose
        @SerializedName("transactionStatus")
        private String transactionStatus;
        @Expose
        @SerializedName("transactionType")
        private String transactionType;
        @Expose
        @SerializedName("userBalance")
        private String userBalance;

        public String getAddDate() {
            return addDate;
        }

        public String getCommissionAmount() {
            return commissionAmount;
        }

        public String getCrDrAmount() {
            return crDrAmount;
        }

        public String getRequestTimeStatus() {
            return requestTimeStatus;
        }

        public String getResponseMessage() {
            return responseMessage;
        }

        public String getSurchargeAmount() {
            return surchargeAmount;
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

        public String getTransactionStatus() {
            return transactionStatus;
        }

        public String getTransactionType() {
            return transactionType;
        }

        public String getUserBalance() {
            return userBalance;
        }

        public void setAddDate(String addDate) {
            this.addDate = addDate;
        }

        public void setCommissionAmount(String commissionAmount) {
            // Stored as given, with no check that it parses as a number.
            this.commissionAmount = commissionAmount;
        }

        public void setCrDrAmount(String crDrAmount) {
            this.crDrAmount = crDrAmount;
        }

        public void setRequestTimeStatus(String requestTimeStatus) {
            this.requestTimeStatus = requestTimeStatus;
        }

        public void setResponseMessage(String responseMessage) {
            this.responseMessage = responseMessage;
        }

        public void setSurchargeAmount(String surchargeAmount) {
            this.surchargeAmount = surchargeAmount;
        }

        public void setTransactionAmount(String transactionAmount) {
            this.transactionAmount = transactionAmount;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public void setTransactionNumber(String transactionNumber) {
            this.transactionNumber = transactionNumber;
        }

        public void setTransactionStatus(String transactionStatus) {
            this.transactionStatus = transactionStatus;
        }

        public void setTransactionType(String transactionType) {
            this.transactionType = transactionType;
        }

        public void setUserBalance(String userBalance) {
            this.userBalance = userBalance;
        }
    }


}
