package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class GetAddressReq {

    @c_2("MOBILE_APPLICATION")
    @a_2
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


    public static class MobileApplication {

        @c_2("userId")
        @a_2
        private String userId;
        @c_2("deliveryName")
        @a_2
        private String deliveryName;
        @c_2("deliveryHome")
        @a_2
        private String deliveryHome;
        @c_2("deliveryPinCode")
        @a_2
        private String deliveryPinCode;
        @c_2("deliveryAddress")
        @a_2
        private String deliveryAddress;
        @c_2("tokenNumber")
        @a_2
        private String tokenNumber;

        public MobileApplication() {
        }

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
