/*
 * Gson request body nested under "MOBILE_APPLICATION" with userId, slabId, operatorId,
 * commissionType, amountType, amount, denomId and tokenNumber. All eight are strings, so type
 * codes and amounts travel as quoted text.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getupdate_denom_slabmargin_dto {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getupdate_denom_slabmargin_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @Expose
        @SerializedName("userId")
        private String userId;
        @Expose
        @SerializedName("slabId")
        private String slabId;
        @Expose
        @SerializedName("operatorId")
        private String operatorId;
        /**
         * commissionType and amountType are free Strings; this class accepts any value and passes
         * it through unchanged.
         */
        @Expose
        @SerializedName("commissionType")
        private String commissionType;
        @Expose
        @SerializedName("amountType")
        private String amountType;
        @Expose
        @SerializedName("amount")
        private String amount;
        @Expose
        @SerializedName("denomId")
        private String denomId;
        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        /**
         * Eight String parameters; denomId comes after amount and just before tokenNumber, so
         * callers must match this order exactly.
         */
        public MOBILEAPPLICATION(String userId, String slabId, String operatorId, String commissionType, String amountType, String amount, String denomId, String tokenNumber) {
            this.userId = userId;
            this.slabId = slabId;
            this.operatorId = operatorId;
            this.commissionType = commissionType;
            this.amountType = amountType;
            this.amount = amount;
            this.denomId = denomId;
            this.tokenNumber = tokenNumber;
        }
    }
}
