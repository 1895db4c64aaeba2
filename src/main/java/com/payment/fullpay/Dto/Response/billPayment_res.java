/*
 * Models a Gson-parsed reply that lists operators with their input fields. MOBILE_APPLICATION
 * wraps a balance, a flag, a message, a response string and a record list. Each Record describes
 * one operator and carries its own list of OperatorParam fields. Data flows downward from the root
 * through getMOBILEAPPLICATION().getRecord() to getOperatorParams(). Every value is a plain field
 * set by Gson or the setters, with no validation or derived state, and most numbers and flags
 * arrive as strings for callers to convert.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class billPayment_res {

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

        /**
         * Float keeps about seven significant digits, so a balance of 12345678.9 is read back as
         * 12345679.0, while a smaller sum such as 1520.75 survives intact.
         */
        @Expose
        @SerializedName("currentBalance")
        private Float currentBalance;
        /**
         * Kept as the raw string from the reply; nothing here interprets it as a boolean, so
         * comparisons against its text are left to callers.
         */
        @Expose
        @SerializedName("isTransferPin")
        private String isTransferPin;
        /**
         * This key is capitalised, unlike its neighbours, and Gson's match is case-sensitive, so a
         * lowercase message key would not populate it.
         */
        @Expose
        @SerializedName("Message")
        private String message;
        /**
         * The null initializer means an absent record key yields null rather than an empty list,
         * so callers must check for null before iterating.
         */
        @Expose
        @SerializedName("record")
        private List<Record> record = null;
        @Expose
        @SerializedName("response")
        private String response;

        public Float getCurrentBalance() {
            return currentBalance;
        }

        public String getIsTransferPin() {
            return isTransferPin;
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

        public void setIsTransferPin(String isTransferPin) {
            this.isTransferPin = isTransferPin;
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

        /**
         * Stored as text exactly as received; the class applies no parsing, so callers decide
         * which string values count as set.
         */
        @Expose
        @SerializedName("isManualAmount")
        private String isManualAmount;
        @Expose
        @SerializedName("operatorIcon")
        private String operatorIcon;
        @Expose
        @SerializedName("operatorId")
        private String operatorId;
        @Expose
        @SerializedName("operatorName")
        private String operatorName;
        @Expose
        @SerializedName("operator_params")
        private List<OperatorParam> operatorParams = null;
        @Expose
        @SerializedName("operatorType")
        private String operatorType;
        /**
         * The amount is a string, so arithmetic needs parsing first, and an empty or non-numeric
         * value would fail at that step, not during Gson parsing.
         */
        @Expose
        @SerializedName("serviceAmount")
        private String serviceAmount;
        @Expose
        @SerializedName("status")
        private String status;

        public String getIsManualAmount() {
            return isManualAmount;
        }

        public String getOperatorIcon() {
            return operatorIcon;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public List<OperatorParam> getOperatorParams() {
            return operatorParams;
        }

        public String getOperatorType() {
            return operatorType;
        }

        public String getServiceAmount() {
            return serviceAmount;
        }

        public String getStatus() {
            return status;
        }

        public void setIsManualAmount(String isManualAmount) {
            this.isManualAmount = isManualAmount;
        }

        public void setOperatorIcon(String operatorIcon) {
            this.operatorIcon = operatorIcon;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public void setOperatorParams(List<OperatorParam> operatorParams) {
            this.operatorParams = operatorParams;
        }

        public void setOperatorType(String operatorType) {
            this.operatorType = operatorType;
        }

        public void setServiceAmount(String serviceAmount) {
            this.serviceAmount = serviceAmount;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }


    /**
     * Each instance carries one named field entry with its own operatorId, which is held
     * separately from the parent Record's operatorId and is not checked against it here.
     */
    public class OperatorParam {

        @Expose
        @SerializedName("fieldId")
        private String fieldId;
        @Expose
        @SerializedName("fieldName")
        private String fieldName;
        @Expose
        @SerializedName("isRequired")
        private String isRequired;
        /**
         * Held as text, so using it as a limit requires parsing: Integer.parseInt("10") gives 10,
         * while a blank value throws NumberFormatException.
         */
        @Expose
        @SerializedName("maxLength")
        private String maxLength;
        @Expose
        @SerializedName("operatorId")
        private String operatorId;

        public String getFieldId() {
            return fieldId;
        }

        public String getFieldName() {
            return fieldName;
        }

        public String getIsRequired() {
            return isRequired;
        }

        public String getMaxLength() {
            return maxLength;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public void setFieldId(String fieldId) {
            this.fieldId = fieldId;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public void setIsRequired(String isRequired) {
            this.isRequired = isRequired;
        }

        public void setMaxLength(String maxLength) {
            this.maxLength = maxLength;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

    }


}
