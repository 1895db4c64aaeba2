/*
 * Gson target for a reply whose JSON wraps everything in a MOBILE_APPLICATION object holding a
 * status string, a message and a product list. Callers read getMobileApplication() and then walk
 * its list. Fields have no setters and are filled by reflection during parsing, so a key missing
 * from the JSON leaves its field null.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetProductRes {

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
        @SerializedName("productList")
        @Expose
        private List<ProductList> productList;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public List<ProductList> getProductList() {
            return productList;
        }
    }

    public class ProductList {

        @SerializedName("productId")
        @Expose
        private String productId;
        @SerializedName("productName")
        @Expose
        private String productName;
        /**
         * Price, discount and image values all arrive as strings, so any arithmetic needs parsing
         * by the caller; images is one string, not a list.
         */
        @SerializedName("productPrice")
        @Expose
        private String productPrice;
        @SerializedName("discountType")
        @Expose
        private String discountType;
        @SerializedName("discountPrice")
        @Expose
        private String discountPrice;
        @SerializedName("images")
        @Expose
        private String images;

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public String getDiscountType() {
            return discountType;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getImages() {
            return images;
        }
    }
}
