/*
 * Builds the JSON body for a UPI request: an outer object whose single field Gson writes under the
 * key MOBILE_APPLICATION, wrapping a nested object with userId, amount, upiId and tokenNumber.
 * Callers build the nested object first and pass it to the outer constructor, and Gson turns the
 * pair into one two-level JSON object.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class get_upi_req {
    /**
     * The wrapper key comes from SerializedName, not the Java field name, so renaming the field
     * leaves the JSON unchanged.
     */
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public get_upi_req(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
        @SerializedName("userId")
        private String userId;
        /**
         * amount is a String, so Gson writes it quoted: an amount of "150" becomes "amount":"150",
         * and nothing here checks that it is numeric.
         */
        @Expose
        @SerializedName("amount")
        private String amount;
        @Expose
        @SerializedName("upiId")
        private String upiId;
        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;


        public MOBILEAPPLICATION(String userId, String amount, String upiId, String tokenNumber) {
            this.userId = userId;
            this.amount = amount;
            this.upiId = upiId;
            this.tokenNumber = tokenNumber;
        }

        public String getAmount() {
            return amount;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUpiId() {
            return upiId;
        }

        public String getUserId() {
            return userId;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setUpiId(String upiId) {
            this.upiId = upiId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
