/*
 * Gson request body nested under "MOBILE_APPLICATION" with userId, amount, upiApp, isIntent and
 * tokenNumber, all serialized as JSON strings.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getupitoken_dto {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getupitoken_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @Expose
        @SerializedName("userId")
        private String userId;
        @Expose
        @SerializedName("amount")
        private String amount;
        @Expose
        @SerializedName("upiApp")
        private String upiApp;
        /**
         * isIntent is a String rather than a boolean, so a flag goes out quoted, for example
         * "isIntent":"true", and whatever text the caller passes is sent as is.
         */
        @Expose
        @SerializedName("isIntent")
        private String isIntent;
        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        /**
         * Order is userId, amount, upiApp, isIntent, tokenNumber; all are Strings, so a swap
         * between amount and upiApp would compile.
         */
        public MOBILEAPPLICATION(String userId, String amount, String upiApp, String isIntent, String tokenNumber) {
            this.userId = userId;
            this.amount = amount;
            this.upiApp = upiApp;
            this.isIntent = isIntent;
            this.tokenNumber = tokenNumber;
        }
    }
}
