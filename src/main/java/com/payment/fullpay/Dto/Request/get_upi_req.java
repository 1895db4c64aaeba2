package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class get_upi_req {
    @a_2
    @c_2("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public get_upi_req(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @a_2
        @c_2("userId")
        private String userId;
        @a_2
        @c_2("amount")
        private String amount;
        @a_2
        @c_2("upiId")
        private String upiId;
        @a_2
        @c_2("tokenNumber")
        private String tokenNumber;


        public MOBILEAPPLICATION(String userId, String amount, String upiId, String tokenNumber) {
            this.userId = userId;
            this.amount = amount;
            this.upiId = upiId;
            this.tokenNumber = tokenNumber;
        }

        public String getAmount() {
            return amount;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUpiId() {
            return upiId;
        }

        public String getUserId() {
            return userId;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setUpiId(String upiId) {
            this.upiId = upiId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
