package com.payment.fullpay.Dto.Response;

import i5.a_2;
import i5.c_2;

import java.util.List;

public class offer_res {
    @a_2
    @c_2("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public class Record {

        @a_2
        @c_2("desc")
        private String desc;
        @a_2
        @c_2("rs")
        private String rs;

        public String getdesc() {
            return desc;
        }

        public String getrs() {
            return rs;
        }

        public void setdesc(String desc) {
            this.desc = desc;
        }

        public void setrs(String rs) {
            this.rs = rs;
        }

    }

    public class MOBILEAPPLICATION {

        @a_2
        @c_2("Message")
        private String message;
        @a_2
        @c_2("records")
        private List<Record> record = null;
        @a_2
        @c_2("response")
        private String response;

        @a_2
        @c_2("operator")
        private String operator;

        @a_2
        @c_2("tel")
        private String tel;

        public String getMessage() {
            return message;
        }

        public List<Record> getRecord() {
            return record;
        }

        public String getResponse() {
            return response;
        }
        public String getoperator() {
            return operator;
        }
        public String gettel() {
            return tel;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setRecord(List<Record> record) {
            this.record = record;
        }

        public void setResponse(String response) {
            this.response = response;
        }
        public void setoperator(String operator) {
            this.operator = operator;
        }
        public void settel(String tel) {
            this.tel = tel;
        }

    }
}
