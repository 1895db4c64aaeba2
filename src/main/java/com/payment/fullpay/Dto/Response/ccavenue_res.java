/*
 * Carries a Gson-parsed reply describing a payment order. Under the MOBILE_APPLICATION key, one
 * flat object holds an order id, an access code, an encoded value, redirect and cancel URLs,
 * contact details and the amounts involved. There are no nested lists, and callers read each value
 * through getMobileApplication() and the matching getter. Some JSON keys start with a capital
 * letter and others do not, and each field must keep its exact key because Gson compares names
 * case-sensitively.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ccavenue_res {
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MobileApplication mobileApplication;

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public void setMobileApplication(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public class MobileApplication {

        /**
         * Fields such as Access_code and Email use capitalised Java names to mirror their keys.
         * Their setters assign them without this., which works because the parameter names start
         * lowercase and so do not shadow the fields.
         */
        @Expose
        @SerializedName("Access_code")
        private String Access_code;
        @Expose
        @SerializedName("cancel_url")
        private String cancel_url;
        /**
         * Unlike the amount fields below, the balance is numeric; Double holds about fifteen
         * significant digits, so a value like 98765.43 reads back unchanged.
         */
        @Expose
        @SerializedName("currentBalance")
        private Double currentBalance;
        @Expose
        @SerializedName("Email")
        private String Email;
        /**
         * Held exactly as received; nothing here decodes or alters it.
         */
        @Expose
        @SerializedName("Enc_val")
        private String Enc_val;
        @Expose
        @SerializedName("Message")
        private String message;
        @Expose
        @SerializedName("Mobile")
        private String Mobile;
        @Expose
        @SerializedName("OrderId")
        private String orderId;
        @Expose
        @SerializedName("redirect_url")
        private String redirect_url;
        @Expose
        @SerializedName("response")
        private String response;
        /**
         * TotalAmount, TransactionAmount and TransactionCharge are all strings. Any check that a
         * total equals amount plus charge, such as "105.00" against "100.00" plus "5.00", has to
         * parse them first, and this class does not compare them.
         */
        @Expose
        @SerializedName("TotalAmount")
        private String TotalAmount;
        @Expose
        @SerializedName("TransactionAmount")
        private String TransactionAmount;
        @Expose
        @SerializedName("TransactionCharge")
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
