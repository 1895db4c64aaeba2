/*
 * Maps a Gson-parsed account summary. MOBILE_APPLICATION holds a current balance, a message, a
 * response string and a list of Record rows. Each row gives opening and closing figures together
 * with commission, debit, purchase and several other amounts. Values flow one way from the JSON
 * into the fields, and the class does no arithmetic, so relations such as closing versus opening
 * are whatever the reply states. Numeric types differ per field, which decides what JSON each one
 * will accept.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class daybook_res {
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MobileApplication mobileApplication;

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public void setMobileApplication(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public class MobileApplication {

        /**
         * Double, unlike the Float balances in billPayment_res and express_detailsres_dto, so
         * larger balances keep their fractional part.
         */
        @Expose
        @SerializedName("currentBalance")
        private Double currentBalance;
        @Expose
        @SerializedName("Message")
        private String message;
        /**
         * An absent record key leaves this null, while an empty JSON array gives a list of size
         * zero, so callers need to handle both cases.
         */
        @Expose
        @SerializedName("record")
        private List<Record> record = null;
        @Expose
        @SerializedName("response")
        private String response;

        public Double getCurrentBalance() {
            return currentBalance;
        }

        public String getMessage() {
            return message;
        }

        public List<Record> getRecord() {
            return record;
        }

        public String getResponse() {
            return response;
        }

        public void setCurrentBalance(Double currentBalance) {
            this.currentBalance = currentBalance;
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
    }


    public class Record {

        @Expose
        @SerializedName("closing")
        private Double closing;
        @Expose
        @SerializedName("commission")
        private Double commission;
        /**
         * debit and purchase are Integer while opening, closing and commission are Double, so a
         * debit of 150 parses but 150.5 would not fit this field.
         */
        @Expose
        @SerializedName("debit")
        private Integer debit;
        @Expose
        @SerializedName("opening")
        private Double opening;
        @Expose
        @SerializedName("purchase")
        private Integer purchase;
        /**
         * revert, revertd, surcharge and transfer are strings, so a numeric reply value like 12.5
         * is stored as the text "12.5" and needs parsing before any sum.
         */
        @Expose
        @SerializedName("revert")
        private String revert;
        @Expose
        @SerializedName("revertd")
        private String revertd;
        @Expose
        @SerializedName("surcharge")
        private String surcharge;
        @Expose
        @SerializedName("transfer")
        private String transfer;

        public Double getClosing() {
            return closing;
        }

        public Double getCommission() {
            return commission;
        }

        public Integer getDebit() {
            return debit;
        }

        public Double getOpening() {
            return opening;
        }

        public Integer getPurchase() {
            return purchase;
        }

        public String getRevert() {
            return revert;
        }

        /**
         * Returns the field bound to the key revertd, which is separate from revert; both are read
         * from the reply independently.
         */
        public String getRevertd() {
            return revertd;
        }

        public String getSurcharge() {
            return surcharge;
        }

        public String getTransfer() {
            return transfer;
        }

        public void setClosing(Double closing) {
            this.closing = closing;
        }

        public void setCommission(Double commission) {
            this.commission = commission;
        }

        public void setDebit(Integer debit) {
            this.debit = debit;
        }

        public void setOpening(Double opening) {
            this.opening = opening;
        }

        public void setPurchase(Integer purchase) {
            this.purchase = purchase;
        }

        public void setRevert(String revert) {
            this.revert = revert;
        }

        public void setRevertd(String revertd) {
            this.revertd = revertd;
        }

        public void setSurcharge(String surcharge) {
            this.surcharge = surcharge;
        }

        public void setTransfer(String transfer) {
            this.transfer = transfer;
        }
    }

}
