/*
 * Models a JSON reply whose MOBILE_APPLICATION object carries three balance strings, status text
 * and two identifier strings, primaryKeyId and encodeFPTxnId. Those two keys match the ones
 * SendFingerReq.MobileApplication writes out. Missing keys leave fields null.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtpResponse {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MobileApplication mobileApplication;

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public void setMobileApplication(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    /**
     * Inner class whose keys bind exactly, so Message is capitalised and the others begin
     * lowercase.
     */
    public class MobileApplication {

        /**
         * All balances are Strings. Gson's string adapter also accepts a JSON number, keeping
         * 250.5 as the text 250.5, so callers parse before doing arithmetic.
         */
        @Expose
        @SerializedName("aepsBalance")
        private String aepsBalance;
        @Expose
        @SerializedName("currentBalance")
        private String currentBalance;
        @Expose
        @SerializedName("dmtBalance")
        private String dmtBalance;
        /**
         * encodeFPTxnId and primaryKeyId are held exactly as received and are neither decoded nor
         * validated here.
         */
        @Expose
        @SerializedName("encodeFPTxnId")
        private String encodeFPTxnId;
        @Expose
        @SerializedName("Message")
        private String message;
        @Expose
        @SerializedName("primaryKeyId")
        private String primaryKeyId;
        @Expose
        @SerializedName("response")
        private String response;

        public String getAepsBalance() {
            return aepsBalance;
        }

        public void setAepsBalance(String aepsBalance) {
            this.aepsBalance = aepsBalance;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public void setCurrentBalance(String currentBalance) {
            this.currentBalance = currentBalance;
        }

        public String getDmtBalance() {
            return dmtBalance;
        }

        public void setDmtBalance(String dmtBalance) {
            this.dmtBalance = dmtBalance;
        }

        public String getEncodeFPTxnId() {
            return encodeFPTxnId;
        }

        public void setEncodeFPTxnId(String encodeFPTxnId) {
            this.encodeFPTxnId = encodeFPTxnId;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getPrimaryKeyId() {
            return primaryKeyId;
        }

        public void setPrimaryKeyId(String primaryKeyId) {
            this.primaryKeyId = primaryKeyId;
        }

        public String getResponse() {
            return response;
        }

        public void setResponse(String response) {
            this.response = response;
        }

    }
}
