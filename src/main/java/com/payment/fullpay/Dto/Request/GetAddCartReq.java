/*
 * Gson request model whose outer object writes the nested MobileApplication under the key
 * MOBILE_APPLICATION. The nested object sends the user, the product, its colour and size, and the
 * token as strings. It can be filled either through its constructors or through its setters.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAddCartReq {

    /**
     * The outer JSON key comes from the serialized name, not from the Java field name.
     */
    @SerializedName("MOBILE_APPLICATION")
    @Expose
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


    /**
     * All values are plain strings, so product ids or sizes are sent exactly as given, without any
     * parsing.
     */
    public static class MobileApplication {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("productId")
        @Expose
        private String productId;
        /**
         * Colour and size are passed through as free text; no set of allowed values is enforced
         * here.
         */
        @SerializedName("color")
        @Expose
        private String color;
        @SerializedName("size")
        @Expose
        private String size;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        public MobileApplication() {
        }

        /**
         * The parameter order is userId, productId, color, size, tokenNumber; because all are
         * strings, swapped arguments still compile.
         */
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
