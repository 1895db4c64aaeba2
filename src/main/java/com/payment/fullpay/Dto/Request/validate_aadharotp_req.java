/*
 * Builds the Gson body that pairs an otp with a requestId for one userId, nesting userId,
 * requestId, otp and tokenNumber under "MOBILE_APPLICATION". The caller supplies the requestId;
 * this class neither creates nor checks it.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class validate_aadharotp_req {

    public static class MOBILEAPPLICATION{
        @Expose
        @SerializedName("userId")
        private String userId;
        @Expose
        @SerializedName("requestId")
        private String requestId;
        /**
         * The otp is kept as a String, so a value with leading zeros such as "012345" survives
         * serialization unchanged, which a numeric type would not.
         */
        @Expose
        @SerializedName("otp")
        private String otp;
        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        /**
         * The order is userId, requestId, otp, tokenNumber. Since requestId and otp are both
         * Strings, swapping them compiles and sends each value under the other's key.
         */
        public MOBILEAPPLICATION(String userId, String requestId, String otp, String tokenNumber) {
            this.userId = userId;
            this.requestId = requestId;
            this.otp = otp;
            this.tokenNumber = tokenNumber;
        }

        public String getOtp() {
            return otp;
        }

        public String getRequestId() {
            return requestId;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setOtp(String otp) {
            this.otp = otp;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }


    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public validate_aadharotp_req(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }
}
