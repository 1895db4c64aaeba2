/*
 * Maps the profit-report reply. Under "MOBILE_APPLICATION" sit status fields, own and downline
 * profit totals, the balance, and a "record" array that Gson turns into a List of Record rows, one
 * per entry, each with operator name, type and commission. Every amount stays a String.
 * MOBILEAPPLICATION and Record are non-static inner classes, so each one built by hand needs an
 * enclosing get_profitreportres_dto instance.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class get_profitreportres_dto {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    /**
     * This is the only constructor, so a hand-built instance starts with the holder set. It
     * accepts null, and getMOBILEAPPLICATION then returns null.
     */
    public get_profitreportres_dto(MOBILEAPPLICATION mobileApplication) {
        this.mOBILEAPPLICATION = mobileApplication;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    /**
     * Non-static inner class, so it carries a hidden reference to its enclosing
     * get_profitreportres_dto.
     */
    public class MOBILEAPPLICATION {

        @Expose
        @SerializedName("response")
        private String response;
        @Expose
        @SerializedName("Message")
        private String message;
        /**
         * The explicit null means a reply without a "record" key leaves the list null rather than
         * empty, so callers must check for null before iterating. An empty JSON array gives an
         * empty list.
         */
        @Expose
        @SerializedName("record")
        private List<Record> record = null;
        /**
         * Profit totals are text such as "12.75" and must be parsed before comparing or summing
         * them with operatorCommission values.
         */
        @Expose
        @SerializedName("profit")
        private String profit;
        @Expose
        @SerializedName("downlineProfit")
        private String downlineProfit;
        @Expose
        @SerializedName("currentBalance")
        private String currentBalance;

        public MOBILEAPPLICATION() {
        }

        /**
         * Stores the given list reference as is, so later changes to that list show through
         * getRecord.
         */
        public MOBILEAPPLICATION(String response, String message, List<Record> record, String profit, String downlineProfit, String currentBalance) {
            this.response = response;
            this.message = message;
            this.record = record;
            this.profit = profit;
            this.downlineProfit = downlineProfit;
            this.currentBalance = currentBalance;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getDownlineProfit() {
            return downlineProfit;
        }

        public String getMessage() {
            return message;
        }

        public String getProfit() {
            return profit;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made by the caller alter this
         * object.
         */
        public List<Record> getRecord() {
            return record;
        }

        public String getResponse() {
            return response;
        }

        public void setCurrentBalance(String currentBalance) {
            this.currentBalance = currentBalance;
        }

        public void setDownlineProfit(String downlineProfit) {
            this.downlineProfit = downlineProfit;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }

        public void setRecord(List<Record> record) {
            this.record = record;
        }

        public void setResponse(String response) {
            this.response = response;
        }
    }

    /**
     * Declared on the outer class, not inside MOBILEAPPLICATION, so List<Record> refers to
     * get_profitreportres_dto.Record. Gson builds one Record per element of the "record" array.
     */
    public class Record {

        @Expose
        @SerializedName("operatorName")
        private String operatorName;
        @Expose
        @SerializedName("operatorType")
        private String operatorType;
        /**
         * Commission is kept as the String the server sent, with no numeric check.
         */
        @Expose
        @SerializedName("operatorCommission")
        private String operatorCommission;

        public Record() {
        }

        public Record(String operatorName, String operatorType, String operatorCommission) {
            this.operatorName = operatorName;
            this.operatorType = operatorType;
            this.operatorCommission = operatorCommission;
        }

        public String getOperatorCommission() {
            return operatorCommission;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public String getOperatorType() {
            return operatorType;
        }

        public void setOperatorCommission(String operatorCommission) {
            this.operatorCommission = operatorCommission;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public void setOperatorType(String operatorType) {
            this.operatorType = operatorType;
        }
    }

}
