/*
 * Gson binding for a reply whose MOBILE_APPLICATION object holds Message, response, operator, tel
 * and a records list. Each list entry pairs a desc text with an rs value. Callers reach the list
 * through getMOBILEAPPLICATION().getRecord() and read each entry with getdesc() and getrs().
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class offer_res {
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
     * Record binds one element of the records array. Both values are Strings, so rs stays as text
     * even when sent as a number. Gson binds by field, so the lowercase accessor names do not
     * affect parsing.
     */
    public class Record {

        @Expose
        @SerializedName("desc")
        private String desc;
        @Expose
        @SerializedName("rs")
        private String rs;

        public String getdesc() {
            return desc;
        }

        public String getrs() {
            return rs;
        }

        public void setdesc(String desc) {
            this.desc = desc;
        }

        public void setrs(String rs) {
            this.rs = rs;
        }

    }

    public class MOBILEAPPLICATION {

        @Expose
        @SerializedName("Message")
        private String message;
        /**
         * The JSON key is plural "records" while the field is "record"; the annotation bridges the
         * two names. The list is null, not empty, when the key is missing, so iterate only after a
         * null check. An empty array gives an empty list.
         */
        @Expose
        @SerializedName("records")
        private List<Record> record = null;
        @Expose
        @SerializedName("response")
        private String response;

        @Expose
        @SerializedName("operator")
        private String operator;

        @Expose
        @SerializedName("tel")
        private String tel;

        public String getMessage() {
            return message;
        }

        public List<Record> getRecord() {
            return record;
        }

        public String getResponse() {
            return response;
        }
        public String getoperator() {
            return operator;
        }
        public String gettel() {
            return tel;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setRecord(List<Record> record) {
            this.record = record;
        }

        public void setResponse(String response) {
            this.response = response;
        }
        public void setoperator(String operator) {
            this.operator = operator;
        }
        public void settel(String tel) {
            this.tel = tel;
        }

    }
}
