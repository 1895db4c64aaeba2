package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class get_mail_otp_req {
    @a_2
    @c_2("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;
    public get_mail_otp_req(MOBILEAPPLICATION MOBILEAPPLICATION) {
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
        @c_2("email")
        private String email;

        @a_2
        @c_2("otp")
        private String otp;

        public MOBILEAPPLICATION(String mobileNumber, String otp) {
            this.email = mobileNumber;
            this.otp = otp;

        }

        public String getMobileNumber() {
            return email;
        }

        public void setMobileNumber(String mobileNumber) {
            this.email = mobileNumber;
        }

        public String getOtp() {
            return otp;
        }

        public void setOtp(String otp) {
            this.otp = otp;
        }
    }
}
