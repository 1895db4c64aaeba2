/*
 * Request body that names a slab by its id, along with the user id and token, under
 * "MOBILE_APPLICATION". The inner object is either built empty and filled by setters, or built all
 * at once, then wrapped by the outer constructor.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class get_payoutSlabmarginlist_dto {
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;
    public get_payoutSlabmarginlist_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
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
         * Starts with userId, slabId and tokenNumber all null. Under Gson's default settings, any
         * of them left unset is dropped from the JSON.
         */
        public MOBILEAPPLICATION(){};
        /**
         * The order is userId, slabId, tokenNumber. For example, ("u1", "4", "t") serializes to
         * {"userId":"u1","slabId":"4","tokenNumber":"t"}.
         */
        public MOBILEAPPLICATION(String userId, String slabId, String tokenNumber) {
            this.userId = userId;
            this.slabId = slabId;
            this.tokenNumber = tokenNumber;
        }

        public String getSlabId() {
            return slabId;
        }

        public void setSlabId(String slabId) {
            this.slabId = slabId;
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
