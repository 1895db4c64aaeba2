/*
 * Holds the nine values of an add request (user, mode, bank, account, amount, reference, remark,
 * image and token) for Gson to write as a JSON object under the MOBILE_APPLICATION key. The caller
 * builds the nested object with the nine-argument constructor, wraps it in the outer class and
 * hands that to Gson; the setters let single values be replaced before sending. Every value is a
 * String, so the ids and the amount travel quoted.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getaddreq_dto {
    @Expose
    @SerializedName("MOBILE_APPLICATION")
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

        @Expose
        @SerializedName("userId")
        private String userId;
        @Expose
        @SerializedName("modeId")
        private String modeId;
        @Expose
        @SerializedName("bankId")
        private String bankId;
        @Expose
        @SerializedName("accountId")
        private String accountId;
        @Expose
        @SerializedName("amount")
        private String amount;
        @Expose
        @SerializedName("referenceId")
        private String referenceId;
        @Expose
        @SerializedName("remark")
        private String remark;
        /**
         * image is just another String field here: whatever form the caller puts it in is sent
         * unchanged, and a large value makes the whole request body large.
         */
        @Expose
        @SerializedName("image")
        private String image;
        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;


        /**
         * All nine parameters are Strings taken by position, so an ordering slip such as passing
         * the amount where referenceId belongs compiles and sends "referenceId":"500". There is no
         * no-arg constructor, so every field must be given at creation, with null allowed.
         */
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

        /**
         * The getters and setters are for Java callers; Gson reads the fields directly, so these
         * method names never appear in the JSON.
         */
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
