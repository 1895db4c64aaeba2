/*
 * Holds a small Gson request body with a user ID, an index and a token number nested under
 * MOBILE_APPLICATION. The index is a string, so the caller must convert a number first, for
 * example setIndex("0") rather than passing an int. The outer object only stores the nested one
 * and returns it through its getter.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getfundrcvhistory_dto {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private getfundrcvhistory_dto.MOBILEAPPLICATION mOBILEAPPLICATION;

    public getfundrcvhistory_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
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
        @SerializedName("index")
        private String index;
        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        public MOBILEAPPLICATION() {
        }

        /**
         * Stores the three values in the order user ID, index, token number, with no conversion.
         */
        public MOBILEAPPLICATION(String userId, String index, String tokenNumber) {
            this.userId = userId;
            this.index = index;
            this.tokenNumber = tokenNumber;
        }


        public String getIndex() {
            return index;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
