/*
 * Wraps a single referalId under the MOBILE_APPLICATION key so that Gson can write it as a JSON
 * request body.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class get_utype_dto {
    @Expose
    @SerializedName("MOBILE_APPLICATION")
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

        @Expose
        @SerializedName("referalId")
        private String referalId;


        public MOBILEAPPLICATION(String referalId) {
            this.referalId = referalId;
        }
        /**
         * This constructor leaves referalId null, and the nested class has no setter for it, so
         * only the one-argument constructor or Gson's own reflection can fill it.
         */
        public MOBILEAPPLICATION(){

        }

        public String getreferalId() {
            return referalId;
        }
        
    }
}
