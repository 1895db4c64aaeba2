/*
 * Models a status reply whose MOBILE_APPLICATION object holds a balance, status text, outletId,
 * Redirect, UploadKyc and Value strings, and a nested userDetail object of profile fields. Gson
 * fills the outer wrapper, then MOBILEAPPLICATION, then UserDetail when the userDetail key is
 * present, and any missing key leaves its field null. The outer class declares only a one-argument
 * constructor, so code that builds it by hand must supply the nested object or pass null and set
 * it later.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstantBcStatus_res {
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    /**
     * Because this constructor is declared, Java adds no no-argument constructor. Callers must
     * pass a MOBILEAPPLICATION or null.
     */
    public InstantBcStatus_res(MOBILEAPPLICATION mOBILEAPPLICATION){
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    /**
     * Inner class, so a hand-made instance needs an existing outer object, as in new
     * InstantBcStatus_res(null).new MOBILEAPPLICATION(), after which setMOBILEAPPLICATION can
     * attach it. The keys Message, Redirect, UploadKyc and Value are capitalised and the rest are
     * not.
     */
    public class MOBILEAPPLICATION {

        /**
         * Float keeps about seven significant digits, so very large balances lose their trailing
         * figures.
         */
        @Expose
        @SerializedName("currentBalance")
        private Float currentBalance;
        @Expose
        @SerializedName("Message")
        private String message;


        @Expose
        @SerializedName("outletId")
        private String outletId;


        @Expose
        @SerializedName("Redirect")
        private String redirect;



        @Expose
        @SerializedName("response")
        private String response;



        /**
         * UploadKyc, Redirect and Value are plain strings whose values are not checked here, so
         * callers compare the text themselves.
         */
        @Expose
        @SerializedName("UploadKyc")
        private String uploadKyc;



        /**
         * Null when userDetail is missing or JSON null, so test getUserDetail() before calling its
         * getters.
         */
        @Expose
        @SerializedName("userDetail")
        private UserDetail userDetail;



        @Expose
        @SerializedName("Value")
        private String value;

        public Float getCurrentBalance() {
            return currentBalance;
        }

        public String getMessage() {
            return message;
        }

        public String getOutletId() {
            return outletId;
        }

        public String getRedirect() {
            return redirect;
        }

        public String getResponse() {
            return response;
        }

        public String getUploadKyc() {
            return uploadKyc;
        }

        public UserDetail getUserDetail() {
            return userDetail;
        }

        public String getValue() {
            return value;
        }

        public void setCurrentBalance(Float currentBalance) {
            this.currentBalance = currentBalance;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setOutletId(String outletId) {
            this.outletId = outletId;
        }

        public void setRedirect(String redirect) {
            this.redirect = redirect;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public void setUploadKyc(String uploadKyc) {
            this.uploadKyc = uploadKyc;
        }

        public void setUserDetail(UserDetail userDetail) {
            this.userDetail = userDetail;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Sibling inner class used as the type of userDetail. Every field is a string, so a pincode
     * sent as the string 012345 keeps its leading zero, which an integer type would drop.
     */
    public class UserDetail{

        @Expose
        @SerializedName("address")
        private String address;



        @Expose
        @SerializedName("email")
        private String email;



        @Expose
        @SerializedName("mobileNumber")
        private String mobileNumber;



        @Expose
        @SerializedName("name")
        private String name;



        /**
         * outletId appears both here and on MOBILEAPPLICATION. Each is bound from its own object's
         * key, so the two can hold different values if the server sends them.
         */
        @Expose
        @SerializedName("outletId")
        private String outletId;



        @Expose
        @SerializedName("outletName")
        private String outletName;



        @Expose
        @SerializedName("panNumber")
        private String panNumber;



        @Expose
        @SerializedName("pincode")
        private String pincode;



        @Expose
        @SerializedName("userId")
        private String userId;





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

        public String getOutletId() {
            return outletId;
        }

        public String getOutletName() {
            return outletName;
        }

        public String getPanNumber() {
            return panNumber;
        }

        public String getPincode() {
            return pincode;
        }

        public String getUserId() {
            return userId;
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

        public void setOutletId(String outletId) {
            this.outletId = outletId;
        }

        public void setOutletName(String outletName) {
            this.outletName = outletName;
        }

        public void setPanNumber(String panNumber) {
            this.panNumber = panNumber;
        }

        public void setPincode(String pincode) {
            this.pincode = pincode;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
