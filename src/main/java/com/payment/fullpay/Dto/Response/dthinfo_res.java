package com.payment.fullpay.Dto.Response;

import i5.JsonField;
import i5.JsonName;

import java.util.List;

public class dthinfo_res {
    @JsonField
    @JsonName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION {

        @JsonField
        @JsonName("Message")
        private String message;
        @JsonField
        @JsonName("records")
        private List<Record> record = null;
        @JsonField
        @JsonName("response")
        private String response;
        @JsonField
        @JsonName("operator")
        private String operator;

        @JsonField
        @JsonName("tel")
        private String tel;

        public String getMessage() {
            return message;
        }

        public List<Record> getRecord() {
            return record;
        }

        public String getResponse() {
            return response;
        }
        public String gettel() {
            return tel;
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

        public void settel(String tel) {
            this.tel = tel;
        }
    }


    public class Record {

        @JsonField
        @JsonName("Balance")
        private String Balance;
        @JsonField
        @JsonName("customerName")
        private String customerName;
        @JsonField
        @JsonName("MonthlyRecharge")
        private String MonthlyRecharge;
        @JsonField
        @JsonName("NextRechargeDate")
        private String NextRechargeDate;
        @JsonField
        @JsonName("planname")
        private String planname;

        @JsonField
        @JsonName("status")
        private String status;

        public String getBalance() {
            return Balance;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getMonthlyRecharge() {
            return MonthlyRecharge;
        }

        public String getNextRechargeDate() {
            return NextRechargeDate;
        }

        public String getPlanname() {
            return planname;
        }

        public String getStatus() {
            return status;
        }

        public String getcustomerName() {
            return customerName;
        }
        public String getplanname() {
            return planname;
        }
        public String getstatus() {
            return status;
        }

        public void setBalance(String balance) {
            Balance = balance;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setMonthlyRecharge(String monthlyRecharge) {
            MonthlyRecharge = monthlyRecharge;
        }

        public void setNextRechargeDate(String nextRechargeDate) {
            NextRechargeDate = nextRechargeDate;
        }

        public void setPlanname(String planname) {
            this.planname = planname;
        }

        public void setStatus(String status) {
            this.status = status;
        }
        public void setcustomerName(String customerName) {
            this.customerName = customerName;
        }
        public void setplanname(String planname) {
            this.planname = planname;
        }
        public void setstatus(String status) {
            this.status = status;
        }
    }
 }
