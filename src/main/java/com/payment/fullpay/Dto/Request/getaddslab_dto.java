/*
 * Carries a new slab's name and details, plus the acting userId and tokenNumber, as a Gson request
 * body nested under MOBILE_APPLICATION. Only the four-argument constructor exists, so all values
 * are fixed at creation and can be changed later through the setters.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getaddslab_dto {
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getaddslab_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
        @SerializedName("slabName")
        private String slabName;
        /**
         * slabDetails is a single String, and any structure inside it is up to the caller. Gson
         * escapes it as a plain JSON string, so embedded JSON text would arrive quoted rather than
         * as a nested object.
         */
        @Expose
        @SerializedName("slabDetails")
        private String slabDetails;
        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;


        /**
         * The parameters are positional Strings, so slabName and slabDetails can be swapped
         * without a compile error.
         */
        public MOBILEAPPLICATION(String userId, String slabName, String slabDetails, String tokenNumber) {
            this.userId = userId;
            this.slabName = slabName;
            this.slabDetails = slabDetails;
            this.tokenNumber = tokenNumber;
        }

        public String getSlabDetails() {
            return slabDetails;
        }

        public String getSlabName() {
            return slabName;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setSlabDetails(String slabDetails) {
            this.slabDetails = slabDetails;
        }

        public void setSlabName(String slabName) {
            this.slabName = slabName;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

    }
}
