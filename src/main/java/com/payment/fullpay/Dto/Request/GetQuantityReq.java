/*
 * Builds the JSON body for a cart-quantity change. The outer object wraps the nested
 * MobileApplication under MOBILE_APPLICATION, and Gson writes userId, cartItemId, changeType and
 * tokenNumber inside it. Values are only stored and read back: there are no checks, so any
 * changeType string a caller passes goes out as is.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetQuantityReq {
@Expose
@SerializedName("MOBILE_APPLICATION")
private GetQuantityReq.MobileApplication mobileApplication;

public MobileApplication getMobileApplication() {
    return this.mobileApplication;
}

public void setMobileApplication(MobileApplication mobileApplication) {
    this.mobileApplication = mobileApplication;
}

public GetQuantityReq() {
}

public GetQuantityReq(MobileApplication mobileApplication) {
    this.mobileApplication = mobileApplication;
}
    public static class MobileApplication {
        @Expose
        @SerializedName("userId")
        private String userId;

        @Expose
        @SerializedName("cartItemId")
        private String cartItemId;

        /**
         * The class holds no rule on which changeType values are allowed. Whatever string the
         * caller supplies is serialized unchanged.
         */
        @Expose
        @SerializedName("changeType")
        private String changeType;

        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        public MobileApplication() {
        }

        /**
         * Argument order is userId, cartItemId, changeType, tokenNumber.
         */
        public MobileApplication(String userId, String cartItemId,String changeType,String tokenNumber) {
            this.userId = userId;
            this.cartItemId = cartItemId;
            this.changeType = changeType;
            this.tokenNumber = tokenNumber;
        }
        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getChangeType() {
            return changeType;
        }

        public void setChangeType(String changeType) {
            this.changeType = changeType;
        }

        /**
         * Gson reads the field directly, so the JSON key stays cartItemId whatever the case of
         * this accessor's name.
         */
        public String getcartItemId() {
            return cartItemId;
        }

        public void setcartItemId(String cartItemId) {
            this.cartItemId = cartItemId;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }
    }

}
