package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class getfundtransfer_dto {

    @a_2
    @c_2("MOBILE_APPLICATION")
    private getfundtransfer_dto.MOBILEAPPLICATION mOBILEAPPLICATION;

    public getfundtransfer_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @a_2
        @c_2("userId")
        private String userId;
        @a_2
        @c_2("childId")
        private String childId;
        @a_2
        @c_2("amount")
        private String amount;
        @a_2
        @c_2("remark")
        private String remark;
        @a_2
        @c_2("transactionType")
        private String transactionType;
        @a_2
        @c_2("tokenNumber")
        private String tokenNumber;

        public MOBILEAPPLICATION() {
        }

        public MOBILEAPPLICATION(String userId, String childId,String amount,String   remark,String transactionType,String tokenNumber) {
            this.userId = userId;
            this.childId = childId;
            this.amount=amount;
            this.remark=remark;
            this.transactionType=transactionType;
            this.tokenNumber=tokenNumber;
        }


        public String getAmount() {
            return amount;
        }

        public String getChildId() {
            return childId;
        }

        public String getRemark() {
            return remark;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getTransactionType() {
            return transactionType;
        }

        public String getUserId() {
            return userId;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setChildId(String childId) {
            this.childId = childId;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setTransactionType(String transactionType) {
            this.transactionType = transactionType;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
