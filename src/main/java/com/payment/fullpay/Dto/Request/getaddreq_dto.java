package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class getaddreq_dto {
    @a_2
    @c_2("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getaddreq_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @a_2
        @c_2("userId")
        private String userId;
        @a_2
        @c_2("modeId")
        private String modeId;
        @a_2
        @c_2("bankId")
        private String bankId;
        @a_2
        @c_2("accountId")
        private String accountId;
        @a_2
        @c_2("amount")
        private String amount;
        @a_2
        @c_2("referenceId")
        private String referenceId;
        @a_2
        @c_2("remark")
        private String remark;
        @a_2
        @c_2("image")
        private String image;
        @a_2
        @c_2("tokenNumber")
        private String tokenNumber;


        public MOBILEAPPLICATION(String userId, String modeId, String bankId, String accountId, String amount, String referenceId, String remark,String image, String tokenNumber) {
            this.userId = userId;
            this.modeId = modeId;
            this.bankId = bankId;
            this.accountId = accountId;
            this.amount = amount;
            this.referenceId = referenceId;
            this.remark = remark;
            this.image = image;
            this.tokenNumber = tokenNumber;
        }

        public String getAccountId() {
            return accountId;
        }

        public String getAmount() {
            return amount;
        }

        public String getBankId() {
            return bankId;
        }

        public String getImage() {
            return image;
        }

        public String getModeId() {
            return modeId;
        }

        public String getReferenceId() {
            return referenceId;
        }

        public String getRemark() {
            return remark;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setModeId(String modeId) {
            this.modeId = modeId;
        }

        public void setReferenceId(String referenceId) {
            this.referenceId = referenceId;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
