/*
 * Wraps a user ID, a state ID and a token number in one nested object that Gson writes under
 * MOBILE_APPLICATION. The result has the form {"MOBILE_APPLICATION": {"userId": ..., "stateId":
 * ..., "tokenNumber": ...}}. The outer class keeps only the reference passed to its constructor or
 * setter, so later changes to the nested object still appear when it is serialized.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getdistrict_req_dto {


    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private getdistrict_req_dto.MOBILEAPPLICATION mOBILEAPPLICATION;

    public getdistrict_req_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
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
        @SerializedName("stateId")
        private String stateId;
        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        public MOBILEAPPLICATION() {
        }

        /**
         * Takes the three values in the order user ID, state ID, token number and stores them
         * unchanged.
         */
        public MOBILEAPPLICATION(String userId, String stateId, String tokenNumber) {
            this.userId = userId;
            this.stateId = stateId;
            this.tokenNumber = tokenNumber;
        }


        public String getStateId() {
            return stateId;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setStateId(String stateId) {
            this.stateId = stateId;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
