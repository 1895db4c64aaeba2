/*
 * Builds a Gson request body with a user ID, a date range, an index and a token number, nested
 * under MOBILE_APPLICATION. It has the same date, index and token fields as the request that also
 * carries child ID, mobile number and status, but without those three. The caller fills the nested
 * object by constructor or setters and passes it to the outer constructor. Gson then serializes
 * the outer object.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getledgerrep_dto {


    /**
     * If the nested object is never set, Gson's default output is an empty JSON object with no
     * MOBILE_APPLICATION key.
     */
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private getledgerrep_dto.MOBILEAPPLICATION mOBILEAPPLICATION;

    public getledgerrep_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @Expose
        @SerializedName("userId")
        private String userId;
        /**
         * The from and to dates are plain strings with no format or order check. A from date later
         * than the to date is therefore written unchanged.
         */
        @Expose
        @SerializedName("fromDate")
        private String fromDate;
        @Expose
        @SerializedName("toDate")
        private String toDate;
        @Expose
        @SerializedName("index")
        private String index;
        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        public MOBILEAPPLICATION() {
        }

        /**
         * Parameters are user ID, from date, to date, index, token number. Both dates are strings,
         * so swapping them still compiles and reverses the range.
         */
        public MOBILEAPPLICATION(String userId, String fromDate , String toDate,String index, String tokenNumber) {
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
}
