/*
 * Request body that sends an email address together with a one-time code, wrapped under
 * "MOBILE_APPLICATION".
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class get_mail_otp_req {
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;
    public get_mail_otp_req(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = MOBILEAPPLICATION;
    }
    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @Expose
        @SerializedName("email")
        private String email;

        @Expose
        @SerializedName("otp")
        private String otp;

        /**
         * The first argument fills email and the second fills otp. Because the code is kept as a
         * string, leading zeros such as "0123" survive.
         */
        public MOBILEAPPLICATION(String mobileNumber, String otp) {
            this.email = mobileNumber;
            this.otp = otp;

        }

        public String getMobileNumber() {
            return email;
        }

        public void setMobileNumber(String mobileNumber) {
            this.email = mobileNumber;
        }

        public String getOtp() {
            return otp;
        }

        public void setOtp(String otp) {
            this.otp = otp;
        }
    }
}
