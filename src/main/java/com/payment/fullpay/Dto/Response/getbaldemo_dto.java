package com.payment.fullpay.Dto.Response;

import com.google.gson.g_2;

import i5.a_2;
import i5.c_2;

public class getbaldemo_dto {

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
        @c_2("Message")
        private String message;
        @a_2
        @c_2("news")
        private String news;
        @a_2
        @c_2("banner")
        private g_2 banner = null;

        public g_2 getBanner() {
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

        public void setBanner(g_2 banner) {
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
