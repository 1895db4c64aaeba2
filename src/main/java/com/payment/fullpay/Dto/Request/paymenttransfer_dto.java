/*
 * Carries the JSON body for a transfer to a beneficiary: the outer class wraps one record under
 * MOBILE_APPLICATION, and that record holds sender, beneficiary, amount, mode, PIN, token and
 * device values as strings. The record has no getters or setters, so all sixteen values enter only
 * through its constructor. Gson reads the private fields by reflection when it serializes them.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class paymenttransfer_dto {
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;


    public paymenttransfer_dto(MOBILEAPPLICATION registrationDto) {
        this.mOBILEAPPLICATION = registrationDto;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }






    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        /**
         * The Java field is mobileNumber but the JSON key is senderMobile, so anything reading the
         * JSON must look for senderMobile.
         */
        @SerializedName("senderMobile")
        @Expose
        private String mobileNumber;
        @SerializedName("beneficiaryId")
        @Expose
        private String beneficiaryId;
        @SerializedName("transactionId")
        @Expose
        private String transactionId;
        @SerializedName("beneficiaryName")
        @Expose
        private String beneficiaryName;
        @SerializedName("beneficiaryIfsc")
        @Expose
        private String beneficiaryIfsc;
        @SerializedName("beneficiaryAccountNo")
        @Expose
        private String beneficiaryAccountNo;
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("paymentMode")
        @Expose
        private String paymentMode;

        /**
         * Because the field is final, the PIN is set once in the constructor and cannot change
         * afterwards. Gson still writes it out like the other fields.
         */
        @SerializedName("transferPin")
        @Expose
        private final String transferPin;

        @SerializedName("senderId")
        @Expose
        private String senderId;
        @SerializedName("senderName")
        @Expose
        private String senderName;
        @SerializedName("beneficiaryMobile")
        @Expose
        private String beneficiaryMobile;
        @SerializedName("bankId")
        @Expose
        private String bankId;

        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        @SerializedName("deviceId")
        @Expose
        private String deviceId;

        /**
         * Argument order differs from field order: transactionId is the third argument and
         * beneficiaryId the fourth. Swapping them still compiles and sends each id under the
         * other's key. All sixteen parameters are Strings, so the compiler cannot catch any
         * argument put in the wrong place.
         */
        public MOBILEAPPLICATION(String userId, String mobileNumber, String transactionId, String beneficiaryId, String beneficiaryName, String beneficiaryIfsc, String beneficiaryAccountNo, String amount, String paymentMode, String transferPin, String senderId, String senderName, String beneficiaryMobile, String bankId, String tokenNumber,String deviceId) {
            this.userId = userId;
            this.mobileNumber = mobileNumber;
            this.beneficiaryId = beneficiaryId;
            this.transactionId = transactionId;
            this.beneficiaryName = beneficiaryName;
            this.beneficiaryIfsc = beneficiaryIfsc;
            this.beneficiaryAccountNo = beneficiaryAccountNo;
            this.amount = amount;
            this.paymentMode = paymentMode;
            this.transferPin = transferPin;
            this.senderId = senderId;
            this.senderName = senderName;
            this.beneficiaryMobile = beneficiaryMobile;
            this.bankId = bankId;
            this.tokenNumber = tokenNumber;
            this.deviceId = deviceId;
        }
    }

}
