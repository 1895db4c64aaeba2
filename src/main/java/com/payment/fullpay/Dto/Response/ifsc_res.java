package com.payment.fullpay.Dto.Response;

import i5.a_2;
import i5.c_2;

public class ifsc_res {
    @a_2
    @c_2("MOBILE_APPLICATION")
    private MobileApplication mobileApplication;

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public void setMobileApplication(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public class MobileApplication {

        @a_2
        @c_2("dmtBalance")
        private Integer dmtBalance;
        @a_2
        @c_2("IFSC")
        private String ifsc;
        @a_2
        @c_2("Message")
        private String message;
        @a_2
        @c_2("response")
        private String response;

        public Integer getDmtBalance() {
            return dmtBalance;
        }

        public String getIfsc() {
            return ifsc;
        }

        public String getMessage() {
            return message;
        }

        public String getResponse() {
            return response;
        }

        public void setDmtBalance(Integer dmtBalance) {
            this.dmtBalance = dmtBalance;
        }

        public void setIfsc(String ifsc) {
            this.ifsc = ifsc;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setResponse(String response) {
            this.response = response;
        }

    }
}
