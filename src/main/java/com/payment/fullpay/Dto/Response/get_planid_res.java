package com.payment.fullpay.Dto.Response;

import i5.a_2;
import i5.c_2;

public class get_planid_res {

    @a_2
    @c_2("MOBILE_APPLICATION")
    private MobileApplication mobileApplication;

    public get_planid_res() {
    }

    public get_planid_res(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public void setMobileApplication(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public class MobileApplication {

        @a_2
        @c_2("Message")
        private String message;
        @a_2
        @c_2("couponAmount")
        private String couponAmount;
        @a_2
        @c_2("couponOperatorId")
        private String couponOperatorId;
        @a_2
        @c_2("currentBalance")
        private Float currentBalance;
        @a_2
        @c_2("isTransferPin")
        private String isTransferPin;
        @a_2
        @c_2("registrationForm")
        private String registrationForm;
        @a_2
        @c_2("response")
        private String response;
        @a_2
        @c_2("operatorId")
        private String operatorId;
        @a_2
        @c_2("serviceAmount")
        private String serviceAmount;
        @a_2
        @c_2("transactionId")
        private String transactionId;

        public String getCouponAmount() {
            return couponAmount;
        }

        public String getCouponOperatorId() {
            return couponOperatorId;
        }

        public Float getCurrentBalance() {
            return currentBalance;
        }

        public String getIsTransferPin() {
            return isTransferPin;
        }

        public String getMessage() {
            return message;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public String getRegistrationForm() {
            return registrationForm;
        }

        public String getResponse() {
            return response;
        }

        public String getServiceAmount() {
            return serviceAmount;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        public void setCouponOperatorId(String couponOperatorId) {
            this.couponOperatorId = couponOperatorId;
        }

        public void setCurrentBalance(Float currentBalance) {
            this.currentBalance = currentBalance;
        }

        public void setIsTransferPin(String isTransferPin) {
            this.isTransferPin = isTransferPin;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public void setRegistrationForm(String registrationForm) {
            this.registrationForm = registrationForm;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public void setServiceAmount(String serviceAmount) {
            this.serviceAmount = serviceAmount;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

    }

}
