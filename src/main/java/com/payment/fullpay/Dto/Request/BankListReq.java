package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class BankListReq {

    @c_2("MOBILE_APPLICATION")
    @a_2
    private MobileApplication mobileApplication;

    public BankListReq(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public void setMobileApplication(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }


    public static class MobileApplication {

        @c_2("userId")
        @a_2
        private String userId;
        @c_2("bankType")
        @a_2
        private String bankType;
        @c_2("tokenNumber")
        @a_2
        private String tokenNumber;

        public MobileApplication(String userId, String bankType, String tokenNumber) {
            this.userId = userId;
            this.bankType = bankType;
            this.tokenNumber = tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getBankType() {
            return bankType;
        }

        public void setBankType(String bankType) {
            this.bankType = bankType;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }
    }
}
