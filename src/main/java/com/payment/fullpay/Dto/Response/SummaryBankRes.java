/*
 * Models a summary reply whose MOBILE_APPLICATION object holds a Double balance, status text and
 * three nested amount groups under the aeps, matm and payout keys. Gson fills each group into its
 * own sibling inner class. The groups differ in field types: Aeps uses Strings, while Matm and
 * Payout use Object, so the same JSON amount comes back as a different Java type depending on its
 * group. An absent group leaves its field null, and callers reach an amount through
 * getMobileApplication, then the group getter, then the amount getter.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SummaryBankRes {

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
     * Inner class; the JSON must spell Message with a capital M and aeps, matm, payout,
     * currentBalance and response in lowercase.
     */
    public class MobileApplication {

        @Expose
        @SerializedName("aeps")
        private Aeps aeps;
        /**
         * Double here, unlike the Float or String used for currentBalance in the other replies, so
         * a value like 12345678.9 keeps all its digits.
         */
        @Expose
        @SerializedName("currentBalance")
        private Double currentBalance;
        @Expose
        @SerializedName("matm")
        private Matm matm;
        @Expose
        @SerializedName("Message")
        private String message;
        @Expose
        @SerializedName("payout")
        private Payout payout;
        @Expose
        @SerializedName("response")
        private String response;

        public Aeps getAeps() {
            return aeps;
        }

        public void setAeps(Aeps aeps) {
            this.aeps = aeps;
        }

        public Double getCurrentBalance() {
            return currentBalance;
        }

        public void setCurrentBalance(Double currentBalance) {
            this.currentBalance = currentBalance;
        }

        public Matm getMatm() {
            return matm;
        }

        public void setMatm(Matm matm) {
            this.matm = matm;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public Payout getPayout() {
            return payout;
        }

        public void setPayout(Payout payout) {
            this.payout = payout;
        }

        public String getResponse() {
            return response;
        }

        public void setResponse(String response) {
            this.response = response;
        }

    }

    /**
     * Payout has surchargeAmount where Matm and Aeps have commissionAmount, so code that treats
     * the three groups alike must handle that difference.
     */
    public class Payout {

        /**
         * Object fields take whatever Gson's default object adapter produces. A JSON number 150
         * becomes the Double 150.0, a quoted "150" stays a String, and null stays null, so callers
         * check the runtime type before casting.
         */
        @Expose
        @SerializedName("c_commissionAmount")
        private Object cCommissionAmount;
        @Expose
        @SerializedName("c_transactionAmount")
        private Object cTransactionAmount;
        @Expose
        @SerializedName("surchargeAmount")
        private Object surchargeAmount;
        @Expose
        @SerializedName("transactionAmount")
        private Object transactionAmount;

        public Object getSurchargeAmount() {
            return surchargeAmount;
        }

        public void setSurchargeAmount(Object surchargeAmount) {
            this.surchargeAmount = surchargeAmount;
        }

        public Object getTransactionAmount() {
            return transactionAmount;
        }

        public void setTransactionAmount(Object transactionAmount) {
            this.transactionAmount = transactionAmount;
        }

        public Object getcCommissionAmount() {
            return cCommissionAmount;
        }

        public void setcCommissionAmount(Object cCommissionAmount) {
            this.cCommissionAmount = cCommissionAmount;
        }

        public Object getcTransactionAmount() {
            return cTransactionAmount;
        }

        public void setcTransactionAmount(Object cTransactionAmount) {
            this.cTransactionAmount = cTransactionAmount;
        }

    }
    /**
     * Matm amounts are also Object, so the same type checks apply. The c_ keys bind to
     * cCommissionAmount and cTransactionAmount, whose accessors are getcCommissionAmount and
     * getcTransactionAmount.
     */
    public class Matm {

        @Expose
        @SerializedName("c_commissionAmount")
        private Object cCommissionAmount;
        @Expose
        @SerializedName("c_transactionAmount")
        private Object cTransactionAmount;
        @Expose
        @SerializedName("commissionAmount")
        private Object commissionAmount;
        @Expose
        @SerializedName("transactionAmount")
        private Object transactionAmount;

        public Object getCommissionAmount() {
            return commissionAmount;
        }

        public void setCommissionAmount(Object commissionAmount) {
            this.commissionAmount = commissionAmount;
        }

        public Object getTransactionAmount() {
            return transactionAmount;
        }

        public void setTransactionAmount(Object transactionAmount) {
            this.transactionAmount = transactionAmount;
        }

        public Object getcCommissionAmount() {
            return cCommissionAmount;
        }

        public void setcCommissionAmount(Object cCommissionAmount) {
            this.cCommissionAmount = cCommissionAmount;
        }

        public Object getcTransactionAmount() {
            return cTransactionAmount;
        }

        public void setcTransactionAmount(Object cTransactionAmount) {
            this.cTransactionAmount = cTransactionAmount;
        }

    }

    /**
     * Aeps uses Strings, so a JSON number 150 arrives as the text 150 rather than a Double. Parse
     * it before combining it with Matm or Payout values.
     */
    public class Aeps {

        @Expose
        @SerializedName("c_commissionAmount")
        private String cCommissionAmount;
        @Expose
        @SerializedName("c_transactionAmount")
        private String cTransactionAmount;
        @Expose
        @SerializedName("commissionAmount")
        private String commissionAmount;
        @Expose
        @SerializedName("transactionAmount")
        private String transactionAmount;

        public String getCommissionAmount() {
            return commissionAmount;
        }

        public void setCommissionAmount(String commissionAmount) {
            this.commissionAmount = commissionAmount;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public void setTransactionAmount(String transactionAmount) {
            this.transactionAmount = transactionAmount;
        }

        public String getcCommissionAmount() {
            return cCommissionAmount;
        }

        public void setcCommissionAmount(String cCommissionAmount) {
            this.cCommissionAmount = cCommissionAmount;
        }

        public String getcTransactionAmount() {
            return cTransactionAmount;
        }

        public void setcTransactionAmount(String cTransactionAmount) {
            this.cTransactionAmount = cTransactionAmount;
        }

    }

}
