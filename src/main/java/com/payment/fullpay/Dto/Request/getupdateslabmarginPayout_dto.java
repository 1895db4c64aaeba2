/*
 * Gson request body nested under "MOBILE_APPLICATION" with userId, slabId, settSwitchId,
 * operatorId, commissionType, amountType, amount and tokenNumber, all strings. Its shape is close
 * to the denomination body, but it has settSwitchId in place of denomId.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getupdateslabmarginPayout_dto {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getupdateslabmarginPayout_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @Expose
        @SerializedName("userId")
        private String userId;
        @Expose
        @SerializedName("slabId")
        private String slabId;
        /**
         * settSwitchId sits between slabId and operatorId both here and in the constructor.
         */
        @Expose
        @SerializedName("settSwitchId")
        private String settSwitchId;
        @Expose
        @SerializedName("operatorId")
        private String operatorId;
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
        @SerializedName("tokenNumber")
        private String tokenNumber;

        /**
         * Eight String parameters; compared with the denomination body, the extra id comes third
         * rather than seventh, so copying a call between the two would misplace values silently.
         */
        public MOBILEAPPLICATION(String userId, String slabId, String settSwitchId, String operatorId, String commissionType, String amountType, String amount, String tokenNumber) {
            this.userId = userId;
            this.slabId = slabId;
            this.settSwitchId = settSwitchId;
            this.operatorId = operatorId;
            this.commissionType = commissionType;
            this.amountType = amountType;
            this.amount = amount;
            this.tokenNumber = tokenNumber;
        }
    }
}
