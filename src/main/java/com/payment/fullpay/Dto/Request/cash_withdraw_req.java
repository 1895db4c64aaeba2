/*
 * Gson request body nested under "MOBILE_APPLICATION", carrying tokenNumber, mobileNumber,
 * latitude, longitude, imeiNumber, userId and amount, all as Strings. Coordinates and amount are
 * therefore serialized as quoted text, for example "latitude":"12.9".
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class cash_withdraw_req {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public cash_withdraw_req(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    /**
     * The JSON key comes from the annotation on the outer field, so this class's name never
     * appears in the output.
     */
    public static class MobileApplication {
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        @SerializedName("latitude")
        @Expose
        private String latitude;
        @SerializedName("longitude")
        @Expose
        private String longitude;
        @SerializedName("imeiNumber")
        @Expose
        private String imeiNumber;
        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("amount")
        @Expose
        private String amount;

        /**
         * Unlike most sibling request bodies, tokenNumber comes first and userId sixth; all seven
         * parameters are Strings, so a swapped pair compiles silently.
         */
        public MobileApplication(String tokenNumber, String mobileNumber, String latitude, String longitude, String imeiNumber, String userId, String amount) {
            this.tokenNumber = tokenNumber;
            this.mobileNumber = mobileNumber;
            this.latitude = latitude;
            this.longitude = longitude;
            this.imeiNumber = imeiNumber;
            this.userId = userId;
            this.amount = amount;
        }
    }
}
