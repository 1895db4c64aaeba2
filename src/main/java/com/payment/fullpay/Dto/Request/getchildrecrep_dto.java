package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class getchildrecrep_dto {

    @a_2
    @c_2("MOBILE_APPLICATION")
    private getchildrecrep_dto.MOBILEAPPLICATION mOBILEAPPLICATION;

    public getchildrecrep_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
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
        @c_2("childId")
        private String childId;
        @a_2
        @c_2("fromDate")
        private String fromDate;
        @a_2
        @c_2("toDate")
        private String toDate;
        @a_2
        @c_2("mobileNumber")
        private String mobileNumber;
        @a_2
        @c_2("status")
        private String status;
        @a_2
        @c_2("index")
        private String index;
        @a_2
        @c_2("tokenNumber")
        private String tokenNumber;

        public MOBILEAPPLICATION() {
        }

        public MOBILEAPPLICATION(String userId, String childId, String fromDate , String toDate,String mobileNumber, String status, String index,String tokenNumber) {
            this.userId = userId;
            this.childId = childId;
            this.fromDate = fromDate;
            this.toDate = toDate;
            this.mobileNumber = mobileNumber;
            this.status=status;
            this.index=index;
            this.tokenNumber=tokenNumber;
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

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getStatus() {
            return status;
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

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public void setStatus(String status) {
            this.status = status;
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
