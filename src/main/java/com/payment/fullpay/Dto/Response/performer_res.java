/*
 * Gson target for a list of performers: MOBILE_APPLICATION holds status, message and a record list
 * in which each entry gives an outlet name, mobile number, user type and transaction amount.
 * Callers iterate getMobileApplication().getRecord(), which is null when the key is absent.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class performer_res {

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
         * Here record is a JSON array of rows, unlike the single record object in the profile
         * update reply.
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

        @SerializedName("outletName")
        @Expose
        private String outletName;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        @SerializedName("userType")
        @Expose
        private String userType;
        /**
         * transactionAmount is text, so it must be parsed before sorting or summing.
         */
        @SerializedName("transactionAmount")
        @Expose
        private String transactionAmount;

        public String getOutletName() {
            return outletName;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getUserType() {
            return userType;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }
    }
}
