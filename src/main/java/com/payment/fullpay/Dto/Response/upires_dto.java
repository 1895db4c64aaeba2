/*
 * Gson model for a payment reply under MOBILE_APPLICATION: identifiers, request amount, charge,
 * total, date, payment status, balance and a response/Message pair, all held as Strings. The
 * wrapper has only a one-argument constructor, while the nested class declares none and relies on
 * the implicit one plus setters.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class upires_dto {
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public upires_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION {

        /**
         * These keys are capitalised (TransactionId, RequestAmount and so on) while response and
         * Message are not; Gson matches keys case-sensitively, so the annotation text must match
         * the server exactly.
         */
        @SerializedName("TransactionId")
        @Expose
        private String transactionId;
        @SerializedName("TransactionNumber")
        @Expose
        private String transactionNumber;
        @SerializedName("RequestAmount")
        @Expose
        private String requestAmount;
        /**
         * Capitalised field; setTransactionCharge assigns it without this because the parameter
         * name differs only in case.
         */
        @SerializedName("TransactionCharge")
        @Expose
        private String TransactionCharge;
        /**
         * Taken from the server, not computed here: RequestAmount "100" and TransactionCharge "2"
         * are never summed into "102" by this class.
         */
        @SerializedName("TotalAmount")
        @Expose
        private String totalAmount;
        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("Message")
        @Expose
        private String message;
        @SerializedName("date")
        @Expose
        private String date;
        /**
         * Held apart from response; the class keeps both strings and does not reconcile them.
         */
        @SerializedName("PaymentStatus")
        @Expose
        private String paymentStatus;
        @SerializedName("currentBalance")
        @Expose
        private String currentBalance;

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getDate() {
            return date;
        }

        public String getMessage() {
            return message;
        }

        public String getPaymentStatus() {
            return paymentStatus;
        }

        public String getRequestAmount() {
            return requestAmount;
        }

        public String getResponse() {
            return response;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getTransactionCharge() {
            return TransactionCharge;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public String getTransactionNumber() {
            return transactionNumber;
        }

        public void setCurrentBalance(String currentBalance) {
            this.currentBalance = currentBalance;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setPaymentStatus(String paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        public void setRequestAmount(String requestAmount) {
            this.requestAmount = requestAmount;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setTransactionCharge(String transactionCharge) {
            TransactionCharge = transactionCharge;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public void setTransactionNumber(String transactionNumber) {
            this.transactionNumber = transactionNumber;
        }
    }
}
