/*
 * Models the Gson request body that carries a user ID, an OTP, a password and a device ID, all as
 * strings, nested under MOBILE_APPLICATION. A caller sets the four values through the constructor
 * or the setters, passes the nested object to the outer constructor and serializes the outer
 * object. Nothing here checks the length or format of the OTP or the password.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getforgetpassotp_dto {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private getforgetpassotp_dto.MOBILEAPPLICATION mOBILEAPPLICATION;

    public getforgetpassotp_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @Expose
        @SerializedName("userId")
        private String userId;
        @Expose
        @SerializedName("otp")
        private String otp;
        /**
         * Written into the JSON under the key "password" exactly as set.
         */
        @Expose
        @SerializedName("password")
        private String password;
        @Expose
        @SerializedName("deviceId")
        private String deviceId;

        public MOBILEAPPLICATION() {
        }

        /**
         * Order is user ID, OTP, password, device ID. The OTP and password are both strings, so
         * swapping them still compiles.
         */
        public MOBILEAPPLICATION(String userId, String otp, String password, String deviceId) {
            this.userId = userId;
            this.otp = otp;
            this.password=password;
            this.deviceId=deviceId;
        }


        public String getDeviceId() {
            return deviceId;
        }

        public String getOtp() {
            return otp;
        }

        public String getPassword() {
            return password;
        }

        public String getUserId() {
            return userId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setOtp(String otp) {
            this.otp = otp;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
