/*
 * Carries a user's message, along with the user id and token, as a Gson-serialised JSON body
 * nested one level under MOBILE_APPLICATION. The nested object has no no-arg constructor, so code
 * that builds it must supply all three values at once and can change them later through the
 * setters.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getaddcallme_dto {
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getaddcallme_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
        @SerializedName("message")
        private String message;
        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;


        /**
         * All three arguments are Strings bound by position, so swapping userId and message still
         * compiles but sends each value under the other's key.
         */
        public MOBILEAPPLICATION(String userId, String message, String tokenNumber) {
            this.userId = userId;
            this.message = message;
            this.tokenNumber = tokenNumber;
        }
        /**
         * Gson reads and writes the fields directly, so these accessors serve Java callers only
         * and do not shape the JSON.
         */
        public String getMessage() {
            return message;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
        
        

    }
}
