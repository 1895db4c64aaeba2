package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class getupdatepass_dto {

        @a_2
        @c_2("MOBILE_APPLICATION")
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

    public static class MOBILEAPPLICATION {

        @a_2
        @c_2("userId")
        private String userId;

        @a_2
        @c_2("password")
        private String password;

        @a_2
        @c_2("newPassword")
        private String newPassword;

        @a_2
        @c_2("tokenNumber")
        private String tokenNumber;

        /**
         *
         * @param password
         * @param newPassword
         * @param tokenNumber
         * @param userId
         */
        public MOBILEAPPLICATION(String userId, String password, String newPassword, String tokenNumber) {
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
