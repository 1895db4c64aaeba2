package com.payment.fullpay.Dto.Response;

import i5.a_2;
import i5.c_2;

import java.util.List;

public class getdisputelistres_dto {

    @a_2
    @c_2("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }
    public class MOBILEAPPLICATION {

        @a_2
        @c_2("response")
        private String response;
        @a_2
        @c_2("Message")
        private String message;
        @a_2
        @c_2("currentBalance")
        private Float currentBalance;
        @a_2
        @c_2("record")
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
    public class Record {

        @a_2
        @c_2("adminRemark")
        private String adminRemark;
        @a_2
        @c_2("liveId")
        private String liveId;
        @a_2
        @c_2("operatorName")
        private String operatorName;
        @a_2
        @c_2("mobileNumber")
        private String mobileNumber;
        @a_2
        @c_2("responseDate")
        private String responseDate;
        @a_2
        @c_2("transactionTime")
        private String transactionTime;
        @a_2
        @c_2("transactionNumber")
        private String transactionNumber;
        @a_2
        @c_2("refundStatus")
        private String refundStatus;
        @a_2
        @c_2("transactionId")
        private String transactionId;
        @a_2
        @c_2("transactionAmount")
        private String transactionAmount;
        @a_2
        @c_2("message")
        private String message;
        @a_2
        @c_2("userId")
        private String userId;
        @a_2
        @c_2("addDate")
        private String addDate;
        @a_2
        @c_2("outletName")
        private String outletName;
        @a_2
        @c_2("requestStatus")
        private String requestStatus;
        @a_2
        @c_2("recordId")
        private String recordId;
        @a_2
        @c_2("accountNumber")
        private String accountNumber;
        @a_2
        @c_2("status")
        private String status;
        @a_2
        @c_2("apiName")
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
