/*
 * Gson request model whose outer object writes the nested MobileApplication under the key
 * MOBILE_APPLICATION. The nested object carries only the user id and the token as strings.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCartReq {
    /**
     * The serialized name fixes the outer JSON key whatever the Java field is called.
     */
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public GetCartReq() {
    }

    public GetCartReq(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public void setMobileApplication(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }


    /**
     * A static nested class, so it can be built on its own before being handed to the outer
     * request.
     */
    public static class MobileApplication {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        public MobileApplication() {
        }

        /**
         * Stores the user id and then the token; swapping the two string arguments still compiles.
         */
        public MobileApplication(String userId, String tokenNumber) {
            this.userId = userId;
            this.tokenNumber = tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }
    }
}
