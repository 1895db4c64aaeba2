/*
 * Builds a Gson request body that wraps userId, password, fcmToken, deviceId, latitude and
 * longitude in one MOBILE_APPLICATION object. Every value is a String fixed at construction,
 * because neither class has setters or getters.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class login_dto {

    /**
     * The field, its type and the JSON key all use the name MOBILE_APPLICATION; Java keeps type
     * names and variable names apart, so each declaration reads as type first, then variable.
     */
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILE_APPLICATION MOBILE_APPLICATION;

    public login_dto(MOBILE_APPLICATION MOBILE_APPLICATION) {
        this.MOBILE_APPLICATION = MOBILE_APPLICATION;
    }

    public static class MOBILE_APPLICATION {

        @Expose
        @SerializedName("userId")
        private String userId;
        @Expose
        @SerializedName("password")
        private String password;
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
         * Coordinates are passed as strings, so the caller formats them itself: "12.97" is sent
         * exactly as given, not as a JSON number.
         */
        public MOBILE_APPLICATION(String userId, String password, String fcmToken, String deviceId, String latitude, String longitude) {
            this.userId = userId;
            this.password = password;
            this.fcmToken = fcmToken;
            this.deviceId = deviceId;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }
}
