/*
 * Carries a payment request body for Gson: a nested object under MOBILE_APPLICATION with the user
 * ID, account number, operator ID, amount, state ID, transfer PIN and token number. Every value,
 * including the amount, is a string that is stored and returned without checks. The caller
 * therefore decides its format, and the JSON holds it as a quoted string. The caller fills the
 * nested object through the seven-argument constructor or the setters, then passes it to the outer
 * constructor before serializing.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getelectricity_dto {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private getelectricity_dto.MOBILEAPPLICATION mOBILEAPPLICATION;

    public getelectricity_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @Expose
        @SerializedName("userId")
        private String userId;
        @Expose
        @SerializedName("accountNumber")
        private String accountNumber;
        @Expose
        @SerializedName("operatorId")
        private String operatorId;
        /**
         * Kept as text, so a value such as "150.00" is written exactly as given, with no rounding
         * or numeric check here.
         */
        @Expose
        @SerializedName("amount")
        private String amount;
        @Expose
        @SerializedName("stateId")
        private String stateId;
        /**
         * Written into the JSON as plain text like every other field; this class does nothing else
         * with it.
         */
        @Expose
        @SerializedName("transferPin")
        private String transferPin;
        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        public MOBILEAPPLICATION() {
        }

        /**
         * Takes seven string parameters in the order user ID, account number, operator ID, amount,
         * state ID, transfer PIN, token number. Because the types all match, a mistake in order is
         * not caught at compile time.
         */
        public MOBILEAPPLICATION(String userId, String accountNumber, String operatorId, String amount, String stateId, String transferPin, String tokenNumber ) {
            this.userId = userId;
            this.accountNumber = accountNumber;
            this.operatorId = operatorId;
            this.amount = amount;
            this.stateId=stateId;
            this.transferPin=transferPin;
            this.tokenNumber=tokenNumber;
        }


        public String getAccountNumber() {
            return accountNumber;
        }

        public String getAmount() {
            return amount;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public String getStateId() {
            return stateId;
        }

        public String getTokenNumber() {
            return tokenNumber;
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

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public void setStateId(String stateId) {
            this.stateId = stateId;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setTransferPin(String transferPin) {
            this.transferPin = transferPin;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
