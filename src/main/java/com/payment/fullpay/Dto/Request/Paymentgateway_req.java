package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class Paymentgateway_req {
    @a_2
    @c_2("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return this.mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public Paymentgateway_req(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }
    public static class MOBILEAPPLICATION {
        @a_2
        @c_2("access_code")
        private String access_code;

        @a_2
        @c_2("order_id")
        private String order_id;

        public MOBILEAPPLICATION(String access_code, String order_id){
            this.access_code = access_code;
            this.order_id = order_id;
        }
        public String getAccess_code() {
            return access_code;
        }

        public void setAccess_code(String access_code) {
            this.access_code = access_code;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }
    }
}
