/*
 * Request body that sends only a user id and a token under "MOBILE_APPLICATION". No other lookup
 * key is included.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class get_paniddetails_dto {
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;
    public get_paniddetails_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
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
        @SerializedName("tokenNumber")
        private String tokenNumber;
        /**
         * Leaves both fields null so they can be set one at a time through the setters.
         */
        public MOBILEAPPLICATION(){};
        /**
         * The first argument is the user id and the second is the token. Both are strings, so
         * reversing them is not caught at compile time.
         */
        public MOBILEAPPLICATION(String userId,  String tokenNumber) {
            this.userId = userId;

            this.tokenNumber=tokenNumber;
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
