/*
 * Gson request model whose outer object writes the nested MobileApplication under the key
 * MOBILE_APPLICATION. The nested object carries the user id, the delivery name, home, pin code and
 * address, and the token, all as strings. The no-argument constructors allow the model to be built
 * step by step through its setters.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAddressReq {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public GetAddressReq() {
    }

    public GetAddressReq(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public void setMobileApplication(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }


    /**
     * Each field's JSON key matches its Java name, so renaming a field without keeping the
     * serialized name would not change the key sent.
     */
    public static class MobileApplication {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("deliveryName")
        @Expose
        private String deliveryName;
        @SerializedName("deliveryHome")
        @Expose
        private String deliveryHome;
        /**
         * Held as a string, so a pin code such as 012345 keeps its leading zero when serialized.
         */
        @SerializedName("deliveryPinCode")
        @Expose
        private String deliveryPinCode;
        @SerializedName("deliveryAddress")
        @Expose
        private String deliveryAddress;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        public MobileApplication() {
        }

        /**
         * Arguments are assigned in the order userId, deliveryName, deliveryHome, deliveryPinCode,
         * deliveryAddress, tokenNumber; nothing is trimmed or checked for null.
         */
        public MobileApplication(String userId, String deliveryName, String deliveryHome, String deliveryPinCode, String deliveryAddress, String tokenNumber) {
            this.userId = userId;
            this.deliveryName = deliveryName;
            this.deliveryHome = deliveryHome;
            this.deliveryPinCode = deliveryPinCode;
            this.deliveryAddress = deliveryAddress;
            this.tokenNumber = tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getDeliveryName() {
            return deliveryName;
        }

        public void setDeliveryName(String deliveryName) {
            this.deliveryName = deliveryName;
        }

        public String getDeliveryHome() {
            return deliveryHome;
        }

        public void setDeliveryHome(String deliveryHome) {
            this.deliveryHome = deliveryHome;
        }

        public String getDeliveryPinCode() {
            return deliveryPinCode;
        }

        public void setDeliveryPinCode(String deliveryPinCode) {
            this.deliveryPinCode = deliveryPinCode;
        }

        public String getDeliveryAddress() {
            return deliveryAddress;
        }

        public void setDeliveryAddress(String deliveryAddress) {
            this.deliveryAddress = deliveryAddress;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }
    }
}
