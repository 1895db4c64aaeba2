/*
 * Builds the JSON body for a payout request: an outer object holding one record under
 * MOBILE_APPLICATION, with six strings for user, transaction mode, amount, account number,
 * transfer PIN and token. The caller fills the record through its constructor or setters, wraps
 * it, and serializes the outer object with Gson.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.SerializedName;

public class payout_dto {
    @SerializedName("MOBILE_APPLICATION")
    private MOBILE_APPLICATION MOBILE_APPLICATION;


    public payout_dto(payout_dto.MOBILE_APPLICATION registrationDto) {
        this.MOBILE_APPLICATION = registrationDto;
    }

    public payout_dto.MOBILE_APPLICATION getMOBILE_APPLICATION() {
        return MOBILE_APPLICATION;
    }

    public void setMOBILE_APPLICATION(payout_dto.MOBILE_APPLICATION MOBILE_APPLICATION) {
        this.MOBILE_APPLICATION = MOBILE_APPLICATION;
    }

    public static class MOBILE_APPLICATION {

        @SerializedName("userId")
        private String userId;
        @SerializedName("transactionMode")
        private String transactionMode;
        /**
         * Amount travels as a String, so the JSON carries it quoted exactly as the caller
         * formatted it, for example "250.00". Nothing here rounds or parses it.
         */
        @SerializedName("amount")
        private String amount;
        @SerializedName("accountNumber")
        private String accountNumber;
        @SerializedName("transferPin")
        private String transferPin;
        @SerializedName("tokenNumber")
        private String tokenNumber;

        public MOBILE_APPLICATION(String userId, String transactionMode, String amount, String accountNumber, String transferPin, String tokenNumber) {
            this.userId = userId;
            this.transactionMode = transactionMode;
            this.amount = amount;
            this.accountNumber = accountNumber;
            this.transferPin = transferPin;
            this.tokenNumber = tokenNumber;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getAmount() {
            return amount;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getTransactionMode() {
            return transactionMode;
        }

        public String getTransferPin() {
            return transferPin;
        }

        public String getUserId() {
            return userId;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setTransactionMode(String transactionMode) {
            this.transactionMode = transactionMode;
        }

        public void setTransferPin(String transferPin) {
            this.transferPin = transferPin;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
