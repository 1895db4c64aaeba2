/*
 * Assembles a Gson body describing a sender and a bank beneficiary, nested under
 * "MOBILE_APPLICATION". It carries userId, sender mobile, beneficiary mobile, account number,
 * IFSC, bankId, senderId, transferPin and tokenNumber. Callers pass all nine values to the inner
 * constructor, wrap the result, and serialize the wrapper; nothing is validated or normalized
 * here. Java field names and JSON keys match for every field but one, noted at that field.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class verifybeneficiary_dto {

    public static class MOBILEAPPLICATION{
        @Expose
        @SerializedName("userId")
        private String userId;
        /**
         * The Java field is mobileNumber, but Gson writes and reads it as "senderMobile". So
         * getMobileNumber and setMobileNumber work on the value that appears under senderMobile in
         * the JSON. Renaming the field leaves the key unchanged, while changing the annotation
         * changes the wire format.
         */
        @Expose
        @SerializedName("senderMobile")
        private String mobileNumber;
        @Expose
        @SerializedName("beneficiaryMobile")
        private String beneficiaryMobile;
        /**
         * Account numbers are Strings, so leading zeros are kept; for example, "00123456" stays
         * eight characters.
         */
        @Expose
        @SerializedName("beneficiaryAccountNo")
        private String beneficiaryAccountNo;
        @Expose
        @SerializedName("beneficiaryIfsc")
        private String beneficiaryIfsc;
        @Expose
        @SerializedName("bankId")
        private String bankId;
        @Expose
        @SerializedName("senderId")
        private String senderId;
        @Expose
        @SerializedName("transferPin")
        private String transferPin;
        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        /**
         * Takes nine String parameters in a fixed order: userId, mobileNumber, beneficiaryMobile,
         * beneficiaryAccountNo, beneficiaryIfsc, bankId, senderId, transferPin, tokenNumber. The
         * compiler cannot catch a misordered call, such as swapping the two mobile numbers.
         */
        public MOBILEAPPLICATION(String userId, String mobileNumber, String beneficiaryMobile,
                                 String beneficiaryAccountNo, String beneficiaryIfsc, String bankId,
                                 String senderId, String transferPin, String tokenNumber) {
            this.userId = userId;
            this.mobileNumber = mobileNumber;
            this.beneficiaryMobile = beneficiaryMobile;
            this.beneficiaryAccountNo = beneficiaryAccountNo;
            this.beneficiaryIfsc = beneficiaryIfsc;
            this.bankId = bankId;
            this.senderId = senderId;
            this.transferPin = transferPin;
            this.tokenNumber = tokenNumber;
        }

        public String getBankId() {
            return bankId;
        }

        public String getBeneficiaryAccountNo() {
            return beneficiaryAccountNo;
        }

        public String getBeneficiaryIfsc() {
            return beneficiaryIfsc;
        }

        public String getBeneficiaryMobile() {
            return beneficiaryMobile;
        }

        /**
         * Returns the value that is serialized under the key "senderMobile".
         */
        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getSenderId() {
            return senderId;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getTransferPin() {
            return transferPin;
        }

        public String getUserId() {
            return userId;
        }

        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

        public void setBeneficiaryAccountNo(String beneficiaryAccountNo) {
            this.beneficiaryAccountNo = beneficiaryAccountNo;
        }

        public void setBeneficiaryIfsc(String beneficiaryIfsc) {
            this.beneficiaryIfsc = beneficiaryIfsc;
        }

        public void setBeneficiaryMobile(String beneficiaryMobile) {
            this.beneficiaryMobile = beneficiaryMobile;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public void setSenderId(String senderId) {
            this.senderId = senderId;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setTransferPin(String transferPin) {
            this.transferPin = transferPin;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }



    /**
     * With Gson's default settings, null inner fields are left out of the output rather than
     * written as null, so an unset beneficiaryIfsc simply has no key.
     */
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public verifybeneficiary_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }
}
