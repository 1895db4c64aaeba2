package com.payment.fullpay.Dto.Response;

import i5.a_2;
import i5.c_2;

public class SummaryPreRes {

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
        @c_2("c_commissionAmount")
        private String cCommissionAmount;
        @a_2
        @c_2("c_transactionAmount")
        private String cTransactionAmount;
        @a_2
        @c_2("commissionAmount")
        private String commissionAmount;
        @a_2
        @c_2("currentBalance")
        private String currentBalance;
        @a_2
        @c_2("Message")
        private String message;
        @a_2
        @c_2("response")
        private String response;
        @a_2
        @c_2("transactionAmount")
        private String transactionAmount;

        public String getCommissionAmount() {
            return commissionAmount;
        }

        public void setCommissionAmount(String commissionAmount) {
            this.commissionAmount = commissionAmount;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public void setCurrentBalance(String currentBalance) {
            this.currentBalance = currentBalance;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getResponse() {
            return response;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public void setTransactionAmount(String transactionAmount) {
            this.transactionAmount = transactionAmount;
        }

        public String getcCommissionAmount() {
            return cCommissionAmount;
        }

        public void setcCommissionAmount(String cCommissionAmount) {
            this.cCommissionAmount = cCommissionAmount;
        }

        public String getcTransactionAmount() {
            return cTransactionAmount;
        }

        public void setcTransactionAmount(String cTransactionAmount) {
            this.cTransactionAmount = cTransactionAmount;
        }

    }
}
