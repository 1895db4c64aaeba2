package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class getupdatemob_dto {

        @a_2
        @c_2("MOBILE_APPLICATION")
        private getupdatemob_dto.MOBILEAPPLICATION mOBILEAPPLICATION;

        /**
         *
         * @param mOBILEAPPLICATION
         */
        public getupdatemob_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
        @c_2("mobileNumber")
        private String mobileNumber;

        @a_2
        @c_2("newMobileOtp")
        private String newMobileOtp;

        @a_2
        @c_2("oldMobileOtp")
        private String oldMobileOtp;

        @a_2
        @c_2("tokenNumber")
        private String tokenNumber;

        /**
         *
         * @param mobileNumber
         * @param newMobileOtp
         * @param oldMobileOtp
         * @param tokenNumber
         * @param userId
         */
        public MOBILEAPPLICATION(String userId, String mobileNumber, String newMobileOtp, String oldMobileOtp, String tokenNumber) {
            super();
            this.userId = userId;
            this.mobileNumber = mobileNumber;
            this.newMobileOtp = newMobileOtp;
            this.oldMobileOtp = oldMobileOtp;
            this.tokenNumber = tokenNumber;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getNewMobileOtp() {
            return newMobileOtp;
        }

        public String getOldMobileOtp() {
            return oldMobileOtp;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public void setNewMobileOtp(String newMobileOtp) {
            this.newMobileOtp = newMobileOtp;
        }

        public void setOldMobileOtp(String oldMobileOtp) {
            this.oldMobileOtp = oldMobileOtp;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
