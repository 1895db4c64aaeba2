/*
 * Builds the JSON body for an OTP request that carries the caller's user id, location, device
 * number and token. Gson places the nested MobileApplication under MOBILE_APPLICATION and writes
 * its five strings with the keys named in the annotations. The class does no parsing or
 * validation, so location values go out exactly as the caller formatted them.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtpRequest {
@Expose
@SerializedName("MOBILE_APPLICATION")
private MobileApplication mobileApplication;

public MobileApplication getMobileApplication() {
    return this.mobileApplication;
}

public void setMobileApplication(MobileApplication mobileApplication) {
    this.mobileApplication = mobileApplication;
}
/**
 * The no-argument constructor lets Gson create the object when reading, and lets callers fill the
 * payload later through the setter.
 */
public OtpRequest() {
}
public OtpRequest(MobileApplication mobileApplication) {
    this.mobileApplication = mobileApplication;
}
    public static class MobileApplication {
        @Expose
        @SerializedName("userId")
        private String userId;

        /**
         * Latitude and longitude are Strings, not numbers, so a value such as "12.970000" is sent
         * with all its digits and nothing is rounded.
         */
        @Expose
        @SerializedName("latitude")
        private String latitude;

        @Expose
        @SerializedName("longitude")
        private String longitude;

        @Expose
        @SerializedName("imeiNumber")
        private String imeiNumber;

        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        public MobileApplication() {
        }

        /**
         * Argument order is userId, latitude, longitude, imeiNumber, tokenNumber. Latitude and
         * longitude are both Strings, so swapping them compiles but sends the two values reversed.
         */
        public MobileApplication(String userId, String latitude, String longitude,String imeiNumber,String tokenNumber) {
            this.userId = userId;
            this.latitude = latitude;
            this.longitude = longitude;
            this.imeiNumber = imeiNumber;
            this.tokenNumber = tokenNumber;
        }
            public String getUserId() {
            return userId;
        }
        public void setUserId(String userId) {
            this.userId = userId;
        }
        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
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
