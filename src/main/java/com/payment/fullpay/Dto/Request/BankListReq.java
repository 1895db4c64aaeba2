/*
 * Gson request model whose outer object writes the nested MobileApplication under the key
 * MOBILE_APPLICATION. The nested object carries the user id, bank type and token as strings.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankListReq {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    /**
     * This is the only constructor, so a caller must supply the nested object, though null is not
     * rejected.
     */
    public BankListReq(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public void setMobileApplication(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }


    /**
     * All three fields are set together in the constructor and can be replaced later through the
     * setters.
     */
    public static class MobileApplication {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("bankType")
        @Expose
        private String bankType;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Arguments are stored in order as userId, bankType and tokenNumber, with no checks for
         * null or empty values.
         */
        public MobileApplication(String userId, String bankType, String tokenNumber) {
            this.userId = userId;
            this.bankType = bankType;
            this.tokenNumber = tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getBankType() {
            return bankType;
        }

        public void setBankType(String bankType) {
            this.bankType = bankType;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }
    }
}
