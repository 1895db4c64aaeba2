package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class getupdatechildprofile_dto {

    @a_2
    @c_2("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    /**
     *
     * @param mOBILEAPPLICATION
     */
    public getupdatechildprofile_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
        @c_2("childId")
        private String childId;

        @a_2
        @c_2("slabId")
        private String slabId;

        @a_2
        @c_2("name")
        private String name;

        @a_2
        @c_2("outletName")
        private String outletName;

        @a_2
        @c_2("email")
        private String email;

        @a_2
        @c_2("pincode")
        private String pincode;

        @a_2
        @c_2("address")
        private String address;

        @a_2
        @c_2("tokenNumber")
        private String tokenNumber;

        public MOBILEAPPLICATION() {
        }

        public MOBILEAPPLICATION(String userId, String childId, String slabId,
                                 String name, String outletName, String email,
                                 String pincode, String address, String tokenNumber) {
            this.userId = userId;
            this.childId = childId;
            this.slabId = slabId;
            this.name = name;
            this.outletName = outletName;
            this.email = email;
            this.pincode = pincode;
            this.address = address;
            this.tokenNumber = tokenNumber;
        }

        public String getAddress() {
            return address;
        }

        public String getChildId() {
            return childId;
        }

        public String getEmail() {
            return email;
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

        public void setAddress(String address) {
            this.address = address;
        }

        public void setChildId(String childId) {
            this.childId = childId;
        }

        public void setEmail(String email) {
            this.email = email;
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
    }
}
