/*
 * Builds the JSON body for a refund request made of userId, transactionId and tokenNumber, nested
 * under MOBILE_APPLICATION. Each class has only a constructor that takes every value, and the
 * setters allow single fields to be changed afterwards.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RefundPayment_dto {
    @Expose
    @SerializedName("MOBILE_APPLICATION")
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
        @Expose
        @SerializedName("userId")
        private String userId;
        /**
         * These annotations apply to the transactionId field below. The blank line does not
         * separate them from it.
         */
        @Expose
        @SerializedName("transactionId")

        private String transactionId;
        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        /**
         * Argument order is userId, transactionId, tokenNumber.
         */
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
