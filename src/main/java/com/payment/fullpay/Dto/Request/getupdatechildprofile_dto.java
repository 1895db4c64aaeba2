/*
 * Builds the JSON request for updating a child profile. The nested record holds userId, childId,
 * slabId, name, outletName, email, pincode, address and tokenNumber, and the outer object places
 * it under MOBILE_APPLICATION. Because the nested record also has a no-args constructor, it can be
 * filled one field at a time through setters and then handed to the wrapper for Gson to serialize.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getupdatechildprofile_dto {

    /**
     * Gson reads this field directly. If it is left null, default Gson settings omit
     * MOBILE_APPLICATION from the output entirely.
     */
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    /**
     *
     * @param mOBILEAPPLICATION
     */
    public getupdatechildprofile_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        super();
        // Keeps the caller's reference, so setters called on the record afterwards still show up
        // in the serialized wrapper.
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    /**
     * Static, so Gson can create it on its own. When reading JSON, Gson uses the public no-args
     * constructor below, and fields absent from the input stay null.
     */
    public static class MOBILEAPPLICATION {

        @Expose
        @SerializedName("userId")
        private String userId;

        @Expose
        @SerializedName("childId")
        private String childId;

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
        @SerializedName("email")
        private String email;

        /**
         * Kept as a String, so 012345 is written as the JSON string "012345" rather than a number,
         * and its leading zero is kept.
         */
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
         * Lets a caller, or Gson, start from an empty record and set only the fields it needs.
         * Unset fields stay null, and default Gson settings drop them from the JSON instead of
         * sending null.
         */
        public MOBILEAPPLICATION() {
        }

        public MOBILEAPPLICATION(String userId, String childId, String slabId,
                                 String name, String outletName, String email,
                                 String pincode, String address, String tokenNumber) {
            // All nine parameters are Strings in a fixed order. The compiler cannot catch two
            // swapped arguments, such as name and outletName, and each value would then be sent
            // under the other's key.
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
