package com.payment.fullpay.Dto.Response;

import i5.JsonField;
import i5.JsonName;

import java.io.Serializable;
import java.util.List;

public class express_detailsres_dto implements Serializable {

    @JsonField
    @JsonName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION implements Serializable {

        @JsonField
        @JsonName("currentBalance")
        private Float currentBalance;
        @JsonField
        @JsonName("isTransferPin")
        private String isTransferPin;
        @JsonField
        @JsonName("Message")
        private String message;
        @JsonField
        @JsonName("record")
        private List<BeneficiaryList> beneficiaryList = null;
        @JsonField
        @JsonName("response")
        private String response;

        public List<BeneficiaryList> getBeneficiaryList() {
            return beneficiaryList;
        }

        public Float getCurrentBalance() {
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

        public void setBeneficiaryList(List<BeneficiaryList> beneficiaryList) {
            this.beneficiaryList = beneficiaryList;
        }

        public void setCurrentBalance(Float currentBalance) {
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
    }


    public class BeneficiaryList implements Serializable {

        @JsonField
        @JsonName("accountNumber")
        private String account;
        @JsonField
        @JsonName("bankName")
        private String bank;
        @JsonField
        @JsonName("accountName")
        private String name;
        @JsonField
        @JsonName("bankId")
        private String bankId;
        @JsonField
        @JsonName("dmtAccountId")
        private String id;
        @JsonField
        @JsonName("ifscCode")
        private String ifsc;

        public String getAccount() {
            return account;
        }

        public String getBank() {
            return bank;
        }

        public String getBankId() {
            return bankId;
        }

        public String getId() {
            return id;
        }

        public String getIfsc() {
            return ifsc;
        }

        public String getName() {
            return name;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIfsc(String ifsc) {
            this.ifsc = ifsc;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

}
