/*
 * Gson request body nested under "MOBILE_APPLICATION" with userId, a fromDate and toDate range,
 * mobileNumber, status, index and tokenNumber, all as strings. No field is checked or converted
 * here, so the server sees exactly the text passed in.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getrcvpaymentreq_dto {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getrcvpaymentreq_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @Expose
        @SerializedName("userId")
        private String userId;
        /**
         * Both dates are plain Strings, so this class enforces no date format and no ordering
         * between fromDate and toDate.
         */
        @Expose
        @SerializedName("fromDate")
        private String fromDate;
        @Expose
        @SerializedName("toDate")
        private String toDate;
        @Expose
        @SerializedName("mobileNumber")
        private String mobileNumber;
        @Expose
        @SerializedName("status")
        private String status;
        @Expose
        @SerializedName("index")
        private String index;
        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        /**
         * Seven String parameters, with fromDate before toDate; passing them reversed compiles and
         * is sent as given.
         */
        public MOBILEAPPLICATION(String userId, String fromDate, String toDate, String mobileNumber, String status, String index, String tokenNumber) {
            this.userId = userId;
            this.fromDate = fromDate;
            this.toDate = toDate;
            this.mobileNumber = mobileNumber;
            this.status = status;
            this.index = index;
            this.tokenNumber = tokenNumber;
        }
    }
}
