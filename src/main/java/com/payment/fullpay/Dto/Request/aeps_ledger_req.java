/*
 * Carries a ledger query over a date range in a form Gson can map to JSON. The outer class wraps
 * one MOBILEAPPLICATION record under "MOBILE_APPLICATION", and the record's five String fields map
 * to keys of the same names. The record can be built in one call, or built empty and then filled
 * through its setters.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class aeps_ledger_req {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public aeps_ledger_req(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
        @SerializedName("index")
        @Expose
        private String index;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * With this constructor every field stays null until its setter runs. Under Gson's
         * default, null fields are left out, so an unset value is missing from the JSON rather
         * than sent empty.
         */
        public MOBILEAPPLICATION() {
        }

        /**
         * The order is userId, fromDate, toDate, index, tokenNumber. The dates and index are plain
         * Strings, so this class applies no format or range check to them.
         */
        public MOBILEAPPLICATION(String userId, String fromDate, String toDate, String index, String tokenNumber) {
            this.userId = userId;
            this.fromDate = fromDate;
            this.toDate = toDate;
            this.index = index;
            this.tokenNumber = tokenNumber;
        }

        public String getFromDate() {
            return fromDate;
        }

        public String getIndex() {
            return index;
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

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }
}
