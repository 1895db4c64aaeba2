/*
 * Builds a JSON request body that carries a user id, a checkPaid value and a token, nested as one
 * record under the key MOBILE_APPLICATION. A caller builds the inner record, wraps it with the
 * outer constructor, and passes the outer object to Gson. For example, new payForId_dto(new
 * MOBILEAPPLICATION("u1", "1", "t9")) becomes
 * {"MOBILE_APPLICATION":{"userId":"u1","checkPaid":"1","tokenNumber":"t9"}}.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class payForId_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;


    public payForId_dto(MOBILEAPPLICATION registrationDto) {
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

        /**
         * checkPaid is a String, so whatever flag the caller passes goes out quoted, never as a
         * JSON boolean or number.
         */
        @SerializedName("checkPaid")
        @Expose
        private String checkPaid;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;


        public MOBILEAPPLICATION(String userId, String checkPaid, String tokenNumber) {
            this.userId = userId;
            this.checkPaid = checkPaid;
            this.tokenNumber = tokenNumber;
        }


        public String getCheckPaid() {
            return checkPaid;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setCheckPaid(String checkPaid) {
            this.checkPaid = checkPaid;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
