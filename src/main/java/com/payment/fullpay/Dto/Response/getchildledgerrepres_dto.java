package com.payment.fullpay.Dto.Response;

import i5.a_2;
import i5.c_2;

import java.util.List;

public class getchildledgerrepres_dto {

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
        @c_2("userBalance")
        private String userBalance;
        @a_2
        @c_2("status")
        private String status;
        @a_2
        @c_2("liveId")
        private String liveId;
        @a_2
        @c_2("outletName")
        private String outletName;
        @a_2
        @c_2("transactionId")
        private String transactionId;
        @a_2
        @c_2("transactionTime")
        private String transactionTime;
        @a_2
        @c_2("transactionAmount")
        private String transactionAmount;
        @a_2
        @c_2("transactionType")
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
