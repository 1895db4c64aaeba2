package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class get_utype_dto {
    @a_2
    @c_2("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public get_utype_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @a_2
        @c_2("referalId")
        private String referalId;


        public MOBILEAPPLICATION(String referalId) {
            this.referalId = referalId;
        }
        public MOBILEAPPLICATION(){

        }

        public String getreferalId() {
            return referalId;
        }
        
    }
}
