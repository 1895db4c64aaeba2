/*
 * Gson target for a remitter lookup: MOBILE_APPLICATION carries status, message, an isTransferPin
 * flag, a commission amount, one senderDetails object and a list of beneficiaries. Callers read
 * the sender through getSenderDetails() and the payees through getBeneficiaryList(); both are null
 * when their keys are absent. Several Java field names differ from the JSON keys they map to, so
 * the @SerializedName values, not the field names, fix the wire format.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class remitter_detailsres_dto {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION {

        @Expose
        @SerializedName("response")
        private String response;
        @Expose
        @SerializedName("Message")
        private String message;
        /**
         * isTransferPin is a string flag; its accepted values are not defined here.
         */
        @Expose
        @SerializedName("isTransferPin")
        private String isTransferPin;
        @Expose
        @SerializedName("commissionAmount")
        private String commissionAmount;
        @Expose
        @SerializedName("senderDetails")
        private SenderDetails senderDetails;
        /**
         * The JSON key is record, but the field and getter say beneficiaryList. Renaming the field
         * keeps parsing as it is, while changing the annotation value stops the list from filling.
         */
        @Expose
        @SerializedName("record")
        private List<BeneficiaryList> beneficiaryList;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getIsTransferPin() {
            return isTransferPin;
        }

        public String getCommissionAmount() {
            return commissionAmount;
        }

        public SenderDetails getSenderDetails() {
            return senderDetails;
        }

        public List<BeneficiaryList> getBeneficiaryList() {
            return beneficiaryList;
        }
    }

    public class SenderDetails {

        @Expose
        @SerializedName("senderId")
        private String senderId;
        @Expose
        @SerializedName("senderName")
        private String senderName;
        @Expose
        @SerializedName("senderMobile")
        private String senderMobile;
        /**
         * Both limits are strings, so any check of an amount against the remaining limit must
         * parse it first.
         */
        @Expose
        @SerializedName("senderTotalLimit")
        private String senderTotalLimit;
        @Expose
        @SerializedName("senderRemainingLimit")
        private String senderRemainingLimit;

        public String getSenderId() {
            return senderId;
        }

        public String getSenderName() {
            return senderName;
        }

        public String getSenderMobile() {
            return senderMobile;
        }

        public String getSenderTotalLimit() {
            return senderTotalLimit;
        }

        public String getSenderRemainingLimit() {
            return senderRemainingLimit;
        }
    }

    public class BeneficiaryList {

        @Expose
        @SerializedName("id")
        private String id;
        /**
         * Keys map to differently named fields: accountName to name, accountNumber to account,
         * ifscCode to ifsc and bankName to bank. The fields id, mobile, bankId and isVerified keep
         * their key names.
         */
        @Expose
        @SerializedName("accountName")
        private String name;
        @Expose
        @SerializedName("mobile")
        private String mobile;
        @Expose
        @SerializedName("accountNumber")
        private String account;
        @Expose
        @SerializedName("ifscCode")
        private String ifsc;
        @Expose
        @SerializedName("bankId")
        private String bankId;
        @Expose
        @SerializedName("bankName")
        private String bank;
        /**
         * isVerified is text, not a boolean.
         */
        @Expose
        @SerializedName("isVerified")
        private String isVerified;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAccount() {
            return account;
        }

        public String getIfsc() {
            return ifsc;
        }

        public String getBankId() {
            return bankId;
        }

        public String getBank() {
            return bank;
        }

        public String getIsVerified() {
            return isVerified;
        }
    }
}
