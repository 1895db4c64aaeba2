/*
 * Models a JSON reply carrying a status, a message, a transfer-PIN value, two balances and a
 * "userAccount" array of bank account entries, each with holder name, bank name, account number,
 * IFSC code and an active flag. Every class here has a no-argument constructor and a constructor
 * that takes its fields, so the reply can be assembled in code as well as parsed by Gson.
 * MobileApplication and UserAccount are non-static inner classes, so building them by hand needs
 * an enclosing account_payout_res instance, as in outer.new UserAccount(...).
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class account_payout_res {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MobileApplication mobileApplication;

    /**
     * The MobileApplication passed in must already have been created through some
     * account_payout_res instance, because it is an inner class.
     */
    public account_payout_res(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public void setMobileApplication(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public class MobileApplication {
        public MobileApplication(){

        }

        /**
         * All six parameters are Strings except the list, so swapping, for example, the two
         * balance arguments still compiles and silently stores each value in the other field. The
         * list is stored by reference, so later changes to it by the caller show through
         * getUserAccount.
         */
        public MobileApplication(String response, String message, List<UserAccount> userAccount, String isTransferPin, String currentBalance, String aepsBalance) {
            this.response = response;
            this.message = message;
            this.userAccount = userAccount;
            this.isTransferPin = isTransferPin;
            this.currentBalance = currentBalance;
            this.aepsBalance = aepsBalance;
        }

        @Expose
        @SerializedName("response")
        private String response;
        @Expose
        @SerializedName("Message")
        private String message;
        /**
         * Null, not an empty list, when the reply has no "userAccount" key, so a missing array and
         * an empty [] reach callers differently.
         */
        @Expose
        @SerializedName("userAccount")
        private List<UserAccount> userAccount = null;
        @Expose
        @SerializedName("isTransferPin")
        private String isTransferPin;
        @Expose
        @SerializedName("currentBalance")
        private String currentBalance;
        @Expose
        @SerializedName("aepsBalance")
        private String aepsBalance;

        public String getAepsBalance() {
            return aepsBalance;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getIsTransferPin() {
            return isTransferPin;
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

        public void setIsTransferPin(String isTransferPin) {
            this.isTransferPin = isTransferPin;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        /**
         * Keeps the caller's list object itself rather than a copy.
         */
        public void setUserAccount(List<UserAccount> userAccount) {
            this.userAccount = userAccount;
        }
    }

    public class UserAccount {
        public UserAccount(){

        }
        /**
         * The argument order is name, bank, number, IFSC code, active flag. Because all five are
         * Strings, a misordered call still compiles. isActive is plain text, so whatever flag
         * spelling the reply uses passes through unchanged.
         */
        public UserAccount(String accountName, String bankName, String accountNumber, String ifscCode, String isActive) {
            this.accountName = accountName;
            this.bankName = bankName;
            this.accountNumber = accountNumber;
            this.ifscCode = ifscCode;
            this.isActive = isActive;
        }

        @Expose
        @SerializedName("accountName")
        private String accountName;
        @Expose
        @SerializedName("bankName")
        private String bankName;
        @Expose
        @SerializedName("accountNumber")
        private String accountNumber;
        @Expose
        @SerializedName("ifscCode")
        private String ifscCode;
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

    /**
     * Leaves mobileApplication null, which is the state Gson starts from before it fills the
     * object.
     */
    public account_payout_res() {
    }
}
