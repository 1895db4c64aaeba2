/*
 * Request body for updating a slab record. The nested record carries userId, slabId, slabName,
 * slabDetails and tokenNumber, and the outer object places it under MOBILE_APPLICATION. The record
 * offers both a no-args constructor with setters and a five-argument constructor. Once it is
 * wrapped, Gson serializes the wrapper, omitting any null field under default settings.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getupdateslab_dto {
    /**
     * Serialized from the field itself. If it is null, the body has no MOBILE_APPLICATION key.
     */
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    /**
     *
     * @param mOBILEAPPLICATION
     */
    public getupdateslab_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        super();
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    /**
     * Static, so Gson can create it alone. When reading JSON, Gson uses the no-args constructor,
     * and keys not present leave their fields null.
     */
    public static class MOBILEAPPLICATION {

        @Expose
        @SerializedName("userId")
        private String userId;

        @Expose
        @SerializedName("slabId")
        private String slabId;


        @Expose
        @SerializedName("slabName")
        private String slabName;


        /**
         * Sent as one JSON string, not a nested structure. If a caller puts JSON text here, Gson
         * escapes it: the value [{"a":1}] becomes "slabDetails":"[{\"a\":1}]".
         */
        @Expose
        @SerializedName("slabDetails")
        private String slabDetails;


        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        /**
         * No args constructor for use in serialization
         *
         */
        public MOBILEAPPLICATION() {
        }

        /**
         *
         * @param userId
         * @param slabId
         * @param slabName
         * @param slabDetails
         * @param tokenNumber
         */
        public MOBILEAPPLICATION(String userId, String slabId, String slabName, String slabDetails, String tokenNumber) {
            // The argument order is userId, slabId, slabName, slabDetails, tokenNumber. Because
            // every parameter is a String, swapped arguments compile and end up under the wrong
            // keys.
            super();
            this.userId = userId;
            this.slabId = slabId;
            this.slabName = slabName;
            this.slabDetails = slabDetails;
            this.tokenNumber = tokenNumber;
        }

        public String getSlabDetails() {
            return slabDetails;
        }

        public String getSlabId() {
            return slabId;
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

        public void setSlabId(String slabId) {
            this.slabId = slabId;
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
