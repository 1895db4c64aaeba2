/*
 * Gson target for a validation reply holding status, message and a requestId under
 * MOBILE_APPLICATION.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class validate_aadhar_res {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public class MobileApplication {

        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * requestId is kept as text and is null whenever the reply has no such key, so check it
         * before passing it on.
         */
        @SerializedName("requestId")
        @Expose
        private String requestId;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getRequestId() {
            return requestId;
        }
    }
}
