/*
 * Gson target for a MOBILE_APPLICATION wrapper carrying only a response status and a Message text;
 * either is null when its key is absent from the reply.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class get_otp_verify_res {
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION {

        @Expose
        @SerializedName("Message")
        private String message;

        @Expose
        @SerializedName("response")
        private String response;

        public String getMessage() {
            return message;
        }

        public String getResponse() {
            return response;
        }
    }
}
