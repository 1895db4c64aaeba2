package com.payment.fullpay.Dto.Response;

import i5.a_2;
import i5.c_2;

public class getelectricityrechargeres_dto {
    @a_2
    @c_2(("MOBILE_APPLICATION"))
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION {

        @a_2
        @c_2(("accountNumber"))

        private String accountNumber;

        @a_2
        @c_2(("crDrAmount"))

        private String crDrAmountt;

        @a_2
        @c_2(("currentBalance"))

        private String currentBalance;

        @a_2
        @c_2(("Message"))

        private String message;

        @a_2
        @c_2(("rechargeStatus"))

        private String rechargeStatus;
        @a_2
        @c_2(("response"))
        private String response;

        @a_2
        @c_2(("transactionAmount"))

        private String transactionAmount;
        @a_2
        @c_2(("transactionId"))

        private String transactionId;

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getCrDrAmountt() {
            return crDrAmountt;
        }

        public String getCurrentBalance() {
            return currentBalance;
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

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public void setCrDrAmountt(String crDrAmountt) {
            this.crDrAmountt = crDrAmountt;
        }

        public void setCurrentBalance(String currentBalance) {
            this.currentBalance = currentBalance;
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

        public void setTransactionAmount(String transactionAmount) {
            this.transactionAmount = transactionAmount;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

    }
}
