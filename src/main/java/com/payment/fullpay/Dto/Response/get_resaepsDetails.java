package com.payment.fullpay.Dto.Response;

import i5.a_2;
import i5.c_2;

import java.io.Serializable;
import java.util.List;

public class get_resaepsDetails implements Serializable {

    @a_2
    @c_2("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION implements Serializable {

        @a_2
        @c_2("response")
        private String response;
        @a_2
        @c_2("aepsBalance")
        private String aepsBalance;
        @a_2
        @c_2("currentBalance")
        private String currentBalance;
        @a_2
        @c_2("Message")
        private String message;
        @a_2
        @c_2("userAccount")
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

    public class UserAccount implements Serializable {

        @a_2
        @c_2("accountName")
        private String accountName;
        @a_2
        @c_2("accountNumber")
        private String accountNumber;
        @a_2
        @c_2("bankName")
        private String bankName;
        @a_2
        @c_2("ifscCode")
        private String ifscCode;
        @a_2
        @c_2("isActive")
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
