package com.payment.fullpay.Dto.Response;

import i5.FieldMarker;
import i5.FieldName;

public class balenquiryRes {
    @FieldMarker
    @FieldName("MOBILE_APPLICATION")
    private MobileApplication mobileApplication;

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public void setMobileApplication(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public class MobileApplication {
        @FieldMarker
        @FieldName("response")
        private String response;
        @FieldMarker
        @FieldName("currentBalance")
        private String currentBalance;
        @FieldMarker
        @FieldName("bcId")
        private String bcId;
        @FieldMarker
        @FieldName("Message")
        private String message;
        @FieldMarker
        @FieldName("merchantPin")
        private String merchantPin;
        @FieldMarker
        @FieldName("superMerchantId")
        private String superMerchantId;
        @FieldMarker
        @FieldName("transactionId")
        private String transactionId;
        @FieldMarker
        @FieldName("transactionNumber")
        private String transactionNumber;
        @FieldMarker
        @FieldName("aepsBalance")
        private String aepsBalance;

        public String getAepsBalance() {
            return aepsBalance;
        }

        public String getBcId() {
            return bcId;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getMerchantPin() {
            return merchantPin;
        }

        public String getMessage() {
            return message;
        }

        public String getResponse() {
            return response;
        }

        public String getSuperMerchantId() {
            return superMerchantId;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public String getTransactionNumber() {
            return transactionNumber;
        }

        public void setAepsBalance(String aepsBalance) {
            this.aepsBalance = aepsBalance;
        }

        public void setBcId(String bcId) {
            this.bcId = bcId;
        }

        public void setCurrentBalance(String currentBalance) {
            this.currentBalance = currentBalance;
        }

        public void setMerchantPin(String merchantPin) {
            this.merchantPin = merchantPin;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public void setSuperMerchantId(String superMerchantId) {
            this.superMerchantId = superMerchantId;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public void setTransactionNumber(String transactionNumber) {
            this.transactionNumber = transactionNumber;
        }
    }


}
