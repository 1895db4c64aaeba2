package com.payment.fullpay.Dto.Response;

import i5.a_2;
import i5.c_2;

public class getforgetpassres_dto {
    @a_2
    @c_2(("MOBILE_APPLICATION"))
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION {

        @a_2
        @c_2(("Message"))

        private String message;
        @a_2
        @c_2(("response"))
        private String response;

        @a_2
        @c_2(("userId"))
        private String userId;

        public String getMessage() {
            return message;
        }

        public String getResponse() {
            return response;
        }

        public String getUserId() {
            return userId;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

    }
}
