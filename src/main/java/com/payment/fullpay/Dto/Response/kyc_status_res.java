package com.payment.fullpay.Dto.Response;

import i5.a_2;
import i5.c_2;

public class kyc_status_res {

    @a_2
    @c_2("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public class KycDetails {

        @a_2
        @c_2("aadhaar_message")
        private Object aadhaarMessage;
        @a_2
        @c_2("aadhaar_status")
        private String aadhaarStatus;
        @a_2
        @c_2("bank_message")
        private Object bankMessage;
        @a_2
        @c_2("bank_status")
        private String bankStatus;
        @a_2
        @c_2("pan_message")
        private Object panMessage;
        @a_2
        @c_2("pan_status")
        private String panStatus;
        @a_2
        @c_2("shop_message")
        private Object shopMessage;
        @a_2
        @c_2("shop_status")
        private String shopStatus;
        @a_2
        @c_2("video_message")
        private Object videoMessage;
        @a_2
        @c_2("video_status")
        private String videoStatus;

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

        @a_2
        @c_2("kyc_details")
        private KycDetails kycDetails;
        @a_2
        @c_2("Message")
        private String message;
        @a_2
        @c_2("response")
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
