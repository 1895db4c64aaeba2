/*
 * Gson request body nested under "MOBILE_APPLICATION" holding only mobileNumber and otp; unlike
 * the sibling bodies it sends no userId or tokenNumber.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class get_Verif_otp_req {
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    /**
     * The parameter shares the nested class's name, but the assignment targets the field, so the
     * value passed is what gets serialized.
     */
    public get_Verif_otp_req(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @Expose
        @SerializedName("mobileNumber")
        private String mobileNumber;

        @Expose
        @SerializedName("otp")
        private String otp;

        public MOBILEAPPLICATION(String mobileNumber, String otp) {
            this.mobileNumber = mobileNumber;
            this.otp = otp;
        }
    }
}
