/*
 * Builds the JSON body for a product-list request. The outer object puts the nested
 * MobileApplication under the key MOBILE_APPLICATION, and Gson writes userId, subCategoryId, index
 * and tokenNumber inside it under their own names. The no-argument constructors let Gson create
 * the objects when reading, and let callers fill them through setters instead of the constructors.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetProductReq {
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private GetProductReq.MobileApplication mobileApplication;

    public MobileApplication getMobileApplication() {
        return this.mobileApplication;
    }

    public void setMobileApplication(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public GetProductReq() {
    }

    public GetProductReq(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }
    public static class MobileApplication {
        @Expose
        @SerializedName("userId")
        private String userId;

        @Expose
        @SerializedName("subCategoryId")
        private String subCategoryId;

        /**
         * The index is kept as a String and is written as JSON text, so index "2" goes out as "2",
         * not as the number 2.
         */
        @Expose
        @SerializedName("index")
        private String index;

        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        public MobileApplication() {
        }

        /**
         * Argument order is userId, subCategoryId, index, tokenNumber. This differs from the order
         * of the getters below, so check the position of each String when calling.
         */
        public MobileApplication(String userId, String subCategoryId,String index,String tokenNumber) {
            this.userId = userId;
            this.subCategoryId = subCategoryId;
            this.index = index;
            this.tokenNumber = tokenNumber;
        }
        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public String getSubCategoryId() {
            return subCategoryId;
        }

        public void setSubCategoryId(String subCategoryId) {
            this.subCategoryId = subCategoryId;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }
    }
}
