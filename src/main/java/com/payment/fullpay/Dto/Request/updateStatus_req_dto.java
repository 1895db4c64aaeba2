/*
 * Builds the Gson body for a status update on one transaction, nesting userId, transactionId,
 * autoCredit and tokenNumber under the "MOBILE_APPLICATION" key. The inner object is built first
 * and handed to the outer constructor. The getters and setters only read or replace the held
 * values.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class updateStatus_req_dto {

    public static class MOBILEAPPLICATION{
        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("transactionId")
        @Expose
        private String transactionId;
        @SerializedName("autoCredit")
        @Expose
        private String autoCredit;

        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * All four parameters are Strings taken by position, so passing transactionId and
         * autoCredit in the wrong order compiles and serializes each under the other's key.
         */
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


    /**
     * With Gson's default settings a null field is omitted, so an instance built with a null inner
     * object serializes to {}.
     */
    @SerializedName("MOBILE_APPLICATION")
    @Expose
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
