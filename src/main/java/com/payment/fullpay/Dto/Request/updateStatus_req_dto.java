package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class updateStatus_req_dto {

    public static class MOBILEAPPLICATION{
        @c_2("userId")
        @a_2
        private String userId;
        @c_2("transactionId")
        @a_2
        private String transactionId;
        @c_2("autoCredit")
        @a_2
        private String autoCredit;

        @c_2("tokenNumber")
        @a_2
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String transactionId, String autoCredit, String tokenNumber) {
            this.userId = userId;
            this.transactionId = transactionId;
            this.autoCredit = autoCredit;
            this.tokenNumber = tokenNumber;
        }

        public String getAutoCredit() {
            return autoCredit;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public String getUserId() {
            return userId;
        }

        public void setAutoCredit(String autoCredit) {
            this.autoCredit = autoCredit;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }


    @c_2("MOBILE_APPLICATION")
    @a_2
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public updateStatus_req_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }
}
