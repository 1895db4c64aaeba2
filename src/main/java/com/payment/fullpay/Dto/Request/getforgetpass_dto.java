package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class getforgetpass_dto {

    @a_2
    @c_2("MOBILE_APPLICATION")
    private getforgetpass_dto.MOBILEAPPLICATION mOBILEAPPLICATION;

    public getforgetpass_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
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
        @c_2("emailId")
        private String emailId;
        @a_2
        @c_2("deviceId")
        private String deviceId;

        public MOBILEAPPLICATION() {
        }

        public MOBILEAPPLICATION(String emailId,String deviceId) {
            this.emailId = emailId;
            this.deviceId= deviceId;
        }


        public String getDeviceId() {
            return deviceId;
        }

        public String getemailId() {
            return emailId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setemailId(String emailId) {
            this.emailId = emailId;
        }
    }
}
