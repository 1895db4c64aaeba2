/*
 * Maps a JSON reply carrying notifications onto Java objects through Gson: the root holds one
 * MOBILE_APPLICATION wrapper with balance, message and response, plus a list of notification rows
 * each holding id, date, title, text and link as strings. Only the balance is numeric.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class getnotificationres_dto {
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }
    public class MOBILEAPPLICATION {

        /**
         * Unlike the String balance in the other replies, this one is a Float: Gson accepts a JSON
         * number or numeric string, leaves null when the key is missing, and fails the whole parse
         * on non-numeric text. Float keeps about seven significant digits, so 12345678.91 comes
         * back as 12345679.
         */
        @SerializedName("currentBalance")
        @Expose
        private Float currentBalance;
        @SerializedName("Message")
        @Expose
        private String message;
        @SerializedName("response")
        @Expose
        private String response;
        /**
         * Starts as null and stays null when the reply has no record key, so check before
         * iterating.
         */
        @SerializedName("record")
        @Expose
        private List<Record> record = null;

        public Float getCurrentBalance() {
            return currentBalance;
        }

        public void setCurrentBalance(Float currentBalance) {
            this.currentBalance = currentBalance;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getResponse() {
            return response;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public List<Record> getRecord() {
            return record;
        }

        public void setRecord(List<Record> record) {
            this.record = record;
        }

    }
    public class Record {

        @SerializedName("recordId")
        @Expose
        private String recordId;
        /**
         * The date is unparsed text; no format is enforced here, so sorting by it is lexical
         * unless the caller parses it.
         */
        @SerializedName("addDate")
        @Expose
        private String addDate;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("notificationText")
        @Expose
        private String notificationText;
        /**
         * The link is stored exactly as sent; nothing here checks that it is well formed.
         */
        @SerializedName("redirectUrl")
        @Expose
        private String redirectUrl;

        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public String getAddDate() {
            return addDate;
        }

        public void setAddDate(String addDate) {
            this.addDate = addDate;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNotificationText() {
            return notificationText;
        }

        public void setNotificationText(String notificationText) {
            this.notificationText = notificationText;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }

    }

}
