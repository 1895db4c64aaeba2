/*
 * Request body that carries only a user id, a mobile number and a token under
 * "MOBILE_APPLICATION". The inner object is built empty or with all three values, then handed to
 * the outer constructor.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class get_opreq {
    /**
     * The constructor appears before the field declaration. Java resolves instance fields
     * regardless of where they are declared, so this assignment reaches the field below.
     */
    public get_opreq(MOBILEAPPLICATION MOBILEAPPLICATION){
        this.mOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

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
        @SerializedName("tokenNumber")
        private String tokenNumber;
        /**
         * Creates an inner object with all three fields null, to be filled by setters. Any field
         * left unset is omitted under Gson's default settings.
         */
        public MOBILEAPPLICATION(){};
        /**
         * The argument order is userId, mobileNumber, tokenNumber. Passing ("u1", "t", "m1") would
         * compile and send "t" as the mobile number.
         */
        public MOBILEAPPLICATION(String userId, String mobileNumber, String tokenNumber) {
            this.userId = userId;
            this.mobileNumber = mobileNumber;
            this.tokenNumber=tokenNumber;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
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
