/*
 * Request body for changing a user's mobile number. Gson serializes it as
 * {"MOBILE_APPLICATION":{"userId":...,"mobileNumber":...,"newMobileOtp":...,"oldMobileOtp":...,"tokenNumber":...}}.
 * The caller fills the nested record through its five-argument constructor, wraps it, and
 * serializes the wrapper. The two OTP strings travel side by side in the same request.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getupdatemob_dto {

        /**
         * Serialized from the field rather than the getter. If it is null, default Gson settings
         * leave the whole MOBILE_APPLICATION key out.
         */
        @Expose
        @SerializedName("MOBILE_APPLICATION")
        private getupdatemob_dto.MOBILEAPPLICATION mOBILEAPPLICATION;

        /**
         *
         * @param mOBILEAPPLICATION
         */
        public getupdatemob_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
            super();
            this.mOBILEAPPLICATION = mOBILEAPPLICATION;
        }

        public MOBILEAPPLICATION getMOBILEAPPLICATION() {
            return mOBILEAPPLICATION;
        }

        public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
            this.mOBILEAPPLICATION = mOBILEAPPLICATION;
        }

    /**
     * Static, so Gson can build it without a wrapper. With no no-args constructor, Gson allocates
     * it without running the constructor below, and missing keys leave fields null.
     */
    public static class MOBILEAPPLICATION {

        @Expose
        @SerializedName("userId")
        private String userId;

        @Expose
        @SerializedName("mobileNumber")
        private String mobileNumber;

        @Expose
        @SerializedName("newMobileOtp")
        private String newMobileOtp;

        @Expose
        @SerializedName("oldMobileOtp")
        private String oldMobileOtp;

        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        /**
         *
         * @param mobileNumber
         * @param newMobileOtp
         * @param oldMobileOtp
         * @param tokenNumber
         * @param userId
         */
        public MOBILEAPPLICATION(String userId, String mobileNumber, String newMobileOtp, String oldMobileOtp, String tokenNumber) {
            // The order is userId, mobileNumber, newMobileOtp, oldMobileOtp, tokenNumber. The two
            // OTP parameters are adjacent Strings, so passing them reversed compiles and puts each
            // code under the other key.
            super();
            this.userId = userId;
            this.mobileNumber = mobileNumber;
            this.newMobileOtp = newMobileOtp;
            this.oldMobileOtp = oldMobileOtp;
            this.tokenNumber = tokenNumber;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getNewMobileOtp() {
            return newMobileOtp;
        }

        public String getOldMobileOtp() {
            return oldMobileOtp;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public void setNewMobileOtp(String newMobileOtp) {
            this.newMobileOtp = newMobileOtp;
        }

        public void setOldMobileOtp(String oldMobileOtp) {
            this.oldMobileOtp = oldMobileOtp;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
