/*
 * Maps a Gson-parsed cart reply. Under MOBILE_APPLICATION it holds response and Message text, a
 * totalAmount string, the delivery addressDetail, and a result list with one Result per cart line:
 * id, product name, price, quantity, shipping charge and images. The getters return the parsed
 * values unchanged, and no total is computed here.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCartRes {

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
         * totalAmount is returned exactly as received; even if the lines hold "100" twice plus
         * "40" shipping, nothing here derives 240 or compares it with this field.
         */
        @SerializedName("totalAmount")
        @Expose
        private String totalAmount;
        @SerializedName("addressDetail")
        @Expose
        private AddressDetail addressDetail;
        /**
         * The result list is null when the key is absent and empty for "[]"; the getter hands out
         * the field itself.
         */
        @SerializedName("result")
        @Expose
        private List<Result> result;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public AddressDetail getAddressDetail() {
            return addressDetail;
        }

        public List<Result> getResult() {
            return result;
        }
    }

    /**
     * A separate type from GetAddressRes.AddressDetail even though the keys are the same, so
     * values from the two replies are not interchangeable.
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

    public class Result {

        @SerializedName("cartItemId")
        @Expose
        private String cartItemId;
        @SerializedName("productName")
        @Expose
        private String productName;
        @SerializedName("productPrice")
        @Expose
        private String productPrice;
        /**
         * quantity and the price fields are strings; a line total needs parsing, for example "2"
         * and "150.00" give 300.00.
         */
        @SerializedName("quantity")
        @Expose
        private String quantity;
        @SerializedName("shippingCharge")
        @Expose
        private String shippingCharge;
        /**
         * images is a single string here, while GetProductDetailRes reads its images as a list of
         * objects.
         */
        @SerializedName("images")
        @Expose
        private String images;

        public String getCartItemId() {
            return cartItemId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getShippingCharge() {
            return shippingCharge;
        }

        public String getImages() {
            return images;
        }
    }
}
