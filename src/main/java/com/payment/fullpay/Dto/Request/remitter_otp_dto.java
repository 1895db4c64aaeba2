/*
 * Builds a Gson request body that sends a sender's mobile number, first and last name, pincode and
 * address, together with userId and tokenNumber, under MOBILE_APPLICATION. The values are set once
 * through the nested constructor and the object is wrapped by the outer one.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class remitter_otp_dto {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public remitter_otp_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @Expose
        @SerializedName("userId")
        private String userId;
        @Expose
        @SerializedName("senderMobile")
        private String senderMobile;
        @Expose
        @SerializedName("firstName")
        private String firstName;
        @Expose
        @SerializedName("lastName")
        private String lastName;
        @Expose
        @SerializedName("pincode")
        private String pincode;
        @Expose
        @SerializedName("address")
        private String address;
        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        /**
         * The seven String arguments are positional, in the order userId, senderMobile, firstName,
         * lastName, pincode, address, tokenNumber; passing them in another order compiles but puts
         * the values under the wrong keys.
         */
        public MOBILEAPPLICATION(String userId, String senderMobile, String firstName, String lastName, String pincode, String address, String tokenNumber) {
            this.userId = userId;
            this.senderMobile = senderMobile;
            this.firstName = firstName;
            this.lastName = lastName;
            this.pincode = pincode;
            this.address = address;
            this.tokenNumber = tokenNumber;
        }
    }
}
