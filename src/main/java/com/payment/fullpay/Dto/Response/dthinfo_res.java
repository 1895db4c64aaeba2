/*
 * Maps a Gson-parsed account-details reply. MOBILE_APPLICATION holds a message, a response string,
 * an operator value, a tel value and a list of Record entries. Each entry holds balance, customer
 * name, monthly recharge, next recharge date, plan name and status. Every leaf value is a string,
 * including balances and dates, so callers parse them as needed. Record offers two accessor
 * spellings for three of its fields, and both spellings reach the same field.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class dthinfo_res {
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION {

        @Expose
        @SerializedName("Message")
        private String message;
        @Expose
        @SerializedName("records")
        private List<Record> record = null;
        @Expose
        @SerializedName("response")
        private String response;
        @Expose
        @SerializedName("operator")
        private String operator;

        @Expose
        @SerializedName("tel")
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
        /**
         * Gson fills tel through the field itself, so these oddly cased accessors do not affect
         * parsing; callers must use the exact names gettel and settel.
         */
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

        @Expose
        @SerializedName("Balance")
        private String Balance;
        @Expose
        @SerializedName("customerName")
        private String customerName;
        @Expose
        @SerializedName("MonthlyRecharge")
        private String MonthlyRecharge;
        /**
         * Kept as the raw date text from the reply; no format is parsed or checked here.
         */
        @Expose
        @SerializedName("NextRechargeDate")
        private String NextRechargeDate;
        @Expose
        @SerializedName("planname")
        private String planname;

        @Expose
        @SerializedName("status")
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

        /**
         * Reads the same field as getCustomerName, just as getplanname and getstatus do for their
         * camel-cased twins, so either name returns the same value.
         */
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
        /**
         * Writes the same field as setCustomerName, so whichever of the two setters runs last
         * wins.
         */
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
