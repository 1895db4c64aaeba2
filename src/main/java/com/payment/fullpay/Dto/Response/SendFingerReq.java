package com.payment.fullpay.Dto.Response;

import i5.a_2;
import i5.c_2;

public class SendFingerReq {

    @a_2
    @c_2("MOBILE_APPLICATION")
    private MobileApplication mobileApplication;

    public SendFingerReq(MobileApplication mobileApplication){
        this.mobileApplication = mobileApplication;
    }

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public void setMobileApplication(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public static class MobileApplication {

        @a_2
        @c_2("userId")
        private String userId;
        @a_2
        @c_2("primaryKeyId")
        private String primaryKeyId;
        @a_2
        @c_2("encodeFPTxnId")
        private String encodeFPTxnId;
        @a_2
        @c_2("remark")
        private String remark;
        @a_2
        @c_2("deviceResponse")
        private String deviceResponse;
        @a_2
        @c_2("imeiNumber")
        private String imeiNumber;
        @a_2
        @c_2("device")
        private String device;
        @a_2
        @c_2("tokenNumber")
        private String tokenNumber;

        public MobileApplication(String userId , String primaryKeyId , String encodeFPTxnId , String remark , String deviceResponse , String imeiNumber, String device , String tokenNumber){

            this.userId = userId;
            this.primaryKeyId =primaryKeyId;
            this.encodeFPTxnId= encodeFPTxnId;
            this.remark = remark;
            this.deviceResponse = deviceResponse;
            this.imeiNumber = imeiNumber;
            this.device = device;
            this.tokenNumber = tokenNumber;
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

        public String getEncodeFPTxnId() {
            return encodeFPTxnId;
        }

        public void setEncodeFPTxnId(String encodeFPTxnId) {
            this.encodeFPTxnId = encodeFPTxnId;
        }

        public String getImeiNumber() {
            return imeiNumber;
        }

        public void setImeiNumber(String imeiNumber) {
            this.imeiNumber = imeiNumber;
        }

        public String getPrimaryKeyId() {
            return primaryKeyId;
        }

        public void setPrimaryKeyId(String primaryKeyId) {
            this.primaryKeyId = primaryKeyId;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

    }
}
