/*
 * Maps a Gson-parsed reply wrapped in MOBILE_APPLICATION. It holds the status strings response,
 * Message, responseCode, status and transactionId, one Data object describing a single
 * transaction, and a dataList of entries with type, amount, date and narration. The classes have
 * only getters: Gson fills the private fields by reflection, and any key missing from the JSON
 * leaves its getter returning null.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AepsResponse {

    /**
     * This is null when the reply has no MOBILE_APPLICATION key, so callers must check it before
     * calling its getters.
     */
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
        /**
         * The key "Message" is capitalized while the other keys are not; Gson matches names
         * case-sensitively, so a reply that uses "message" leaves this field null.
         */
        @SerializedName("Message")
        @Expose
        private String message;
        @SerializedName("responseCode")
        @Expose
        private String responseCode;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("transactionId")
        @Expose
        private String transactionId;
        /**
         * data and dataList are each null unless their own key is present; nothing here ties one
         * to the other.
         */
        @SerializedName("data")
        @Expose
        private Data data;
        @SerializedName("dataList")
        @Expose
        private List<DataList> dataList;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getResponseCode() {
            return responseCode;
        }

        public String getStatus() {
            return status;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public Data getData() {
            return data;
        }

        /**
         * Returns the field's own list, so a caller's changes affect this object; an empty JSON
         * array gives an empty list, and an absent key gives null.
         */
        public List<DataList> getDataList() {
            return dataList;
        }
    }

    public class Data {

        @SerializedName("transactionNumber")
        @Expose
        private String transactionNumber;
        @SerializedName("dateTime")
        @Expose
        private String dateTime;
        @SerializedName("bankRRN")
        @Expose
        private String bankRRN;
        @SerializedName("transactionType")
        @Expose
        private String transactionType;
        /**
         * Amounts are strings; a caller that needs arithmetic must parse them, for example new
         * BigDecimal("250.50"), and must handle null or non-numeric text.
         */
        @SerializedName("balanceAmount")
        @Expose
        private String balanceAmount;
        @SerializedName("transactionAmount")
        @Expose
        private String transactionAmount;

        public String getTransactionNumber() {
            return transactionNumber;
        }

        public String getDateTime() {
            return dateTime;
        }

        public String getBankRRN() {
            return bankRRN;
        }

        public String getTransactionType() {
            return transactionType;
        }

        public String getBalanceAmount() {
            return balanceAmount;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }
    }

    public class DataList {

        @SerializedName("txnType")
        @Expose
        private String txnType;
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("date")
        @Expose
        private String date;
        @SerializedName("narration")
        @Expose
        private String narration;

        public String getTxnType() {
            return txnType;
        }

        public String getAmount() {
            return amount;
        }

        public String getDate() {
            return date;
        }

        public String getNarration() {
            return narration;
        }
    }
}
