package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class getelectricity_dto {

    @a_2
    @c_2("MOBILE_APPLICATION")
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

        @a_2
        @c_2("userId")
        private String userId;
        @a_2
        @c_2("accountNumber")
        private String accountNumber;
        @a_2
        @c_2("operatorId")
        private String operatorId;
        @a_2
        @c_2("amount")
        private String amount;
        @a_2
        @c_2("stateId")
        private String stateId;
        @a_2
        @c_2("transferPin")
        private String transferPin;
        @a_2
        @c_2("tokenNumber")
        private String tokenNumber;

        public MOBILEAPPLICATION() {
        }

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
