/*
 * Maps a Gson-parsed reply listing saved beneficiaries. MOBILE_APPLICATION carries a balance, a
 * flag, a message, a response string and the beneficiary list. Each BeneficiaryList entry holds
 * one account's number, holder name, bank name, bank id, record id and ifsc code. All three
 * classes implement Serializable, so a parsed reply can be written out with Java serialization.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class express_detailsres_dto implements Serializable {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION implements Serializable {

        /**
         * Float keeps about seven significant digits: a reply of 1000000.25 comes back unchanged,
         * but 12345678.9 comes back as 12345679.0.
         */
        @Expose
        @SerializedName("currentBalance")
        private Float currentBalance;
        @Expose
        @SerializedName("isTransferPin")
        private String isTransferPin;
        @Expose
        @SerializedName("Message")
        private String message;
        @Expose
        @SerializedName("record")
        private List<BeneficiaryList> beneficiaryList = null;
        @Expose
        @SerializedName("response")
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

        /**
         * Several JSON keys differ from their field names: accountNumber fills account,
         * accountName fills name, dmtAccountId fills id and ifscCode fills ifsc. Because of this,
         * searching the reply text for a field name will not find its key.
         */
        @Expose
        @SerializedName("accountNumber")
        private String account;
        @Expose
        @SerializedName("bankName")
        private String bank;
        @Expose
        @SerializedName("accountName")
        private String name;
        /**
         * Kept as a string, like the bankId in bank_res entries, though nothing here links the
         * two.
         */
        @Expose
        @SerializedName("bankId")
        private String bankId;
        @Expose
        @SerializedName("dmtAccountId")
        private String id;
        @Expose
        @SerializedName("ifscCode")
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
