/*
 * Gson request body whose JSON is {"MOBILE_APPLICATION": {...}}, with keys userId, operatorId,
 * option1 to option5, amount, transferPin and tokenNumber. Every value is a String, so an amount
 * is sent quoted, for example "amount":"250".
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class bill_payment_req {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public bill_payment_req(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @Expose
        @SerializedName("userId")
        private String userId;
        @Expose
        @SerializedName("operatorId")
        private String operatorId;
        /**
         * Each option goes out under its own numbered key; with Gson's default settings an option
         * left null is omitted from the JSON rather than written as null.
         */
        @Expose
        @SerializedName("option1")
        private String option1;
        @Expose
        @SerializedName("option2")
        private String option2;
        @Expose
        @SerializedName("option3")
        private String option3;
        @Expose
        @SerializedName("option4")
        private String option4;
        @Expose
        @SerializedName("option5")
        private String option5;
        @Expose
        @SerializedName("amount")
        private String amount;
        @Expose
        @SerializedName("transferPin")
        private String transferPin;
        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        /**
         * All ten parameters are Strings, so the compiler cannot catch swapped arguments; callers
         * must follow this exact order, with amount eighth and tokenNumber last.
         */
        public MOBILEAPPLICATION(String userId, String operatorId, String option1, String option2, String option3, String option4, String option5, String amount, String transferPin, String tokenNumber) {
            this.userId = userId;
            this.operatorId = operatorId;
            this.option1 = option1;
            this.option2 = option2;
            this.option3 = option3;
            this.option4 = option4;
            this.option5 = option5;
            this.amount = amount;
            this.transferPin = transferPin;
            this.tokenNumber = tokenNumber;
        }
    }
}
