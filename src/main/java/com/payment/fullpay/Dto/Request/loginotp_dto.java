/*
 * Builds a Gson request body like the plain login body, with loginId and otp added, all under one
 * MOBILE_APPLICATION object. The nested object is filled by a single eight-argument constructor,
 * and the outer constructor only stores it.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class loginotp_dto {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILE_APPLICATION MOBILE_APPLICATION;

    public loginotp_dto(MOBILE_APPLICATION MOBILE_APPLICATION) {
        this.MOBILE_APPLICATION = MOBILE_APPLICATION;
    }

    public static class MOBILE_APPLICATION {

        @Expose
        @SerializedName("userId")
        private String userId;
        @Expose
        @SerializedName("loginId")
        private String loginId;
        @Expose
        @SerializedName("password")
        private String password;
        @Expose
        @SerializedName("otp")
        private String otp;
        @Expose
        @SerializedName("fcmToken")
        private String fcmToken;
        @Expose
        @SerializedName("deviceId")
        private String deviceId;
        @Expose
        @SerializedName("latitude")
        private String latitude;
        @Expose
        @SerializedName("longitude")
        private String longitude;

        /**
         * All eight arguments are positional Strings, so swapping two (such as password and otp)
         * still compiles; the order is userId, loginId, password, otp, fcmToken, deviceId,
         * latitude, longitude.
         */
        public MOBILE_APPLICATION(String userId, String loginId, String password, String otp, String fcmToken, String deviceId, String latitude, String longitude) {
            this.userId = userId;
            this.loginId = loginId;
            this.password = password;
            this.otp = otp;
            this.fcmToken = fcmToken;
            this.deviceId = deviceId;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }
}
