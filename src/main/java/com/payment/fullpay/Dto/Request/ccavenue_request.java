/*
 * Gson request body nested under "MOBILE_APPLICATION" with userId, amount, recordId and
 * tokenNumber, all sent as JSON strings; @Expose matters only if Gson excludes unannotated fields.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ccavenue_request {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public ccavenue_request(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
        @SerializedName("recordId")
        private String recordId;
        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        /**
         * Parameter order is userId, amount, recordId, tokenNumber; every one is a String, so
         * swapping amount and recordId would still compile.
         */
        public MOBILEAPPLICATION(String userId, String amount, String recordId, String tokenNumber) {
            this.userId = userId;
            this.amount = amount;
            this.recordId = recordId;
            this.tokenNumber = tokenNumber;
        }
    }
}
