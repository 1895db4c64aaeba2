package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class AepsNR_BalReq {

    @c_2("MOBILE_APPLICATION")
    @a_2
    private MobileApplication mobileApplication;

    public AepsNR_BalReq() {
    }

    public AepsNR_BalReq(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public void setMobileApplication(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }


    public static class MobileApplication {

        @c_2("userId")
        @a_2
        private String userId;
        @c_2("mobileNumber")
        @a_2
        private String mobileNumber;
        @c_2("remark")
        @a_2
        private String remark;
        @c_2("imeiNumber")
        @a_2
        private String imeiNumber;
        @c_2("aadharNumber")
        @a_2
        private String aadharNumber;
        @c_2("longitude")
        @a_2
        private String longitude;
        @c_2("latitude")
        @a_2
        private String latitude;
        @c_2("serviceType")
        @a_2
        private String serviceType;
        @c_2("device")
        @a_2
        private String device;
        @c_2("deviceResponse")
        @a_2
        private String deviceResponse;
        @c_2("tokenNumber")
        @a_2
        private String tokenNumber;
        @c_2("amount")
        @a_2
        private String amount;

        public MobileApplication() {
        }

        public MobileApplication(String userId, String mobileNumber, String remark, String imeiNumber, String aadharNumber, String longitude, String latitude, String serviceType, String device, String deviceResponse, String tokenNumber) {
            this.userId = userId;
            this.mobileNumber = mobileNumber;
            this.remark = remark;
            this.imeiNumber = imeiNumber;
            this.aadharNumber = aadharNumber;
            this.longitude = longitude;
            this.latitude = latitude;
            this.serviceType = serviceType;
            this.device = device;
            this.deviceResponse = deviceResponse;
            this.tokenNumber = tokenNumber;
        }

        public MobileApplication(String userId, String mobileNumber, String remark, String imeiNumber, String aadharNumber, String amount, String longitude, String latitude,String serviceType, String device, String deviceResponse, String tokenNumber) {
            this.userId = userId;
            this.mobileNumber = mobileNumber;
            this.remark = remark;
            this.imeiNumber = imeiNumber;
            this.aadharNumber = aadharNumber;
            this.amount = amount;
            this.longitude = longitude;
            this.latitude = latitude;
            this.serviceType = serviceType;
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

        public String getserviceType() {
            return serviceType;
        }

        public void setserviceType(String serviceType) {
            this.serviceType = serviceType;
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
