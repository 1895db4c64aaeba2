package com.payment.fullpay.Dto.Response;

import i5.a_2;
import i5.c_2;

import java.util.List;

public class get_payout_marginlistres_dto {
    @a_2
    @c_2("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }
    public class MOBILEAPPLICATION{

        @a_2
        @c_2("response")
        private String response;
        @a_2
        @c_2("currentBalance")
        private Float currentBalance;
        @a_2
        @c_2("Message")
        private String message;

        @a_2
        @c_2("slabList")
        private List<get_payout_marginlistres_dto.slabList> slabList=null;

        public String getResponse() {
            return response;
        }

        public Float getCurrentBalance() {
            return currentBalance;
        }

        public String getMessage() {
            return message;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public void setCurrentBalance(Float currentBalance) {
            this.currentBalance = currentBalance;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<get_payout_marginlistres_dto.slabList> getslabList() {
            return slabList;
        }

        public void setslabList(List<get_payout_marginlistres_dto.slabList> slabList) {
            this.slabList = slabList;
        }

    }
    public class slabList{

        @a_2
        @c_2("commissionAmount")
        private String commissionAmount;
        @a_2
        @c_2("commissionType")
        private String commissionType;
        @a_2
        @c_2("fromAmount")
        private String fromAmount;
        @a_2
        @c_2("operatorId")
        private String operatorId;
        @a_2
        @c_2("operatorName")
        private String operatorName;
        @a_2
        @c_2("operatorType")
        private String operatorType;
        @a_2
        @c_2("receivedAmountType")
        private String receivedAmountType;
        @a_2
        @c_2("receivedCommissionAmount")
        private String receivedCommissionAmount;
        @a_2
        @c_2("receivedCommissionType")
        private String receivedCommissionType;
        @a_2
        @c_2("toAmount")
        private String toAmount;
        @a_2
        @c_2("amountType")
        private String amountType;
        @a_2
        @c_2("settSwitchId")
        private String settSwitchId;

        public String getCommissionAmount() {
            return commissionAmount;
        }

        public String getCommissionType() {
            return commissionType;
        }

        public String getFromAmount() {
            return fromAmount;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public String getOperatorType() {
            return operatorType;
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

        public String getToAmount() {
            return toAmount;
        }

        public String getAmountType() {
            return amountType;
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

        public void setFromAmount(String fromAmount) {
            this.fromAmount = fromAmount;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public void setOperatorType(String operatorType) {
            this.operatorType = operatorType;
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

        public void setToAmount(String toAmount) {
            this.toAmount = toAmount;
        }

        public String getSettSwitchId() {
            return settSwitchId;
        }

        public void setSettSwitchId(String settSwitchId) {
            this.settSwitchId = settSwitchId;
        }
    }
}
