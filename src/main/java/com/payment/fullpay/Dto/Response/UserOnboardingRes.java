/*
 * Holds the parsed JSON reply whose top-level "MOBILE_APPLICATION" object carries a status string,
 * a message, an onboarding URL and two balances, all kept as text and read through the getters
 * after Gson fills the fields by the names given in @SerializedName.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserOnboardingRes {
    /**
     * Stays null until a reply with the "MOBILE_APPLICATION" key is read into this object or the
     * setter is called, so callers must check it before reaching the inner values.
     */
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
        @Expose
        @SerializedName("aepsBalance")
        private String aepsBalance;
        @Expose
        @SerializedName("currentBalance")
        private String currentBalance;
        /**
         * The JSON key is capitalized while the field is not, so this annotation is what links the
         * two.
         */
        @Expose
        @SerializedName("Message")
        private String message;
        @Expose
        @SerializedName("OnboardUrl")
        private String OnboardUrl;
        @Expose
        @SerializedName("response")
        private String response;

        public String getAepsBalance() {
            return aepsBalance;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getMessage() {
            return message;
        }

        public String getOnboardUrl() {
            return OnboardUrl;
        }

        public String getResponse() {
            return response;
        }

        public void setAepsBalance(String aepsBalance) {
            this.aepsBalance = aepsBalance;
        }

        public void setCurrentBalance(String currentBalance) {
            this.currentBalance = currentBalance;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * The field's name starts with a capital letter and so differs from the parameter by case
         * alone, which is why no "this." is needed here.
         */
        public void setOnboardUrl(String onboardUrl) {
            OnboardUrl = onboardUrl;
        }

        public void setResponse(String response) {
            this.response = response;
        }
    }
}
