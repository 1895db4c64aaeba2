/*
 * Gson binding for the login reply. The root's MOBILE_APPLICATION object carries the session
 * values (authoKey, tokenNumber, userId, userType, parentId), the user's profile, three balances,
 * news text, an isOtp value and a banner array. Apart from banner, every value is kept as a
 * String, so callers parse balances or flags themselves. Callers get the wrapper through
 * getMOBILEAPPLICATION() and then read individual values; nothing here checks or combines them.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.JsonArray;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The root has a single bound field, and Gson ignores any other top-level keys in the reply.
 */
public class loginres_dto {
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION {

        @Expose
        @SerializedName("address")
        private String address;
        /**
         * Balances are Strings. Gson accepts a JSON number for a String field and keeps its
         * literal text, so 150.50 arrives as "150.50". Any arithmetic needs an explicit parse by
         * the caller.
         */
        @Expose
        @SerializedName("aepsBalance")
        private String aepsBalance;
        @Expose
        @SerializedName("authoKey")
        private String authoKey;
        /**
         * The banner is kept as an untyped JsonArray, so its elements are not bound to any class
         * and the caller must walk them as JsonElements. The null initialiser matches what Gson
         * leaves when the key is absent.
         */
        @Expose
        @SerializedName("banner")
        private JsonArray banner = null;
        @Expose
        @SerializedName("currentBalance")
        private String currentBalance;
        @Expose
        @SerializedName("dmtBalance")
        private String dmtBalance;
        @Expose
        @SerializedName("email")
        private String email;
        /**
         * isOtp is a String, not a boolean: JSON true binds as "true" and 1 as "1". Comparisons
         * must use the exact text the server sends.
         */
        @Expose
        @SerializedName("isOtp")
        private String isOtp;
        /**
         * "Message" is the only capitalised key in this object. The annotation must keep that
         * case, or the value is silently left null.
         */
        @Expose
        @SerializedName("Message")
        private String message;
        @Expose
        @SerializedName("mobileNumber")
        private String mobileNumber;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("news")
        private String news;
        @Expose
        @SerializedName("outletName")
        private String outletName;
        @Expose
        @SerializedName("parentId")
        private String parentId;
        @Expose
        @SerializedName("response")
        private String response;
        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;
        @Expose
        @SerializedName("userId")
        private String userId;
        @Expose
        @SerializedName("userType")
        private String userType;

        public String getAddress() {
            return address;
        }

        public String getAepsBalance() {
            return aepsBalance;
        }

        public String getAuthoKey() {
            return authoKey;
        }

        /**
         * Returns the same JsonArray instance that Gson created, so changes made through it also
         * change this object.
         */
        public JsonArray getBanner() {
            return banner;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getDmtBalance() {
            return dmtBalance;
        }

        public String getEmail() {
            return email;
        }

        public String getIsOtp() {
            return isOtp;
        }

        public String getMessage() {
            return message;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getName() {
            return name;
        }

        public String getNews() {
            return news;
        }

        public String getOutletName() {
            return outletName;
        }

        public String getParentId() {
            return parentId;
        }

        public String getResponse() {
            return response;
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

        public void setAepsBalance(String aepsBalance) {
            this.aepsBalance = aepsBalance;
        }

        public void setAuthoKey(String authoKey) {
            this.authoKey = authoKey;
        }

        public void setBanner(JsonArray banner) {
            this.banner = banner;
        }

        public void setCurrentBalance(String currentBalance) {
            this.currentBalance = currentBalance;
        }

        public void setDmtBalance(String dmtBalance) {
            this.dmtBalance = dmtBalance;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setIsOtp(String isOtp) {
            this.isOtp = isOtp;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNews(String news) {
            this.news = news;
        }

        public void setOutletName(String outletName) {
            this.outletName = outletName;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public void setResponse(String response) {
            this.response = response;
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
