/*
 * Maps a reply whose "MOBILE_APPLICATION" object carries a message, a response value and a user id
 * into the nested MOBILEAPPLICATION holder, which callers read through getMOBILEAPPLICATION().
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getforgetpassres_dto {
    @Expose
    @SerializedName(("MOBILE_APPLICATION"))
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION {

        /**
         * This key is capitalised "Message" while the other two are lowercase, and each must match
         * the JSON exactly to be filled.
         */
        @Expose
        @SerializedName(("Message"))

        private String message;
        @Expose
        @SerializedName(("response"))
        private String response;

        /**
         * This stays null when the reply has no "userId" key, so callers should check it before
         * use.
         */
        @Expose
        @SerializedName(("userId"))
        private String userId;

        public String getMessage() {
            return message;
        }

        public String getResponse() {
            return response;
        }

        public String getUserId() {
            return userId;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

    }
}
