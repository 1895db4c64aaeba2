/*
 * Wraps userId, mobileNumber and tokenNumber in one nested record, which Gson writes as
 * {"MOBILE_APPLICATION":{"userId":...,"mobileNumber":...,"tokenNumber":...}} after the record is
 * passed to the wrapper's constructor.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getupdatemobotp_dto {

        /**
         * If this is null, default Gson settings omit the key, and the serialized body is just {}.
         */
        @Expose
        @SerializedName("MOBILE_APPLICATION")
        private getupdatemobotp_dto.MOBILEAPPLICATION mOBILEAPPLICATION;

        /**
         *
         * @param mOBILEAPPLICATION
         */
        public getupdatemobotp_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
            super();
            this.mOBILEAPPLICATION = mOBILEAPPLICATION;
        }

        public MOBILEAPPLICATION getMOBILEAPPLICATION() {
            return mOBILEAPPLICATION;
        }

        public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
            this.mOBILEAPPLICATION = mOBILEAPPLICATION;
        }

    /**
     * Static, so Gson can create it without a wrapper. It has no no-args constructor, so Gson
     * allocates it without running one, and keys missing from the JSON leave fields null.
     */
    public static class MOBILEAPPLICATION {

        @Expose
        @SerializedName("userId")
        private String userId;

        @Expose
        @SerializedName("mobileNumber")
        private String mobileNumber;

        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        /**
         *
         * @param mobileNumber
         * @param tokenNumber
         * @param userId
         */
        public MOBILEAPPLICATION(String userId, String mobileNumber, String tokenNumber) {
            // The three String arguments must come as userId, mobileNumber, tokenNumber. The
            // compiler cannot catch them swapped.
            super();
            this.userId = userId;
            this.mobileNumber = mobileNumber;

            this.tokenNumber = tokenNumber;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
