/*
 * Maps the JSON reply of a state-list request onto Java objects through Gson. The top-level
 * MOBILE_APPLICATION object becomes a MOBILEAPPLICATION holding a status text, a message, a
 * balance and a list of State entries. Gson fills the fields directly by their @SerializedName
 * keys, so the getters and setters serve only application code.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class getStates_res_dto {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }


    /**
     * Non-static inner class, so code that builds one by hand needs an outer instance, as in
     * outer.new MOBILEAPPLICATION(). Each JSON key is matched case-sensitively, so the message
     * text must arrive under "Message" with a capital M.
     */
    public class MOBILEAPPLICATION {

        @Expose
        @SerializedName("currentBalance")
        private String currentBalance;
        @Expose
        @SerializedName("response")
        private String response;
        @Expose
        @SerializedName("Message")
        private String message;

        /**
         * Stays null, not empty, when the reply has no "states" key, so callers must check before
         * iterating.
         */
        @Expose
        @SerializedName("states")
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

    /**
     * Every field is a String, so stateid and statecode compare as text unless the caller parses
     * them.
     */
    public class State {

        @Expose
        @SerializedName("statecode")
        private String statecode;
        @Expose
        @SerializedName("stateid")
        private String stateid;
        @Expose
        @SerializedName("statename")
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
