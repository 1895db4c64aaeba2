package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class getforgetpassotp_dto {

    @a_2
    @c_2("MOBILE_APPLICATION")
    private getforgetpassotp_dto.MOBILEAPPLICATION mOBILEAPPLICATION;

    public getforgetpassotp_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @a_2
        @c_2("userId")
        private String userId;
        @a_2
        @c_2("otp")
        private String otp;
        @a_2
        @c_2("password")
        private String password;
        @a_2
        @c_2("deviceId")
        private String deviceId;

        public MOBILEAPPLICATION() {
        }

        public MOBILEAPPLICATION(String userId, String otp, String password, String deviceId) {
            this.userId = userId;
            this.otp = otp;
            this.password=password;
            this.deviceId=deviceId;
        }


        public String getDeviceId() {
            return deviceId;
        }

        public String getOtp() {
            return otp;
        }

        public String getPassword() {
            return password;
        }

        public String getUserId() {
            return userId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setOtp(String otp) {
            this.otp = otp;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
