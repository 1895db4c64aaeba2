/*
 * Packs a userId and tokenNumber into the Gson body
 * {"MOBILE_APPLICATION":{"userId":..,"tokenNumber":..}}. The outer class only holds the nested
 * object under that key.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class validate_aadhar_req {

    public static class MOBILEAPPLICATION{
        @Expose
        @SerializedName("userId")
        private String userId;
        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        /**
         * Takes userId, then tokenNumber. Both are Strings, so reversed arguments compile and are
         * sent under the wrong keys.
         */
        public MOBILEAPPLICATION(String userId, String tokenNumber) {
            this.userId = userId;
            this.tokenNumber = tokenNumber;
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


    /**
     * Under Gson's default settings a null nested object is omitted, leaving {} as the whole body.
     */
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public validate_aadhar_req(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }
}
