/*
 * Holds just a userId and a tokenNumber, nested under MOBILE_APPLICATION, for Gson to serialise as
 * a request body with no other parameters.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getbanklist_dto {
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getbanklist_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
        @SerializedName("tokenNumber")
        private String tokenNumber;


        /**
         * Both values are Strings passed in the same order as the fields, so passing the token
         * first compiles and sends it under the userId key.
         */
        public MOBILEAPPLICATION(String userId, String tokenNumber) {
            this.userId = userId;
            this.tokenNumber = tokenNumber;
        }
        /**
         * The empty form leaves both fields null until the setters run; under Gson's default
         * settings, unset fields are then missing from the JSON rather than written as null.
         */
        public MOBILEAPPLICATION(){

        }
        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUserId() {
            return userId;
        }


        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

    }
}
