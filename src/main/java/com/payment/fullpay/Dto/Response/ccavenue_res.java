package com.payment.fullpay.Dto.Response;

import i5.JsonField;
import i5.JsonName;

public class ccavenue_res {
    @JsonField
    @JsonName("MOBILE_APPLICATION")
    private MobileApplication mobileApplication;

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public void setMobileApplication(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public class MobileApplication {

        @JsonField
        @JsonName("Access_code")
        private String Access_code;
        @JsonField
        @JsonName("cancel_url")
        private String cancel_url;
        @JsonField
        @JsonName("currentBalance")
        private Double currentBalance;
        @JsonField
        @JsonName("Email")
        private String Email;
        @JsonField
        @JsonName("Enc_val")
        private String Enc_val;
        @JsonField
        @JsonName("Message")
        private String message;
        @JsonField
        @JsonName("Mobile")
        private String Mobile;
        @JsonField
        @JsonName("OrderId")
        private String orderId;
        @JsonField
        @JsonName("redirect_url")
        private String redirect_url;
        @JsonField
        @JsonName("response")
        private String response;
        @JsonField
        @JsonName("TotalAmount")
        private String TotalAmount;
        @JsonField
        @JsonName("TransactionAmount")
        private String TransactionAmount;
        @JsonField
        @JsonName("TransactionCharge")
        private String TransactionCharge;

        public String getAccess_code() {
            return Access_code;
        }

        public String getCancel_url() {
            return cancel_url;
        }

        public Double getCurrentBalance() {
            return currentBalance;
        }

        public String getEmail() {
            return Email;
        }

        public String getEnc_val() {
            return Enc_val;
        }

        public String getMessage() {
            return message;
        }

        public String getMobile() {
            return Mobile;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getRedirect_url() {
            return redirect_url;
        }

        public String getResponse() {
            return response;
        }

        public String getTotalAmount() {
            return TotalAmount;
        }

        public String getTransactionAmount() {
            return TransactionAmount;
        }

        public String getTransactionCharge() {
            return TransactionCharge;
        }

        public void setAccess_code(String access_code) {
            Access_code = access_code;
        }

        public void setCancel_url(String cancel_url) {
            this.cancel_url = cancel_url;
        }

        public void setCurrentBalance(Double currentBalance) {
            this.currentBalance = currentBalance;
        }

        public void setEmail(String email) {
            Email = email;
        }

        public void setEnc_val(String enc_val) {
            Enc_val = enc_val;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setMobile(String mobile) {
            Mobile = mobile;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setRedirect_url(String redirect_url) {
            this.redirect_url = redirect_url;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public void setTotalAmount(String totalAmount) {
            TotalAmount = totalAmount;
        }

        public void setTransactionAmount(String transactionAmount) {
            TransactionAmount = transactionAmount;
        }

        public void setTransactionCharge(String transactionCharge) {
            TransactionCharge = transactionCharge;
        }
    }
}
