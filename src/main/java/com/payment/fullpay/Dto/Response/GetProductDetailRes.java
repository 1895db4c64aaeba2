/*
 * Maps a Gson-parsed product reply. MOBILE_APPLICATION holds response and Message text and one
 * productDetails object with name, price, discount fields, shipping charge, return days,
 * cancellation text, a description, and three lists: image links, sizes and colors. Nested values
 * are read only through getters, and any absent key stays null.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetProductDetailRes {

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
         * This is null when the reply lacks "productDetails", so callers must check it before
         * reading any product field.
         */
        @SerializedName("productDetails")
        @Expose
        private ProductDetails productDetails;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public ProductDetails getProductDetails() {
            return productDetails;
        }
    }

    public class ProductDetails {

        @SerializedName("productName")
        @Expose
        private String productName;
        @SerializedName("productPrice")
        @Expose
        private String productPrice;
        /**
         * discountType and discountPrice are returned raw; nothing here applies them to
         * productPrice, so any final price is worked out by the caller.
         */
        @SerializedName("discountType")
        @Expose
        private String discountType;
        @SerializedName("discountPrice")
        @Expose
        private String discountPrice;
        @SerializedName("shippingCharge")
        @Expose
        private String shippingCharge;
        /**
         * returnDay is a string; a caller that needs a number of days must parse it, for example
         * "7" to 7.
         */
        @SerializedName("returnDay")
        @Expose
        private String returnDay;
        @SerializedName("cancellation")
        @Expose
        private String cancellation;
        /**
         * The key is spelled "productDiscription" exactly, and the getter uses the same spelling.
         */
        @SerializedName("productDiscription")
        @Expose
        private String productDiscription;
        /**
         * The three lists differ in shape: images holds objects with imageLink, size holds bare
         * strings, and color holds objects pairing colorName with imageLink; each list is null
         * when its key is absent.
         */
        @SerializedName("images")
        @Expose
        private List<Image> images;
        @SerializedName("size")
        @Expose
        private List<String> size;
        @SerializedName("color")
        @Expose
        private List<Color> color;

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

        public String getShippingCharge() {
            return shippingCharge;
        }

        public String getReturnDay() {
            return returnDay;
        }

        public String getCancellation() {
            return cancellation;
        }

        public String getProductDiscription() {
            return productDiscription;
        }

        public List<Image> getImages() {
            return images;
        }

        public List<String> getSize() {
            return size;
        }

        public List<Color> getColor() {
            return color;
        }
    }

    public class Image {

        @SerializedName("imageLink")
        @Expose
        private String imageLink;

        public String getImageLink() {
            return imageLink;
        }
    }

    /**
     * Color reuses the "imageLink" key from Image but is a separate class, and adds colorName so
     * that each image is tied to a color.
     */
    public class Color {

        @SerializedName("colorName")
        @Expose
        private String colorName;
        @SerializedName("imageLink")
        @Expose
        private String imageLink;

        public String getColorName() {
            return colorName;
        }

        public String getImageLink() {
            return imageLink;
        }
    }
}
