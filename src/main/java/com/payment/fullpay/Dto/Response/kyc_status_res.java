/*
 * Gson binding for a KYC status reply. The root's MOBILE_APPLICATION object holds Message,
 * response and a kyc_details object. That object splits into five checks (aadhaar, bank, pan,
 * shop, video), each with a status string and a free-form message. Callers step from the root
 * getter to getKycDetails() and then to the status or message they need. Any level may be null
 * when its key is missing.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class kyc_status_res {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    /**
     * KycDetails is reached only through the kycDetails field of MOBILEAPPLICATION; its place in
     * the file has no effect on binding.
     */
    public class KycDetails {

        /**
         * Message fields are typed Object so that any JSON shape binds. Gson yields a String,
         * Double, Boolean, List, LinkedTreeMap or null, so "pan_message": 12 comes back as Double
         * 12.0. Callers must check the runtime type before casting.
         */
        @Expose
        @SerializedName("aadhaar_message")
        private Object aadhaarMessage;
        /**
         * Status fields are Strings. A JSON number or boolean here is still accepted and kept as
         * its text, so true becomes "true".
         */
        @Expose
        @SerializedName("aadhaar_status")
        private String aadhaarStatus;
        @Expose
        @SerializedName("bank_message")
        private Object bankMessage;
        @Expose
        @SerializedName("bank_status")
        private String bankStatus;
        @Expose
        @SerializedName("pan_message")
        private Object panMessage;
        @Expose
        @SerializedName("pan_status")
        private String panStatus;
        @Expose
        @SerializedName("shop_message")
        private Object shopMessage;
        @Expose
        @SerializedName("shop_status")
        private String shopStatus;
        @Expose
        @SerializedName("video_message")
        private Object videoMessage;
        @Expose
        @SerializedName("video_status")
        private String videoStatus;

        /**
         * Returns the Object exactly as Gson produced it, with no conversion or formatting.
         */
        public Object getAadhaarMessage() {
            return aadhaarMessage;
        }

        public String getAadhaarStatus() {
            return aadhaarStatus;
        }

        public Object getBankMessage() {
            return bankMessage;
        }

        public String getBankStatus() {
            return bankStatus;
        }

        public Object getPanMessage() {
            return panMessage;
        }

        public String getPanStatus() {
            return panStatus;
        }

        public Object getShopMessage() {
            return shopMessage;
        }

        public String getShopStatus() {
            return shopStatus;
        }

        public Object getVideoMessage() {
            return videoMessage;
        }

        public String getVideoStatus() {
            return videoStatus;
        }

        public void setAadhaarMessage(Object aadhaarMessage) {
            this.aadhaarMessage = aadhaarMessage;
        }

        public void setAadhaarStatus(String aadhaarStatus) {
            this.aadhaarStatus = aadhaarStatus;
        }

        public void setBankMessage(Object bankMessage) {
            this.bankMessage = bankMessage;
        }

        public void setBankStatus(String bankStatus) {
            this.bankStatus = bankStatus;
        }

        public void setPanMessage(Object panMessage) {
            this.panMessage = panMessage;
        }

        public void setPanStatus(String panStatus) {
            this.panStatus = panStatus;
        }

        public void setShopMessage(Object shopMessage) {
            this.shopMessage = shopMessage;
        }

        public void setShopStatus(String shopStatus) {
            this.shopStatus = shopStatus;
        }

        public void setVideoMessage(Object videoMessage) {
            this.videoMessage = videoMessage;
        }

        public void setVideoStatus(String videoStatus) {
            this.videoStatus = videoStatus;
        }

    }

    public class MOBILEAPPLICATION {

        /**
         * Holds the nested kyc_details object. It is null when the key is absent or JSON null, so
         * callers of getKycDetails() must check it before reading a status.
         */
        @Expose
        @SerializedName("kyc_details")
        private KycDetails kycDetails;
        /**
         * Message uses a capitalised JSON key while response is lowercase. The annotations must
         * match the reply's exact case, or the field stays null.
         */
        @Expose
        @SerializedName("Message")
        private String message;
        @Expose
        @SerializedName("response")
        private String response;

        public KycDetails getKycDetails() {
            return kycDetails;
        }

        public String getMessage() {
            return message;
        }

        public String getResponse() {
            return response;
        }

        public void setKycDetails(KycDetails kycDetails) {
            this.kycDetails = kycDetails;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setResponse(String response) {
            this.response = response;
        }

    }

}
