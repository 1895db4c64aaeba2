/*
 * Wraps userId, a checkPaid value and tokenNumber under MOBILE_APPLICATION as a Gson request body.
 * The constructor sets all three values together, and the setters can replace them.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getbal_dto {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getbal_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @Expose
        @SerializedName("userId")
        private String userId;
        /**
         * checkPaid is a free String, and this class does not fix the values it may take.
         */
        @Expose
        @SerializedName("checkPaid")
        private String checkPaid;
        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;


        public MOBILEAPPLICATION(String userId, String checkPaid, String tokenNumber) {
            this.userId = userId;
            this.checkPaid = checkPaid;
            this.tokenNumber = tokenNumber;
        }
        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUserId() {
            return userId;
        }
        /**
         * The lowercase getcheckPaid and setcheckPaid names do not affect the JSON key, which Gson
         * takes from SerializedName on the field, so the value is written as "checkPaid".
         */
        public String getcheckPaid(){
            return checkPaid;
        }


        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
        public void setcheckPaid(String checkPaid){
            this.checkPaid = checkPaid;
        }
    }
}
