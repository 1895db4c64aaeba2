/*
 * Carries the parameters for a ledger report on a child account (the caller's userId, childId,
 * fromDate, toDate, an index and tokenNumber), which Gson writes under MOBILE_APPLICATION. The
 * nested object is built either with all six values or empty and then filled through setters. It
 * must be passed to the outer constructor to be serialised.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getchildledgerrep_dto {
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getchildledgerrep_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @Expose
        @SerializedName("userId")
        private String userId;
        @Expose
        @SerializedName("childId")
        private String childId;
        /**
         * fromDate and toDate are plain Strings, so this class checks neither their format nor
         * that fromDate comes before toDate; they are sent exactly as given.
         */
        @Expose
        @SerializedName("fromDate")
        private String fromDate;
        @Expose
        @SerializedName("toDate")
        private String toDate;
        /**
         * index is also a String, so a value of 2 is written as "index":"2", not as a JSON number.
         */
        @Expose
        @SerializedName("index")
        private String index;
        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;


        public MOBILEAPPLICATION(){

        }
        /**
         * Six positional Strings with fromDate before toDate; swapping those two still compiles
         * and sends the range reversed.
         */
        public MOBILEAPPLICATION(String userId, String childId, String fromDate, String toDate, String index, String tokenNumber) {
            this.userId = userId;
            this.childId = childId;
            this.fromDate = fromDate;
            this.toDate = toDate;
            this.index = index;
            this.tokenNumber = tokenNumber;
        }

        public String getChildId() {
            return childId;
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

        public void setChildId(String childId) {
            this.childId = childId;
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
}
