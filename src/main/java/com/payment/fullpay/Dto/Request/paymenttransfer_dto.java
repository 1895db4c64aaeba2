package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class paymenttransfer_dto {
    @c_2("MOBILE_APPLICATION")
    @a_2
    private MOBILEAPPLICATION mOBILEAPPLICATION;


    public paymenttransfer_dto(MOBILEAPPLICATION registrationDto) {
        this.mOBILEAPPLICATION = registrationDto;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }






    public static class MOBILEAPPLICATION {

        @c_2("userId")
        @a_2
        private String userId;
        @c_2("senderMobile")
        @a_2
        private String mobileNumber;
        @c_2("beneficiaryId")
        @a_2
        private String beneficiaryId;
        @c_2("transactionId")
        @a_2
        private String transactionId;
        @c_2("beneficiaryName")
        @a_2
        private String beneficiaryName;
        @c_2("beneficiaryIfsc")
        @a_2
        private String beneficiaryIfsc;
        @c_2("beneficiaryAccountNo")
        @a_2
        private String beneficiaryAccountNo;
        @c_2("amount")
        @a_2
        private String amount;
        @c_2("paymentMode")
        @a_2
        private String paymentMode;

        @c_2("transferPin")
        @a_2
        private final String transferPin;

        @c_2("senderId")
        @a_2
        private String senderId;
        @c_2("senderName")
        @a_2
        private String senderName;
        @c_2("beneficiaryMobile")
        @a_2
        private String beneficiaryMobile;
        @c_2("bankId")
        @a_2
        private String bankId;

        @c_2("tokenNumber")
        @a_2
        private String tokenNumber;

        @c_2("deviceId")
        @a_2
        private String deviceId;

        public MOBILEAPPLICATION(String userId, String mobileNumber, String transactionId, String beneficiaryId, String beneficiaryName, String beneficiaryIfsc, String beneficiaryAccountNo, String amount, String paymentMode, String transferPin, String senderId, String senderName, String beneficiaryMobile, String bankId, String tokenNumber,String deviceId) {
            this.userId = userId;
            this.mobileNumber = mobileNumber;
            this.beneficiaryId = beneficiaryId;
            this.transactionId = transactionId;
            this.beneficiaryName = beneficiaryName;
            this.beneficiaryIfsc = beneficiaryIfsc;
            this.beneficiaryAccountNo = beneficiaryAccountNo;
            this.amount = amount;
            this.paymentMode = paymentMode;
            this.transferPin = transferPin;
            this.senderId = senderId;
            this.senderName = senderName;
            this.beneficiaryMobile = beneficiaryMobile;
            this.bankId = bankId;
            this.tokenNumber = tokenNumber;
            this.deviceId = deviceId;
        }
    }

}
