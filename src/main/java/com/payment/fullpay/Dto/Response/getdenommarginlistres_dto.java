package com.payment.fullpay.Dto.Response;

import i5.a_2;
import i5.c_2;

import java.util.List;

public class getdenommarginlistres_dto {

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
        @c_2("currentBalance")
        private Float currentBalance;
        @a_2
        @c_2("Message")
        private String message;
        @a_2
        @c_2("dMarginList")
        private List<dMarginLis> dMarginList = null;
        @a_2
        @c_2("response")
        private String response;

        public Float getCurrentBalance() {
            return currentBalance;
        }

        public String getMessage() {
            return message;
        }

        public String getResponse() {
            return response;
        }

        public List<dMarginLis> getdMarginList() {
            return dMarginList;
        }

        public void setCurrentBalance(Float currentBalance) {
            this.currentBalance = currentBalance;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public void setdMarginList(List<dMarginLis> dMarginList) {
            this.dMarginList = dMarginList;
        }
    }
    public class dMarginLis {

        @a_2
        @c_2("commissionType")
        private String commissionType;
        @a_2
        @c_2("commissionAmount")
        private String commissionAmount;
        @a_2
        @c_2("denomId")
        private String denomId;
        @a_2
        @c_2("receivedAmountType")
        private String receivedAmountType;
        @a_2
        @c_2("receivedCommissionAmount")
        private String receivedCommissionAmount;
        @a_2
        @c_2("operatorName")
        private String operatorName;
        @a_2
        @c_2("denToAmount")
        private String denToAmount;
        @a_2
        @c_2("amountType")
        private String amountType;
        @a_2
        @c_2("receivedCommissionType")
        private String receivedCommissionType;
        @a_2
        @c_2("denFromAmount")
        private String denFromAmount;
        @a_2
        @c_2("operatorId")
        private String operatorId;

        public String getAmountType() {
            return amountType;
        }

        public String getCommissionAmount() {
            return commissionAmount;
        }

        public String getCommissionType() {
            return commissionType;
        }

        public String getDenFromAmount() {
            return denFromAmount;
        }

        public String getDenToAmount() {
            return denToAmount;
        }

        public String getDenomId() {
            return denomId;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public String getReceivedAmountType() {
            return receivedAmountType;
        }

        public String getReceivedCommissionAmount() {
            return receivedCommissionAmount;
        }

        public String getReceivedCommissionType() {
            return receivedCommissionType;
        }

        public void setAmountType(String amountType) {
            this.amountType = amountType;
        }

        public void setCommissionAmount(String commissionAmount) {
            this.commissionAmount = commissionAmount;
        }

        public void setCommissionType(String commissionType) {
            this.commissionType = commissionType;
        }

        public void setDenFromAmount(String denFromAmount) {
            this.denFromAmount = denFromAmount;
        }

        public void setDenToAmount(String denToAmount) {
            this.denToAmount = denToAmount;
        }

        public void setDenomId(String denomId) {
            this.denomId = denomId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public void setReceivedAmountType(String receivedAmountType) {
            this.receivedAmountType = receivedAmountType;
        }

        public void setReceivedCommissionAmount(String receivedCommissionAmount) {
            this.receivedCommissionAmount = receivedCommissionAmount;
        }

        public void setReceivedCommissionType(String receivedCommissionType) {
            this.receivedCommissionType = receivedCommissionType;
        }
    }
}
