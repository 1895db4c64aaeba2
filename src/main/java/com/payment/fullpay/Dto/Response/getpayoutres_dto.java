package com.payment.fullpay.Dto.Response;

import i5.a_2;
import i5.c_2;

public class getpayoutres_dto {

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
        @c_2("response")
        private String response;
        @a_2
        @c_2("Message")
        private String message;
        @a_2
        @c_2("currentBalance")
        private String currentBalance;
        @a_2
        @c_2("liveId")
        private String liveId;
        @a_2
        @c_2("transactionNumber")
        private String transactionNumber;
        @a_2
        @c_2("rechargeStatus")
        private String rechargeStatus;
        @a_2
        @c_2("time")
        private String time;
        @a_2
        @c_2("aepsBalance")
        private String aepsBalance;
        @a_2
        @c_2("dmtBalance")
        private String dmtBalance;

        public String getAepsBalance() {
            return aepsBalance;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getDmtBalance() {
            return dmtBalance;
        }

        public String getLiveId() {
            return liveId;
        }

        public String getMessage() {
            return message;
        }

        public String getRechargeStatus() {
            return rechargeStatus;
        }

        public String getResponse() {
            return response;
        }

        public String getTime() {
            return time;
        }

        public String getTransactionNumber() {
            return transactionNumber;
        }

        public void setAepsBalance(String aepsBalance) {
            this.aepsBalance = aepsBalance;
        }

        public void setCurrentBalance(String currentBalance) {
            this.currentBalance = currentBalance;
        }

        public void setDmtBalance(String dmtBalance) {
            this.dmtBalance = dmtBalance;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setRechargeStatus(String rechargeStatus) {
            this.rechargeStatus = rechargeStatus;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTransactionNumber(String transactionNumber) {
            this.transactionNumber = transactionNumber;
        }
    }


}
