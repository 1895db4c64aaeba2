/*
 * Gson target for a profile update reply: the MOBILE_APPLICATION wrapper gives status, message,
 * currentBalance and a single record with the saved name, outlet name, email and address. Callers
 * chain getMOBILEAPPLICATION().getRecord(); either link is null when its key is missing, so each
 * needs a check.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getupdateprofileres_dto {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION {

        @Expose
        @SerializedName("response")
        private String response;
        @Expose
        @SerializedName("Message")
        private String message;
        @Expose
        @SerializedName("currentBalance")
        private String currentBalance;
        /**
         * Here record is one object, whereas the performer reply maps the same key to a list.
         */
        @Expose
        @SerializedName("record")
        private Record record;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public Record getRecord() {
            return record;
        }
    }

    public class Record {

        /**
         * All four profile values are strings with no setters.
         */
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("outletName")
        private String outletName;
        @Expose
        @SerializedName("email")
        private String email;
        @Expose
        @SerializedName("address")
        private String address;

        public String getName() {
            return name;
        }

        public String getOutletName() {
            return outletName;
        }

        public String getEmail() {
            return email;
        }

        public String getAddress() {
            return address;
        }
    }
}
