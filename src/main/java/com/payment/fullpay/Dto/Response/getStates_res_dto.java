package com.payment.fullpay.Dto.Response;

import i5.a_2;
import i5.c_2;

import java.util.List;

public class getStates_res_dto {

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
        private String currentBalance;
        @a_2
        @c_2("response")
        private String response;
        @a_2
        @c_2("Message")
        private String message;

        @a_2
        @c_2("states")
        private List<getStates_res_dto.State> states = null;

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getMessage() {
            return message;
        }

        public String getResponse() {
            return response;
        }

        public List<getStates_res_dto.State> getStates() {
            return states;
        }

        public void setCurrentBalance(String currentBalance) {
            this.currentBalance = currentBalance;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public void setStates(List<getStates_res_dto.State> states) {
            this.states = states;
        }
    }

    public class State {

        @a_2
        @c_2("statecode")
        private String statecode;
        @a_2
        @c_2("stateid")
        private String stateid;
        @a_2
        @c_2("statename")
        private String statename;

        public String getStatecode() {
            return statecode;
        }

        public String getStateid() {
            return stateid;
        }

        public String getStatename() {
            return statename;
        }

        public void setStatecode(String statecode) {
            this.statecode = statecode;
        }

        public void setStateid(String stateid) {
            this.stateid = stateid;
        }

        public void setStatename(String statename) {
            this.statename = statename;
        }
    }
}
