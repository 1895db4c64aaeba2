package com.payment.fullpay.Dto.Response;

import i5.a_2;
import i5.c_2;

import java.util.List;

public class getdistrict_res_dto {


        @a_2
        @c_2(("MOBILE_APPLICATION"))

        private MOBILEAPPLICATION mOBILEAPPLICATION;

        public MOBILEAPPLICATION getMOBILEAPPLICATION() {
            return mOBILEAPPLICATION;
        }

        public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
            this.mOBILEAPPLICATION = mOBILEAPPLICATION;
        }

    public class District {

        @a_2
        @c_2(("districtid"))

        private String districtid;
        @a_2
        @c_2(("districtname"))

        private String districtname;

        public String getDistrictid() {
            return districtid;
        }

        public String getDistrictname() {
            return districtname;
        }

        public void setDistrictid(String districtid) {
            this.districtid = districtid;
        }

        public void setDistrictname(String districtname) {
            this.districtname = districtname;
        }

    }

    public class MOBILEAPPLICATION {

        @a_2
        @c_2(("currentBalance"))

        private String currentBalance;

        @a_2
        @c_2(("district"))

        private List<District> district = null;
        @a_2
        @c_2(("Message"))

        private String message;
        @a_2
        @c_2(("response"))
        private String response;

        public String getCurrentBalance() {
            return currentBalance;
        }

        public List<District> getDistrict() {
            return district;
        }

        public String getMessage() {
            return message;
        }

        public String getResponse() {
            return response;
        }

        public void setCurrentBalance(String currentBalance) {
            this.currentBalance = currentBalance;
        }

        public void setDistrict(List<District> district) {
            this.district = district;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setResponse(String response) {
            this.response = response;
        }


    }
}
