package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class performer_request {


    @c_2("MOBILE_APPLICATION")
    @a_2
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public performer_request(MOBILEAPPLICATION registrationDto) {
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
        @c_2("walletType")
        @a_2
        private String walletType;
        @c_2("date")
        @a_2
        private String date;
        @c_2("tokenNumber")
        @a_2
        private String tokenNumber;

        public MOBILEAPPLICATION() {
        }

        public MOBILEAPPLICATION(String userId, String walletType, String date, String tokenNumber) {
            this.userId = userId;
            this.walletType = walletType;
            this.date = date;
            this.tokenNumber = tokenNumber;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public String getdate() {
            return date;
        }

        public String getwalletType() {
            return walletType;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setdate(String date) {
            this.date = date;
        }

        public void setwalletType(String walletType) {
            this.walletType = walletType;
        }
    }
}
