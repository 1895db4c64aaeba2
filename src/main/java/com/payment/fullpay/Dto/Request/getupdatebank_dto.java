/*
 * Carries a user's bank-account details as a Gson request body. The outer object holds one nested
 * record, which Gson writes under the key MOBILE_APPLICATION, giving JSON shaped like
 * {"MOBILE_APPLICATION":{"userId":...,"accountName":...,"ifscCode":...,"tokenNumber":...}}. A
 * caller builds the nested record first, passes it to the wrapper's constructor, then serializes
 * the wrapper. Every field is a String carrying both @Expose and @SerializedName, so a Gson built
 * to exclude unexposed fields still writes all of them under exactly these keys.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getupdatebank_dto {

        /**
         * Gson reads this field directly rather than its getter, so the key comes only from the
         * annotation. If the field is null, Gson's default settings leave the key out, and the
         * body becomes {} instead of a nested object.
         */
        @Expose
        @SerializedName("MOBILE_APPLICATION")
        private getupdatebank_dto.MOBILEAPPLICATION mOBILEAPPLICATION;

        /**
         *
         * @param mOBILEAPPLICATION
         */
        public getupdatebank_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
            super();
            // Keeps the caller's reference rather than a copy, so later setter calls on the nested
            // record still change what the wrapper serializes.
            this.mOBILEAPPLICATION = mOBILEAPPLICATION;
        }

        public MOBILEAPPLICATION getMOBILEAPPLICATION() {
            return mOBILEAPPLICATION;
        }

        public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
            this.mOBILEAPPLICATION = mOBILEAPPLICATION;
        }

    /**
     * Static, so Gson can create it while reading JSON without an enclosing wrapper instance. It
     * has no no-args constructor, so Gson allocates it without running any constructor, and any
     * field missing from the JSON stays null.
     */
    public static class MOBILEAPPLICATION {

        @Expose
        @SerializedName("userId")
        private String userId;

        @Expose
        @SerializedName("accountName")
        private String accountName;

        @Expose
        @SerializedName("bankName")
        private String bankName;

        /**
         * Kept as a String, so digits are sent exactly as given: for example 000123 is written as
         * "000123", and its leading zeros survive where a JSON number would drop them.
         */
        @Expose
        @SerializedName("accountNumber")
        private String accountNumber;

        @Expose
        @SerializedName("accountType")
        private String accountType;

        @Expose
        @SerializedName("bankBranchName")
        private String bankBranchName;

        @Expose
        @SerializedName("ifscCode")
        private String ifscCode;

        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        /**
         *
         * @param accountName
         * @param accountNumber
         * @param accountType
         * @param bankBranchName
         * @param bankName
         * @param ifscCode
         * @param tokenNumber
         * @param userId
         */
        public MOBILEAPPLICATION(String userId, String accountName, String bankName, String accountNumber, String accountType, String bankBranchName, String ifscCode, String tokenNumber) {
            // The eight String parameters run userId, accountName, bankName, accountNumber,
            // accountType, bankBranchName, ifscCode, tokenNumber, which is not the order of the
            // Javadoc list. Swapping two arguments compiles without error and sends each value
            // under the other's key.
            super();
            this.userId = userId;
            this.accountName = accountName;
            this.bankName = bankName;
            this.accountNumber = accountNumber;
            this.accountType = accountType;
            this.bankBranchName = bankBranchName;
            this.ifscCode = ifscCode;
            this.tokenNumber = tokenNumber;
        }

        public String getAccountName() {
            return accountName;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getAccountType() {
            return accountType;
        }

        public String getBankBranchName() {
            return bankBranchName;
        }

        public String getBankName() {
            return bankName;
        }

        public String getIfscCode() {
            return ifscCode;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public void setBankBranchName(String bankBranchName) {
            this.bankBranchName = bankBranchName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setIfscCode(String ifscCode) {
            this.ifscCode = ifscCode;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setUserId(String userId) { this.userId = userId; }

        /**
         * These lowercase-named getters read the same fields as the camel-case getters above. Gson
         * ignores both kinds because it reads fields directly, so they matter only to Java
         * callers.
         */
        public String getaccountName() { return accountName; }
        public String getaccountNumber() { return accountNumber; }
        public String getbankName() { return bankName; }
        public String getifscCode() { return ifscCode; }

        /**
         * These lowercase setters write the same fields as the camel-case setters, so whichever
         * call runs last wins. setaccountNumberr writes accountNumber.
         */
        public void setaccountName(String accountName) { this.accountName = accountName; }
        public void setaccountNumberr(String accountNumber) { this.accountNumber = accountNumber; }
        public void setbankName(String bankName) { this.bankName = bankName; }
        public void setifscCode(String ifscCode) { this.ifscCode = ifscCode; }

    }
}
