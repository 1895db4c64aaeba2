package com.payment.fullpay.Dto.Response;

import i5.FieldMarker;
import i5.FieldName;

import java.util.List;

public class aeps_transaction_res {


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
        private float currentBalance;
        @FieldMarker
        @FieldName("Message")
        private String message;
        @FieldMarker
        @FieldName("records")
        private List<Record> records = null;

        public Float getCurrentBalance() {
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

        public void setCurrentBalance(Float currentBalance) {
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
        @FieldName("transactionAmount")
        private String transactionAmount;
        @FieldMarker
        @FieldName("transactionStatus")
        private String transactionStatus;
        @FieldMarker
        @FieldName("rrn")
        private String rrn;
        @FieldMarker
        @FieldName("accountBalance")
        private String accountBalance;
        @FieldMarker
        @FieldName("operatorName")
        private String operatorName;
        @FieldMarker
        @FieldName("operatorType")
        private String operatorType;
        @FieldMarker
        @FieldName("bankName")
        private String bankName;
        @FieldMarker
        @FieldName("endCustMobile")
        private String endCustMobile;
        @FieldMarker
        @FieldName("aadhaarNumber")
        private String aadhaarNumber;
        @FieldMarker
        @FieldName("accountNumber")
        private String accountNumber;
        @FieldMarker
        @FieldName("addDate")
        private String addDate;

        public String getAadhaarNumber() {
            return aadhaarNumber;
        }

        public String getAccountBalance() {
            return accountBalance;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getAddDate() {
            return addDate;
        }

        public String getBankName() {
            return bankName;
        }

        public String getEndCustMobile() {
            return endCustMobile;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public String getOperatorType() {
            return operatorType;
        }

        public String getRrn() {
            return rrn;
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

        public void setAadhaarNumber(String aadhaarNumber) {
            this.aadhaarNumber = aadhaarNumber;
        }

        public void setAccountBalance(String accountBalance) {
            this.accountBalance = accountBalance;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public void setAddDate(String addDate) {
            this.addDate = addDate;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setEndCustMobile(String endCustMobile) {
            this.endCustMobile = endCustMobile;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public void setOperatorType(String operatorType) {
            this.operatorType = operatorType;
        }

        public void setRrn(String rrn) {
            this.rrn = rrn;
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
    }


}
