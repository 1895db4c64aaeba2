package com.payment.fullpay.Dto.Response;

import i5.a_2;
import i5.c_2;

import java.util.List;

public class getpaymentreqres_dto {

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
        @c_2("paymentMode")
        private List<PaymentMode> paymentMode = null;
        @a_2
        @c_2("banks")
        private List<Bank> banks = null;
        @a_2
        @c_2("accountNumbers")
        private List<AccountNumber> accountNumbers = null;
        @a_2
        @c_2("record")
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

    public class Record {

        @a_2
        @c_2("requestTo")
        private String requestTo;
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

    public class PaymentMode {

        @a_2
        @c_2("paymentMode")
        private String paymentMode;
        @a_2
        @c_2("modeId")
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

        @a_2
        @c_2("bankId")
        private String bankId;
        @a_2
        @c_2("bankName")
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

    public class AccountNumber {

        @a_2
        @c_2("bankId")
        private String bankId;
        @a_2
        @c_2("recordId")
        private String recordId;
        @a_2
        @c_2("accountNumber")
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
