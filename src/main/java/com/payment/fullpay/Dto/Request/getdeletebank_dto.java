/*
 * Builds a Gson request body that nests a user ID, an account number and a token number under the
 * key MOBILE_APPLICATION. The caller creates the nested object with its three-argument
 * constructor, passes it to the outer constructor and serializes the outer object. The setters can
 * change any value before that.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getdeletebank_dto {


    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private getdeletebank_dto.MOBILEAPPLICATION mOBILEAPPLICATION;

    public getdeletebank_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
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
        @SerializedName("accountNumber")
        private String accountNumber;
        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        /**
         * This is the nested class's only constructor, so every instance needs all three values at
         * once, in the order user ID, account number, token number.
         */
        public MOBILEAPPLICATION(String userId, String accountNumber, String tokenNumber) {
            this.userId = userId;
            this.accountNumber = accountNumber;
            this.tokenNumber=tokenNumber;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
