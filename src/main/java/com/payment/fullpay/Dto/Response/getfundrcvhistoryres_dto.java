package com.payment.fullpay.Dto.Response;

import i5.a_2;
import i5.c_2;

import java.util.List;

public class getfundrcvhistoryres_dto {
    @a_2
    @c_2(("MOBILE_APPLICATION"))
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION{

        @a_2
        @c_2(("currentBalance"))
        private Float currentBalance;
        @a_2
        @c_2(("Message"))
        private String message;

        @a_2
        @c_2(("response"))
        private String response;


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

        @a_2
        @c_2(("record"))
        private List<Record> record = null;

    }
   public class Record{

        @a_2
        @c_2(("autoCredit"))
        private String autoCredit;
        @a_2
        @c_2(("mobileNumber"))
        private String mobileNumber;
       @a_2
       @c_2(("remark"))
       private String remark;
       @a_2
       @c_2(("outletName"))
       private String outletName;
       @a_2
       @c_2(("crDrAmount"))
       private String transactionAmount;
       @a_2
       @c_2(("transactionId"))
       private String transactionId;
       @a_2
       @c_2(("transactionNumber"))
       private String transactionNumber;
       @a_2
       @c_2(("transactionTime"))
       private String transactionTime;
       @a_2
       @c_2(("userBalance"))
       private String userBalance;

       public String getAutoCredit() {
           return autoCredit;
       }

       public String getMobileNumber() {
           return mobileNumber;
       }

       public String getOutletName() {
           return outletName;
       }

       public String getRemark() {
           return remark;
       }

       public String getTransactionAmount() {
           return transactionAmount;
       }

       public String getTransactionId() {
           return transactionId;
       }

       public String getTransactionNumber() {
           return transactionNumber;
       }

       public String getTransactionTime() {
           return transactionTime;
       }

       public String getUserBalance() {
           return userBalance;
       }

       public void setAutoCredit(String autoCredit) {
           this.autoCredit = autoCredit;
       }

       public void setMobileNumber(String mobileNumber) {
           this.mobileNumber = mobileNumber;
       }

       public void setOutletName(String outletName) {
           this.outletName = outletName;
       }

       public void setTransactionAmount(String transactionAmount) {
           this.transactionAmount = transactionAmount;
       }

       public void setTransactionId(String transactionId) {
           this.transactionId = transactionId;
       }

       public void setTransactionNumber(String transactionNumber) {
           this.transactionNumber = transactionNumber;
       }

       public void setTransactionTime(String transactionTime) {
           this.transactionTime = transactionTime;
       }

       public void setUserBalance(String userBalance) {
           this.userBalance = userBalance;
       }

   }
}
