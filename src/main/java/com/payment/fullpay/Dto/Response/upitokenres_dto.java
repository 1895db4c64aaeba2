/*
 * Gson model for a reply under MOBILE_APPLICATION holding an order id, a UPI id, amount, charge
 * and total strings, and the response/Message pair. The wrapper is built only with its payload,
 * while the nested class has just its implicit constructor and setters.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class upitokenres_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public upitokenres_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION {
        @SerializedName("OrderId")
        @Expose
        private String orderId;
        /**
         * Several fields are capitalised like their JSON keys, so their setters assign without
         * this and rely on the parameter differing in case, as upiId versus UpiId.
         */
        @SerializedName("UpiId")
        @Expose
        private String UpiId;
        /**
         * Amounts stay strings; to add them, parse first, e.g. new BigDecimal("100.00").add(new
         * BigDecimal("1.50")) gives 101.50. Nothing here checks that TotalAmount equals such a
         * sum.
         */
        @SerializedName("TransactionAmount")
        @Expose
        private String TransactionAmount;
        @SerializedName("TransactionCharge")
        @Expose
        private String TransactionCharge;
        @SerializedName("TotalAmount")
        @Expose
        private String TotalAmount;
        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("Message")
        @Expose
        private String message;

        public String getMessage() {
            return message;
        }

        public String getOrderId() {
            return orderId;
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

        public String getUpiId() {
            return UpiId;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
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

        public void setUpiId(String upiId) {
            UpiId = upiId;
        }
    }
}
