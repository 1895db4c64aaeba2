/*
 * Holds the Gson-bound result of a bill fetch. The MOBILE_APPLICATION object carries the bill's
 * number, date, customer name, due date and due amount, plus a reference id, beside the response,
 * message and balance fields. Gson writes each field straight from its @SerializedName key, so
 * accessor names have no effect on parsing. Any key missing from the reply leaves its field null.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class get_billFetch_res
{
    public get_billFetch_res.MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public void setMobileApplication(get_billFetch_res.MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    /**
     * Null when the reply lacks the MOBILE_APPLICATION key, so getMobileApplication() must be
     * checked before reading any bill detail.
     */
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MobileApplication mobileApplication;

    public class MobileApplication{
        @Expose
        @SerializedName("isTransferPin")
        private String isTransferPin;
        @Expose
        @SerializedName("response")
        private String response;
        /**
         * Typed Float unlike the other fields, so Gson must parse this value as a number. A JSON
         * null gives a null Float, and text that is not a number makes deserialization fail rather
         * than yield a value.
         */
        @Expose
        @SerializedName("currentBalance")
        private Float currentBalance;
        @Expose
        @SerializedName("Message")
        private String message;

        /**
         * Bound to the key "Reference_id", whose case and underscore must match the reply exactly.
         */
        @Expose
        @SerializedName("Reference_id")
        private String referenceId;
        @Expose
        @SerializedName("BillDate")
        private String BillDate;
        @Expose
        @SerializedName("BillNumber")
        private String BillNumber;
        @Expose
        @SerializedName("Customername")
        private String customername;
        @Expose
        @SerializedName("Duedate")
        private String duedate;
        /**
         * Kept as a String, so the due amount needs parsing before any arithmetic; Gson stores it
         * as received.
         */
        @Expose
        @SerializedName("Dueamount")
        private String dueamount;


        public String getIsTransferPin() {
            return isTransferPin;
        }

        public String getResponse() {
            return response;
        }

        public Float getCurrentBalance() {
            return currentBalance;
        }

        public String getMessage() {
            return message;
        }

        public String getBillDate() {
            return BillDate;
        }

        public String getBillNumber() {
            return BillNumber;
        }

        public String getCustomername() {
            return customername;
        }

        public String getDuedate() {
            return duedate;
        }

        public String getDueamount() {
            return dueamount;
        }

        /**
         * Assigns without this. because the parameter billDate differs in case from the field
         * BillDate, so the two do not shadow each other.
         */
        public void setBillDate(String billDate) {
            BillDate = billDate;
        }

        public void setBillNumber(String billNumber) {
            BillNumber = billNumber;
        }

        public void setCurrentBalance(Float currentBalance) {
            this.currentBalance = currentBalance;
        }

        public void setCustomername(String customername) {
            this.customername = customername;
        }

        public void setDueamount(String dueamount) {
            this.dueamount = dueamount;
        }

        public void setDuedate(String duedate) {
            this.duedate = duedate;
        }

        public void setIsTransferPin(String isTransferPin) {
            this.isTransferPin = isTransferPin;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public void setReferenceId(String referenceId) {
            this.referenceId = referenceId;
        }

        public String getReferenceId() {
            return referenceId;
        }
    }
}
