/*
 * Maps a Gson-parsed order reply. MOBILE_APPLICATION carries response and Message text, one
 * orderStatus for the whole order, and a resultArray list with one entry per product: name, paid
 * amount, quantity, size, color and images.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetOrderdetailRes {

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
         * There is one orderStatus for the whole order; the entries carry no status of their own.
         */
        @SerializedName("orderStatus")
        @Expose
        private String orderStatus;
        /**
         * The list is null when the key is absent and empty for "[]"; callers must guard for null
         * before iterating.
         */
        @SerializedName("resultArray")
        @Expose
        private List<ResultArray> resultArray;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public List<ResultArray> getResultArray() {
            return resultArray;
        }
    }

    /**
     * Each ResultArray instance is a single element of the resultArray list, not an array itself.
     */
    public class ResultArray {

        @SerializedName("productName")
        @Expose
        private String productName;
        /**
         * paidAmount is a string that must be parsed before any sum, for example "499.00" to
         * 499.00.
         */
        @SerializedName("paidAmount")
        @Expose
        private String paidAmount;
        @SerializedName("quantity")
        @Expose
        private String quantity;
        @SerializedName("size")
        @Expose
        private String size;
        @SerializedName("color")
        @Expose
        private String color;
        @SerializedName("images")
        @Expose
        private String images;

        public String getProductName() {
            return productName;
        }

        public String getPaidAmount() {
            return paidAmount;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getSize() {
            return size;
        }

        public String getColor() {
            return color;
        }

        public String getImages() {
            return images;
        }
    }
}
