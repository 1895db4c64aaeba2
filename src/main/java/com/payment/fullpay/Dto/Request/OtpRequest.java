package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class OtpRequest {
@a_2
@c_2("MOBILE_APPLICATION")
private MobileApplication mobileApplication;

public MobileApplication getMobileApplication() {
    return this.mobileApplication;
}

public void setMobileApplication(MobileApplication mobileApplication) {
    this.mobileApplication = mobileApplication;
}
public OtpRequest() {
}
public OtpRequest(MobileApplication mobileApplication) {
    this.mobileApplication = mobileApplication;
}
    public static class MobileApplication {
        @a_2
        @c_2("userId")
        private String userId;

        @a_2
        @c_2("latitude")
        private String latitude;

        @a_2
        @c_2("longitude")
        private String longitude;

        @a_2
        @c_2("imeiNumber")
        private String imeiNumber;

        @a_2
        @c_2("tokenNumber")
        private String tokenNumber;

        public MobileApplication() {
        }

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
