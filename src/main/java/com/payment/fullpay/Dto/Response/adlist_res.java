/*
 * Models a JSON reply whose "MOBILE_APPLICATION" object holds a status, a message, a current
 * balance and a "records" array. Each record carries an id, title, description, image URL, web
 * URL, add date and status, all as raw strings. Gson maps each JSON key to its field through
 * @SerializedName. Callers go from getMOBILEAPPLICATION to getRecords to reach the entries.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class adlist_res {

    /**
     * The field and its type keep the upper-case spelling of the key, but the annotation, not the
     * field name, ties it to "MOBILE_APPLICATION".
     */
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION {
        @Expose
        @SerializedName("response")
        private String response;
        @Expose
        @SerializedName("currentBalance")
        private String currentBalance;
        @Expose
        @SerializedName("Message")
        private String message;
        /**
         * Null when the reply has no "records" key, so code that loops over getRecords must check
         * for null first.
         */
        @Expose
        @SerializedName("records")
        private List<Record> records = null;

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getMessage() {
            return message;
        }

        public List<Record> getRecords() {
            return records;
        }

        public String getResponse() {
            return response;
        }

        public void setCurrentBalance(String currentBalance) {
            this.currentBalance = currentBalance;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Stores the given list itself, so later changes the caller makes to that list alter this
         * reply too.
         */
        public void setRecords(List<Record> records) {
            this.records = records;
        }

        public void setResponse(String response) {
            this.response = response;
        }
    }

    /**
     * Every value, including addDate and status, is the unparsed string from the reply. No date,
     * URL or status checking happens here, so a malformed value only surfaces where a caller
     * interprets it.
     */
    public class Record {


        @Expose
        @SerializedName("recordId")
        private String recordId;
        @Expose
        @SerializedName("title")
        private String title;
        @Expose
        @SerializedName("description")
        private String description;
        @Expose
        @SerializedName("imageUrl")
        private String imageUrl;
        @Expose
        @SerializedName("webUrl")
        private String webUrl;
        @Expose
        @SerializedName("addDate")
        private String addDate;
        @Expose
        @SerializedName("status")
        private String status;

        public String getAddDate() {
            return addDate;
        }

        public String getDescription() {
            return description;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getRecordId() {
            return recordId;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public void setAddDate(String addDate) {
            this.addDate = addDate;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }


    }
}
