package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class getdistrict_req_dto {


    @a_2
    @c_2("MOBILE_APPLICATION")
    private getdistrict_req_dto.MOBILEAPPLICATION mOBILEAPPLICATION;

    public getdistrict_req_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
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
        @c_2("stateId")
        private String stateId;
        @a_2
        @c_2("tokenNumber")
        private String tokenNumber;

        public MOBILEAPPLICATION() {
        }

        public MOBILEAPPLICATION(String userId, String stateId, String tokenNumber) {
            this.userId = userId;
            this.stateId = stateId;
            this.tokenNumber = tokenNumber;
        }


        public String getStateId() {
            return stateId;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setStateId(String stateId) {
            this.stateId = stateId;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
