package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class getaddcallme_dto {
    @a_2
    @c_2("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getaddcallme_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
        @c_2("message")
        private String message;
        @a_2
        @c_2("tokenNumber")
        private String tokenNumber;


        public MOBILEAPPLICATION(String userId, String message, String tokenNumber) {
            this.userId = userId;
            this.message = message;
            this.tokenNumber = tokenNumber;
        }
        public String getMessage() {
            return message;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
        
        

    }
}
