/*
 * Gson model for a reply carrying a status pair, a list of transaction Record entries and a
 * balance, all under the MOBILE_APPLICATION key. Every value, amounts and times included, is kept
 * as the server's raw String, so parsing and formatting fall to whoever reads it. The wrapper and
 * the nested MOBILEAPPLICATION both receive their fields through constructors and also expose
 * setters, and neither declares a no-arg constructor.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class transaction_historyres_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    /**
     * Stores the given object as is; passing null gives a wrapper whose getMOBILEAPPLICATION
     * returns null.
     */
    public transaction_historyres_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION {
        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * Left null when the JSON has no record key, so a list is present only if the server sent
         * one; check for null before iterating.
         */
        @SerializedName("record")
        @Expose
        private List<Record> record = null;
        /**
         * A String here, unlike the Float in remitter_regres_dto, so arithmetic needs parsing
         * first: Double.parseDouble("250.50") gives 250.5.
         */
        @SerializedName("currentBalance")
        @Expose
        private String currentBalance;

        /**
         * Inner-class constructor, called as outer.new MOBILEAPPLICATION(...); record is kept by
         * reference, so later changes to the caller's list show through getRecord.
         */
        public MOBILEAPPLICATION(String response, String message, List<Record> record, String currentBalance) {
            this.response = response;
            this.message = message;
            this.record = record;
            this.currentBalance = currentBalance;
        }

        public String getCurrentBalance() {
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

        public void setCurrentBalance(String currentBalance) {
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
     * One transaction row; every field maps the JSON key of the same name and is a String, so
     * transactionAmount "100.00" and "100" are unequal strings even though the amounts match.
     */
    public class Record{
        @SerializedName("transactionId")
        @Expose
        private String transactionId;
        @SerializedName("transactionNumber")
        @Expose
        private String transactionNumber;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("operatorName")
        @Expose
        private String operatorName;
        @SerializedName("transactionAmount")
        @Expose
        private String transactionAmount;
        @SerializedName("accountNumber")
        @Expose
        private String accountNumber;
        /**
         * Raw text in whatever format the server sends; nothing here parses it.
         */
        @SerializedName("transactionTime")
        @Expose
        private String transactionTime;
        @SerializedName("operatorType")
        @Expose
        private String operatorType;
        @SerializedName("serviceId")
        @Expose
        private String serviceId;
        @SerializedName("liveId")
        @Expose
        private String liveId;
        @SerializedName("operatorIcon")
        @Expose
        private String operatorIcon;

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getLiveId() {
            return liveId;
        }

        public String getOperatorIcon() {
            return operatorIcon;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public String getOperatorType() {
            return operatorType;
        }

        public String getServiceId() {
            return serviceId;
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

        public String getTransactionNumber() {
            return transactionNumber;
        }

        public String getTransactionTime() {
            return transactionTime;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public void setOperatorIcon(String operatorIcon) {
            this.operatorIcon = operatorIcon;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public void setOperatorType(String operatorType) {
            this.operatorType = operatorType;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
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

        public void setTransactionNumber(String transactionNumber) {
            this.transactionNumber = transactionNumber;
        }

        public void setTransactionTime(String transactionTime) {
            this.transactionTime = transactionTime;
        }
    }
}
