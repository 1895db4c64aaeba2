/*
 * Builds the JSON body for adding a beneficiary. The outer object nests the MOBILEAPPLICATION
 * payload under MOBILE_APPLICATION, and Gson writes nine strings inside it, one for each field,
 * under the key in its annotation. One field's Java name differs from its JSON key: mobileNumber
 * is sent as senderMobile. The nested class exposes two sets of accessors for the beneficiary
 * fields; both sets read and write the same fields. Values are only stored, and nothing is checked
 * or formatted.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class addbeneficiary_dto {

    /**
     * Holds the whole payload. If it is left null, default Gson output omits the
     * MOBILE_APPLICATION key.
     */
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return this.mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public addbeneficiary_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    /**
     * The only constructor takes all nine values, so every field is set at creation. The setters
     * let a caller change single fields afterwards.
     */
    public static class MOBILEAPPLICATION {
        @Expose
        @SerializedName("userId")
        private String userId;



        /**
         * The Java name is mobileNumber, but the JSON key is senderMobile. Renaming the field does
         * not change the wire format, because the annotation fixes the key.
         */
        @Expose
        @SerializedName("senderMobile")
        private String mobileNumber;

        @Expose
        @SerializedName("beneficiaryName")
        private String beneficiaryName;

        @Expose
        @SerializedName("beneficiaryIfsc")
        private String beneficiaryIfsc;

        @Expose
        @SerializedName("beneficiaryAccountNo")
        private String beneficiaryAccountNo;

        @Expose
        @SerializedName("bankId")
        private String bankId;

        /**
         * Goes out under senderId. It is a separate value from senderMobile, and the two are not
         * derived from each other.
         */
        @Expose
        @SerializedName("senderId")
        private String senderId;

        /**
         * This is the beneficiary's number, sent under beneficiaryMobile. It is distinct from the
         * senderMobile value held in mobileNumber.
         */
        @Expose
        @SerializedName("beneficiaryMobile")
        private String beneficiaryMobile;
        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;


        /**
         * Argument order is userId, mobileNumber (sent as senderMobile), beneficiaryName,
         * beneficiaryIfsc, beneficiaryAccountNo, bankId, senderId, beneficiaryMobile, tokenNumber.
         * All nine are Strings, so a shifted argument compiles and lands under the wrong JSON key.
         */
        public MOBILEAPPLICATION(String userId, String mobileNumber, String beneficiaryName, String beneficiaryIfsc, String beneficiaryAccountNo, String bankId, String senderId, String beneficiaryMobile, String tokenNumber) {
            this.userId = userId;

            this.mobileNumber = mobileNumber;
            this.beneficiaryName = beneficiaryName;
            this.beneficiaryIfsc = beneficiaryIfsc;
            this.beneficiaryAccountNo = beneficiaryAccountNo;
            this.bankId = bankId;
            this.senderId = senderId;
            this.beneficiaryMobile = beneficiaryMobile;
            this.tokenNumber = tokenNumber;
        }


        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Reads the field that Gson writes under senderMobile. The accessor name does not affect
         * the JSON key.
         */
        public String getMobileNumber() {
            return mobileNumber;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }
        public String getBeneficiaryName() {
            return beneficiaryName;
        }

        public void setBeneficiaryName(String beneficiaryName) {
            this.beneficiaryName = beneficiaryName;
        }

        public String getBeneficiaryIfsc() {
            return beneficiaryIfsc;
        }

        public void setBeneficiaryIfsc(String beneficiaryIfsc) {
            this.beneficiaryIfsc = beneficiaryIfsc;
        }

        public String getBeneficiaryAccountNo() {
            return beneficiaryAccountNo;
        }

        public void setBeneficiaryAccountNo(String beneficiaryAccountNo) {
            this.beneficiaryAccountNo = beneficiaryAccountNo;
        }

        public String getBankId() {
            return bankId;
        }

        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

        public String getSenderId() {
            return senderId;
        }

        public void setSenderId(String senderId) {
            this.senderId = senderId;
        }

        public String getBeneficiaryMobile() {
            return beneficiaryMobile;
        }

        public void setBeneficiaryMobile(String beneficiaryMobile) {
            this.beneficiaryMobile = beneficiaryMobile;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }


        /**
         * This is a second accessor for beneficiaryName with a lowercase b. It reads the same
         * field as getBeneficiaryName, so the two always return the same value.
         */
        public String getbeneficiaryName() {
            return beneficiaryName;
        }

        /**
         * Writes the same field as setBeneficiaryName. Calling either one replaces the value the
         * other would have set.
         */
        public void setbeneficiaryName(String beneficiaryName) {
            this.beneficiaryName = beneficiaryName;
        }

        /**
         * A lowercase twin of getBeneficiaryIfsc that returns the same field.
         */
        public String getbeneficiaryIfsc() {
            return beneficiaryIfsc;
        }

        public void setbeneficiaryIfsc(String beneficiaryIfsc) {
            this.beneficiaryIfsc = beneficiaryIfsc;
        }

        /**
         * A lowercase twin of getBeneficiaryAccountNo that shares its field.
         */
        public String getbeneficiaryAccountNo() {
            return beneficiaryAccountNo;
        }

        public void setbeneficiaryAccountNo(String beneficiaryAccountNo) {
            this.beneficiaryAccountNo = beneficiaryAccountNo;
        }


        /**
         * A lowercase twin of getBeneficiaryMobile. Both return the value sent under
         * beneficiaryMobile.
         */
        public String getbeneficiaryMobile() {
            return beneficiaryMobile;
        }

        public void setbeneficiaryMobile(String beneficiaryMobile) {
            this.beneficiaryMobile = beneficiaryMobile;
        }
    }
}
