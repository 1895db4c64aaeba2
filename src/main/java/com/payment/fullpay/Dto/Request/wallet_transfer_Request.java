package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class wallet_transfer_Request {

    public static class MOBILEAPPLICATION{
        @a_2
        @c_2("userId")
        private String userId;
        @a_2
        @c_2("amount")
        private String amount;

        @a_2
        @c_2("tokenNumber")
        private String tokenNumber;
        @a_2
        @c_2("wallet")
        private String wallet;

        public MOBILEAPPLICATION() {
        }

        public MOBILEAPPLICATION(String userId, String amount, String tokenNumber, String wallet) {
            this.userId = userId;
            this.amount = amount;
            this.tokenNumber = tokenNumber;
            this.wallet = wallet;
        }

        public String getAmount() {
            return amount;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public String getWallet() {
            return wallet;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setWallet(String wallet) {
            this.wallet = wallet;
        }
    }

    public wallet_transfer_Request() {
    }

    @c_2("MOBILE_APPLICATION")
    @a_2
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public wallet_transfer_Request(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }
}
