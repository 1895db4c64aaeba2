/*
 * Maps a reply under "MOBILE_APPLICATION" that carries status fields plus one String each for
 * "MasterDistributor", "Distributor" and "Retailer". MOBILEAPPLICATION is static here, unlike the
 * nested holders elsewhere in this package. It can therefore be created on its own and passed to
 * the constructor.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class get_utype_res_dto {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    /**
     * This is the only constructor, so a hand-built instance needs its holder, or null, up front.
     */
    public get_utype_res_dto(MOBILEAPPLICATION mobileApplication) {
        this.mOBILEAPPLICATION = mobileApplication;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    /**
     * Static nested class: it holds no outer reference and can be built with new
     * get_utype_res_dto.MOBILEAPPLICATION().
     */
    public static class MOBILEAPPLICATION {

        @Expose
        @SerializedName("response")
        private String response;
        @Expose
        @SerializedName("Message")
        private String message;
        /**
         * The capitalized field names match their JSON keys. The setters below assign them without
         * "this." because the parameter names differ in case.
         */
        @Expose
        @SerializedName("MasterDistributor")
        private String MasterDistributor;
        @Expose
        @SerializedName("Distributor")
        private String Distributor;
        @Expose
        @SerializedName("Retailer")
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
