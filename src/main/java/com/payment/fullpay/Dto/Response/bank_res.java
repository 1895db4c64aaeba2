package com.payment.fullpay.Dto.Response;

import i5.JsonField;
import i5.JsonName;

import java.util.List;

public class bank_res {
    @JsonField
    @JsonName("MOBILE_APPLICATION")
    private MobileApplication mobileApplication;

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public void setMobileApplication(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public class MobileApplication {

        @JsonField
        @JsonName("bankList")
        private List<Bank> bankList;
        @JsonField
        @JsonName("dmtBalance")
        private Integer dmtBalance;
        @JsonField
        @JsonName("Message")
        private String message;
        @JsonField
        @JsonName("response")
        private String response;

        public List<Bank> getBankList() {
            return bankList;
        }

        public Integer getDmtBalance() {
            return dmtBalance;
        }

        public String getMessage() {
            return message;
        }

        public String getResponse() {
            return response;
        }

        public void setBankList(List<Bank> bankList) {
            this.bankList = bankList;
        }

        public void setDmtBalance(Integer dmtBalance) {
            this.dmtBalance = dmtBalance;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setResponse(String response) {
            this.response = response;
        }
    }


    public class Bank {

        @JsonField
        @JsonName("bankId")
        private String bankId;

        @JsonField
        @JsonName("bankName")
        private String bankName;


        public String getBankId() {
            return bankId;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }
    }
}
