/*
 * Wraps a userId, an otp value and a tokenNumber under "MOBILE_APPLICATION" for Gson. The record
 * is built through the three-argument constructor or left empty and filled by setters, then passed
 * to the wrapper.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class bc_register_instant {
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public bc_register_instant(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("otp")
        @Expose
        private String otp;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Fields start as null, and Gson by default leaves out any field still null when it
         * serializes.
         */
        public MOBILEAPPLICATION() {
        }

        /**
         * Arguments go in the order userId, otp, tokenNumber, all as Strings, with no checks
         * applied in this class.
         */
        public MOBILEAPPLICATION(String userId, String otp, String tokenNumber) {
            this.userId = userId;
            this.otp = otp;
            this.tokenNumber = tokenNumber;
        }

        public String getOtp() {
            return otp;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setOtp(String otp) {
            this.otp = otp;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

}
