/*
 * Holds a JSON reply whose top-level object carries one MOBILE_APPLICATION object, which Gson
 * binds into the inner MobileApplication by matching each @SerializedName key exactly, case
 * included. Nothing is computed here. Callers read the nested object through getMobileApplication
 * and then its getters, and any key missing from the JSON leaves its field null.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetUpiRes {

    /**
     * Null when the reply has no MOBILE_APPLICATION key or it is JSON null, so check it before
     * reading nested fields. The fully qualified type names the same inner class declared below.
     */
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private com.payment.fullpay.Dto.Response.GetUpiRes.MobileApplication mobileApplication;

    public com.payment.fullpay.Dto.Response.GetUpiRes.MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public void setMobileApplication(com.payment.fullpay.Dto.Response.GetUpiRes.MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    /**
     * Non-static inner class, so building one by hand needs an enclosing instance, as in outer.new
     * MobileApplication(). The JSON must spell Message, OrderId, TotalAmount, TransactionAmount
     * and TransactionCharge with capitals, while the other keys begin lowercase.
     */
    public class MobileApplication {

        /**
         * A Float keeps about seven significant digits, so a balance of 12345678.9 is held as
         * 1.2345679E7.
         */
        @Expose
        @SerializedName("currentBalance")
        private Float currentBalance;
        @Expose
        @SerializedName("email")
        private String email;
        @Expose
        @SerializedName("key")
        private String key;
        @Expose
        @SerializedName("Message")
        private String message;
        @Expose
        @SerializedName("mobileNumber")
        private String mobileNumber;
        @Expose
        @SerializedName("OrderId")
        private String orderId;
        @Expose
        @SerializedName("outletName")
        private String outletName;
        @Expose
        @SerializedName("response")
        private String response;
        /**
         * TotalAmount and TransactionCharge are Integer while TransactionAmount is a String. A
         * fractional total such as 10.5 makes Gson's parse throw rather than round.
         */
        @Expose
        @SerializedName("TotalAmount")
        private Integer totalAmount;
        @Expose
        @SerializedName("TransactionAmount")
        private String transactionAmount;
        @Expose
        @SerializedName("TransactionCharge")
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
