/*
 * Gson maps the JSON reply listing requests received by the caller, nested under
 * MOBILE_APPLICATION. That object holds a status, a message, a Float balance and a list of Record
 * entries. Gson fills each field from its @SerializedName key, and the getters and setters pass
 * values through unchanged.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A reply missing the MOBILE_APPLICATION key leaves getMOBILEAPPLICATION returning null.
 */
public class getrcvpaymentreqres_dto {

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
     * The first three fields match the payment-request reply's, including the capitalized
     * "Message" key, but here only a single record list follows.
     */
    public class MOBILEAPPLICATION {

        @Expose
        @SerializedName("response")
        private String response;
        @Expose
        @SerializedName("Message")
        private String message;
        /**
         * A boxed Float: a missing key leaves it null, which throws on unboxing, and a non-numeric
         * value makes Gson reject the reply.
         */
        @Expose
        @SerializedName("currentBalance")
        private Float currentBalance;
        /**
         * The list is null when the key is absent and empty when the server sends [], so a caller
         * should tell the two apart before showing "no records".
         */
        @Expose
        @SerializedName("record")
        private List<Record> record = null;

        public Float getCurrentBalance() {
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

        public void setCurrentBalance(Float currentBalance) {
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

    /**
     * This Record is a different type from the nested Record in getpaymentreqres_dto, even though
     * it has the same simple name, so the two cannot be swapped. This one adds mobileNumber,
     * outletName and imgUrl and has no requestTo.
     */
    public class Record {

        @Expose
        @SerializedName("mobileNumber")
        private String mobileNumber;
        @Expose
        @SerializedName("outletName")
        private String outletName;
        /**
         * The amount and dates stay as the server's text; sorting or summing needs conversion by
         * the caller.
         */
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
        /**
         * imgUrl is only stored; nothing in this class fetches or checks it.
         */
        @Expose
        @SerializedName("imgUrl")
        private String imgUrl;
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

        public String getImgUrl() {
            return imgUrl;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getOutletName() {
            return outletName;
        }

        public String getReferenceId() {
            return referenceId;
        }

        public String getRequestId() {
            return requestId;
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

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public void setOutletName(String outletName) {
            this.outletName = outletName;
        }

        public void setReferenceId(String referenceId) {
            this.referenceId = referenceId;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

}
