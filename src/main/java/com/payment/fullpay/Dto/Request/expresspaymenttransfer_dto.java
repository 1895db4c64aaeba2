/*
 * Gson request body nested under "MOBILE_APPLICATION" with ten string values: user and beneficiary
 * identifiers, IFSC, account number, amount, payment mode, transfer PIN, bank id, token and device
 * id. Every value, including amount and account number, is serialized as a quoted JSON string, so
 * leading zeros in an account number survive.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class expresspaymenttransfer_dto {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public expresspaymenttransfer_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @Expose
        @SerializedName("userId")
        private String userId;
        @Expose
        @SerializedName("beneficiaryId")
        private String beneficiaryId;
        @Expose
        @SerializedName("beneficiaryIfsc")
        private String beneficiaryIfsc;
        @Expose
        @SerializedName("beneficiaryAccountNo")
        private String beneficiaryAccountNo;
        @Expose
        @SerializedName("amount")
        private String amount;
        /**
         * paymentMode is free text here; nothing in this class limits which values it accepts.
         */
        @Expose
        @SerializedName("paymentMode")
        private String paymentMode;
        @Expose
        @SerializedName("transferPin")
        private String transferPin;
        @Expose
        @SerializedName("bankId")
        private String bankId;
        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;
        /**
         * deviceId is the last field and the last constructor argument, after tokenNumber, unlike
         * sibling bodies where tokenNumber ends the list.
         */
        @Expose
        @SerializedName("deviceId")
        private String deviceId;

        /**
         * Ten String parameters in a row make argument swaps invisible to the compiler; IFSC comes
         * before account number, and transferPin before bankId.
         */
        public MOBILEAPPLICATION(String userId, String beneficiaryId, String beneficiaryIfsc, String beneficiaryAccountNo, String amount, String paymentMode, String transferPin, String bankId, String tokenNumber, String deviceId) {
            this.userId = userId;
            this.beneficiaryId = beneficiaryId;
            this.beneficiaryIfsc = beneficiaryIfsc;
            this.beneficiaryAccountNo = beneficiaryAccountNo;
            this.amount = amount;
            this.paymentMode = paymentMode;
            this.transferPin = transferPin;
            this.bankId = bankId;
            this.tokenNumber = tokenNumber;
            this.deviceId = deviceId;
        }
    }
}
