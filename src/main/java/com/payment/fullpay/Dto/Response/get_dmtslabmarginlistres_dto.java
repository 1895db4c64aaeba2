package com.payment.fullpay.Dto.Response;

import i5.a_2;
import i5.c_2;

import java.util.List;

public class get_dmtslabmarginlistres_dto
{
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
        @c_2("response")
        private String response;
        @a_2
        @c_2("Message")
        private String message;

        @a_2
        @c_2("commissionList")
        private List<get_dmtslabmarginlistres_dto.CommissionList> commissionList = null;

        public Float getCurrentBalance() {
            return currentBalance;
        }

        public void setCurrentBalance(Float currentBalance) {
            this.currentBalance = currentBalance;
        }

        public String getResponse() {
            return response;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<get_dmtslabmarginlistres_dto.CommissionList> getUserList() {
            return commissionList;
        }

        public void setUserList(List<get_dmtslabmarginlistres_dto.CommissionList> commissionList) {
            this.commissionList = commissionList;
        }
    }

    public class CommissionList {

        @a_2
        @c_2("amountRange")
        private String amountRange;
        @a_2
        @c_2("commissionAmount")
        private String commissionAmount;
        @a_2
        @c_2("operatorId")
        private String operatorId;
        @a_2
        @c_2("operatorName")
        private String operatorName;
        @a_2
        @c_2("receivedAmountType")
        private String receivedAmountType;
        @a_2
        @c_2("receivedCommissionAmount")
        private String receivedCommissionAmount;
        @a_2
        @c_2("receivedCommissionType")
        private String receivedCommissionType;



        public String getAmountRange() {
            return amountRange;
        }

        public void setAmountRange(String amountRange) {
            this.amountRange = amountRange;
        }

        public String getCommissionAmount() {
            return commissionAmount;
        }

        public void setCommissionAmount(String commissionAmount) {
            this.commissionAmount = commissionAmount;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public String getReceivedAmountType() {
            return receivedAmountType;
        }

        public void setReceivedAmountType(String receivedAmountType) {
            this.receivedAmountType = receivedAmountType;
        }

        public String getReceivedCommissionAmount() {
            return receivedCommissionAmount;
        }

        public void setReceivedCommissionAmount(String receivedCommissionAmount) {
            this.receivedCommissionAmount = receivedCommissionAmount;
        }

        public String getReceivedCommissionType() {
            return receivedCommissionType;
        }

        public void setReceivedCommissionType(String receivedCommissionType) {
            this.receivedCommissionType = receivedCommissionType;
        }

    }

}
