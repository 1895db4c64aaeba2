package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class updateLimit_dto {

        public static class MOBILEAPPLICATION{
            @a_2
            @c_2("userId")
            private String userId;
            @a_2
            @c_2("childId")
            private String childId;
            @a_2
            @c_2("autoCredit")
            private String autoCredit;
            @a_2
            @c_2("autoCreditLimit")
            private String autoCreditLimit;
            @a_2
            @c_2("tokenNumber")
            private String tokenNumber;

            public MOBILEAPPLICATION(String userId, String childId, String autoCredit, String autoCreditLimit,
                                     String tokenNumber) {
                this.userId = userId;
                this.childId = childId;
                this.autoCredit = autoCredit;
                this.autoCreditLimit = autoCreditLimit;
                this.tokenNumber = tokenNumber;
            }

            public String getAutoCredit() {
                return autoCredit;
            }

            public String getAutoCreditLimit() {
                return autoCreditLimit;
            }

            public String getChildId() {
                return childId;
            }

            public String getTokenNumber() {
                return tokenNumber;
            }

            public String getUserId() {
                return userId;
            }

            public void setAutoCredit(String autoCredit) {
                this.autoCredit = autoCredit;
            }

            public void setAutoCreditLimit(String autoCreditLimit) {
                this.autoCreditLimit = autoCreditLimit;
            }

            public void setChildId(String childId) {
                this.childId = childId;
            }

            public void setTokenNumber(String tokenNumber) {
                this.tokenNumber = tokenNumber;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }


        @c_2("MOBILE_APPLICATION")
        @a_2
        private MOBILEAPPLICATION mOBILEAPPLICATION;

        public updateLimit_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
            this.mOBILEAPPLICATION = mOBILEAPPLICATION;
        }

        public MOBILEAPPLICATION getMOBILEAPPLICATION() {
            return mOBILEAPPLICATION;
        }

        public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
            this.mOBILEAPPLICATION = mOBILEAPPLICATION;
        }
}
