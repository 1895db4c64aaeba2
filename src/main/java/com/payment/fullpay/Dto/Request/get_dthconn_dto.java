/*
 * Builds the JSON request body that carries a customer's name, account number, address, amount,
 * transfer PIN, operator id, user id and token, all nested under one "MOBILE_APPLICATION" key. The
 * outer class only holds the inner MOBILEAPPLICATION object. Gson names each JSON field from its
 * @SerializedName value, so the Java field names never appear in the output. Callers fill the
 * inner object through its eight-argument constructor and pass it to the outer constructor before
 * serializing.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class get_dthconn_dto {
    @Expose
    @SerializedName("MOBILE_APPLICATION")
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


    /**
     * Holds the request values. It has no no-argument constructor, so every instance starts from
     * the eight-argument one, and setters can change any field afterwards.
     */
    public static class MOBILEAPPLICATION {
        @Expose
        @SerializedName("userId")
        private String userId;

        @Expose
        @SerializedName("name")
        private String name;

        @Expose
        @SerializedName("accountNumber")
        private String accountNumber;

        @Expose
        @SerializedName("address")
        private String address;

        @Expose
        @SerializedName("amount")
        private String amount;

        @Expose
        @SerializedName("transferPin")
        private String trasferpin;

        @Expose
        @SerializedName("operatorId")
        private String operatorId;

        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        /**
         * Arguments are assigned in declared order, and all eight are strings. Swapping two of
         * them still compiles but sends values under the wrong keys: passing ("u1", "A", "100",
         * ...) puts "100" under "accountNumber" instead of "amount".
         */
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
