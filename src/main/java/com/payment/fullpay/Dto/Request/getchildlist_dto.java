/*
 * Holds a userId, a mobileNumber, an index and a tokenNumber, which Gson writes as one JSON object
 * under the MOBILE_APPLICATION key of the outer wrapper. The values come either all at once from
 * the four-argument constructor, or one by one through setters after the empty constructor.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getchildlist_dto {
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getchildlist_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
        /**
         * mobileNumber is a String, so leading zeros and a leading plus sign are kept exactly, and
         * Gson writes the value quoted.
         */
        @Expose
        @SerializedName("mobileNumber")
        private String mobileNumber;
        @Expose
        @SerializedName("index")
        private String index;
        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;


        /**
         * The fields stay null here until set; Gson by default leaves null fields out of the JSON,
         * so an unset mobileNumber is simply absent.
         */
        public MOBILEAPPLICATION(){}

        public MOBILEAPPLICATION(String userId, String mobileNumber, String index, String tokenNumber) {
            this.userId = userId;
            this.mobileNumber = mobileNumber;
            this.index = index;
            this.tokenNumber = tokenNumber;
        }

        public String getIndex() {
            return index;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

    }
}
