/*
 * Maps a Gson-parsed reply that carries one delivery address: MOBILE_APPLICATION holds response
 * and Message text and an addressDetail object with name, home, address and pin code strings. All
 * values are read through getters and are never changed after parsing.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAddressRes {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public class MobileApplication {

        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * This is null when the reply has no "addressDetail" key, so callers must check it before
         * reading the address fields.
         */
        @SerializedName("addressDetail")
        @Expose
        private AddressDetail addressDetail;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public AddressDetail getAddressDetail() {
            return addressDetail;
        }
    }

    /**
     * GetCartRes declares its own AddressDetail with the same four keys; the two are distinct
     * types, so a value of one cannot be passed where the other is expected.
     */
    public class AddressDetail {

        @SerializedName("deliveryName")
        @Expose
        private String deliveryName;
        @SerializedName("deliveryHome")
        @Expose
        private String deliveryHome;
        @SerializedName("deliveryAddress")
        @Expose
        private String deliveryAddress;
        /**
         * The pin code stays a string, so a value like "011001" keeps its leading zero.
         */
        @SerializedName("deliveryPinCode")
        @Expose
        private String deliveryPinCode;

        public String getDeliveryName() {
            return deliveryName;
        }

        public String getDeliveryHome() {
            return deliveryHome;
        }

        public String getDeliveryAddress() {
            return deliveryAddress;
        }

        public String getDeliveryPinCode() {
            return deliveryPinCode;
        }
    }
}
