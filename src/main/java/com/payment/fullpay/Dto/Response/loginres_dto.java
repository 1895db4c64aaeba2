package com.payment.fullpay.Dto.Response;

import com.google.gson.g_2;

import i5.a_2;
import i5.c_2;

public class loginres_dto {
    @a_2
    @c_2("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION {

        @a_2
        @c_2("address")
        private String address;
        @a_2
        @c_2("aepsBalance")
        private String aepsBalance;
        @a_2
        @c_2("authoKey")
        private String authoKey;
        @a_2
        @c_2("banner")
        private g_2 banner = null;
        @a_2
        @c_2("currentBalance")
        private String currentBalance;
        @a_2
        @c_2("dmtBalance")
        private String dmtBalance;
        @a_2
        @c_2("email")
        private String email;
        @a_2
        @c_2("isOtp")
        private String isOtp;
        @a_2
        @c_2("Message")
        private String message;
        @a_2
        @c_2("mobileNumber")
        private String mobileNumber;
        @a_2
        @c_2("name")
        private String name;
        @a_2
        @c_2("news")
        private String news;
        @a_2
        @c_2("outletName")
        private String outletName;
        @a_2
        @c_2("parentId")
        private String parentId;
        @a_2
        @c_2("response")
        private String response;
        @a_2
        @c_2("tokenNumber")
        private String tokenNumber;
        @a_2
        @c_2("userId")
        private String userId;
        @a_2
        @c_2("userType")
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

        public g_2 getBanner() {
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

        public void setBanner(g_2 banner) {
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
