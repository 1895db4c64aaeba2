/*
 * Carries a UPI payout request for Gson. The inner MOBILEAPPLICATION holds userId, upiId, amount,
 * transferPin, remarks and tokenNumber, and the outer class wraps it under "MOBILE_APPLICATION". A
 * caller fills the inner object through its six-argument constructor, wraps it, and serializes the
 * wrapper, giving {"MOBILE_APPLICATION":{"userId":..,"upiId":..,"amount":..,...}}. No validation
 * happens here.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class upi_payout_dto {

    public static class MOBILEAPPLICATION{
        @Expose
        @SerializedName("userId")
        private String userId;
        @Expose
        @SerializedName("upiId")
        private String upiId;
        /**
         * The amount is a String, so a value like "150.50" is sent exactly as given, with no
         * rounding, format check or sign check in this class.
         */
        @Expose
        @SerializedName("amount")
        private String amount;
        @Expose
        @SerializedName("transferPin")
        private String transferPin;
        @Expose
        @SerializedName("remarks")
        private String remarks;
        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        /**
         * Parameters are userId, upiId, amount, transferPin, remarks, tokenNumber, in that order.
         * All are Strings, so a misordered call still compiles.
         */
        public MOBILEAPPLICATION(String userId, String upiId, String amount, String transferPin,
                                 String remarks, String tokenNumber) {
            this.userId = userId;
            this.upiId = upiId;
            this.amount = amount;
            this.transferPin = transferPin;
            this.remarks = remarks;
            this.tokenNumber = tokenNumber;
        }

        public String getAmount() {
            return amount;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getTransferPin() {
            return transferPin;
        }

        public String getUpiId() {
            return upiId;
        }

        public String getUserId() {
            return userId;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setTransferPin(String transferPin) {
            this.transferPin = transferPin;
        }

        public void setUpiId(String upiId) {
            this.upiId = upiId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }



    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public upi_payout_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }
}
