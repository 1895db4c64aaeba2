/*
 * Builds the JSON body for a product-detail request. Gson writes the outer object under the key
 * MOBILE_APPLICATION and the nested MobileApplication's three strings inside it, so userId "7",
 * productId "12" and tokenNumber "t" become
 * {"MOBILE_APPLICATION":{"userId":"7","productId":"12","tokenNumber":"t"}}.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetProductDetail_Req {
/**
 * Holds the whole payload. If it is left null, Gson by default leaves the MOBILE_APPLICATION key
 * out rather than writing null.
 */
@Expose
@SerializedName("MOBILE_APPLICATION")
private GetProductDetail_Req.MobileApplication mobileApplication;

public MobileApplication getMobileApplication() {
    return this.mobileApplication;
}

public void setMobileApplication(MobileApplication mobileApplication) {
    this.mobileApplication = mobileApplication;
}

public GetProductDetail_Req() {
}

public GetProductDetail_Req(MobileApplication mobileApplication) {
    this.mobileApplication = mobileApplication;
}
    /**
     * Inner payload. Every field is a String that goes into the JSON unchanged, so a caller must
     * format any numeric id as text first.
     */
    public static class MobileApplication {
        @Expose
        @SerializedName("userId")
        private String userId;

        @Expose
        @SerializedName("productId")
        private String productId;

        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        public MobileApplication() {
        }

        /**
         * Arguments are userId, productId, tokenNumber in that order. All three are Strings, so
         * swapping two of them still compiles.
         */
        public MobileApplication(String userId, String productId,String tokenNumber) {
            this.userId = userId;
            this.productId = productId;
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

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }
    }
}
