/*
 * Wraps userId, upiId and tokenNumber for Gson as
 * {"MOBILE_APPLICATION":{"userId":..,"upiId":..,"tokenNumber":..}}. The inner object is built
 * first and passed to the outer constructor.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class upi_verifypayout_dto {

    /**
     * Unlike the payout request in this package, it carries no amount, transferPin or remarks,
     * only the three identifiers.
     */
    public static class MOBILEAPPLICATION{
        @Expose
        @SerializedName("userId")
        private String userId;
        @Expose
        @SerializedName("upiId")
        private String upiId;
        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        /**
         * Parameters are positional Strings, so swapping userId and upiId still compiles and sends
         * each value under the other's key.
         */
        public MOBILEAPPLICATION(String userId, String upiId, String tokenNumber) {
            this.userId = userId;
            this.upiId = upiId;
            this.tokenNumber = tokenNumber;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUpiId() {
            return upiId;
        }

        public String getUserId() {
            return userId;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setUpiId(String upiId) {
            this.upiId = upiId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }


    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public upi_verifypayout_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }
}
