/*
 * Builds the request body for an offer lookup, keyed by user id, mobile number, operator id and
 * state id plus a token, all wrapped under "MOBILE_APPLICATION". The inner object can be created
 * empty and filled with setters, or filled at once by the five-argument constructor. It is then
 * passed into the outer constructor before Gson serializes it.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class get_offer_dto {
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public get_offer_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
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
        @SerializedName("stateId")
        private String stateId;

        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;


        /**
         * The empty constructor leaves every field null. With Gson's default settings, fields
         * never set are then left out of the JSON.
         */
        public MOBILEAPPLICATION(){};

        /**
         * The order is userId, mobileNumber, operatorId, stateId, tokenNumber. For example, ("7",
         * "m1", "3", "12", "t") yields
         * {"userId":"7","mobileNumber":"m1","operatorId":"3","stateId":"12","tokenNumber":"t"}
         * inside the "MOBILE_APPLICATION" wrapper.
         */
        public MOBILEAPPLICATION(String userId, String mobileNumber, String operatorId, String stateId, String tokenNumber) {
            this.userId = userId;
            this.mobileNumber = mobileNumber;

            this.operatorId = operatorId;
            this.stateId = stateId;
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

        public String getStateId() {
            return stateId;
        }

        public void setStateId(String stateId) {
            this.stateId = stateId;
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
