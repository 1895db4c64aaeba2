package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class get_opreq {
    public get_opreq(MOBILEAPPLICATION MOBILEAPPLICATION){
        this.mOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    @a_2
    @c_2("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        @a_2
        @c_2("userId")
        private String userId;

        @a_2
        @c_2("mobileNumber")
        private String mobileNumber;

        @a_2
        @c_2("tokenNumber")
        private String tokenNumber;
        public MOBILEAPPLICATION(){};
        public MOBILEAPPLICATION(String userId, String mobileNumber, String tokenNumber) {
            this.userId = userId;
            this.mobileNumber = mobileNumber;
            this.tokenNumber=tokenNumber;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
