/*
 * Maps the Gson reply that lists payout commission slabs. MOBILE_APPLICATION wraps status,
 * message, a Float balance and a list of slabList rows. Each row describes one slab for an
 * operator, bounded by fromAmount and toAmount, with the commission amount and type, the received
 * amount type, the received commission and its type, an amount type and a settSwitchId, all as
 * Strings. Gson fills the fields by key, so nothing here checks that bounds are ordered or that
 * slabs do not overlap. Callers read the list through getslabList.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class get_payout_marginlistres_dto {
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }
    public class MOBILEAPPLICATION{

        @Expose
        @SerializedName("response")
        private String response;
        /**
         * A Float, so the reply must carry a number or numeric text here. A JSON null or a missing
         * key leaves null, which unboxing to float would turn into a NullPointerException.
         */
        @Expose
        @SerializedName("currentBalance")
        private Float currentBalance;
        @Expose
        @SerializedName("Message")
        private String message;

        /**
         * The field and the row class share the name slabList. Java keeps types and variables
         * apart, and the qualified type spells out the element type. Null when the key is absent.
         */
        @Expose
        @SerializedName("slabList")
        private List<get_payout_marginlistres_dto.slabList> slabList=null;

        public String getResponse() {
            return response;
        }

        public Float getCurrentBalance() {
            return currentBalance;
        }

        public String getMessage() {
            return message;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public void setCurrentBalance(Float currentBalance) {
            this.currentBalance = currentBalance;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Spelled getslabList with a lower-case s, and callers must use this exact spelling. Gson
         * bypasses it by writing the field directly.
         */
        public List<get_payout_marginlistres_dto.slabList> getslabList() {
            return slabList;
        }

        public void setslabList(List<get_payout_marginlistres_dto.slabList> slabList) {
            this.slabList = slabList;
        }

    }
    /**
     * Non-static inner class of the outer DTO, named in lower case, so hand-built rows need
     * outer.new slabList().
     */
    public class slabList{

        @Expose
        @SerializedName("commissionAmount")
        private String commissionAmount;
        @Expose
        @SerializedName("commissionType")
        private String commissionType;
        /**
         * fromAmount and toAmount are text, so a caller picking the slab for an amount must parse
         * both. For example, with bounds "1" and "1000", an amount of 500 falls inside only under
         * numeric comparison, since as strings "500" sorts after "1000".
         */
        @Expose
        @SerializedName("fromAmount")
        private String fromAmount;
        @Expose
        @SerializedName("operatorId")
        private String operatorId;
        @Expose
        @SerializedName("operatorName")
        private String operatorName;
        @Expose
        @SerializedName("operatorType")
        private String operatorType;
        @Expose
        @SerializedName("receivedAmountType")
        private String receivedAmountType;
        @Expose
        @SerializedName("receivedCommissionAmount")
        private String receivedCommissionAmount;
        @Expose
        @SerializedName("receivedCommissionType")
        private String receivedCommissionType;
        @Expose
        @SerializedName("toAmount")
        private String toAmount;
        @Expose
        @SerializedName("amountType")
        private String amountType;
        /**
         * Passed through as received; nothing in this class interprets it.
         */
        @Expose
        @SerializedName("settSwitchId")
        private String settSwitchId;

        public String getCommissionAmount() {
            return commissionAmount;
        }

        public String getCommissionType() {
            return commissionType;
        }

        public String getFromAmount() {
            return fromAmount;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public String getOperatorType() {
            return operatorType;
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

        public String getToAmount() {
            return toAmount;
        }

        public String getAmountType() {
            return amountType;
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

        public void setFromAmount(String fromAmount) {
            this.fromAmount = fromAmount;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public void setOperatorType(String operatorType) {
            this.operatorType = operatorType;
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

        public void setToAmount(String toAmount) {
            this.toAmount = toAmount;
        }

        public String getSettSwitchId() {
            return settSwitchId;
        }

        public void setSettSwitchId(String settSwitchId) {
            this.settSwitchId = settSwitchId;
        }
    }
}
