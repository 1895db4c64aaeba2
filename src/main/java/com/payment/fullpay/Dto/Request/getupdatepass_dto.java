/*
 * Request body for changing a password. The nested record carries userId, the current password,
 * the new password and tokenNumber, and the outer object puts it under MOBILE_APPLICATION for
 * Gson. The caller builds the record with its four-argument constructor, wraps it, and serializes
 * the wrapper, so both password strings appear as plain JSON string values in one body.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getupdatepass_dto {

        /**
         * Gson writes this field directly. If it is null, default settings drop the
         * MOBILE_APPLICATION key.
         */
        @Expose
        @SerializedName("MOBILE_APPLICATION")
        private getupdatepass_dto.MOBILEAPPLICATION mOBILEAPPLICATION;

        /**
         *
         * @param mOBILEAPPLICATION
         */
        public getupdatepass_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
     * Static, so Gson can create it alone. With no no-args constructor, Gson allocates it without
     * running the constructor below, and unlisted fields stay null.
     */
    public static class MOBILEAPPLICATION {

        @Expose
        @SerializedName("userId")
        private String userId;

        @Expose
        @SerializedName("password")
        private String password;

        @Expose
        @SerializedName("newPassword")
        private String newPassword;

        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        /**
         *
         * @param password
         * @param newPassword
         * @param tokenNumber
         * @param userId
         */
        public MOBILEAPPLICATION(String userId, String password, String newPassword, String tokenNumber) {
            // password and newPassword are adjacent String parameters. Reversing them compiles and
            // sends each value under the other's key.
            super();
            this.userId = userId;
            this.password = password;
            this.newPassword = newPassword;
            this.tokenNumber = tokenNumber;
        }

        public String getNewPassword() {
            return newPassword;
        }

        public String getPassword() {
            return password;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setNewPassword(String newPassword) {
            this.newPassword = newPassword;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
