/*
 * Builds the request body that pairs a user id and token with a mobile number and an operator id,
 * nested under "MOBILE_APPLICATION". The outer class is a thin holder. The inner class carries the
 * four values and can be built either empty and then filled by setters, or all at once by its
 * four-argument constructor.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class get_infodth_dto {
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;
    public get_infodth_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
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

        @Expose
        @SerializedName("mobileNumber")
        private String mobileNumber;

        @Expose
        @SerializedName("operatorId")
        private String operatorId;

        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;
        /**
         * Leaves all four fields null. With Gson's default settings, any field still null at
         * serialization is left out of the JSON rather than written as null.
         */
        public MOBILEAPPLICATION(){};
        /**
         * The argument order is userId, mobileNumber, operatorId, tokenNumber. All four are
         * strings, so a swapped pair compiles and sends each value under the other key.
         */
        public MOBILEAPPLICATION(String userId, String mobileNumber, String operatorId, String tokenNumber) {
            this.userId = userId;
            this.mobileNumber = mobileNumber;
            this.operatorId = operatorId;
            this.tokenNumber = tokenNumber;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
