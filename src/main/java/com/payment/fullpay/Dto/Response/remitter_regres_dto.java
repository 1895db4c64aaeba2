/*
 * Response wrapper read by Gson, whose single field, taken from the JSON key MOBILE_APPLICATION,
 * is typed with the nested MOBILEAPPLICATION class of remitterOtpres_dto. The nested
 * MOBILEAPPLICATION declared below, with response, Message and a Float currentBalance, is
 * therefore not the type filled through this wrapper's field.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class remitter_regres_dto {
    @SerializedName("MOBILE_APPLICATION")
    @Expose

    private remitterOtpres_dto.MOBILEAPPLICATION mOBILEAPPLICATION;

    public remitter_regres_dto(remitterOtpres_dto.MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public remitterOtpres_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(remitterOtpres_dto.MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    /**
     * Non-static inner class, so code that builds one needs an enclosing instance, as in outer.new
     * MOBILEAPPLICATION().
     */
    public class  MOBILEAPPLICATION {
        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * Float keeps about seven significant digits, so a balance of 123456.78 is held as
         * 123456.78125.
         */
        @SerializedName("currentBalance")
        @Expose
        private Float currentBalance;

        /**
         * Leaves response, message and currentBalance null.
         */
        public  MOBILEAPPLICATION(){

        }

        public MOBILEAPPLICATION(String response, String message, Float currentBalance) {
            this.response = response;
            this.message = message;
            this.currentBalance = currentBalance;
        }

        public Float getCurrentBalance() {
            return currentBalance;
        }

        public String getMessage() {
            return message;
        }

        public String getResponse() {
            return response;
        }

        public void setCurrentBalance(Float currentBalance) {
            this.currentBalance = currentBalance;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setResponse(String response) {
            this.response = response;
        }
    }
}
