/*
 * Gson request body nested under "MOBILE_APPLICATION" with userId, operatorType and tokenNumber,
 * all strings; the keys are fixed by @SerializedName.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getBillPayment_req_dto {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getBillPayment_req_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @Expose
        @SerializedName("userId")
        private String userId;
        @Expose
        @SerializedName("operatorType")
        private String operatorType;
        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        /**
         * Order is userId, operatorType, tokenNumber; as elsewhere, a null argument is left out of
         * the JSON under Gson's default settings.
         */
        public MOBILEAPPLICATION(String userId, String operatorType, String tokenNumber) {
            this.userId = userId;
            this.operatorType = operatorType;
            this.tokenNumber = tokenNumber;
        }
    }
}
