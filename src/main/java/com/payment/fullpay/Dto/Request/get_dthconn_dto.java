package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class get_dthconn_dto {
    @a_2
    @c_2("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public get_dthconn_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = MOBILEAPPLICATION;
    }


    public static class MOBILEAPPLICATION {
        @a_2
        @c_2("userId")
        private String userId;

        @a_2
        @c_2("name")
        private String name;

        @a_2
        @c_2("accountNumber")
        private String accountNumber;

        @a_2
        @c_2("address")
        private String address;

        @a_2
        @c_2("amount")
        private String amount;

        @a_2
        @c_2("transferPin")
        private String trasferpin;

        @a_2
        @c_2("operatorId")
        private String operatorId;

        @a_2
        @c_2("tokenNumber")
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String name, String accountNumber, String address, String amount, String trasferpin, String operatorId, String tokenNumber) {
            this.userId = userId;
            this.name = name;
            this.accountNumber = accountNumber;
            this.address = address;
            this.amount = amount;
            this.trasferpin = trasferpin;
            this.operatorId = operatorId;
            this.tokenNumber = tokenNumber;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public String getTrasferpin() {
            return trasferpin;
        }

        public void setTrasferpin(String trasferpin) {
            this.trasferpin = trasferpin;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
