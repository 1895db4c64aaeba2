/*
 * Gson binding for a reply wrapped in a MOBILE_APPLICATION object that carries an IFSC string
 * together with dmtBalance, Message and response. Callers get the wrapper first and then read the
 * nested fields.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ifsc_res {
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MobileApplication mobileApplication;

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public void setMobileApplication(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public class MobileApplication {

        /**
         * Gson reads this field as a whole number: 250 or 250.0 bind, while 250.75 makes parsing
         * fail with a JsonSyntaxException. An absent key leaves the field null.
         */
        @Expose
        @SerializedName("dmtBalance")
        private Integer dmtBalance;
        /**
         * The JSON key is uppercase IFSC, and the annotation maps it onto the lowercase field.
         */
        @Expose
        @SerializedName("IFSC")
        private String ifsc;
        @Expose
        @SerializedName("Message")
        private String message;
        @Expose
        @SerializedName("response")
        private String response;

        public Integer getDmtBalance() {
            return dmtBalance;
        }

        public String getIfsc() {
            return ifsc;
        }

        public String getMessage() {
            return message;
        }

        public String getResponse() {
            return response;
        }

        public void setDmtBalance(Integer dmtBalance) {
            this.dmtBalance = dmtBalance;
        }

        public void setIfsc(String ifsc) {
            this.ifsc = ifsc;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setResponse(String response) {
            this.response = response;
        }

    }
}
