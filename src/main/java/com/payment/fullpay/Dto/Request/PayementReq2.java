package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class PayementReq2 {
@a_2
@c_2("MOBILE_APPLICATION")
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
        @a_2
        @c_2("userId")
        private String userId;

        @a_2
        @c_2("amount")
        private String amount;

        @a_2
        @c_2("recordId")
        private String recordId;

        @a_2
        @c_2("tokenNumber")
        private String tokenNumber;

        @a_2
        @c_2("upiApp")
        private String upiApp;

        public MobileApplication() {
        }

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
