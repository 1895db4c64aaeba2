package com.payment.fullpay.Dto.Response;

import i5.FieldMarker;
import i5.FieldName;

import java.util.List;

public class aeps_ledger_res {
    @FieldMarker
    @FieldName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION {
        @FieldMarker
        @FieldName("response")
        private String response;
        @FieldMarker
        @FieldName("currentBalance")
        private String currentBalance;
        @FieldMarker
        @FieldName("Message")
        private String message;
        @FieldMarker
        @FieldName("record")
        private List<Record> records = null;

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getMessage() {
            return message;
        }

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

    public class Record {
        @FieldMarker
        @FieldName("transactionId")
        private String transactionId;
        @FieldMarker
        @FieldName("transactionNumber")
        private String transactionNumber;
        @FieldMarker
        @FieldName("addDate")
        private String addDate;
        @FieldMarker
        @FieldName("commissionAmount")
        private String commissionAmount;
        @FieldMarker
        @FieldName("crDrAmount")
        private String crDrAmount;
        @FieldMarker
        @FieldName("requestTimeStatus")
        private String requestTimeStatus;
        @FieldMarker
        @FieldName("responseMessage")
        private String responseMessage;
        @FieldMarker
        @FieldName("surchargeAmount")
        private String surchargeAmount;
        @FieldMarker
        @FieldName("transactionAmount")
        private String transactionAmount;
        @FieldMarker
        @FieldName("transactionStatus")
        private String transactionStatus;
        @FieldMarker
        @FieldName("transactionType")
        private String transactionType;
        @FieldMarker
        @FieldName("userBalance")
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
