/*
 * Models a JSON reply whose MOBILE_APPLICATION object carries status text, a balance, parentMobile
 * and parentName strings, and three lists. Gson first builds the outer object, then the inner
 * MobileApplication. It then creates one element per array item in each list, using the element
 * types declared as sibling inner classes. Only getAllResponse computes anything: it folds four
 * fields into one string. A list stays null, not empty, when its key is missing.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Getbanklistres {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private Getbanklistres.MobileApplication mobileApplication;

    public Getbanklistres.MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public void setMobileApplication(Getbanklistres.MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }


    /**
     * Keys must match the JSON exactly, so Message is capitalised while response and the others
     * are not.
     */
    public class MobileApplication {

        @Expose
        @SerializedName("currentBalance")
        private Float currentBalance;
        @Expose
        @SerializedName("Message")
        private String message;
        @Expose
        @SerializedName("parentMobile")
        private String parentMobile;
        @Expose
        @SerializedName("parentName")
        private String parentName;
        @Expose
        @SerializedName("response")
        private String response;
        /**
         * Gson matches keys character for character, so the JSON array must be named accountDetais
         * exactly as written here for the list to be filled.
         */
        @Expose
        @SerializedName("accountDetais")
        private List<Getbanklistres.accountDetais> accountDetais = null;
        private List<Getbanklistres.chargeDetails> chargeDetails = null;
        private List<Getbanklistres.pgDetails> pgDetails = null;


        /**
         * Joins message, response, account list and balance with fixed spacing, and null fields
         * print as null. For example: Message: ok  Response: 1    Acc Details: null  CurrentBal:
         * 12.5. A non-null list prints through List.toString, and since accountDetais has no
         * toString override, each element shows as its class name and hash code.
         */
        public String getAllResponse()
        {
            return "Message: "+ getMessage()+"  Response: "+getResponse()+"    Acc Details: "+getaccountDetais()+"  CurrentBal: "+getCurrentBalance();
        }
        public Float getCurrentBalance() {
            return currentBalance;
        }

        public void setCurrentBalance(Float currentBalance) {
            this.currentBalance = currentBalance;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getParentMobile() {
            return parentMobile;
        }

        public void setParentMobile(String parentMobile) {
            this.parentMobile = parentMobile;
        }

        public String getParentName() {
            return parentName;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public String getResponse() {
            return response;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        /**
         * This pair and the lowercase getaccountDetais/setaccountDetais pair below all read and
         * write the same field, so either pair gives the same list.
         */
        public List<Getbanklistres.accountDetais> getAccountDetais() {
            return accountDetais;
        }

        public void setAccountDetais(List<Getbanklistres.accountDetais> accountDetais) {
            this.accountDetais = accountDetais;
        }

        public List<Getbanklistres.accountDetais> getaccountDetais() {
            return accountDetais;
        }

        public void setaccountDetais(List<Getbanklistres.accountDetais> accountDetais) {
            this.accountDetais = accountDetais;
        }

        public List<Getbanklistres.chargeDetails> getChargeDetails() {
            return chargeDetails;
        }

        public void setChargeDetails (List<Getbanklistres.chargeDetails> chargeDetails) {
            this.chargeDetails = chargeDetails;
        }

        /**
         * The short name pgDetails resolves to the same nested Getbanklistres.pgDetails class used
         * by the field.
         */
        public List<pgDetails> getPgDetails() {
            return pgDetails;
        }

        public void setPgDetails (List<Getbanklistres.pgDetails> pgDetails) {
            this.pgDetails = pgDetails;
        }
    }



    /**
     * One bank account entry per element of the accountDetais array. qrCode and qrStatus have
     * getters but no setters, so only deserialization fills them.
     */
    public class accountDetais {

        @Expose
        @SerializedName("accountHolderName")
        private String accountHolderName;
        @Expose
        @SerializedName("accountNumber")
        private String accountNumber;
        @Expose
        @SerializedName("bankName")
        private String bankName;
        @Expose
        @SerializedName("branchName")
        private String branchName;
        @Expose
        @SerializedName("ifscCode")
        private String ifscCode;
        @Expose
        @SerializedName("qrCode")
        private String qrCode;
        @Expose
        @SerializedName("qrStatus")
        private String qrStatus;

        public String getAccountHolderName() {
            return accountHolderName;
        }

        public void setAccountHolderName(String accountHolderName) {
            this.accountHolderName = accountHolderName;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBranchName() {
            return branchName;
        }

        public void setBranchName(String branchName) {
            this.branchName = branchName;
        }

        public String getIfscCode() {
            return ifscCode;
        }

        public void setIfscCode(String ifscCode) {
            this.ifscCode = ifscCode;
        }

        public String getQrCode() {
            return qrCode;
        }

        public String getQrStatus() {
            return qrStatus;
        }

    }

    /**
     * One charge entry per array element. charge and isFixed are both held as strings (a JSON true
     * or 2.5 becomes the text true or 2.5), so callers parse them before use.
     */
    public class chargeDetails {

        @Expose
        @SerializedName("charge")
        private String charge;
        @Expose
        @SerializedName("isFixed")
        private String isFixed;
        @Expose
        @SerializedName("mode")
        private String mode;
        @Expose
        @SerializedName("recordId")
        private String recordId;

        public String getCharge() {
            return charge;
        }

        public void setCharge(String charge) {
            this.charge = charge;
        }

        public String getIsFixed() {
            return isFixed;
        }

        public void setIsFixed(String isFixed) {
            this.isFixed = isFixed;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

    }
    /**
     * One pgDetails entry. isActive and pgName have no setters and are filled only by Gson, while
     * recordId can also be set in code.
     */
    public class pgDetails {

        @Expose
        @SerializedName("isActive")
        private String isActive;
        @Expose
        @SerializedName("pgName")
        private String pgName;
        @Expose
        @SerializedName("recordId")
        private String recordId;


        public String getIsActive() {
            return isActive;
        }

        public String getPgName() {
            return pgName;
        }

        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

    }
}
