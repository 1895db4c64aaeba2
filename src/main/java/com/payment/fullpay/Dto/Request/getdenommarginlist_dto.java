package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class getdenommarginlist_dto {

    @a_2
    @c_2("MOBILE_APPLICATION")
    private getdenommarginlist_dto.MOBILEAPPLICATION mOBILEAPPLICATION;

    public getdenommarginlist_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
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
        @c_2("slabId")
        private String slabId;
        @a_2
        @c_2("tokenNumber")
        private String tokenNumber;

        public MOBILEAPPLICATION() {
        }

        public MOBILEAPPLICATION(String userId, String slabId, String tokenNumber ) {
            this.userId = userId;
            this.slabId = slabId;
            this.tokenNumber = tokenNumber;
        }


        public String getSlabId() {
            return slabId;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setSlabId(String slabId) {
            this.slabId = slabId;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
