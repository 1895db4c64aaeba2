/*
 * Builds a JSON request body for Gson: an outer object holding one MOBILE_APPLICATION object with
 * userId, bankId and tokenNumber as strings. The values are set only through the constructors,
 * since neither class has setters.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ifsc_req {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public ifsc_req(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    /**
     * Static nested, so it can be created without an outer instance; for example, new
     * MOBILEAPPLICATION("u1","b2","t3") serializes to
     * {"userId":"u1","bankId":"b2","tokenNumber":"t3"}.
     */
    public static class MOBILEAPPLICATION {

        @Expose
        @SerializedName("userId")
        private String userId;
        @Expose
        @SerializedName("bankId")
        private String bankId;
        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String bankId, String tokenNumber) {
            this.userId = userId;
            this.bankId = bankId;
            this.tokenNumber = tokenNumber;
        }
    }
}
