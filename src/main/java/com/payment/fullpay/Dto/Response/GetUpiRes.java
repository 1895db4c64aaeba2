package com.payment.fullpay.Dto.Response;

import i5.a_2;
import i5.c_2;

public class GetUpiRes {

    @a_2
    @c_2("MOBILE_APPLICATION")
    private com.payment.fullpay.Dto.Response.GetUpiRes.MobileApplication mobileApplication;

    public com.payment.fullpay.Dto.Response.GetUpiRes.MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public void setMobileApplication(com.payment.fullpay.Dto.Response.GetUpiRes.MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public class MobileApplication {

        @a_2
        @c_2("currentBalance")
        private Float currentBalance;
        @a_2
        @c_2("email")
        private String email;
        @a_2
        @c_2("key")
        private String key;
        @a_2
        @c_2("Message")
        private String message;
        @a_2
        @c_2("mobileNumber")
        private String mobileNumber;
        @a_2
        @c_2("OrderId")
        private String orderId;
        @a_2
        @c_2("outletName")
        private String outletName;
        @a_2
        @c_2("response")
        private String response;
        @a_2
        @c_2("TotalAmount")
        private Integer totalAmount;
        @a_2
        @c_2("TransactionAmount")
        private String transactionAmount;
        @a_2
        @c_2("TransactionCharge")
        private Integer transactionCharge;

        public Float getCurrentBalance() {
            return currentBalance;
        }

        public void setCurrentBalance(Float currentBalance) {
            this.currentBalance = currentBalance;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOutletName() {
            return outletName;
        }

        public void setOutletName(String outletName) {
            this.outletName = outletName;
        }

        public String getResponse() {
            return response;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public Integer getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(Integer totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public void setTransactionAmount(String transactionAmount) {
            this.transactionAmount = transactionAmount;
        }

        public Integer getTransactionCharge() {
            return transactionCharge;
        }

        public void setTransactionCharge(Integer transactionCharge) {
            this.transactionCharge = transactionCharge;
        }

    }
}
