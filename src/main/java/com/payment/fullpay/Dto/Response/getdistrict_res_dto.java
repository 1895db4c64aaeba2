/*
 * Maps a JSON reply whose top-level "MOBILE_APPLICATION" object Gson fills into the nested
 * MOBILEAPPLICATION holder. That holder's "district" array becomes a list of District entries,
 * each with an id and a name. Callers read through getMOBILEAPPLICATION() and then its getters, so
 * a reply without that key leaves the holder null.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class getdistrict_res_dto {


        /**
         * The outer key wraps the whole payload and stays null when the reply lacks it.
         */
        @Expose
        @SerializedName(("MOBILE_APPLICATION"))

        private MOBILEAPPLICATION mOBILEAPPLICATION;

        public MOBILEAPPLICATION getMOBILEAPPLICATION() {
            return mOBILEAPPLICATION;
        }

        public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
            this.mOBILEAPPLICATION = mOBILEAPPLICATION;
        }

    public class District {

        /**
         * Both district fields are String, so a numeric id in the JSON is read in its text form.
         */
        @Expose
        @SerializedName(("districtid"))

        private String districtid;
        @Expose
        @SerializedName(("districtname"))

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

        /**
         * The balance is held as text here, unlike the Float used by the fund transfer history
         * reply.
         */
        @Expose
        @SerializedName(("currentBalance"))

        private String currentBalance;

        /**
         * This stays null rather than empty when the "district" key is absent, so callers must
         * check it before iterating.
         */
        @Expose
        @SerializedName(("district"))

        private List<District> district = null;
        /**
         * The JSON key is capitalised "Message" and Gson matches it exactly, so a lowercase
         * "message" key would leave this field null.
         */
        @Expose
        @SerializedName(("Message"))

        private String message;
        @Expose
        @SerializedName(("response"))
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
