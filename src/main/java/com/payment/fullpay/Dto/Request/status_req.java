/*
 * Builds a Gson request body that sends a transactionId with a status, card number, balance and
 * bank name, plus userId and tokenNumber, under MOBILE_APPLICATION. The subclass status_req_cw
 * reuses this exact shape by inheritance.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class status_req {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MobileApplication mobileApplication;

    public status_req(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    /**
     * Public and static, so callers name it status_req.MobileApplication, and code inside a
     * subclass can use just MobileApplication.
     */
    public static class MobileApplication {

        @Expose
        @SerializedName("userId")
        private String userId;
        @Expose
        @SerializedName("transactionId")
        private String transactionId;
        @Expose
        @SerializedName("status")
        private String status;
        @Expose
        @SerializedName("cardNumber")
        private String cardNumber;
        /**
         * balance is sent as a string exactly as passed, so "150.00" stays "150.00"; no rounding
         * or number formatting happens here.
         */
        @Expose
        @SerializedName("balance")
        private String balance;
        @Expose
        @SerializedName("bankName")
        private String bankName;
        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        /**
         * The order is userId, transactionId, status, cardNumber, balance, bankName, tokenNumber;
         * all are Strings, so a misordered call still compiles.
         */
        public MobileApplication(String userId, String transactionId, String status, String cardNumber, String balance, String bankName, String tokenNumber) {
            this.userId = userId;
            this.transactionId = transactionId;
            this.status = status;
            this.cardNumber = cardNumber;
            this.balance = balance;
            this.bankName = bankName;
            this.tokenNumber = tokenNumber;
        }
    }
}
