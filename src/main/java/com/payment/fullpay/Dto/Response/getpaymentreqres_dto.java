/*
 * Gson maps a JSON reply onto these fields, with the whole reply nested under the key
 * MOBILE_APPLICATION. That object holds a status string, a message, a numeric balance and four
 * lists: payment modes, banks, account numbers and request records. Gson fills the fields by
 * reflection, matching each @SerializedName key. The getters and setters only read and write those
 * fields and check nothing. AccountNumber and Bank both carry a bankId string, so a caller can
 * pair accounts with banks by that value, but nothing here enforces the link.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The outer type has one field because the server wraps everything in a single JSON key. If a
 * reply lacks MOBILE_APPLICATION, getMOBILEAPPLICATION returns null, so callers must check for
 * null before reading any nested value.
 */
public class getpaymentreqres_dto {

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
     * This is a non-static inner class, so code that creates one with new needs an enclosing
     * instance, written outer.new MOBILEAPPLICATION().
     */
    public class MOBILEAPPLICATION {

        @Expose
        @SerializedName("response")
        private String response;
        /**
         * The JSON key is "Message" with a capital M. Gson matches names case-sensitively, so a
         * reply that sends "message" leaves this field null.
         */
        @Expose
        @SerializedName("Message")
        private String message;
        /**
         * The balance is a boxed Float. A missing key leaves it null, and unboxing null into a
         * float throws NullPointerException. A value that is not a number makes Gson fail the
         * whole parse.
         */
        @Expose
        @SerializedName("currentBalance")
        private Float currentBalance;
        /**
         * The explicit null is the same as the default. These lists stay null when the key is
         * absent and become empty lists when the server sends [].
         */
        @Expose
        @SerializedName("paymentMode")
        private List<PaymentMode> paymentMode = null;
        @Expose
        @SerializedName("banks")
        private List<Bank> banks = null;
        /**
         * Each entry's bankId can be looked up among the bankId values in banks to find the bank
         * name it belongs to.
         */
        @Expose
        @SerializedName("accountNumbers")
        private List<AccountNumber> accountNumbers = null;
        @Expose
        @SerializedName("record")
        private List<Record> record = null;

        public List<AccountNumber> getAccountNumbers() {
            return accountNumbers;
        }

        public List<Bank> getBanks() {
            return banks;
        }

        public Float getCurrentBalance() {
            return currentBalance;
        }

        public String getMessage() {
            return message;
        }

        public List<PaymentMode> getPaymentMode() {
            return paymentMode;
        }

        public List<Record> getRecord() {
            return record;
        }

        public String getResponse() {
            return response;
        }

        public void setAccountNumbers(List<AccountNumber> accountNumbers) {
            this.accountNumbers = accountNumbers;
        }

        public void setBanks(List<Bank> banks) {
            this.banks = banks;
        }

        public void setCurrentBalance(Float currentBalance) {
            this.currentBalance = currentBalance;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setPaymentMode(List<PaymentMode> paymentMode) {
            this.paymentMode = paymentMode;
        }

        public void setRecord(List<Record> record) {
            this.record = record;
        }

        public void setResponse(String response) {
            this.response = response;
        }
    }

    /**
     * Every value is kept as the raw text the server sent, amount and both dates included. Nothing
     * here parses or checks a format, so arithmetic or date ordering is up to the caller.
     */
    public class Record {

        @Expose
        @SerializedName("requestTo")
        private String requestTo;
        @Expose
        @SerializedName("amount")
        private String amount;
        @Expose
        @SerializedName("referenceId")
        private String referenceId;
        @Expose
        @SerializedName("addDate")
        private String addDate;
        @Expose
        @SerializedName("approveDate")
        private String approveDate;
        @Expose
        @SerializedName("status")
        private String status;
        @Expose
        @SerializedName("requestId")
        private String requestId;

        public String getAddDate() {
            return addDate;
        }

        public String getAmount() {
            return amount;
        }

        public String getApproveDate() {
            return approveDate;
        }

        public String getReferenceId() {
            return referenceId;
        }

        public String getRequestId() {
            return requestId;
        }

        public String getRequestTo() {
            return requestTo;
        }

        public String getStatus() {
            return status;
        }

        public void setAddDate(String addDate) {
            this.addDate = addDate;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setApproveDate(String approveDate) {
            this.approveDate = approveDate;
        }

        public void setReferenceId(String referenceId) {
            this.referenceId = referenceId;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public void setRequestTo(String requestTo) {
            this.requestTo = requestTo;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * A mode pairs a display label with its modeId; the id is the value to send back, not the
     * label.
     */
    public class PaymentMode {

        @Expose
        @SerializedName("paymentMode")
        private String paymentMode;
        @Expose
        @SerializedName("modeId")
        private String modeId;

        public String getModeId() {
            return modeId;
        }

        public String getPaymentMode() {
            return paymentMode;
        }

        public void setModeId(String modeId) {
            this.modeId = modeId;
        }

        public void setPaymentMode(String paymentMode) {
            this.paymentMode = paymentMode;
        }
    }

    public class Bank {

        @Expose
        @SerializedName("bankId")
        private String bankId;
        @Expose
        @SerializedName("bankName")
        private String bankName;

        public String getBankId() {
            return bankId;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

    }

    /**
     * recordId identifies this account entry, while bankId refers to an entry in the banks list.
     */
    public class AccountNumber {

        @Expose
        @SerializedName("bankId")
        private String bankId;
        @Expose
        @SerializedName("recordId")
        private String recordId;
        @Expose
        @SerializedName("accountNumber")
        private String accountNumber;

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getBankId() {
            return bankId;
        }

        public String getRecordId() {
            return recordId;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }
    }

}
