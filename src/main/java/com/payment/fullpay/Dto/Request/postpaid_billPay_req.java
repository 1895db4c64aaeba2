/*
 * Builds a JSON body with user, operator, state, option1, amount, reference, transfer PIN and
 * token values, all Strings, nested under MOBILE_APPLICATION. It repeats the userId, operatorId,
 * option1, amount and tokenNumber keys of postpaidbill_fetch_req and adds stateId, referenceId and
 * transferPin. Callers build the record either with the full constructor or with the empty one
 * plus setters, then wrap it in the outer class for Gson.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class postpaid_billPay_req {
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;


    public postpaid_billPay_req(MOBILEAPPLICATION registrationDto) {
        this.mOBILEAPPLICATION = registrationDto;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }






    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;

        @SerializedName("operatorId")
        @Expose
        private String operatorId;
        @SerializedName("stateId")
        @Expose
        private String stateId;
        @SerializedName("option1")
        @Expose
        private String option1;
        /**
         * referenceId comes only from the caller; this class neither creates nor checks it.
         */
        @SerializedName("referenceId")
        @Expose
        private String referenceId;
        @SerializedName("transferPin")
        @Expose
        private String transferPin;

        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Lets Gson or a caller create the record empty and set values one at a time. Values never
         * set stay null.
         */
        public MOBILEAPPLICATION() {
        }

        /**
         * Parameter order differs from field order: amount is the fifth argument, ahead of
         * referenceId and transferPin, although its field is declared after them. For example,
         * ("u1","op7","s3","9876","499","ref55","1234","t9") sets amount to "499", referenceId to
         * "ref55" and transferPin to "1234".
         */
        public MOBILEAPPLICATION(String userId, String operatorId, String stateId, String option1, String amount, String referenceId, String transferPin, String tokenNumber) {
            this.userId = userId;
            this.operatorId = operatorId;
            this.stateId = stateId;
            this.option1 = option1;
            this.referenceId = referenceId;
            this.transferPin = transferPin;
            this.amount = amount;
            this.tokenNumber = tokenNumber;
        }


        public String getAmount() {
            return amount;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public String getOption1() {
            return option1;
        }

        public String getReferenceId() {
            return referenceId;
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

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public void setOption1(String option1) {
            this.option1 = option1;
        }

        public void setReferenceId(String referenceId) {
            this.referenceId = referenceId;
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
