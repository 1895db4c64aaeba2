/*
 * Models a JSON reply whose MOBILE_APPLICATION object is flat: a balance, status text and four
 * amount fields, with no nested groups. Every field is a String, so Gson stores numeric JSON
 * values as their text and callers parse them before arithmetic. Missing keys leave fields null.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SummaryPreRes {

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
     * Inner class in which Message is the only capitalised key. The c_commissionAmount and
     * c_transactionAmount keys bind to fields named without the underscore.
     */
    public class MobileApplication {

        @Expose
        @SerializedName("c_commissionAmount")
        private String cCommissionAmount;
        @Expose
        @SerializedName("c_transactionAmount")
        private String cTransactionAmount;
        @Expose
        @SerializedName("commissionAmount")
        private String commissionAmount;
        /**
         * currentBalance is text here, so a JSON 1500.75 is held as the string 1500.75 with no
         * rounding.
         */
        @Expose
        @SerializedName("currentBalance")
        private String currentBalance;
        @Expose
        @SerializedName("Message")
        private String message;
        @Expose
        @SerializedName("response")
        private String response;
        @Expose
        @SerializedName("transactionAmount")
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
