package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class pin_forgot_dto {
    @c_2("MOBILE_APPLICATION")
    @a_2
    private MOBILEAPPLICATION mOBILEAPPLICATION;


    public pin_forgot_dto(MOBILEAPPLICATION registrationDto) {
        this.mOBILEAPPLICATION = registrationDto;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }






    public static class MOBILEAPPLICATION {

        @c_2("userId")
        @a_2
        private String userId;
        @c_2("otp")
        @a_2
        private String otp;

        @c_2("transferPin")
        @a_2
        private String transferPin;

        @c_2("tokenNumber")
        @a_2
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String otp, String transferPin, String tokenNumber) {
            this.userId = userId;
            this.otp = otp;
            this.transferPin = transferPin;
            this.tokenNumber = tokenNumber;
        }

        public String getOtp() {
            return otp;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getTransferPin() {
            return transferPin;
        }

        public String getUserId() {
            return userId;
        }

        public void setOtp(String otp) {
            this.otp = otp;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setTransferPin(String transferPin) {
            this.transferPin = transferPin;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
