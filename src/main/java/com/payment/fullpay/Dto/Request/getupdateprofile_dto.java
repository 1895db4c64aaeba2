package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class getupdateprofile_dto {

        @a_2
        @c_2("MOBILE_APPLICATION")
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

    public static class MOBILEAPPLICATION {

        @a_2
        @c_2("userId")
        private String userId;

        @a_2
        @c_2("name")
        private String name;

        @a_2
        @c_2("lname")
        private String lname;

        @a_2
        @c_2("outletName")
        private String outletName;

        @a_2
        @c_2("email")
        private String email;

        @a_2
        @c_2("gstNumber")
        private String gstNumber;


        @a_2
        @c_2("address")
        private String address;


        @a_2
        @c_2("pincode")
        private String pincode;

        @a_2
        @c_2("cityId")
        private String cityId;

        @a_2
        @c_2("stateId")
        private String stateId;

        @a_2
        @c_2("gender")
        private String gender;

        @a_2
        @c_2("latitude")
        private String latitude;

        @a_2
        @c_2("longitude")
        private String longitude;


        @a_2
        @c_2("tokenNumber")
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
