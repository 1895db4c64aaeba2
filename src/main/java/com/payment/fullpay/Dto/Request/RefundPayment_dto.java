package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class RefundPayment_dto {
    @a_2
    @c_2("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return this.mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public RefundPayment_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }
    public static class MOBILEAPPLICATION {
        @a_2
        @c_2("userId")
        private String userId;
        @a_2
        @c_2("transactionId")

        private String transactionId;
        @a_2
        @c_2("tokenNumber")
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String transactionId, String tokenNumber) {

            this.userId = userId;
            this.transactionId = transactionId;
            this.tokenNumber = tokenNumber;

        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {this.userId = userId;}

        public String getTransactionId() {
            return transactionId;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }
    }
}
