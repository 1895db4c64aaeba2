/*
 * Maps the JSON reply describing a recharge transaction onto Java objects through Gson. The root
 * holds one MOBILE_APPLICATION wrapper with a flat set of string fields: outcome and message,
 * transaction and debit/credit amounts, balance after the transaction, and several identifiers.
 * Nothing is computed; every amount is text the caller must parse.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Root type; a reply lacking the MOBILE_APPLICATION key leaves getMOBILEAPPLICATION() null.
 */
public class getmobilerechargeres_dto {
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION {

        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("transactionAmount")
        @Expose
        private String transactionAmount;
        /**
         * The field name ends in a doubled t but is bound to the JSON key crDrAmount; the
         * accessors follow the field spelling, getCrDrAmountt/setCrDrAmountt.
         */
        @SerializedName("crDrAmount")
        @Expose
        private String crDrAmountt;
        @SerializedName("currentBalance")
        @Expose
        private String currentBalance;
        /**
         * transactionId and transactionNumber are separate keys held as separate strings; nothing
         * here relates one to the other.
         */
        @SerializedName("transactionId")
        @Expose
        private String transactionId;
        @SerializedName("transactionNumber")
        @Expose
        private String transactionNumber;
        @SerializedName("rechargeStatus")
        @Expose
        private String rechargeStatus;
        @SerializedName("accountNumber")
        @Expose
        private String accountNumber;
        /**
         * Bound to the capitalised key "Message"; changing the annotation string, not the field
         * name, changes which key is read.
         */
        @SerializedName("Message")
        @Expose
        private String message;

        /**
         * liveId has a getter but no setter, so in the code shown it gets a value only when Gson
         * writes the field during parsing, and stays null if the key is absent.
         */
        @SerializedName("liveId")
        @Expose
        private String liveId;

        public String getResponse() {
            return response;
        }

        public void setResponse(String response) {
            this.response = response;
        }
        public String getCrDrAmountt() {
            return crDrAmountt;
        }

        public void setCrDrAmountt(String crDrAmountt) {
            this.crDrAmountt = crDrAmountt;
        }
        public String getTransactionAmount() {
            return transactionAmount;
        }

        public void setTransactionAmount(String transactionAmount) {
            this.transactionAmount = transactionAmount;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public void setCurrentBalance(String currentBalance) {
            this.currentBalance = currentBalance;
        }


        public String getTransactionId() {
            return transactionId;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public String getTransactionNumber() {
            return transactionNumber;
        }

        public void setTransactionNumber(String transactionNumber) {
            this.transactionNumber = transactionNumber;
        }

        public String getRechargeStatus() {
            return rechargeStatus;
        }

        public void setRechargeStatus(String rechargeStatus) {
            this.rechargeStatus = rechargeStatus;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }


        public String getLiveId() {
            return liveId;
        }

    }
}
