/*
 * Maps the larger balance and profile reply. Under "MOBILE_APPLICATION" sit status fields, several
 * balances and amounts, the user and outlet names, rental and payment flags, an id, four social
 * link strings and a raw "banner" array. Every value except banner is a String as sent. No number
 * parsing happens at load time, so a malformed amount only surfaces when a caller parses it. The
 * holder is non-static and comes from getMOBILEAPPLICATION, which returns null if the top-level
 * key was absent.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.JsonArray;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so only the implicit no-argument one exists, and the holder starts
 * null.
 */
public class getbalres_dto {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    /**
     * Non-static inner class, so a hand-built instance needs an enclosing getbalres_dto, as in
     * outer.new MOBILEAPPLICATION().
     */
    public class MOBILEAPPLICATION {

        @Expose
        @SerializedName("response")
        private String response;
        /**
         * The "currentBalance", "dmtBalance" and "aepsBalance" values are separate strings. None
         * is derived from another here, so each must be read and parsed on its own.
         */
        @Expose
        @SerializedName("currentBalance")
        private String currentBalance;
        @Expose
        @SerializedName("dmtBalance")
        private String dmtBalance;
        /**
         * The activation amount is text such as "199.00" and must be parsed before it is compared
         * with a balance.
         */
        @Expose
        @SerializedName("activationAmount")
        private String activationAmount;
        @Expose
        @SerializedName("aepsBalance")
        private String aepsBalance;
        /**
         * This flag stays a String, so tests must match the server's exact value rather than a
         * boolean.
         */
        @Expose
        @SerializedName("isTransferPin")
        private String isTransferPin;
        @Expose
        @SerializedName("Message")
        private String message;
        @Expose
        @SerializedName("news")
        private String news;
        /**
         * totalAmount and transactionAmount are stored independently, and nothing in this class
         * checks that they agree.
         */
        @Expose
        @SerializedName("totalAmount")
        private String totalAmount;
        @Expose
        @SerializedName("transactionAmount")
        private String transactionAmount;
        /**
         * The user name and outlet name come straight from the JSON and stay null when their keys
         * are absent.
         */
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("outletName")
        private String outletName;
        /**
         * rentalType and isPaid are kept as raw text, so any mapping to choices or booleans
         * happens in callers.
         */
        @Expose
        @SerializedName("rentalType")
        private String rentalType;
        @Expose
        @SerializedName("isPaid")
        private String isPaid;
        @Expose
        @SerializedName("bcId")
        private String bcId;
        /**
         * The four social link fields are stored unchecked and may be null or empty strings.
         */
        @Expose
        @SerializedName("facebookUrl")
        private String facebookUrl;
        @Expose
        @SerializedName("instagramUrl")
        private String instagramUrl;
        @Expose
        @SerializedName("twitterUrl")
        private String twitterUrl;
        @Expose
        @SerializedName("youtubeUrl")
        private String youtubeUrl;
        /**
         * A raw JsonArray as in the smaller balance reply. Callers read its elements as
         * JsonElement, and it stays null if "banner" is missing.
         */
        @Expose
        @SerializedName("banner")
        private JsonArray banner = null;

        /**
         * Every accessor below is a plain pass-through with no copying, parsing or defaulting. For
         * example, getBanner returns the stored JsonArray itself, so changes to it show in this
         * object.
         */
        public String getActivationAmount() {
            return activationAmount;
        }

        public String getAepsBalance() {
            return aepsBalance;
        }

        public JsonArray getBanner() {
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

        public void setBanner(JsonArray banner) {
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
