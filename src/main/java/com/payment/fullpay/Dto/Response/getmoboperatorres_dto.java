/*
 * Maps a JSON reply listing selectable operators and states onto Java objects through Gson. The
 * root holds one MOBILE_APPLICATION wrapper carrying balance, message, response and a transfer-pin
 * flag as strings, a list of operator rows and a list of state rows. Selection appears at two
 * levels, selectOperator/selectState on the wrapper and again on each row, and nothing here keeps
 * the two in step. Flags such as isTransferPin, isSpecial and status are strings, not booleans, so
 * callers compare text.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class getmoboperatorres_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    /**
     * Payload wrapper; record and stateList start as null and stay null when their keys are
     * missing, so iterate only after a null check.
     */
    public class MOBILEAPPLICATION {
        @SerializedName("currentBalance")
        @Expose
        private String currentBalance;
        @SerializedName("Message")
        @Expose
        private String message;
        @SerializedName("response")
        @Expose
        private String response;
        /**
         * Held as a String although it reads as a flag; Gson turns a bare JSON true into "true",
         * and a quoted value is kept as sent, so the caller decides which text counts as set.
         */
        @SerializedName("isTransferPin")
        @Expose
        private String isTransferPin;
        @SerializedName("record")
        @Expose
        private List<Record> record = null;
        /**
         * Wrapper-level selection text, stored apart from the selectOperator on each Record; the
         * two are read independently and can disagree.
         */
        @SerializedName("selectOperator")
        @Expose
        private String selectOperator;
        @SerializedName("stateList")
        @Expose
        private List<StateList> stateList = null;
        /**
         * Wrapper-level counterpart of StateList.selectState, likewise read independently of the
         * per-entry value.
         */
        @SerializedName("selectState")
        @Expose
        private String selectState;
        public String getCurrentBalance() {
            return currentBalance;
        }

        public void setCurrentBalance(String currentBalance) {
            this.currentBalance = currentBalance;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getResponse() {
            return response;
        }

        public void setResponse(String response) {
            this.response = response;
        }
        public String getIsTransferPin() {
            return isTransferPin;
        }

        public void setIsTransferPin(String isTransferPin) {
            this.isTransferPin = isTransferPin;
        }
        public List<Record> getRecord() {
            return record;
        }

        public void setRecord(List<Record> record) {
            this.record = record;
        }
        public String getSelectOperator() {
            return selectOperator;
        }

        public void setSelectOperator(String selectOperator) {
            this.selectOperator = selectOperator;
        }
        public List<StateList> getStateList() {
            return stateList;
        }

        public void setStateList(List<StateList> stateList) {
            this.stateList = stateList;
        }
        public String getSelectState() {
            return selectState;
        }

        public void setSelectState(String selectState) {
            this.selectState = selectState;
        }
    }

    /**
     * One operator row; operatorId, operatorType and operatorIcon are kept exactly as received,
     * with no conversion or validation.
     */
    public class Record {

        @SerializedName("operatorName")
        @Expose
        private String operatorName;
        @SerializedName("operatorId")
        @Expose
        private String operatorId;
        @SerializedName("operatorType")
        @Expose
        private String operatorType;
        @SerializedName("operatorIcon")
        @Expose
        private String operatorIcon;
        /**
         * isSpecial and status are text like the wrapper's flag, so a JSON true becomes "true" and
         * comparisons must be string comparisons.
         */
        @SerializedName("isSpecial")
        @Expose
        private String isSpecial;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("selectOperator")
        @Expose
        private String selectOperator;

        public String getOperatorName() {
            return operatorName;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public String getOperatorType() {
            return operatorType;
        }

        public void setOperatorType(String operatorType) {
            this.operatorType = operatorType;
        }

        public String getOperatorIcon() {
            return operatorIcon;
        }

        public void setOperatorIcon(String operatorIcon) {
            this.operatorIcon = operatorIcon;
        }

        public String getIsSpecial() {
            return isSpecial;
        }

        public void setIsSpecial(String isSpecial) {
            this.isSpecial = isSpecial;
        }
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSelectOperator() {
            return selectOperator;
        }

        public void setSelectOperator(String selectOperator) {
            this.selectOperator = selectOperator;
        }

    }
    /**
     * Despite the name, one StateList object is a single state entry; the wrapper's stateList
     * field is the list of them.
     */
    public class StateList {

        @SerializedName("stateId")
        @Expose
        private String stateId;
        @SerializedName("stateCode")
        @Expose
        private String stateCode;
        @SerializedName("stateName")
        @Expose
        private String stateName;
        /**
         * Per-entry selection text, separate from the wrapper's selectState field; nothing here
         * requires that only one entry carries a selected value.
         */
        @SerializedName("selectState")
        @Expose
        private String selectState;

        public String getStateId() {
            return stateId;
        }

        public void setStateId(String stateId) {
            this.stateId = stateId;
        }

        public String getStateCode() {
            return stateCode;
        }

        public void setStateCode(String stateCode) {
            this.stateCode = stateCode;
        }

        public String getStateName() {
            return stateName;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        public String getSelectState() {
            return selectState;
        }

        public void setSelectState(String selectState) {
            this.selectState = selectState;
        }

    }
}
