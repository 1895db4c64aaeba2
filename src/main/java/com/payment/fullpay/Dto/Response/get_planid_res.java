/*
 * Holds a JSON reply whose top-level key "MOBILE_APPLICATION" Gson maps onto the nested
 * MobileApplication holder. The holder keeps the status fields "response" and "Message", coupon
 * and service amounts, operator and transaction ids, a transfer-PIN flag and a registration-form
 * value, all as sent. Only "currentBalance" is read as a number. Callers fetch the holder with
 * getMobileApplication first and then read its getters.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class get_planid_res {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MobileApplication mobileApplication;

    /**
     * Leaves mobileApplication null, so getMobileApplication returns null until a setter or the
     * parser fills it.
     */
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

    /**
     * Non-static inner class: each instance holds a hidden reference to an enclosing
     * get_planid_res, so code that builds one by hand must write outer.new MobileApplication().
     */
    public class MobileApplication {

        @Expose
        @SerializedName("Message")
        private String message;
        /**
         * Amounts and ids stay Strings exactly as sent; for example "10.50" stays "10.50" and must
         * be parsed before any arithmetic.
         */
        @Expose
        @SerializedName("couponAmount")
        private String couponAmount;
        @Expose
        @SerializedName("couponOperatorId")
        private String couponOperatorId;
        /**
         * Boxed Float, so an absent key leaves it null rather than 0. Gson accepts a JSON number
         * or a numeric string here, and a non-numeric value fails the whole parse.
         */
        @Expose
        @SerializedName("currentBalance")
        private Float currentBalance;
        @Expose
        @SerializedName("isTransferPin")
        private String isTransferPin;
        @Expose
        @SerializedName("registrationForm")
        private String registrationForm;
        @Expose
        @SerializedName("response")
        private String response;
        @Expose
        @SerializedName("operatorId")
        private String operatorId;
        @Expose
        @SerializedName("serviceAmount")
        private String serviceAmount;
        @Expose
        @SerializedName("transactionId")
        private String transactionId;

        /**
         * Getters and setters pass values through unchanged with no checks, so nulls from the JSON
         * reach callers as null.
         */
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
