/*
 * Builds a Gson request body for a filtered listing: a fromDate to toDate range, operatorType,
 * status, index and mobileNumber, plus userId and tokenNumber, under MOBILE_APPLICATION. Every
 * filter is a string set once through the constructor.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class transactionhistory_dto {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public transactionhistory_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @Expose
        @SerializedName("userId")
        private String userId;
        @Expose
        @SerializedName("fromDate")
        private String fromDate;
        @Expose
        @SerializedName("toDate")
        private String toDate;
        @Expose
        @SerializedName("operatorType")
        private String operatorType;
        @Expose
        @SerializedName("status")
        private String status;
        /**
         * index is a String, so a value of 2 must be passed as "2" and is serialized as the JSON
         * string "2", not as a number.
         */
        @Expose
        @SerializedName("index")
        private String index;
        @Expose
        @SerializedName("mobileNumber")
        private String mobileNumber;
        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        /**
         * The eight arguments are positional, in the order userId, fromDate, toDate, operatorType,
         * status, index, mobileNumber, tokenNumber; swapping fromDate and toDate still compiles.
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
    }
}
