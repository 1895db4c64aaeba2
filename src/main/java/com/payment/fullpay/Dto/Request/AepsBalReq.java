/*
 * Gson request model. The outer object writes its single field under the key MOBILE_APPLICATION,
 * and the nested MobileApplication supplies the user, device, location, bank, token and amount
 * values as JSON strings under their own names. The two full constructors differ only in the
 * amount, so the shorter one leaves amount null. With Gson's default settings a null field is left
 * out of the JSON rather than written as null.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AepsBalReq {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    /**
     * The no-argument constructor lets the outer object be built first and filled through the
     * setter.
     */
    public AepsBalReq() {
    }

    public AepsBalReq(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public void setMobileApplication(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }


    /**
     * Static nested class, so it can be created on its own and passed to the outer constructor.
     */
    public static class MobileApplication {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        @SerializedName("remark")
        @Expose
        private String remark;
        @SerializedName("imeiNumber")
        @Expose
        private String imeiNumber;
        @SerializedName("aadharNumber")
        @Expose
        private String aadharNumber;
        /**
         * Coordinates are held as strings, so no numeric range or format is checked here.
         */
        @SerializedName("longitude")
        @Expose
        private String longitude;
        @SerializedName("latitude")
        @Expose
        private String latitude;
        @SerializedName("bankId")
        @Expose
        private String bankId;
        @SerializedName("device")
        @Expose
        private String device;
        @SerializedName("deviceResponse")
        @Expose
        private String deviceResponse;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;
        /**
         * Filled only by the twelve-argument constructor or setAmount; otherwise it stays null.
         */
        @SerializedName("amount")
        @Expose
        private String amount;

        /**
         * Allows building the object field by field through the setters.
         */
        public MobileApplication() {
        }

        /**
         * The eleven-argument overload leaves amount null. Because every parameter is a String,
         * arguments passed in the wrong order still compile, so the order must follow the
         * parameter list exactly.
         */
        public MobileApplication(String userId, String mobileNumber, String remark, String imeiNumber, String aadharNumber, String longitude, String latitude, String bankId, String device, String deviceResponse, String tokenNumber) {
            this.userId = userId;
            this.mobileNumber = mobileNumber;
            this.remark = remark;
            this.imeiNumber = imeiNumber;
            this.aadharNumber = aadharNumber;
            this.longitude = longitude;
            this.latitude = latitude;
            this.bankId = bankId;
            this.device = device;
            this.deviceResponse = deviceResponse;
            this.tokenNumber = tokenNumber;
        }

        /**
         * Here amount sits between aadharNumber and longitude. Java picks this overload over the
         * eleven-argument one purely by argument count: for example, passing twelve strings lands
         * the sixth one in amount.
         */
        public MobileApplication(String userId, String mobileNumber, String remark, String imeiNumber, String aadharNumber, String amount, String longitude, String latitude, String bankId, String device, String deviceResponse, String tokenNumber) {
            this.userId = userId;
            this.mobileNumber = mobileNumber;
            this.remark = remark;
            this.imeiNumber = imeiNumber;
            this.aadharNumber = aadharNumber;
            this.amount = amount;
            this.longitude = longitude;
            this.latitude = latitude;
            this.bankId = bankId;
            this.device = device;
            this.deviceResponse = deviceResponse;
            this.tokenNumber = tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getImeiNumber() {
            return imeiNumber;
        }

        public void setImeiNumber(String imeiNumber) {
            this.imeiNumber = imeiNumber;
        }

        public String getAadharNumber() {
            return aadharNumber;
        }

        public void setAadharNumber(String aadharNumber) {
            this.aadharNumber = aadharNumber;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getBankId() {
            return bankId;
        }

        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public String getDeviceResponse() {
            return deviceResponse;
        }

        public void setDeviceResponse(String deviceResponse) {
            this.deviceResponse = deviceResponse;
        }

        /**
         * The token is sent with the request exactly as set; nothing here checks or refreshes it.
         */
        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
