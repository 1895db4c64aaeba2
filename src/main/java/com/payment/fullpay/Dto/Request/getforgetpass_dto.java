/*
 * Builds a Gson request body with an email ID and a device ID nested under MOBILE_APPLICATION;
 * unlike the other request bodies, it has no user ID or token number. The nested object is filled
 * through its two-argument constructor or the setters, then passed to the outer constructor.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getforgetpass_dto {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private getforgetpass_dto.MOBILEAPPLICATION mOBILEAPPLICATION;

    public getforgetpass_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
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
        @SerializedName("emailId")
        private String emailId;
        @Expose
        @SerializedName("deviceId")
        private String deviceId;

        public MOBILEAPPLICATION() {
        }

        /**
         * Takes the email ID first and the device ID second.
         */
        public MOBILEAPPLICATION(String emailId,String deviceId) {
            this.emailId = emailId;
            this.deviceId= deviceId;
        }


        public String getDeviceId() {
            return deviceId;
        }

        /**
         * The getter and setter for emailId use a lowercase e, so callers must write getemailId
         * and setemailId exactly as named.
         */
        public String getemailId() {
            return emailId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setemailId(String emailId) {
            this.emailId = emailId;
        }
    }
}
