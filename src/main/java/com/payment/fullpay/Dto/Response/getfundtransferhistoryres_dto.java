/*
 * Maps a transaction-history reply: Gson fills the top-level "MOBILE_APPLICATION" object into
 * MOBILEAPPLICATION, which holds a numeric current balance, a message, a response value and the
 * "record" array turned into Record rows. Record keeps a transaction's fields as strings,
 * including the amount and a user balance, so any arithmetic needs the caller to parse them first.
 * Reading goes top-down: getMOBILEAPPLICATION(), then getRecord(), then a row's getters, and any
 * step can yield null when its key is missing.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class getfundtransferhistoryres_dto {
    @Expose
    @SerializedName(("MOBILE_APPLICATION"))
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION {

        /**
         * Because this is declared as Float, Gson must turn the JSON value into a number, and a
         * value that is not numeric makes deserialization fail. A missing key leaves it null, and
         * unboxing that null to float throws a NullPointerException.
         */
        @Expose
        @SerializedName(("currentBalance"))
        private Float currentBalance;

        @Expose
        @SerializedName(("Message"))
        private String message;

        @Expose
        @SerializedName(("response"))
        private String response;


        public Float getCurrentBalance() {
            return currentBalance;
        }

        public String getMessage() {
            return message;
        }

        /**
         * Returns the list Gson built from "record", or null when that key was absent.
         */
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

        /**
         * The field sits after the accessors but is still mapped. It stays null rather than
         * becoming an empty list when the reply has no "record" key.
         */
        @Expose
        @SerializedName(("record"))
        private List<Record> record = null;

    }

    public class Record {

        @Expose
        @SerializedName(("autoCredit"))
        private String autoCredit;
        @Expose
        @SerializedName(("mobileNumber"))
        private String mobileNumber;
        @Expose
        @SerializedName(("remark"))
        private String remark;
        @Expose
        @SerializedName(("outletName"))
        private String outletName;
        /**
         * The JSON key is "crDrAmount" while the field and its accessors use transactionAmount, so
         * a search by either name must account for the other. The value is kept as text, so its
         * sign and format are whatever the reply sends.
         */
        @Expose
        @SerializedName(("crDrAmount"))
        private String transactionAmount;
        @Expose
        @SerializedName(("transactionId"))
        private String transactionId;
        @Expose
        @SerializedName(("transactionNumber"))
        private String transactionNumber;
        @Expose
        @SerializedName(("transactionTime"))
        private String transactionTime;

        public String getAutoCredit() {
            return autoCredit;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getOutletName() {
            return outletName;
        }

        public String getRemark() {
            return remark;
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

        public String getTransactionTime() {
            return transactionTime;
        }

        public String getUserBalance() {
            return userBalance;
        }

        public void setAutoCredit(String autoCredit) {
            this.autoCredit = autoCredit;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public void setOutletName(String outletName) {
            this.outletName = outletName;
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

        public void setTransactionTime(String transactionTime) {
            this.transactionTime = transactionTime;
        }

        public void setUserBalance(String userBalance) {
            this.userBalance = userBalance;
        }

        /**
         * This per-row balance is a string, separate from the Float currentBalance on the
         * enclosing holder, and it stays null when a row omits the key.
         */
        @Expose
        @SerializedName(("userBalance"))
        private String userBalance;
    }
}
