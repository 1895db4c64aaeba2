/*
 * Gson target for a transfer result: under MOBILE_APPLICATION sit the status, the message, the new
 * currentBalance and the transaction's number, liveId, time, mode, amount, charge, total and
 * status, all as strings. Both classes implement Serializable, so the parsed reply can travel in
 * an Intent extra or a Bundle as one object.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class paymnet_transferres_dto implements Serializable {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    /**
     * This non-static nested class keeps a hidden reference to its enclosing
     * paymnet_transferres_dto, so serializing it also serializes the outer object; that works only
     * because the outer type is Serializable as well.
     */
    public class MOBILEAPPLICATION implements Serializable {

        @Expose
        @SerializedName("response")
        private String response;
        @Expose
        @SerializedName("Message")
        private String message;
        @Expose
        @SerializedName("currentBalance")
        private String currentBalance;
        @Expose
        @SerializedName("transactionNumber")
        private String transactionNumber;
        @Expose
        @SerializedName("liveId")
        private String liveId;
        @Expose
        @SerializedName("time")
        private String time;
        @Expose
        @SerializedName("mode")
        private String mode;
        @Expose
        @SerializedName("transactionAmount")
        private String transactionAmount;
        /**
         * transactionAmount, transactionCharge and totalAmount are separate strings; nothing here
         * checks that the total equals the amount plus the charge.
         */
        @Expose
        @SerializedName("transactionCharge")
        private String transactionCharge;
        @Expose
        @SerializedName("totalAmount")
        private String totalAmount;
        @Expose
        @SerializedName("transactionStatus")
        private String transactionStatus;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getTransactionNumber() {
            return transactionNumber;
        }

        public String getLiveId() {
            return liveId;
        }

        public String getTime() {
            return time;
        }

        public String getMode() {
            return mode;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public String getTransactionCharge() {
            return transactionCharge;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getTransactionStatus() {
            return transactionStatus;
        }
    }
}
