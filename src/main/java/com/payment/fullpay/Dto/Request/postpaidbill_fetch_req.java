/*
 * Builds a request body carrying a user id, operator id, option1, amount and token, nested under
 * MOBILE_APPLICATION for Gson. Its keys are a subset of those in postpaid_billPay_req, which adds
 * stateId, referenceId and transferPin. Callers pass all five values at once, or start with the
 * empty record and use setters before wrapping it.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class postpaidbill_fetch_req {
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;


    public postpaidbill_fetch_req(MOBILEAPPLICATION registrationDto) {
        this.mOBILEAPPLICATION = registrationDto;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }






    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;

        @SerializedName("operatorId")
        @Expose
        private String operatorId;
        /**
         * option1 uses the same JSON key as in postpaid_billPay_req, so one caller value can fill
         * both requests.
         */
        @SerializedName("option1")
        @Expose
        private String option1;

        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Gives Gson or a caller an empty record to fill. Any field not set stays null.
         */
        public MOBILEAPPLICATION() {
        }

        /**
         * Order is userId, operatorId, option1, amount, tokenNumber. For example,
         * ("u1","op7","9876","0","t9") serializes to
         * {"MOBILE_APPLICATION":{"userId":"u1","operatorId":"op7","option1":"9876","amount":"0","tokenNumber":"t9"}}.
         */
        public MOBILEAPPLICATION(String userId, String operatorId, String option1, String amount, String tokenNumber) {
            this.userId = userId;
            this.operatorId = operatorId;
            this.option1 = option1;
            this.amount = amount;
            this.tokenNumber = tokenNumber;
        }

        public String getAmount() {
            return amount;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public String getOption1() {
            return option1;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public void setOption1(String option1) {
            this.option1 = option1;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }


    }
}
