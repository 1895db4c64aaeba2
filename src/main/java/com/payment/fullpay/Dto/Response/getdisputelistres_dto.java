/*
 * Holds the parsed reply of a dispute listing. The "MOBILE_APPLICATION" object carries status
 * text, a Float current balance and a "record" list, where each Record is one row of identifiers,
 * amounts, dates, statuses and remarks. Gson maps JSON keys onto fields by name, and nothing
 * converts or checks values, so dates, amounts and statuses reach callers as the text that was
 * sent. The nested types are non-static inner classes, so direct construction needs an enclosing
 * instance.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class getdisputelistres_dto {

    /**
     * Null when the key is absent, and every other getter is reached through it.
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
        /**
         * The top-level key is "Message" while Record uses lowercase "message". Gson matches case
         * exactly, so the two must not be swapped.
         */
        @Expose
        @SerializedName("Message")
        private String message;
        /**
         * Float, unlike the String transactionAmount in each Record, so the balance comes in as a
         * number and is null when absent.
         */
        @Expose
        @SerializedName("currentBalance")
        private Float currentBalance;
        /**
         * Null for a missing key and empty for an empty array, so callers that iterate must handle
         * both.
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
     * Nineteen fields, all Strings except apiName, so amounts and timestamps need parsing before
     * use.
     */
    public class Record {

        @Expose
        @SerializedName("adminRemark")
        private String adminRemark;
        @Expose
        @SerializedName("liveId")
        private String liveId;
        @Expose
        @SerializedName("operatorName")
        private String operatorName;
        @Expose
        @SerializedName("mobileNumber")
        private String mobileNumber;
        /**
         * responseDate, transactionTime and addDate are three separate time strings, each copied
         * as sent. Nothing here relates them or orders them.
         */
        @Expose
        @SerializedName("responseDate")
        private String responseDate;
        @Expose
        @SerializedName("transactionTime")
        private String transactionTime;
        @Expose
        @SerializedName("transactionNumber")
        private String transactionNumber;
        /**
         * refundStatus, requestStatus and status are three independent strings, and the class does
         * not combine them into one state.
         */
        @Expose
        @SerializedName("refundStatus")
        private String refundStatus;
        @Expose
        @SerializedName("transactionId")
        private String transactionId;
        @Expose
        @SerializedName("transactionAmount")
        private String transactionAmount;
        /**
         * Lowercase "message" key, distinct from the reply-level "Message", so each row can carry
         * its own text.
         */
        @Expose
        @SerializedName("message")
        private String message;
        @Expose
        @SerializedName("userId")
        private String userId;
        @Expose
        @SerializedName("addDate")
        private String addDate;
        @Expose
        @SerializedName("outletName")
        private String outletName;
        @Expose
        @SerializedName("requestStatus")
        private String requestStatus;
        @Expose
        @SerializedName("recordId")
        private String recordId;
        @Expose
        @SerializedName("accountNumber")
        private String accountNumber;
        @Expose
        @SerializedName("status")
        private String status;
        /**
         * Declared Object, so with Gson's default settings the Java type follows the JSON value. A
         * string gives String, a number gives Double, true or false gives Boolean, an object gives
         * a Map, an array gives a List, and null gives null.
         */
        @Expose
        @SerializedName("apiName")
        private Object apiName;

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getAddDate() {
            return addDate;
        }

        public String getAdminRemark() {
            return adminRemark;
        }

        /**
         * Returns whatever Gson produced for "apiName". Casting it straight to String throws
         * ClassCastException when the JSON held a number or an object, so check with instanceof
         * first.
         */
        public Object getApiName() {
            return apiName;
        }

        public String getLiveId() {
            return liveId;
        }

        public String getMessage() {
            return message;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public String getOutletName() {
            return outletName;
        }

        public String getRecordId() {
            return recordId;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

        public String getRequestStatus() {
            return requestStatus;
        }

        public String getResponseDate() {
            return responseDate;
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

        public String getUserId() {
            return userId;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public void setAddDate(String addDate) {
            this.addDate = addDate;
        }

        public void setAdminRemark(String adminRemark) {
            this.adminRemark = adminRemark;
        }

        /**
         * Accepts any Object, so later serialization writes whatever type is stored here.
         */
        public void setApiName(Object apiName) {
            this.apiName = apiName;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public void setOutletName(String outletName) {
            this.outletName = outletName;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public void setRefundStatus(String refundStatus) {
            this.refundStatus = refundStatus;
        }

        public void setRequestStatus(String requestStatus) {
            this.requestStatus = requestStatus;
        }

        public void setResponseDate(String responseDate) {
            this.responseDate = responseDate;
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

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
