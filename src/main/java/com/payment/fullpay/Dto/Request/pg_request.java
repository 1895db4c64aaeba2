package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class pg_request {


    @c_2("MOBILE_APPLICATION")
    @a_2
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public pg_request(MOBILEAPPLICATION registrationDto) {
        this.mOBILEAPPLICATION = registrationDto;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @c_2("userId")
        @a_2
        private String userId;
        @c_2("amount")
        @a_2
        private String amount;
        @c_2("upiId")
        @a_2
        private String upiId;

        @c_2("recordId")
        @a_2
        private String recordId;
        @c_2("tokenNumber")
        @a_2
        private String tokenNumber;


        public MOBILEAPPLICATION() {
        }

        public MOBILEAPPLICATION(String userId, String amount, String upiId, String recordId, String tokenNumber) {
            this.userId = userId;
            this.amount = amount;
            this.upiId = upiId;
            this.recordId = recordId;
            this.tokenNumber = tokenNumber;
        }

        public String getAmount() {
            return amount;
        }

        public String getRecordId() {
            return recordId;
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

        public void setRecordId(String recordId) {
            this.recordId = recordId;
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
