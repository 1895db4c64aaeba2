/*
 * Holds a JSON reply parsed by Gson. The top-level object has one key, MOBILE_APPLICATION, whose
 * value fills MobileApplication. That object carries a list of Bank entries along with a balance,
 * a message and a response string. Callers reach the banks through
 * getMobileApplication().getBankList(), and any link in that chain is null when its key is absent
 * from the reply.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class bank_res {
    /**
     * Gson matches the key exactly, including case, so a reply that used a lowercase
     * mobile_application key would leave this field null.
     */
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MobileApplication mobileApplication;

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public void setMobileApplication(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public class MobileApplication {

        @Expose
        @SerializedName("bankList")
        private List<Bank> bankList;
        /**
         * Declared as Integer, so a whole number such as 250 parses but a fractional one such as
         * 250.5 cannot be read into it, and a missing key leaves null rather than 0.
         */
        @Expose
        @SerializedName("dmtBalance")
        private Integer dmtBalance;
        @Expose
        @SerializedName("Message")
        private String message;
        @Expose
        @SerializedName("response")
        private String response;

        public List<Bank> getBankList() {
            return bankList;
        }

        public Integer getDmtBalance() {
            return dmtBalance;
        }

        public String getMessage() {
            return message;
        }

        public String getResponse() {
            return response;
        }

        public void setBankList(List<Bank> bankList) {
            this.bankList = bankList;
        }

        public void setDmtBalance(Integer dmtBalance) {
            this.dmtBalance = dmtBalance;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setResponse(String response) {
            this.response = response;
        }
    }


    public class Bank {

        @Expose
        @SerializedName("bankId")
        private String bankId;

        @Expose
        @SerializedName("bankName")
        private String bankName;


        public String getBankId() {
            return bankId;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }
    }
}
