/*
 * Describes a user to create (type, slab, name, outlet, mobile number, email, address and pincode)
 * together with the acting userId and tokenNumber, and Gson writes it as a JSON object under
 * MOBILE_APPLICATION. The nested object can be built with all ten values at once, or built empty
 * and then filled field by field through setters.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getadduser_dto {
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    /**
     * Stores the given reference, not a copy, so changes made afterwards to that nested object
     * through its setters still appear when the wrapper is serialised.
     */
    public getadduser_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @Expose
        @SerializedName("userId")
        private String userId;
        @Expose
        @SerializedName("userType")
        private String userType;
        @Expose
        @SerializedName("slabId")
        private String slabId;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("outletName")
        private String outletName;
        @Expose
        @SerializedName("mobileNumber")
        private String mobileNumber;
        @Expose
        @SerializedName("email")
        private String email;
        @Expose
        @SerializedName("address")
        private String address;
        /**
         * pincode and mobileNumber are Strings, so leading zeros survive and Gson writes them
         * quoted: "0123" stays "0123" rather than becoming 123.
         */
        @Expose
        @SerializedName("pincode")
        private String pincode;
        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;


        /**
         * The empty constructor leaves all ten fields null; under Gson's default settings, any
         * field still unset is omitted from the JSON instead of being sent as null.
         */
        public MOBILEAPPLICATION(){

        }

        /**
         * Ten positional String parameters mean that mobileNumber and email, or address and
         * pincode, can be swapped without a compile error and would reach the server under the
         * wrong keys.
         */
        public MOBILEAPPLICATION(String userId, String userType, String slabId, String name, String outletName, String mobileNumber, String email, String address, String pincode, String tokenNumber) {
            this.userId = userId;
            this.userType = userType;
            this.slabId = slabId;
            this.name = name;
            this.outletName = outletName;
            this.mobileNumber = mobileNumber;
            this.email = email;
            this.address = address;
            this.pincode = pincode;
            this.tokenNumber = tokenNumber;
        }

        public String getAddress() {
            return address;
        }

        public String getEmail() {
            return email;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getName() {
            return name;
        }

        public String getOutletName() {
            return outletName;
        }

        public String getPincode() {
            return pincode;
        }

        public String getSlabId() {
            return slabId;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserType() {
            return userType;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOutletName(String outletName) {
            this.outletName = outletName;
        }

        public void setPincode(String pincode) {
            this.pincode = pincode;
        }

        public void setSlabId(String slabId) {
            this.slabId = slabId;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }
        
    }
}
