/*
 * Holds a JSON request body with a user ID, a slab ID and a token number, all as strings, nested
 * under MOBILE_APPLICATION by the Gson SerializedName keys. The nested object is filled through
 * its constructor, or through the setters after the empty constructor. It is then handed to the
 * outer constructor, which only stores the reference.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getdenommarginlist_dto {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private getdenommarginlist_dto.MOBILEAPPLICATION mOBILEAPPLICATION;

    public getdenommarginlist_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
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
        @SerializedName("slabId")
        private String slabId;
        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        /**
         * Creates the object with all three fields null, ready to be filled by the setters.
         */
        public MOBILEAPPLICATION() {
        }

        /**
         * Parameter order is user ID, slab ID, token number. All three are strings, so a mix-up is
         * not caught at compile time.
         */
        public MOBILEAPPLICATION(String userId, String slabId, String tokenNumber ) {
            this.userId = userId;
            this.slabId = slabId;
            this.tokenNumber = tokenNumber;
        }


        public String getSlabId() {
            return slabId;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setSlabId(String slabId) {
            this.slabId = slabId;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
