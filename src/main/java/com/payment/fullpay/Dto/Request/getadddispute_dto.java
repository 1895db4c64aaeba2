/*
 * Builds the JSON body that ties a message to a transaction: Gson writes userId, transactionId,
 * message and tokenNumber inside an object under the MOBILE_APPLICATION key. Either pass all four
 * values to the full constructor, or start from the empty constructor and fill each field through
 * its setter before the wrapper is serialised.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getadddispute_dto {
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getadddispute_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @Expose
        @SerializedName("userId")
        private String userId;
        /**
         * transactionId is carried as an opaque String, and nothing here checks that it names an
         * existing transaction.
         */
        @Expose
        @SerializedName("transactionId")
        private String transactionId;
        @Expose
        @SerializedName("message")
        private String message;
        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;


        public MOBILEAPPLICATION(String userId, String transactionId, String message, String tokenNumber) {
            this.userId = userId;
            this.transactionId = transactionId;
            this.message = message;
            this.tokenNumber = tokenNumber;
        }
        /**
         * Leaves all four fields null; under Gson's default settings those nulls are left out of
         * the JSON rather than written as null.
         */
        public MOBILEAPPLICATION(){

        }
        public String getMessage() {
            return message;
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

        public void setMessage(String message) {
            this.message = message;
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
}
