/*
 * Holds the parsed reply of a denomination margin listing. The "MOBILE_APPLICATION" object gives
 * status text, a Float current balance and the list under "dMarginList", whose elements are
 * dMarginLis rows of String fields for operator, range bounds and commission values. Gson fills it
 * from JSON, and values pass through to the getters unchanged. Both nested types are non-static
 * inner classes, so code that creates them needs an enclosing instance.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class getdenommarginlistres_dto {

    /**
     * Null when the reply has no "MOBILE_APPLICATION" key.
     */
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }
    public class MOBILEAPPLICATION {

        /**
         * Float, so a JSON number becomes a boxed value that is null when the key is absent.
         */
        @Expose
        @SerializedName("currentBalance")
        private Float currentBalance;
        /**
         * Capitalised "Message" key, matched by exact case.
         */
        @Expose
        @SerializedName("Message")
        private String message;
        /**
         * Null when "dMarginList" is absent and empty when it is an empty array. Each JSON element
         * becomes one dMarginLis.
         */
        @Expose
        @SerializedName("dMarginList")
        private List<dMarginLis> dMarginList = null;
        @Expose
        @SerializedName("response")
        private String response;

        public Float getCurrentBalance() {
            return currentBalance;
        }

        public String getMessage() {
            return message;
        }

        public String getResponse() {
            return response;
        }

        public List<dMarginLis> getdMarginList() {
            return dMarginList;
        }

        public void setCurrentBalance(Float currentBalance) {
            this.currentBalance = currentBalance;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public void setdMarginList(List<dMarginLis> dMarginList) {
            this.dMarginList = dMarginList;
        }
    }
    /**
     * All eleven fields are Strings, so bounds such as denFromAmount and denToAmount compare as
     * text unless parsed. For example, "100" sorts before "20" as a string, so convert them with
     * Integer or Double parsing before any range check.
     */
    public class dMarginLis {

        @Expose
        @SerializedName("commissionType")
        private String commissionType;
        @Expose
        @SerializedName("commissionAmount")
        private String commissionAmount;
        @Expose
        @SerializedName("denomId")
        private String denomId;
        /**
         * The received fields are stored separately from commissionType, commissionAmount and
         * amountType. Nothing here links or checks the two sets against each other.
         */
        @Expose
        @SerializedName("receivedAmountType")
        private String receivedAmountType;
        @Expose
        @SerializedName("receivedCommissionAmount")
        private String receivedCommissionAmount;
        @Expose
        @SerializedName("operatorName")
        private String operatorName;
        /**
         * denToAmount is declared before denFromAmount, but Gson matches by key name, so field
         * order has no effect on parsing.
         */
        @Expose
        @SerializedName("denToAmount")
        private String denToAmount;
        @Expose
        @SerializedName("amountType")
        private String amountType;
        @Expose
        @SerializedName("receivedCommissionType")
        private String receivedCommissionType;
        @Expose
        @SerializedName("denFromAmount")
        private String denFromAmount;
        @Expose
        @SerializedName("operatorId")
        private String operatorId;

        public String getAmountType() {
            return amountType;
        }

        public String getCommissionAmount() {
            return commissionAmount;
        }

        public String getCommissionType() {
            return commissionType;
        }

        public String getDenFromAmount() {
            return denFromAmount;
        }

        public String getDenToAmount() {
            return denToAmount;
        }

        public String getDenomId() {
            return denomId;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public String getReceivedAmountType() {
            return receivedAmountType;
        }

        public String getReceivedCommissionAmount() {
            return receivedCommissionAmount;
        }

        public String getReceivedCommissionType() {
            return receivedCommissionType;
        }

        public void setAmountType(String amountType) {
            this.amountType = amountType;
        }

        public void setCommissionAmount(String commissionAmount) {
            this.commissionAmount = commissionAmount;
        }

        public void setCommissionType(String commissionType) {
            this.commissionType = commissionType;
        }

        public void setDenFromAmount(String denFromAmount) {
            this.denFromAmount = denFromAmount;
        }

        public void setDenToAmount(String denToAmount) {
            this.denToAmount = denToAmount;
        }

        public void setDenomId(String denomId) {
            this.denomId = denomId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public void setReceivedAmountType(String receivedAmountType) {
            this.receivedAmountType = receivedAmountType;
        }

        public void setReceivedCommissionAmount(String receivedCommissionAmount) {
            this.receivedCommissionAmount = receivedCommissionAmount;
        }

        public void setReceivedCommissionType(String receivedCommissionType) {
            this.receivedCommissionType = receivedCommissionType;
        }
    }
}
