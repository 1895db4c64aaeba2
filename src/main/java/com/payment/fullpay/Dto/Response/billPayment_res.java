package com.payment.fullpay.Dto.Response;

import i5.JsonField;
import i5.JsonName;

import java.util.List;

public class billPayment_res {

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
        @JsonName("currentBalance")
        private Float currentBalance;
        @JsonField
        @JsonName("isTransferPin")
        private String isTransferPin;
        @JsonField
        @JsonName("Message")
        private String message;
        @JsonField
        @JsonName("record")
        private List<Record> record = null;
        @JsonField
        @JsonName("response")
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

        @JsonField
        @JsonName("isManualAmount")
        private String isManualAmount;
        @JsonField
        @JsonName("operatorIcon")
        private String operatorIcon;
        @JsonField
        @JsonName("operatorId")
        private String operatorId;
        @JsonField
        @JsonName("operatorName")
        private String operatorName;
        @JsonField
        @JsonName("operator_params")
        private List<OperatorParam> operatorParams = null;
        @JsonField
        @JsonName("operatorType")
        private String operatorType;
        @JsonField
        @JsonName("serviceAmount")
        private String serviceAmount;
        @JsonField
        @JsonName("status")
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


    public class OperatorParam {

        @JsonField
        @JsonName("fieldId")
        private String fieldId;
        @JsonField
        @JsonName("fieldName")
        private String fieldName;
        @JsonField
        @JsonName("isRequired")
        private String isRequired;
        @JsonField
        @JsonName("maxLength")
        private String maxLength;
        @JsonField
        @JsonName("operatorId")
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
