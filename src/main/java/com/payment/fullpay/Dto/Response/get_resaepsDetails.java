/*
 * Maps a reply under "MOBILE_APPLICATION" holding status fields, two balances and a "userAccount"
 * array. Gson expands that array into UserAccount entries with account name, number, bank name,
 * IFSC code and an active flag. Every type implements Serializable so a parsed object can pass
 * through Java serialization whole. The nested types are non-static, so each instance also
 * serializes its enclosing get_resaepsDetails, which therefore must be Serializable too.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding or
 * removing a field changes it, and streams written before the change then fail to deserialize.
 */
public class get_resaepsDetails implements Serializable {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    /**
     * Non-static inner class, so it keeps a reference to its outer get_resaepsDetails, which is
     * written along with it when serialized.
     */
    public class MOBILEAPPLICATION implements Serializable {

        @Expose
        @SerializedName("response")
        private String response;
        /**
         * Both balances are Strings as sent, and nothing here relates one to the other.
         */
        @Expose
        @SerializedName("aepsBalance")
        private String aepsBalance;
        @Expose
        @SerializedName("currentBalance")
        private String currentBalance;
        @Expose
        @SerializedName("Message")
        private String message;
        /**
         * Stays null when the "userAccount" key is absent, while an empty JSON array gives an
         * empty list. The getter returns this same list, not a copy.
         */
        @Expose
        @SerializedName("userAccount")
        private List<UserAccount> userAccount = null;

        public String getAepsBalance() {
            return aepsBalance;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getMessage() {
            return message;
        }

        public String getResponse() {
            return response;
        }

        public List<UserAccount> getUserAccount() {
            return userAccount;
        }

        public void setAepsBalance(String aepsBalance) {
            this.aepsBalance = aepsBalance;
        }

        public void setCurrentBalance(String currentBalance) {
            this.currentBalance = currentBalance;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public void setUserAccount(List<UserAccount> userAccount) {
            this.userAccount = userAccount;
        }

    }

    /**
     * Gson creates one entry per element of the "userAccount" array. Being non-static, it also
     * needs an outer instance when built by hand.
     */
    public class UserAccount implements Serializable {

        @Expose
        @SerializedName("accountName")
        private String accountName;
        @Expose
        @SerializedName("accountNumber")
        private String accountNumber;
        @Expose
        @SerializedName("bankName")
        private String bankName;
        @Expose
        @SerializedName("ifscCode")
        private String ifscCode;
        /**
         * This flag is a String, not a boolean, so checks must compare against the server's exact
         * text.
         */
        @Expose
        @SerializedName("isActive")
        private String isActive;

        public String getAccountName() {
            return accountName;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getBankName() {
            return bankName;
        }

        public String getIfscCode() {
            return ifscCode;
        }

        public String getIsActive() {
            return isActive;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setIfscCode(String ifscCode) {
            this.ifscCode = ifscCode;
        }

        public void setIsActive(String isActive) {
            this.isActive = isActive;
        }

    }

}
