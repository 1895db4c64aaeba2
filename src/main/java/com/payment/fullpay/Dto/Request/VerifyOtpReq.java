/*
 * Builds the JSON body for verifying an OTP. It carries the user, two identifiers (primaryKeyId
 * and encodeFPTxnId), the OTP, the device number and the token. Gson nests the six strings under
 * MOBILE_APPLICATION. Each class has only a constructor that takes every value, and the setters
 * can change single fields afterwards.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyOtpReq {
@Expose
@SerializedName("MOBILE_APPLICATION")
private MobileApplication mobileApplication;

public MobileApplication getMobileApplication() {
    return this.mobileApplication;
}

public void setMobileApplication(MobileApplication mobileApplication) {
    this.mobileApplication = mobileApplication;
}
public VerifyOtpReq(MobileApplication mobileApplication) {
    this.mobileApplication = mobileApplication;
}
    public static class MobileApplication {
        @Expose
        @SerializedName("userId")
        private String userId;

        /**
         * Sent under the key primaryKeyId exactly as the caller supplies it. This class does no
         * formatting of its own.
         */
        @Expose
        @SerializedName("primaryKeyId")
        private String primaryKeyId;

        /**
         * Passed through unchanged under the key encodeFPTxnId. Any encoding must already be
         * applied by the caller.
         */
        @Expose
        @SerializedName("encodeFPTxnId")
        private String encodeFPTxnId;

        /**
         * Kept as a String so leading zeros in the code are preserved.
         */
        @Expose
        @SerializedName("otp")
        private String otp;

        @Expose
        @SerializedName("imeiNumber")
        private String imeiNumber;

        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        /**
         * Argument order is userId, primaryKeyId, encodeFPTxnId, otp, imeiNumber, tokenNumber. All
         * six are Strings, so a misplaced argument compiles and is sent under the wrong key.
         */
        public MobileApplication(String userId, String primaryKeyId, String encodeFPTxnId,String otp,String imeiNumber,String tokenNumber) {
            this.userId = userId;
            this.primaryKeyId = primaryKeyId;
            this.encodeFPTxnId = encodeFPTxnId;
            this.otp = otp;
            this.imeiNumber = imeiNumber;
            this.tokenNumber = tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
        public String getPrimaryKeyId() {
            return primaryKeyId;
        }

        public void setPrimaryKeyId(String primaryKeyId) {
            this.primaryKeyId = primaryKeyId;
        }

        public String getEncodeFPTxnId() {
            return encodeFPTxnId;
        }

        public void setEncodeFPTxnId(String encodeFPTxnId) {
            this.encodeFPTxnId = encodeFPTxnId;
        }

        public String getOtp() {
            return otp;
        }

        public void setOtp(String otp) {
            this.otp = otp;
        }

        public String getImeiNumber() {
            return imeiNumber;
        }

        public void setImeiNumber(String imeiNumber) {
            this.imeiNumber = imeiNumber;
        }
        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }
    }
}
