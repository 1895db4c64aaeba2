/*
 * Builds a Gson request body that sends a userId, a single date and a tokenNumber, all as strings,
 * under MOBILE_APPLICATION.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class summary_pre_req {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public summary_pre_req(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @Expose
        @SerializedName("userId")
        private String userId;
        /**
         * date is sent exactly as passed; nothing here checks or converts its format, so the
         * caller supplies the format the receiver reads.
         */
        @Expose
        @SerializedName("date")
        private String date;
        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String date, String tokenNumber) {
            this.userId = userId;
            this.date = date;
            this.tokenNumber = tokenNumber;
        }
    }
}
