/*
 * Request body for updating a user profile. The nested record holds fourteen String fields
 * covering name, outlet, email, GST number, address, pincode, city and state ids, gender,
 * coordinates, userId and tokenNumber, and the outer object nests it under MOBILE_APPLICATION. The
 * caller fills every field through the long constructor or the setters, wraps the record, and Gson
 * serializes it. With Gson's default settings, any field left null is left out of the JSON instead
 * of being sent as null.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getupdateprofile_dto {

        /**
         * Serialized from the field rather than the getter. If it is null, the body carries no
         * MOBILE_APPLICATION key at all.
         */
        @Expose
        @SerializedName("MOBILE_APPLICATION")
        private getupdateprofile_dto.MOBILEAPPLICATION mOBILEAPPLICATION;

        /**
         *
         * @param mOBILEAPPLICATION
         */
        public getupdateprofile_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
            super();
            this.mOBILEAPPLICATION = mOBILEAPPLICATION;
        }

        public MOBILEAPPLICATION getMOBILEAPPLICATION() {
            return mOBILEAPPLICATION;
        }

        public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
            this.mOBILEAPPLICATION = mOBILEAPPLICATION;
        }

    /**
     * Static, so Gson can build it without a wrapper. It has no no-args constructor, so Gson
     * allocates it without running the constructor, and absent keys leave fields null.
     */
    public static class MOBILEAPPLICATION {

        @Expose
        @SerializedName("userId")
        private String userId;

        @Expose
        @SerializedName("name")
        private String name;

        @Expose
        @SerializedName("lname")
        private String lname;

        @Expose
        @SerializedName("outletName")
        private String outletName;

        @Expose
        @SerializedName("email")
        private String email;

        @Expose
        @SerializedName("gstNumber")
        private String gstNumber;


        @Expose
        @SerializedName("address")
        private String address;


        /**
         * Kept as a String, so 012345 is sent as "012345" with its leading zero intact, not as a
         * JSON number.
         */
        @Expose
        @SerializedName("pincode")
        private String pincode;

        /**
         * cityId and stateId are Strings too, so an id such as 7 is written as "7". Any receiver
         * expecting a number gets a quoted value.
         */
        @Expose
        @SerializedName("cityId")
        private String cityId;

        @Expose
        @SerializedName("stateId")
        private String stateId;

        @Expose
        @SerializedName("gender")
        private String gender;

        /**
         * latitude and longitude are Strings, so the caller chooses their formatting and
         * precision. A value of 12.50 is sent exactly as "12.50", not normalized to 12.5 as a
         * double would be.
         */
        @Expose
        @SerializedName("latitude")
        private String latitude;

        @Expose
        @SerializedName("longitude")
        private String longitude;


        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        /**
         *
         * @param email
         * @param gender
         * @param latitude
         * @param longitude
         * @param name
         * @param address
         * @param gstNumber
         * @param outletName
         * @param cityId
         * @param pincode
         * @param tokenNumber
         * @param stateId
         * @param userId
         * @param lname
         */
        public MOBILEAPPLICATION(String userId, String name, String lname, String outletName, String email, String gstNumber, String address, String pincode, String cityId, String stateId, String gender, String latitude, String longitude, String tokenNumber) {
            // Takes fourteen String parameters in signature order, which differs from the Javadoc
            // list above. The compiler cannot catch swapped neighbours such as latitude and
            // longitude, or cityId and stateId, and each value would then be sent under the
            // other's key.
            this.userId = userId;
            this.name = name;
            this.lname = lname;
            this.outletName = outletName;
            this.email = email;
            this.gstNumber = gstNumber;
            this.address = address;
            this.pincode = pincode;
            this.cityId = cityId;
            this.stateId = stateId;
            this.gender = gender;
            this.latitude = latitude;
            this.longitude = longitude;
            this.tokenNumber = tokenNumber;
        }

        public String getAddress() {
            return address;
        }

        public String getCityId() {
            return cityId;
        }

        public String getEmail() {
            return email;
        }

        public String getGender() {
            return gender;
        }

        public String getGstNumber() {
            return gstNumber;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLname() {
            return lname;
        }

        public String getLongitude() {
            return longitude;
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

        public String getStateId() {
            return stateId;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setGstNumber(String gstNumber) {
            this.gstNumber = gstNumber;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLname(String lname) {
            this.lname = lname;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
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

        public void setStateId(String stateId) {
            this.stateId = stateId;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
