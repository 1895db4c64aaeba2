/*
 * Holds the JSON body for a request that names a user, an amount, a UPI id, a record id and a
 * token, nested under MOBILE_APPLICATION. Callers either pass all five values to the record's
 * constructor, or start from the empty constructor and use setters. They then wrap the record in
 * the outer class for Gson.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class pg_request {


    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public pg_request(MOBILEAPPLICATION registrationDto) {
        this.mOBILEAPPLICATION = registrationDto;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("upiId")
        @Expose
        private String upiId;

        @SerializedName("recordId")
        @Expose
        private String recordId;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;


        /**
         * Gson can use this no-argument constructor when it builds a record from JSON. Keys
         * missing from the input leave their fields null.
         */
        public MOBILEAPPLICATION() {
        }

        /**
         * Parameter order is userId, amount, upiId, recordId, tokenNumber. Every parameter is a
         * String, so passing them in another order compiles and sends values under the wrong keys.
         */
        public MOBILEAPPLICATION(String userId, String amount, String upiId, String recordId, String tokenNumber) {
            this.userId = userId;
            this.amount = amount;
            this.upiId = upiId;
            this.recordId = recordId;
            this.tokenNumber = tokenNumber;
        }

        public String getAmount() {
            return amount;
        }

        public String getRecordId() {
            return recordId;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUpiId() {
            return upiId;
        }

        public String getUserId() {
            return userId;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setUpiId(String upiId) {
            this.upiId = upiId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
