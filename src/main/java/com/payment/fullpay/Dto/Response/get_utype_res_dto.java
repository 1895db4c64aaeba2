package com.payment.fullpay.Dto.Response;

import i5.a_2;
import i5.c_2;

public class get_utype_res_dto {

    @a_2
    @c_2("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public get_utype_res_dto(MOBILEAPPLICATION mobileApplication) {
        this.mOBILEAPPLICATION = mobileApplication;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @a_2
        @c_2("response")
        private String response;
        @a_2
        @c_2("Message")
        private String message;
        @a_2
        @c_2("MasterDistributor")
        private String MasterDistributor;
        @a_2
        @c_2("Distributor")
        private String Distributor;
        @a_2
        @c_2("Retailer")
        private String Retailer;

        public String getDistributor() {
            return Distributor;
        }

        public String getMasterDistributor() {
            return MasterDistributor;
        }

        public String getMessage() {
            return message;
        }

        public String getResponse() {
            return response;
        }

        public String getRetailer() {
            return Retailer;
        }

        public void setDistributor(String distributor) {
            Distributor = distributor;
        }

        public void setMasterDistributor(String masterDistributor) {
            MasterDistributor = masterDistributor;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public void setRetailer(String retailer) {
            Retailer = retailer;
        }
    }
}
