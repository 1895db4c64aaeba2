package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class getchildledgerrep_dto {
    @a_2
    @c_2("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getchildledgerrep_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
        @c_2("childId")
        private String childId;
        @a_2
        @c_2("fromDate")
        private String fromDate;
        @a_2
        @c_2("toDate")
        private String toDate;
        @a_2
        @c_2("index")
        private String index;
        @a_2
        @c_2("tokenNumber")
        private String tokenNumber;


        public MOBILEAPPLICATION(){

        }
        public MOBILEAPPLICATION(String userId, String childId, String fromDate, String toDate, String index, String tokenNumber) {
            this.userId = userId;
            this.childId = childId;
            this.fromDate = fromDate;
            this.toDate = toDate;
            this.index = index;
            this.tokenNumber = tokenNumber;
        }

        public String getChildId() {
            return childId;
        }

        public String getFromDate() {
            return fromDate;
        }

        public String getIndex() {
            return index;
        }

        public String getToDate() {
            return toDate;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setChildId(String childId) {
            this.childId = childId;
        }

        public void setFromDate(String fromDate) {
            this.fromDate = fromDate;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setToDate(String toDate) {
            this.toDate = toDate;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
