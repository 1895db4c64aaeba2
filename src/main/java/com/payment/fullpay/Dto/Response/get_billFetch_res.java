package com.payment.fullpay.Dto.Response;

import i5.a_2;
import i5.c_2;

public class get_billFetch_res
{
    public get_billFetch_res.MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public void setMobileApplication(get_billFetch_res.MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    @a_2
    @c_2("MOBILE_APPLICATION")
    private MobileApplication mobileApplication;

    public class MobileApplication{
        @a_2
        @c_2("isTransferPin")
        private String isTransferPin;
        @a_2
        @c_2("response")
        private String response;
        @a_2
        @c_2("currentBalance")
        private Float currentBalance;
        @a_2
        @c_2("Message")
        private String message;

        @a_2
        @c_2("Reference_id")
        private String referenceId;
        @a_2
        @c_2("BillDate")
        private String BillDate;
        @a_2
        @c_2("BillNumber")
        private String BillNumber;
        @a_2
        @c_2("Customername")
        private String customername;
        @a_2
        @c_2("Duedate")
        private String duedate;
        @a_2
        @c_2("Dueamount")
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
