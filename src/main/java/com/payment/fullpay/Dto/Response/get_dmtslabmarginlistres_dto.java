/*
 * Models the Gson-parsed reply that lists commission slabs. MOBILE_APPLICATION wraps status,
 * message, a Float balance and a list of CommissionList rows, each tied to an operator and an
 * amount range. Each row reports the commission amount together with the received amount type,
 * received commission and its type, all as text. Gson fills the fields by key, while application
 * code reads the list through getUserList.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class get_dmtslabmarginlistres_dto
{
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
         * A Float, so a non-numeric value in the reply fails deserialization instead of arriving
         * as text. An absent key or JSON null leaves it null.
         */
        @Expose
        @SerializedName("currentBalance")
        private Float currentBalance;
        @Expose
        @SerializedName("response")
        private String response;
        @Expose
        @SerializedName("Message")
        private String message;

        /**
         * Bound from the "commissionList" key and null when that key is missing, so callers of
         * getUserList must handle null as well as an empty list.
         */
        @Expose
        @SerializedName("commissionList")
        private List<get_dmtslabmarginlistres_dto.CommissionList> commissionList = null;

        public Float getCurrentBalance() {
            return currentBalance;
        }

        public void setCurrentBalance(Float currentBalance) {
            this.currentBalance = currentBalance;
        }

        public String getResponse() {
            return response;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Returns the commissionList field despite its name. Gson does not use this pair, so
         * renaming them would not change parsing but would break callers.
         */
        public List<get_dmtslabmarginlistres_dto.CommissionList> getUserList() {
            return commissionList;
        }

        public void setUserList(List<get_dmtslabmarginlistres_dto.CommissionList> commissionList) {
            this.commissionList = commissionList;
        }
    }

    /**
     * Non-static inner class, so constructing one outside Gson needs an enclosing instance, e.g.
     * dto.new CommissionList().
     */
    public class CommissionList {

        /**
         * The range is kept as a single String, so any lower and upper bounds must be split out by
         * the caller in whatever format the reply uses.
         */
        @Expose
        @SerializedName("amountRange")
        private String amountRange;
        @Expose
        @SerializedName("commissionAmount")
        private String commissionAmount;
        @Expose
        @SerializedName("operatorId")
        private String operatorId;
        @Expose
        @SerializedName("operatorName")
        private String operatorName;
        /**
         * The received* fields are independent of commissionAmount. Gson fills each from its own
         * key, and nothing here keeps them consistent.
         */
        @Expose
        @SerializedName("receivedAmountType")
        private String receivedAmountType;
        @Expose
        @SerializedName("receivedCommissionAmount")
        private String receivedCommissionAmount;
        @Expose
        @SerializedName("receivedCommissionType")
        private String receivedCommissionType;



        public String getAmountRange() {
            return amountRange;
        }

        public void setAmountRange(String amountRange) {
            this.amountRange = amountRange;
        }

        public String getCommissionAmount() {
            return commissionAmount;
        }

        public void setCommissionAmount(String commissionAmount) {
            this.commissionAmount = commissionAmount;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public String getReceivedAmountType() {
            return receivedAmountType;
        }

        public void setReceivedAmountType(String receivedAmountType) {
            this.receivedAmountType = receivedAmountType;
        }

        public String getReceivedCommissionAmount() {
            return receivedCommissionAmount;
        }

        public void setReceivedCommissionAmount(String receivedCommissionAmount) {
            this.receivedCommissionAmount = receivedCommissionAmount;
        }

        public String getReceivedCommissionType() {
            return receivedCommissionType;
        }

        public void setReceivedCommissionType(String receivedCommissionType) {
            this.receivedCommissionType = receivedCommissionType;
        }

    }

}
