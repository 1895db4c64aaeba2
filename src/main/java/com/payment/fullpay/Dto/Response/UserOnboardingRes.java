package com.payment.fullpay.Dto.Response;

import i5.FieldMarker;
import i5.FieldName;

public class UserOnboardingRes {
    @FieldMarker
    @FieldName("MOBILE_APPLICATION")
    private MobileApplication mobileApplication;

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public void setMobileApplication(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public class MobileApplication {
        @FieldMarker
        @FieldName("aepsBalance")
        private String aepsBalance;
        @FieldMarker
        @FieldName("currentBalance")
        private String currentBalance;
        @FieldMarker
        @FieldName("Message")
        private String message;
        @FieldMarker
        @FieldName("OnboardUrl")
        private String OnboardUrl;
        @FieldMarker
        @FieldName("response")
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

        public void setOnboardUrl(String onboardUrl) {
            OnboardUrl = onboardUrl;
        }

        public void setResponse(String response) {
            this.response = response;
        }
    }
}
