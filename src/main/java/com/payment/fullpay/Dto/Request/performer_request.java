/*
 * Shapes a request carrying a user id, a wallet type, a date and a token, wrapped under
 * MOBILE_APPLICATION for Gson. The nested record can be built in one call with all four values, or
 * created empty and filled through setters before it is wrapped. Gson reads fields directly, so
 * accessor names such as getdate do not affect the JSON keys.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class performer_request {


    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public performer_request(MOBILEAPPLICATION registrationDto) {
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
        @SerializedName("walletType")
        @Expose
        private String walletType;
        /**
         * The date is a plain String. No format is checked or applied here, so the caller's text
         * is sent as given.
         */
        @SerializedName("date")
        @Expose
        private String date;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Lets the record start empty. Any field left unset stays null, and a Gson instance with
         * default settings leaves null fields out of the JSON.
         */
        public MOBILEAPPLICATION() {
        }

        public MOBILEAPPLICATION(String userId, String walletType, String date, String tokenNumber) {
            this.userId = userId;
            this.walletType = walletType;
            this.date = date;
            this.tokenNumber = tokenNumber;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public String getdate() {
            return date;
        }

        public String getwalletType() {
            return walletType;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setdate(String date) {
            this.date = date;
        }

        public void setwalletType(String walletType) {
            this.walletType = walletType;
        }
    }
}
