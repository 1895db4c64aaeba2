/*
 * Builds the JSON body for confirming a refund with an OTP: userId, transactionId, otp and
 * tokenNumber, nested under MOBILE_APPLICATION. It has the same shape as the plain refund request
 * with one extra otp field. Only constructors that take every value exist, so all four strings are
 * given up front.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RefundPaymentotp_dto {
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return this.mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public RefundPaymentotp_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }
    public static class MOBILEAPPLICATION {
        @Expose
        @SerializedName("userId")
        private String userId;
        /**
         * These annotations apply to the transactionId field below. The blank line between them
         * does not break the link.
         */
        @Expose
        @SerializedName("transactionId")

        private String transactionId;
        /**
         * The OTP is a String, so leading zeros survive: "0042" is sent as "0042", not as 42.
         */
        @Expose
        @SerializedName("otp")
        private String otp;

        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        /**
         * Argument order is userId, transactionId, otp, tokenNumber.
         */
        public MOBILEAPPLICATION(String userId, String transactionId, String otp, String tokenNumber ) {

            this.userId = userId;
            this.transactionId = transactionId;
            this.otp = otp;
            this.tokenNumber = tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {this.userId = userId;}

        public String getTransactionId() {
            return transactionId;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public String getOtp() {
            return otp;
        }

        public void setOtp(String otp) {
            this.otp = otp;
        }
        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }
    }
}
