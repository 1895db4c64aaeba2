package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class getupdateshopdto {


    @a_2
    @c_2("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getupdateshopdto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @a_2
        @c_2("userId")
        private String userId;

        @a_2
        @c_2("shopAddress")
        private String shopAddress;

        @a_2
        @c_2("shopCity")
        private String shopCity;

        @a_2
        @c_2("shopDistrict")
        private String shopDistrict;

        @a_2
        @c_2("shopState")
        private String shopState;

        @a_2
        @c_2("shopPincode")
        private String shopPincode;

        @a_2
        @c_2("tokenNumber")
        private String tokenNumber;

        /**
         *
         * @param shopCity
         * @param shopPincode
         * @param shopAddress
         * @param shopDistrict
         * @param shopState
         * @param tokenNumber
         * @param userId
         */

        public MOBILEAPPLICATION(String userId, String shopAddress, String shopCity, String shopDistrict, String shopState, String shopPincode, String tokenNumber) {
            this.userId = userId;
            this.shopAddress = shopAddress;
            this.shopCity = shopCity;
            this.shopDistrict = shopDistrict;
            this.shopState = shopState;
            this.shopPincode = shopPincode;
            this.tokenNumber = tokenNumber;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public String getShopCity() {
            return shopCity;
        }

        public String getShopDistrict() {
            return shopDistrict;
        }

        public String getShopPincode() {
            return shopPincode;
        }

        public String getShopState() {
            return shopState;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        public void setShopCity(String shopCity) {
            this.shopCity = shopCity;
        }

        public void setShopDistrict(String shopDistrict) {
            this.shopDistrict = shopDistrict;
        }

        public void setShopPincode(String shopPincode) {
            this.shopPincode = shopPincode;
        }

        public void setShopState(String shopState) {
            this.shopState = shopState;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
