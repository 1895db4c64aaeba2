/*
 * Gathers the details of a beneficiary account into an object that Gson can map to JSON. The outer
 * class wraps one nested MOBILEAPPLICATION record under the key "MOBILE_APPLICATION", so
 * serializing it gives {"MOBILE_APPLICATION": {"userId": ..., "accountName": ..., ...}}. Callers
 * build the record with its six-argument constructor and then hand it to the wrapper constructor.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class addexpressbeneficiary_dto {


    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private addexpressbeneficiary_dto.MOBILEAPPLICATION mOBILEAPPLICATION;

    /**
     * Keeps the reference as given, with no null check. A null record leaves the key out when Gson
     * runs with its default of skipping null fields.
     */
    public addexpressbeneficiary_dto(addexpressbeneficiary_dto.MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("accountName")
        @Expose
        private String accountName;
        @SerializedName("ifscCode")
        @Expose
        private String ifscCode;
        @SerializedName("accountNumber")
        @Expose
        private String accountNumber;
        @SerializedName("bankId")
        @Expose
        private String bankId;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * The arguments are positional Strings in the order userId, accountName, ifscCode,
         * accountNumber, bankId, tokenNumber. Swapping two of them, such as ifscCode and
         * accountNumber, still compiles.
         */
        public MOBILEAPPLICATION(String userId, String accountName, String ifscCode, String accountNumber, String bankId, String tokenNumber) {
            this.userId = userId;
            this.accountName = accountName;
            this.ifscCode = ifscCode;
            this.accountNumber = accountNumber;
            this.bankId = bankId;
            this.tokenNumber = tokenNumber;
        }

        public String getAccountName() {
            return accountName;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getBankId() {
            return bankId;
        }

        public String getIfscCode() {
            return ifscCode;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

        public void setIfscCode(String ifscCode) {
            this.ifscCode = ifscCode;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    /**
     * Returns the held record itself, so calling its setters changes what the wrapper serializes
     * next.
     */
    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

}
