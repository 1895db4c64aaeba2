package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class upi_payout_dto {

    public static class MOBILEAPPLICATION{
        @a_2
        @c_2("userId")
        private String userId;
        @a_2
        @c_2("upiId")
        private String upiId;
        @a_2
        @c_2("amount")
        private String amount;
        @a_2
        @c_2("transferPin")
        private String transferPin;
        @a_2
        @c_2("remarks")
        private String remarks;
        @a_2
        @c_2("tokenNumber")
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String upiId, String amount, String transferPin,
                                 String remarks, String tokenNumber) {
            this.userId = userId;
            this.upiId = upiId;
            this.amount = amount;
            this.transferPin = transferPin;
            this.remarks = remarks;
            this.tokenNumber = tokenNumber;
        }

        public String getAmount() {
            return amount;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getTransferPin() {
            return transferPin;
        }

        public String getUpiId() {
            return upiId;
        }

        public String getUserId() {
            return userId;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setTransferPin(String transferPin) {
            this.transferPin = transferPin;
        }

        public void setUpiId(String upiId) {
            this.upiId = upiId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }



    @a_2
    @c_2("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public upi_payout_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }
}
