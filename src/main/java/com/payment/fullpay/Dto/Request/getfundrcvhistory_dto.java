package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class getfundrcvhistory_dto {

    @a_2
    @c_2("MOBILE_APPLICATION")
    private getfundrcvhistory_dto.MOBILEAPPLICATION mOBILEAPPLICATION;

    public getfundrcvhistory_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = MOBILEAPPLICATION;
    }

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
        @c_2("index")
        private String index;
        @a_2
        @c_2("tokenNumber")
        private String tokenNumber;

        public MOBILEAPPLICATION() {
        }

        public MOBILEAPPLICATION(String userId, String index, String tokenNumber) {
            this.userId = userId;
            this.index = index;
            this.tokenNumber = tokenNumber;
        }


        public String getIndex() {
            return index;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
