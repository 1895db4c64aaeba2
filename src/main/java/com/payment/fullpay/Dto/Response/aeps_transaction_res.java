/*
 * Models a JSON reply whose "MOBILE_APPLICATION" object holds a status, a message, a numeric
 * current balance and a "records" array of transaction entries. Each entry carries ids, amount,
 * status, rrn, account balance, operator name and type, bank name, endCustMobile, Aadhaar number,
 * account number and add date. currentBalance is the only numeric value in the file: it is stored
 * as a primitive float but exposed through boxed Float accessors, and every record value is a
 * String.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class aeps_transaction_res {


    /**
     * Null until a reply with the "MOBILE_APPLICATION" key is parsed into this object or the
     * setter is called.
     */
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION {
        @Expose
        @SerializedName("response")
        private String response;
        /**
         * A primitive float, unlike the String balances in the sibling replies, so it reads 0.0
         * when never set rather than null. A value Gson cannot read as a number makes parsing
         * fail. Float precision also shifts larger amounts: 1234567.89 is stored as 1234567.875,
         * because floats near that size step in units of 0.125.
         */
        @Expose
        @SerializedName("currentBalance")
        private float currentBalance;
        @Expose
        @SerializedName("Message")
        private String message;
        /**
         * Null when the reply has no "records" key, so callers must check before iterating.
         */
        @Expose
        @SerializedName("records")
        private List<Record> records = null;

        /**
         * Boxes the stored float into a new Float on each call, so the result is never null.
         */
        public Float getCurrentBalance() {
            return currentBalance;
        }

        public String getMessage() {
            return message;
        }

        public List<Record> getRecords() {
            return records;
        }

        public String getResponse() {
            return response;
        }

        /**
         * The Float argument is unboxed on assignment, so passing null throws NullPointerException
         * and nothing is stored.
         */
        public void setCurrentBalance(Float currentBalance) {
            this.currentBalance = currentBalance;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setRecords(List<Record> records) {
            this.records = records;
        }

        public void setResponse(String response) {
            this.response = response;
        }
    }

    /**
     * Every entry value is text, including accountBalance, which is kept as a String even though
     * the parent's currentBalance is a float, so the two need different handling.
     */
    public class Record {

        @Expose
        @SerializedName("transactionId")
        private String transactionId;
        @Expose
        @SerializedName("transactionNumber")
        private String transactionNumber;
        @Expose
        @SerializedName("transactionAmount")
        private String transactionAmount;
        @Expose
        @SerializedName("transactionStatus")
        private String transactionStatus;
        @Expose
        @SerializedName("rrn")
        private String rrn;
        @Expose
        @SerializedName("accountBalance")
        private String accountBalance;
        @Expose
        @SerializedName("operatorName")
        private String operatorName;
        @Expose
        @SerializedName("operatorType")
        private String operatorType;
        @Expose
        @SerializedName("bankName")
        private String bankName;
        @Expose
        @SerializedName("endCustMobile")
        private String endCustMobile;
        /**
         * Kept as a String, which preserves leading zeros and exact digits that a numeric type
         * would lose.
         */
        @Expose
        @SerializedName("aadhaarNumber")
        private String aadhaarNumber;
        /**
         * Also a String, for the same reason of keeping every digit as sent.
         */
        @Expose
        @SerializedName("accountNumber")
        private String accountNumber;
        @Expose
        @SerializedName("addDate")
        private String addDate;

        public String getAadhaarNumber() {
            return aadhaarNumber;
        }

        public String getAccountBalance() {
            return accountBalance;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getAddDate() {
            return addDate;
        }

        public String getBankName() {
            return bankName;
        }

        public String getEndCustMobile() {
            return endCustMobile;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public String getOperatorType() {
            return operatorType;
        }

        public String getRrn() {
            return rrn;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public String getTransactionNumber() {
            return transactionNumber;
        }

        public String getTransactionStatus() {
            return transactionStatus;
        }

        public void setAadhaarNumber(String aadhaarNumber) {
            this.aadhaarNumber = aadhaarNumber;
        }

        public void setAccountBalance(String accountBalance) {
            this.accountBalance = accountBalance;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public void setAddDate(String addDate) {
            this.addDate = addDate;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setEndCustMobile(String endCustMobile) {
            this.endCustMobile = endCustMobile;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public void setOperatorType(String operatorType) {
            this.operatorType = operatorType;
        }

        public void setRrn(String rrn) {
            this.rrn = rrn;
        }

        public void setTransactionAmount(String transactionAmount) {
            this.transactionAmount = transactionAmount;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public void setTransactionNumber(String transactionNumber) {
            this.transactionNumber = transactionNumber;
        }

        public void setTransactionStatus(String transactionStatus) {
            this.transactionStatus = transactionStatus;
        }
    }


}
