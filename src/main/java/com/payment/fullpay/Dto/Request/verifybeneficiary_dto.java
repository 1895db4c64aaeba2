package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class verifybeneficiary_dto {

    public static class MOBILEAPPLICATION{
        @a_2
        @c_2("userId")
        private String userId;
        @a_2
        @c_2("senderMobile")
        private String mobileNumber;
        @a_2
        @c_2("beneficiaryMobile")
        private String beneficiaryMobile;
        @a_2
        @c_2("beneficiaryAccountNo")
        private String beneficiaryAccountNo;
        @a_2
        @c_2("beneficiaryIfsc")
        private String beneficiaryIfsc;
        @a_2
        @c_2("bankId")
        private String bankId;
        @a_2
        @c_2("senderId")
        private String senderId;
        @a_2
        @c_2("transferPin")
        private String transferPin;
        @a_2
        @c_2("tokenNumber")
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String mobileNumber, String beneficiaryMobile,
                                 String beneficiaryAccountNo, String beneficiaryIfsc, String bankId,
                                 String senderId, String transferPin, String tokenNumber) {
            this.userId = userId;
            this.mobileNumber = mobileNumber;
            this.beneficiaryMobile = beneficiaryMobile;
            this.beneficiaryAccountNo = beneficiaryAccountNo;
            this.beneficiaryIfsc = beneficiaryIfsc;
            this.bankId = bankId;
            this.senderId = senderId;
            this.transferPin = transferPin;
            this.tokenNumber = tokenNumber;
        }

        public String getBankId() {
            return bankId;
        }

        public String getBeneficiaryAccountNo() {
            return beneficiaryAccountNo;
        }

        public String getBeneficiaryIfsc() {
            return beneficiaryIfsc;
        }

        public String getBeneficiaryMobile() {
            return beneficiaryMobile;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getSenderId() {
            return senderId;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getTransferPin() {
            return transferPin;
        }

        public String getUserId() {
            return userId;
        }

        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

        public void setBeneficiaryAccountNo(String beneficiaryAccountNo) {
            this.beneficiaryAccountNo = beneficiaryAccountNo;
        }

        public void setBeneficiaryIfsc(String beneficiaryIfsc) {
            this.beneficiaryIfsc = beneficiaryIfsc;
        }

        public void setBeneficiaryMobile(String beneficiaryMobile) {
            this.beneficiaryMobile = beneficiaryMobile;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public void setSenderId(String senderId) {
            this.senderId = senderId;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setTransferPin(String transferPin) {
            this.transferPin = transferPin;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }



    @a_2
    @c_2("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public verifybeneficiary_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }
}
