package com.payment.fullpay.Dto.Response;

import i5.a_2;
import i5.c_2;

import java.util.List;

public class getrcvpaymentreqres_dto {

    @a_2
    @c_2("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION {

        @a_2
        @c_2("response")
        private String response;
        @a_2
        @c_2("Message")
        private String message;
        @a_2
        @c_2("currentBalance")
        private Float currentBalance;
        @a_2
        @c_2("record")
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

    public class Record {

        @a_2
        @c_2("mobileNumber")
        private String mobileNumber;
        @a_2
        @c_2("outletName")
        private String outletName;
        @a_2
        @c_2("amount")
        private String amount;
        @a_2
        @c_2("referenceId")
        private String referenceId;
        @a_2
        @c_2("addDate")
        private String addDate;
        @a_2
        @c_2("approveDate")
        private String approveDate;
        @a_2
        @c_2("status")
        private String status;
        @a_2
        @c_2("imgUrl")
        private String imgUrl;
        @a_2
        @c_2("requestId")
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
