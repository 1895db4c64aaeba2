/*
 * Holds a wallet transfer request for Gson as
 * {"MOBILE_APPLICATION":{"userId":..,"amount":..,"tokenNumber":..,"wallet":..}}. Unlike the other
 * request wrappers in this package, both classes here also have no-argument constructors. An
 * instance can therefore be created empty and filled through setters, or built by a library that
 * instantiates through such a constructor.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class wallet_transfer_Request {

    public static class MOBILEAPPLICATION{
        @Expose
        @SerializedName("userId")
        private String userId;
        @Expose
        @SerializedName("amount")
        private String amount;

        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;
        @Expose
        @SerializedName("wallet")
        private String wallet;

        /**
         * Leaves all four fields null. Gson's default settings omit null fields, so serializing
         * before any setter runs produces an empty inner object {}.
         */
        public MOBILEAPPLICATION() {
        }

        /**
         * The order is userId, amount, tokenNumber, wallet, with tokenNumber before wallet. All
         * are Strings, so a misordered call still compiles.
         */
        public MOBILEAPPLICATION(String userId, String amount, String tokenNumber, String wallet) {
            this.userId = userId;
            this.amount = amount;
            this.tokenNumber = tokenNumber;
            this.wallet = wallet;
        }

        public String getAmount() {
            return amount;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public String getWallet() {
            return wallet;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setWallet(String wallet) {
            this.wallet = wallet;
        }
    }

    public wallet_transfer_Request() {
    }

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public wallet_transfer_Request(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }
}
