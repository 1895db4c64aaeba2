package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class GetProductReq {
    @a_2
    @c_2("MOBILE_APPLICATION")
    private GetProductReq.MobileApplication mobileApplication;

    public MobileApplication getMobileApplication() {
        return this.mobileApplication;
    }

    public void setMobileApplication(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public GetProductReq() {
    }

    public GetProductReq(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }
    public static class MobileApplication {
        @a_2
        @c_2("userId")
        private String userId;

        @a_2
        @c_2("subCategoryId")
        private String subCategoryId;

        @a_2
        @c_2("index")
        private String index;

        @a_2
        @c_2("tokenNumber")
        private String tokenNumber;

        public MobileApplication() {
        }

        public MobileApplication(String userId, String subCategoryId,String index,String tokenNumber) {
            this.userId = userId;
            this.subCategoryId = subCategoryId;
            this.index = index;
            this.tokenNumber = tokenNumber;
        }
        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public String getSubCategoryId() {
            return subCategoryId;
        }

        public void setSubCategoryId(String subCategoryId) {
            this.subCategoryId = subCategoryId;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }
    }
}
