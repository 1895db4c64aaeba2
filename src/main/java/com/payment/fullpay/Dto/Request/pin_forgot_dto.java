/*
 * Carries a request with a user id, a one-time code, a transfer PIN and a token, nested under the
 * key MOBILE_APPLICATION for Gson. The record has no empty constructor, so all four values are
 * given when it is created. Setters can still replace them before serialization.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class pin_forgot_dto {
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;


    public pin_forgot_dto(MOBILEAPPLICATION registrationDto) {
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
         * The otp is a String, so leading zeros as in "0427" survive. A numeric type would drop
         * them.
         */
        @SerializedName("otp")
        @Expose
        private String otp;

        @SerializedName("transferPin")
        @Expose
        private String transferPin;

        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Order is userId, otp, transferPin, tokenNumber. The otp and the PIN are both Strings and
         * easy to swap by mistake.
         */
        public MOBILEAPPLICATION(String userId, String otp, String transferPin, String tokenNumber) {
            this.userId = userId;
            this.otp = otp;
            this.transferPin = transferPin;
            this.tokenNumber = tokenNumber;
        }

        public String getOtp() {
            return otp;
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

        public void setOtp(String otp) {
            this.otp = otp;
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
}
