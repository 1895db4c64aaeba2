package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class GetQuantityReq {
@a_2
@c_2("MOBILE_APPLICATION")
private GetQuantityReq.MobileApplication mobileApplication;

public MobileApplication getMobileApplication() {
    return this.mobileApplication;
}

public void setMobileApplication(MobileApplication mobileApplication) {
    this.mobileApplication = mobileApplication;
}

public GetQuantityReq() {
}

public GetQuantityReq(MobileApplication mobileApplication) {
    this.mobileApplication = mobileApplication;
}
    public static class MobileApplication {
        @a_2
        @c_2("userId")
        private String userId;

        @a_2
        @c_2("cartItemId")
        private String cartItemId;

        @a_2
        @c_2("changeType")
        private String changeType;

        @a_2
        @c_2("tokenNumber")
        private String tokenNumber;

        public MobileApplication() {
        }

        public MobileApplication(String userId, String cartItemId,String changeType,String tokenNumber) {
            this.userId = userId;
            this.cartItemId = cartItemId;
            this.changeType = changeType;
            this.tokenNumber = tokenNumber;
        }
        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getChangeType() {
            return changeType;
        }

        public void setChangeType(String changeType) {
            this.changeType = changeType;
        }

        public String getcartItemId() {
            return cartItemId;
        }

        public void setcartItemId(String cartItemId) {
            this.cartItemId = cartItemId;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }
    }

}
