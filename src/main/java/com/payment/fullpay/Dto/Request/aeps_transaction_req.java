/*
 * Carries a transaction-listing query for Gson, wrapped under the key "MOBILE_APPLICATION". It has
 * the same userId, date range, index and tokenNumber fields as the ledger query, plus
 * operatorType, status and mobileNumber as further String filters. The nested record can be filled
 * all at once through the eight-argument constructor, or built empty and then filled field by
 * field.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class aeps_transaction_req {

    /**
     * Holds the one nested record. The getter hands back this same instance, so later edits made
     * through it reach the serialized output.
     */
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public aeps_transaction_req(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("fromDate")
        @Expose
        private String fromDate;
        @SerializedName("toDate")
        @Expose
        private String toDate;
        @SerializedName("operatorType")
        @Expose
        private String operatorType;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("index")
        @Expose
        private String index;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Leaves all eight fields null. Under Gson's default, any field never set is left out of
         * the JSON instead of being written as null.
         */
        public MOBILEAPPLICATION() {
        }

        /**
         * Takes eight positional Strings in the order userId, fromDate, toDate, operatorType,
         * status, index, mobileNumber, tokenNumber. Swapping fromDate and toDate, or operatorType
         * and status, compiles without a warning.
         */
        public MOBILEAPPLICATION(String userId, String fromDate, String toDate, String operatorType, String status, String index, String mobileNumber, String tokenNumber) {
            this.userId = userId;
            this.fromDate = fromDate;
            this.toDate = toDate;
            this.operatorType = operatorType;
            this.status = status;
            this.index = index;
            this.mobileNumber = mobileNumber;
            this.tokenNumber = tokenNumber;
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

        public String getOperatorType() {
            return operatorType;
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

        public void setFromDate(String fromDate) {
            this.fromDate = fromDate;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public void setOperatorType(String operatorType) {
            this.operatorType = operatorType;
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

    /**
     * Returns the stored record without copying it.
     */
    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

}
