/*
 * Builds a Gson request body with thirteen string values under MOBILE_APPLICATION: user type,
 * name, outlet name, mobile number, referalId, email, the two codes mobileOtp and emailOtp, device
 * id, pincode, address and coordinates. Everything is set through one constructor, and nothing
 * here validates or formats the values.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class signup_dto {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILE_APPLICATION MOBILE_APPLICATION;

    public signup_dto(MOBILE_APPLICATION MOBILE_APPLICATION) {
        this.MOBILE_APPLICATION = MOBILE_APPLICATION;
    }

    public static class MOBILE_APPLICATION {

        /**
         * Gson skips null fields by default, so passing null for an argument such as referalId
         * leaves that key out of the JSON instead of sending it with a null value.
         */
        @Expose
        @SerializedName("userType")
        private String userType;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("outletName")
        private String outletName;
        @Expose
        @SerializedName("mobileNumber")
        private String mobileNumber;
        /**
         * The key is spelled "referalId" exactly; changing the spelling in the annotation changes
         * the key that is sent.
         */
        @Expose
        @SerializedName("referalId")
        private String referalId;
        @Expose
        @SerializedName("email")
        private String email;
        @Expose
        @SerializedName("mobileOtp")
        private String mobileOtp;
        @Expose
        @SerializedName("emailOtp")
        private String emailOtp;
        @Expose
        @SerializedName("deviceId")
        private String deviceId;
        @Expose
        @SerializedName("pincode")
        private String pincode;
        @Expose
        @SerializedName("address")
        private String address;
        @Expose
        @SerializedName("latitude")
        private String latitude;
        @Expose
        @SerializedName("longitude")
        private String longitude;

        /**
         * The thirteen arguments are positional Strings in the order userType, name, outletName,
         * mobileNumber, referalId, email, mobileOtp, emailOtp, deviceId, pincode, address,
         * latitude, longitude; a swapped pair such as mobileOtp and emailOtp compiles without
         * complaint.
         */
        public MOBILE_APPLICATION(String userType, String name, String outletName, String mobileNumber, String referalId, String email, String mobileOtp, String emailOtp, String deviceId, String pincode, String address, String latitude, String longitude) {
            this.userType = userType;
            this.name = name;
            this.outletName = outletName;
            this.mobileNumber = mobileNumber;
            this.referalId = referalId;
            this.email = email;
            this.mobileOtp = mobileOtp;
            this.emailOtp = emailOtp;
            this.deviceId = deviceId;
            this.pincode = pincode;
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }
}
