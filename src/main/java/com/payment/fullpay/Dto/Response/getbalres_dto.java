package com.payment.fullpay.Dto.Response;

import com.google.gson.g_2;

import i5.a_2;
import i5.c_2;

public class getbalres_dto {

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
        @c_2("response")
        private String response;
        @a_2
        @c_2("currentBalance")
        private String currentBalance;
        @a_2
        @c_2("dmtBalance")
        private String dmtBalance;
        @a_2
        @c_2("activationAmount")
        private String activationAmount;
        @a_2
        @c_2("aepsBalance")
        private String aepsBalance;
        @a_2
        @c_2("isTransferPin")
        private String isTransferPin;
        @a_2
        @c_2("Message")
        private String message;
        @a_2
        @c_2("news")
        private String news;
        @a_2
        @c_2("totalAmount")
        private String totalAmount;
        @a_2
        @c_2("transactionAmount")
        private String transactionAmount;
        @a_2
        @c_2("name")
        private String name;
        @a_2
        @c_2("outletName")
        private String outletName;
        @a_2
        @c_2("rentalType")
        private String rentalType;
        @a_2
        @c_2("isPaid")
        private String isPaid;
        @a_2
        @c_2("bcId")
        private String bcId;
        @a_2
        @c_2("facebookUrl")
        private String facebookUrl;
        @a_2
        @c_2("instagramUrl")
        private String instagramUrl;
        @a_2
        @c_2("twitterUrl")
        private String twitterUrl;
        @a_2
        @c_2("youtubeUrl")
        private String youtubeUrl;
        @a_2
        @c_2("banner")
        private g_2 banner = null;

        public String getActivationAmount() {
            return activationAmount;
        }

        public String getAepsBalance() {
            return aepsBalance;
        }

        public g_2 getBanner() {
            return banner;
        }

        public String getBcId() {
            return bcId;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getDmtBalance() {
            return dmtBalance;
        }

        public String getFacebookUrl() {
            return facebookUrl;
        }

        public String getInstagramUrl() {
            return instagramUrl;
        }

        public String getIsPaid() {
            return isPaid;
        }

        public String getIsTransferPin() {
            return isTransferPin;
        }

        public String getMessage() {
            return message;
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

        public String getRentalType() {
            return rentalType;
        }

        public String getResponse() {
            return response;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public String getTwitterUrl() {
            return twitterUrl;
        }

        public String getYoutubeUrl() {
            return youtubeUrl;
        }

        public void setActivationAmount(String activationAmount) {
            this.activationAmount = activationAmount;
        }

        public void setAepsBalance(String aepsBalance) {
            this.aepsBalance = aepsBalance;
        }

        public void setBanner(g_2 banner) {
            this.banner = banner;
        }

        public void setBcId(String bcId) {
            this.bcId = bcId;
        }

        public void setCurrentBalance(String currentBalance) {
            this.currentBalance = currentBalance;
        }

        public void setDmtBalance(String dmtBalance) {
            this.dmtBalance = dmtBalance;
        }

        public void setFacebookUrl(String facebookUrl) {
            this.facebookUrl = facebookUrl;
        }

        public void setInstagramUrl(String instagramUrl) {
            this.instagramUrl = instagramUrl;
        }

        public void setIsPaid(String isPaid) {
            this.isPaid = isPaid;
        }

        public void setIsTransferPin(String isTransferPin) {
            this.isTransferPin = isTransferPin;
        }

        public void setMessage(String message) {
            this.message = message;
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

        public void setRentalType(String rentalType) {
            this.rentalType = rentalType;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setTransactionAmount(String transactionAmount) {
            this.transactionAmount = transactionAmount;
        }

        public void setTwitterUrl(String twitterUrl) {
            this.twitterUrl = twitterUrl;
        }

        public void setYoutubeUrl(String youtubeUrl) {
            this.youtubeUrl = youtubeUrl;
        }

    }

}
