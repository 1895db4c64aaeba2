/*
 * Carries a balance query for Gson, wrapped under "MOBILE_APPLICATION". The record holds a token,
 * a mobile number, latitude, longitude, an IMEI number and a userId, all as Strings. Both levels
 * are built through constructors and can be changed afterwards through setters.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class bal_enquiry_req {


    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public bal_enquiry_req(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    /**
     * Has no no-arg constructor, so code must supply all six values up front, though it may pass
     * nulls.
     */
    public static class MobileApplication {
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        @SerializedName("latitude")
        @Expose
        private String latitude;
        @SerializedName("longitude")
        @Expose
        private String longitude;
        @SerializedName("imeiNumber")
        @Expose
        private String imeiNumber;
        @SerializedName("userId")
        @Expose
        private String userId;

        /**
         * The argument order differs from the sibling classes, with tokenNumber first and userId
         * last. Latitude and longitude are Strings, so any number formatting is up to the caller.
         */
        public MobileApplication(String tokenNumber, String mobileNumber, String latitude, String longitude, String imeiNumber, String userId) {
            this.tokenNumber = tokenNumber;
            this.mobileNumber = mobileNumber;
            this.latitude = latitude;
            this.longitude = longitude;
            this.imeiNumber = imeiNumber;
            this.userId = userId;
        }

        public String getImeiNumber() {
            return imeiNumber;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setImeiNumber(String imeiNumber) {
            this.imeiNumber = imeiNumber;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public void setMobileApplication(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }


}
