package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class GetProductDetail_Req {
@a_2
@c_2("MOBILE_APPLICATION")
private GetProductDetail_Req.MobileApplication mobileApplication;

public MobileApplication getMobileApplication() {
    return this.mobileApplication;
}

public void setMobileApplication(MobileApplication mobileApplication) {
    this.mobileApplication = mobileApplication;
}

public GetProductDetail_Req() {
}

public GetProductDetail_Req(MobileApplication mobileApplication) {
    this.mobileApplication = mobileApplication;
}
    public static class MobileApplication {
        @a_2
        @c_2("userId")
        private String userId;

        @a_2
        @c_2("productId")
        private String productId;

        @a_2
        @c_2("tokenNumber")
        private String tokenNumber;

        public MobileApplication() {
        }

        public MobileApplication(String userId, String productId,String tokenNumber) {
            this.userId = userId;
            this.productId = productId;
            this.tokenNumber = tokenNumber;
        }
        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }
    }
}
