/*
 * Models a JSON reply to a single operation: a "MOBILE_APPLICATION" object with status, message,
 * two balances and the identifiers bcId, merchantPin, superMerchantId, transactionId and
 * transactionNumber, with no nested list. Gson fills the fields through their @SerializedName
 * keys, and callers reach them via getMobileApplication followed by the inner getters.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class balenquiryRes {
    /**
     * Null until a reply with the "MOBILE_APPLICATION" key is parsed or the setter is called, so
     * callers must check it first.
     */
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MobileApplication mobileApplication;

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public void setMobileApplication(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    /**
     * Every value is a String, so either balance must be parsed before arithmetic. aepsBalance and
     * currentBalance are separate keys that nothing here keeps in step.
     */
    public class MobileApplication {
        @Expose
        @SerializedName("response")
        private String response;
        @Expose
        @SerializedName("currentBalance")
        private String currentBalance;
        @Expose
        @SerializedName("bcId")
        private String bcId;
        /**
         * The key "Message" is capitalized, so only this annotation links it to the lowercase
         * field.
         */
        @Expose
        @SerializedName("Message")
        private String message;
        @Expose
        @SerializedName("merchantPin")
        private String merchantPin;
        @Expose
        @SerializedName("superMerchantId")
        private String superMerchantId;
        /**
         * transactionId and transactionNumber come from two distinct keys and are stored
         * independently.
         */
        @Expose
        @SerializedName("transactionId")
        private String transactionId;
        @Expose
        @SerializedName("transactionNumber")
        private String transactionNumber;
        @Expose
        @SerializedName("aepsBalance")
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
