/*
 * Gson request body nested under "MOBILE_APPLICATION" carrying userId, senderMobile,
 * beneficiaryId, senderId and tokenNumber as strings. The JSON keys come from @SerializedName, so
 * field renames do not change them.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class delete_benef_dto {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public delete_benef_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @Expose
        @SerializedName("userId")
        private String userId;
        @Expose
        @SerializedName("senderMobile")
        private String senderMobile;
        @Expose
        @SerializedName("beneficiaryId")
        private String beneficiaryId;
        @Expose
        @SerializedName("senderId")
        private String senderId;
        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        /**
         * beneficiaryId comes before senderId in this signature; both are Strings, so callers must
         * keep this order, because the compiler cannot tell the two apart.
         */
        public MOBILEAPPLICATION(String userId, String senderMobile, String beneficiaryId, String senderId, String tokenNumber) {
            this.userId = userId;
            this.senderMobile = senderMobile;
            this.beneficiaryId = beneficiaryId;
            this.senderId = senderId;
            this.tokenNumber = tokenNumber;
        }
    }
}
