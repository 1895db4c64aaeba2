package com.payment.fullpay.Dto.Response;

import i5.FieldMarker;
import i5.FieldName;

import java.util.List;

public class account_payout_res {

    @FieldMarker
    @FieldName("MOBILE_APPLICATION")
    private MobileApplication mobileApplication;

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

        public MobileApplication(String response, String message, List<UserAccount> userAccount, String isTransferPin, String currentBalance, String aepsBalance) {
            this.response = response;
            this.message = message;
            this.userAccount = userAccount;
            this.isTransferPin = isTransferPin;
            this.currentBalance = currentBalance;
            this.aepsBalance = aepsBalance;
        }

        @FieldMarker
        @FieldName("response")
        private String response;
        @FieldMarker
        @FieldName("Message")
        private String message;
        @FieldMarker
        @FieldName("userAccount")
        private List<UserAccount> userAccount = null;
        @FieldMarker
        @FieldName("isTransferPin")
        private String isTransferPin;
        @FieldMarker
        @FieldName("currentBalance")
        private String currentBalance;
        @FieldMarker
        @FieldName("aepsBalance")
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

        public void setUserAccount(List<UserAccount> userAccount) {
            this.userAccount = userAccount;
        }
    }

    public class UserAccount {
        public UserAccount(){

        }
        public UserAccount(String accountName, String bankName, String accountNumber, String ifscCode, String isActive) {
            this.accountName = accountName;
            this.bankName = bankName;
            this.accountNumber = accountNumber;
            this.ifscCode = ifscCode;
            this.isActive = isActive;
        }

        @FieldMarker
        @FieldName("accountName")
        private String accountName;
        @FieldMarker
        @FieldName("bankName")
        private String bankName;
        @FieldMarker
        @FieldName("accountNumber")
        private String accountNumber;
        @FieldMarker
        @FieldName("ifscCode")
        private String ifscCode;
        @FieldMarker
        @FieldName("isActive")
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

    public account_payout_res() {
    }
}
