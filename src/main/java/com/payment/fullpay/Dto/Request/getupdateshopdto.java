/*
 * Request body for updating a user's shop location. The nested record carries userId, shop
 * address, city, district, state, pincode and tokenNumber, and the outer object places it under
 * MOBILE_APPLICATION for Gson. The caller builds the record with its seven-argument constructor,
 * passes it to the wrapper, and serializes the wrapper, giving JSON like
 * {"MOBILE_APPLICATION":{"userId":...,"shopAddress":...,"shopPincode":...,"tokenNumber":...}}. All
 * values are Strings and are sent exactly as given.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getupdateshopdto {


    /**
     * Gson reads this field directly. If it is null, default settings omit MOBILE_APPLICATION and
     * the body becomes {}.
     */
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getupdateshopdto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        // Keeps the caller's reference, so later setter calls on the record still change the
        // serialized output.
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    /**
     * Static, so Gson can instantiate it without a wrapper. With no no-args constructor, Gson
     * allocates it without running one, and missing keys leave fields null.
     */
    public static class MOBILEAPPLICATION {

        @Expose
        @SerializedName("userId")
        private String userId;

        @Expose
        @SerializedName("shopAddress")
        private String shopAddress;

        @Expose
        @SerializedName("shopCity")
        private String shopCity;

        @Expose
        @SerializedName("shopDistrict")
        private String shopDistrict;

        @Expose
        @SerializedName("shopState")
        private String shopState;

        /**
         * Kept as a String, so 012345 is written as "012345" and its leading zero is kept.
         */
        @Expose
        @SerializedName("shopPincode")
        private String shopPincode;

        @Expose
        @SerializedName("tokenNumber")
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
            // The seven String parameters run userId, shopAddress, shopCity, shopDistrict,
            // shopState, shopPincode, tokenNumber. Swapping neighbours such as shopCity and
            // shopDistrict compiles and sends each value under the other's key.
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
