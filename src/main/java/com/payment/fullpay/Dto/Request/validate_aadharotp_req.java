package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class validate_aadharotp_req {

    public static class MOBILEAPPLICATION{
        @a_2
        @c_2("userId")
        private String userId;
        @a_2
        @c_2("requestId")
        private String requestId;
        @a_2
        @c_2("otp")
        private String otp;
        @a_2
        @c_2("tokenNumber")
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String requestId, String otp, String tokenNumber) {
            this.userId = userId;
            this.requestId = requestId;
            this.otp = otp;
            this.tokenNumber = tokenNumber;
        }

        public String getOtp() {
            return otp;
        }

        public String getRequestId() {
            return requestId;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setOtp(String otp) {
            this.otp = otp;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }


    @c_2("MOBILE_APPLICATION")
    @a_2
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public validate_aadharotp_req(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }
}
