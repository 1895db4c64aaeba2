package com.payment.fullpay.Dto.Response;

import i5.a_2;
import i5.c_2;

public class OtpResponse {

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
        @c_2("aepsBalance")
        private String aepsBalance;
        @a_2
        @c_2("currentBalance")
        private String currentBalance;
        @a_2
        @c_2("dmtBalance")
        private String dmtBalance;
        @a_2
        @c_2("encodeFPTxnId")
        private String encodeFPTxnId;
        @a_2
        @c_2("Message")
        private String message;
        @a_2
        @c_2("primaryKeyId")
        private String primaryKeyId;
        @a_2
        @c_2("response")
        private String response;

        public String getAepsBalance() {
            return aepsBalance;
        }

        public void setAepsBalance(String aepsBalance) {
            this.aepsBalance = aepsBalance;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public void setCurrentBalance(String currentBalance) {
            this.currentBalance = currentBalance;
        }

        public String getDmtBalance() {
            return dmtBalance;
        }

        public void setDmtBalance(String dmtBalance) {
            this.dmtBalance = dmtBalance;
        }

        public String getEncodeFPTxnId() {
            return encodeFPTxnId;
        }

        public void setEncodeFPTxnId(String encodeFPTxnId) {
            this.encodeFPTxnId = encodeFPTxnId;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getPrimaryKeyId() {
            return primaryKeyId;
        }

        public void setPrimaryKeyId(String primaryKeyId) {
            this.primaryKeyId = primaryKeyId;
        }

        public String getResponse() {
            return response;
        }

        public void setResponse(String response) {
            this.response = response;
        }

    }
}
