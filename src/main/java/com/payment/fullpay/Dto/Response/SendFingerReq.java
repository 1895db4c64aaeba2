/*
 * Builds a JSON body whose MOBILE_APPLICATION object carries user, transaction and device strings,
 * written out under the @SerializedName keys. It is filled through constructors in two steps:
 * first the static nested MobileApplication with all eight strings, then the outer SendFingerReq
 * wrapping it. Setters allow single fields to be changed before the object is serialized.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendFingerReq {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MobileApplication mobileApplication;

    /**
     * With a null argument, a default Gson omits MOBILE_APPLICATION from the output. A Gson built
     * with serializeNulls writes it as null instead.
     */
    public SendFingerReq(MobileApplication mobileApplication){
        this.mobileApplication = mobileApplication;
    }

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public void setMobileApplication(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    /**
     * Static, unlike the nested types in the other classes here, so it can be created with new
     * SendFingerReq.MobileApplication(...) without an outer instance.
     */
    public static class MobileApplication {

        @Expose
        @SerializedName("userId")
        private String userId;
        @Expose
        @SerializedName("primaryKeyId")
        private String primaryKeyId;
        @Expose
        @SerializedName("encodeFPTxnId")
        private String encodeFPTxnId;
        @Expose
        @SerializedName("remark")
        private String remark;
        /**
         * deviceResponse is written out unchanged, as whatever text the caller passed in.
         */
        @Expose
        @SerializedName("deviceResponse")
        private String deviceResponse;
        @Expose
        @SerializedName("imeiNumber")
        private String imeiNumber;
        @Expose
        @SerializedName("device")
        private String device;
        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        /**
         * All eight parameters are Strings in the order userId, primaryKeyId, encodeFPTxnId,
         * remark, deviceResponse, imeiNumber, device, tokenNumber. Swapping two still compiles, so
         * check the order at each call site.
         */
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
