/*
 * Gson request body nested under "MOBILE_APPLICATION" with userId, mobileNumber, operatorId,
 * amount, stateId, transferPin and tokenNumber. All are strings, so the amount goes out quoted,
 * for example "amount":"199".
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getmobilerecharge_dto {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getmobilerecharge_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @Expose
        @SerializedName("userId")
        private String userId;
        @Expose
        @SerializedName("mobileNumber")
        private String mobileNumber;
        @Expose
        @SerializedName("operatorId")
        private String operatorId;
        @Expose
        @SerializedName("amount")
        private String amount;
        @Expose
        @SerializedName("stateId")
        private String stateId;
        @Expose
        @SerializedName("transferPin")
        private String transferPin;
        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        /**
         * Seven String parameters in this order: userId, mobileNumber, operatorId, amount,
         * stateId, transferPin, tokenNumber; swapping mobileNumber and amount would compile
         * without complaint.
         */
        public MOBILEAPPLICATION(String userId, String mobileNumber, String operatorId, String amount, String stateId, String transferPin, String tokenNumber) {
            this.userId = userId;
            this.mobileNumber = mobileNumber;
            this.operatorId = operatorId;
            this.amount = amount;
            this.stateId = stateId;
            this.transferPin = transferPin;
            this.tokenNumber = tokenNumber;
        }
    }
}
