/*
 * Maps a reply under "MOBILE_APPLICATION" that carries only status fields, a "news" string and a
 * "banner" array. getbalres_dto reads these same keys plus many more. The holder is a non-static
 * inner class, and it stays null when the top-level key is missing.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.JsonArray;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getbaldemo_dto {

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
        @SerializedName("response")
        private String response;
        @Expose
        @SerializedName("Message")
        private String message;
        @Expose
        @SerializedName("news")
        private String news;
        /**
         * Kept as a raw Gson JsonArray tree, not typed objects, so callers walk its JsonElement
         * entries themselves. It stays null when "banner" is absent.
         */
        @Expose
        @SerializedName("banner")
        private JsonArray banner = null;

        public JsonArray getBanner() {
            return banner;
        }

        public String getMessage() {
            return message;
        }

        public String getNews() {
            return news;
        }

        public String getResponse() {
            return response;
        }

        public void setBanner(JsonArray banner) {
            this.banner = banner;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setNews(String news) {
            this.news = news;
        }

        public void setResponse(String response) {
            this.response = response;
        }

    }

}
