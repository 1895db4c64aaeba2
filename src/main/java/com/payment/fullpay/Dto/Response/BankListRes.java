/*
 * Maps a Gson-parsed list reply: MOBILE_APPLICATION holds response and Message text and a record
 * list, where each Record pairs a bankName with an iinno value.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BankListRes {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public class MobileApplication {

        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * The list is null when "record" is absent and empty for "[]"; the getter returns the
         * field itself, not a copy.
         */
        @SerializedName("record")
        @Expose
        private List<Record> record;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public List<Record> getRecord() {
            return record;
        }
    }

    public class Record {

        @SerializedName("bankName")
        @Expose
        private String bankName;
        /**
         * iinno stays a String, so any leading zeros in its digits are kept.
         */
        @SerializedName("iinno")
        @Expose
        private String iinno;

        public String getBankName() {
            return bankName;
        }

        public String getIinno() {
            return iinno;
        }
    }
}
