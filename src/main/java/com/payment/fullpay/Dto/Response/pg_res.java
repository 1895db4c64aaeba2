/*
 * Gson target for a payment setup reply: MOBILE_APPLICATION gives status, message, a key string, a
 * total amount, an order id and the outlet name.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class pg_res {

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
        @SerializedName("key")
        @Expose
        private String key;
        /**
         * totalAmount and orderId are boxed Integers, unlike the string amounts in the other
         * replies, so the JSON values must be whole numbers. An absent key gives null, which
         * throws a NullPointerException if it is unboxed into an int.
         */
        @SerializedName("totalAmount")
        @Expose
        private Integer totalAmount;
        @SerializedName("orderId")
        @Expose
        private Integer orderId;
        @SerializedName("outletName")
        @Expose
        private String outletName;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getKey() {
            return key;
        }

        public Integer getTotalAmount() {
            return totalAmount;
        }

        public Integer getOrderId() {
            return orderId;
        }

        public String getOutletName() {
            return outletName;
        }
    }
}
