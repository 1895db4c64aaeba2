/*
 * Builds the JSON body for a payment call carrying the user, amount, record, token and an optional
 * UPI app value. Gson wraps the nested MobileApplication under MOBILE_APPLICATION. There are two
 * constructors: one leaves upiApp null, and one sets it. By default Gson omits null fields, so the
 * upiApp key only appears when it has been set.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayementReq2 {
@Expose
@SerializedName("MOBILE_APPLICATION")
private MobileApplication mobileApplication;

public MobileApplication getMobileApplication() {
    return this.mobileApplication;
}

public void setMobileApplication(MobileApplication mobileApplication) {
    this.mobileApplication = mobileApplication;
}

public PayementReq2() {
}

public PayementReq2(MobileApplication mobileApplication) {
    this.mobileApplication = mobileApplication;
}
    public static class MobileApplication {
        @Expose
        @SerializedName("userId")
        private String userId;

        /**
         * The amount is a String, so the caller's text is sent exactly as given: "10.50" stays
         * "10.50", with no rounding or number check.
         */
        @Expose
        @SerializedName("amount")
        private String amount;

        @Expose
        @SerializedName("recordId")
        private String recordId;

        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        /**
         * This is null unless the five-argument constructor or the setter is used. In that case
         * the upiApp key is absent from default Gson output.
         */
        @Expose
        @SerializedName("upiApp")
        private String upiApp;

        public MobileApplication() {
        }

        /**
         * Argument order is userId, amount, recordId, tokenNumber. upiApp is left null.
         */
        public MobileApplication(String userId, String amount,String recordId,String tokenNumber) {
            this.userId = userId;
            this.amount = amount;
            this.recordId = recordId;
            this.tokenNumber = tokenNumber;
        }public MobileApplication(String userId, String amount,String upiApp,String recordId,String tokenNumber) {
            this.userId = userId;
            this.amount = amount;
            this.upiApp = upiApp;
            this.recordId = recordId;
            this.tokenNumber = tokenNumber;
        }
        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }
        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public String getUpiApp() {
            return upiApp;
        }

        public void setUpiApp(String upiApp) {
            this.upiApp = upiApp;
        }
    }
}
