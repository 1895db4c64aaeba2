/*
 * Builds the smallest request body here: userId and tokenNumber nested under MOBILE_APPLICATION.
 * Both classes are created only through constructors that take their values.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserOnboardingReq {
@Expose
@SerializedName("MOBILE_APPLICATION")
private MobileApplication mobileApplication;

public MobileApplication getMobileApplication() {
    return this.mobileApplication;
}

public void setMobileApplication(MobileApplication mobileApplication) {
    this.mobileApplication = mobileApplication;
}
/**
 * This is the only constructor, so the payload has to exist before the wrapper is built.
 */
public UserOnboardingReq(MobileApplication mobileApplication) {
    this.mobileApplication = mobileApplication;
}
    public static class MobileApplication {
        @Expose
        @SerializedName("userId")
        private String userId;

        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        /**
         * Argument order is userId, then tokenNumber.
         */
        public MobileApplication(String userId, String tokenNumber) {
            this.userId = userId;
            this.tokenNumber = tokenNumber;
        }
            public String getUserId() {
            return userId;
        }
        public void setUserId(String userId) {
            this.userId = userId;
        }
        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }
    }
}
