package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class GetAddCartReq {

    @c_2("MOBILE_APPLICATION")
    @a_2
    private MobileApplication mobileApplication;

    public GetAddCartReq() {
    }

    public GetAddCartReq(MobileApplication mobileApplication) {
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
        @c_2("productId")
        @a_2
        private String productId;
        @c_2("color")
        @a_2
        private String color;
        @c_2("size")
        @a_2
        private String size;
        @c_2("tokenNumber")
        @a_2
        private String tokenNumber;

        public MobileApplication() {
        }

        public MobileApplication(String userId, String productId, String color, String size, String tokenNumber) {
            this.userId = userId;
            this.productId = productId;
            this.color = color;
            this.size = size;
            this.tokenNumber = tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }
    }
}
