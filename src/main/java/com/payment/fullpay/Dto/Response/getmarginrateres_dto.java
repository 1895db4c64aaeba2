/*
 * Maps a JSON reply about commission rates onto Java objects through Gson. The root holds one
 * MOBILE_APPLICATION wrapper, which carries balance, message and response strings plus five
 * separate lists of rate rows. Each list has its own row type because the rows differ in keys:
 * Record has no range, aepsRecord and dmtRecord add amountRange, denomRecord uses
 * denFromAmount/denToAmount, and payoutRecord adds ids, a mode and fromAmount/toAmount. Every
 * value, amounts included, is held as a String, so callers parse numbers themselves. Nothing is
 * computed here; the only state is what Gson fills in or the setters replace.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root type for parsing; its one field matches the top-level key MOBILE_APPLICATION, so a reply
 * without that key leaves getMOBILEAPPLICATION() returning null and any chained call on it fails.
 */
public class getmarginrateres_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    /**
     * Payload wrapper. Each list field starts as null and stays null when its key is absent from
     * the JSON, so callers must null-check before iterating rather than expect an empty list.
     */
    public class MOBILEAPPLICATION {
        /**
         * The balance is kept as text; Gson's String handling also accepts a bare JSON number
         * here, turning 150.5 into "150.5", and any numeric conversion is left to the caller.
         */
        @SerializedName("currentBalance")
        @Expose
        private String currentBalance;
        /**
         * The JSON key is capitalised "Message" while the field is lower-case; the annotation, not
         * the field name, decides the match, so renaming the field is harmless but editing the
         * string changes which key is read.
         */
        @SerializedName("Message")
        @Expose
        private String message;
        @SerializedName("response")
        @Expose
        private String response;
        /**
         * Each list uses an element type matched to the keys of its section, e.g. aepsRecord rows
         * carry amountRange while Record rows don't; Gson ignores keys a type lacks, so using the
         * wrong element type would silently drop data rather than fail.
         */
        @SerializedName("record")
        @Expose
        private List<Record> record = null;
        @SerializedName("dmtRecord")
        @Expose
        private List<dmtRecord> dmtRecord = null;
        @SerializedName("aepsRecord")
        @Expose
        private List<aepsRecord> aepsRecord = null;
        @SerializedName("denomRecord")
        @Expose
        private List<denomRecord> denomRecord = null;
        @SerializedName("payoutRecord")
        @Expose
        private List<payoutRecord> payoutRecord = null;
        public String getCurrentBalance() {
            return currentBalance;
        }

        public void setCurrentBalance(String currentBalance) {
            this.currentBalance = currentBalance;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getResponse() {
            return response;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public List<Record> getRecord() {
            return record;
        }

        public void setRecord(List<Record> record) {
            this.record = record;
        }
        public List<aepsRecord> getAepsRecord() {
            return aepsRecord;
        }

        public void setAepsRecord(List<aepsRecord> aepsRecord) {
            this.aepsRecord = aepsRecord;
        }

        /**
         * getdmtRecord/setdmtRecord and getDmtRecord/setDmtRecord further down all read and write
         * the same dmtRecord field, so a list set through either spelling is returned by both
         * getters.
         */
        public List<dmtRecord> getdmtRecord() {
            return dmtRecord;
        }

        public void setdmtRecord(List<dmtRecord> dmtRecord) {
            this.dmtRecord = dmtRecord;
        }

        public List<payoutRecord> getPayoutRecord() {
            return payoutRecord;
        }

        public void setPayoutRecord(List<payoutRecord> payoutRecord) {
            this.payoutRecord = payoutRecord;
        }

        /**
         * Second accessor pair for dmtRecord; it shares the field with getdmtRecord, so callers
         * using either spelling get the same list instance.
         */
        public List<dmtRecord> getDmtRecord() {
            return dmtRecord;
        }

        public void setDmtRecord(List<dmtRecord> dmtRecord) {
            this.dmtRecord = dmtRecord;
        }

        public List<denomRecord> getDenomRecord() {
            return denomRecord;
        }

        public void setDenomRecord(List<denomRecord> denomRecord) {
            this.denomRecord = denomRecord;
        }
    }

    /**
     * Row of the record list: commission data for one operator with no amount range. All five
     * values are plain text and nothing here checks or links them, so commissionAmount has to be
     * read together with amountType and commissionType by the caller.
     */
    public class Record {

        @SerializedName("commissionType")
        @Expose
        private String commissionType;
        @SerializedName("operatorName")
        @Expose
        private String operatorName;
        @SerializedName("operatorType")
        @Expose
        private String operatorType;
        @SerializedName("amountType")
        @Expose
        private String amountType;
        @SerializedName("commissionAmount")
        @Expose
        private String commissionAmount;

        public String getCommissionType() {
            return commissionType;
        }

        public void setCommissionType(String commissionType) {
            this.commissionType = commissionType;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public String getOperatorType() {
            return operatorType;
        }

        public void setOperatorType(String operatorType) {
            this.operatorType = operatorType;
        }

        public String getAmountType() {
            return amountType;
        }

        public void setAmountType(String amountType) {
            this.amountType = amountType;
        }

        public String getCommissionAmount() {
            return commissionAmount;
        }

        public void setCommissionAmount(String commissionAmount) {
            this.commissionAmount = commissionAmount;
        }

    }
    /**
     * Row of aepsRecord; same keys as Record plus amountRange, which arrives as one unparsed
     * string rather than as separate lower and upper bounds.
     */
    public class aepsRecord {

        @SerializedName("commissionType")
        @Expose
        private String commissionType;
        @SerializedName("operatorName")
        @Expose
        private String operatorName;
        @SerializedName("operatorType")
        @Expose
        private String operatorType;
        @SerializedName("amountRange")
        @Expose
        private String amountRange;
        @SerializedName("amountType")
        @Expose
        private String amountType;
        @SerializedName("commissionAmount")
        @Expose
        private String commissionAmount;

        public String getCommissionType() {
            return commissionType;
        }

        public void setCommissionType(String commissionType) {
            this.commissionType = commissionType;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public String getOperatorType() {
            return operatorType;
        }

        public void setOperatorType(String operatorType) {
            this.operatorType = operatorType;
        }

        /**
         * Gson fills amountRange through the field itself, so the lower-case spelling of
         * getamountRange/setamountRange has no effect on parsing, only on which name callers must
         * use.
         */
        public String getamountRange() {
            return amountRange;
        }

        public void setamountRange(String amountRange) {
            this.amountRange = amountRange;
        }
        public String getAmountType() {
            return amountType;
        }

        public void setAmountType(String amountType) {
            this.amountType = amountType;
        }
        public String getCommissionAmount() {
            return commissionAmount;
        }

        public void setCommissionAmount(String commissionAmount) {
            this.commissionAmount = commissionAmount;
        }


    }
    /**
     * Row of dmtRecord; its keys and accessors match aepsRecord one for one, yet it is a separate
     * type, so a key added to one row type is not picked up by the other.
     */
    public class dmtRecord {

        @SerializedName("commissionType")
        @Expose
        private String commissionType;
        @SerializedName("operatorName")
        @Expose
        private String operatorName;
        @SerializedName("operatorType")
        @Expose
        private String operatorType;
        @SerializedName("amountRange")
        @Expose
        private String amountRange;
        @SerializedName("amountType")
        @Expose
        private String amountType;
        @SerializedName("commissionAmount")
        @Expose
        private String commissionAmount;

        public String getCommissionType() {
            return commissionType;
        }

        public void setCommissionType(String commissionType) {
            this.commissionType = commissionType;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public String getOperatorType() {
            return operatorType;
        }

        public void setOperatorType(String operatorType) {
            this.operatorType = operatorType;
        }

        public String getamountRange() {
            return amountRange;
        }

        public void setamountRange(String amountRange) {
            this.amountRange = amountRange;
        }
        public String getAmountType() {
            return amountType;
        }

        public void setAmountType(String amountType) {
            this.amountType = amountType;
        }
        public String getCommissionAmount() {
            return commissionAmount;
        }

        public void setCommissionAmount(String commissionAmount) {
            this.commissionAmount = commissionAmount;
        }


    }

    /**
     * Row of denomRecord; instead of a single amountRange string it has two bounds, denFromAmount
     * and denToAmount, and it has no operatorType key.
     */
    public class denomRecord {

        @SerializedName("commissionType")
        @Expose
        private String commissionType;
        /**
         * The bounds are text, so comparing them as strings gives lexical order, e.g. "100" sorts
         * before "50"; they need parsing before any range check.
         */
        @SerializedName("denFromAmount")
        @Expose
        private String denFromAmount;
        @SerializedName("denToAmount")
        @Expose
        private String denToAmount;
        @SerializedName("operatorName")
        @Expose
        private String operatorName;
        @SerializedName("commissionAmount")
        @Expose
        private String commissionAmount;

        @SerializedName("amountType")
        @Expose
        private String amountType;

        public String getCommissionType() {
            return commissionType;
        }

        public void setCommissionType(String commissionType) {
            this.commissionType = commissionType;
        }

        public String getDenFromAmount() {
            return denFromAmount;
        }

        public void setDenFromAmount(String denFromAmount) {
            this.denFromAmount = denFromAmount;
        }

        public String getDenToAmount() {
            return denToAmount;
        }

        public void setDenToAmount(String denToAmount) {
            this.denToAmount = denToAmount;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public String getCommissionAmount() {
            return commissionAmount;
        }

        public void setCommissionAmount(String commissionAmount) {
            this.commissionAmount = commissionAmount;
        }

        public String getAmountType() {
            return amountType;
        }

        public void setAmountType(String amountType) {
            this.amountType = amountType;
        }
    }

    /**
     * Row of payoutRecord, the widest row type: besides the common commission keys it has
     * operatorId, settSwitchId and transactionMode, and gives its bounds as fromAmount and
     * toAmount.
     */
    public class payoutRecord {

        /**
         * Fields ToAmount and FromAmount start upper-case but are bound to the lower-case keys
         * toAmount and fromAmount by the annotation; the key strings must match the reply, the
         * field names need not.
         */
        @SerializedName("toAmount")
        @Expose
        private String ToAmount;
        @SerializedName("fromAmount")
        @Expose
        private String FromAmount;
        @SerializedName("commissionType")
        @Expose
        private String commissionType;
        @SerializedName("operatorName")
        @Expose
        private String operatorName;
        @SerializedName("operatorType")
        @Expose
        private String operatorType;
        @SerializedName("operatorId")
        @Expose
        private String operatorId;
        @SerializedName("settSwitchId")
        @Expose
        private String settSwitchId;
        @SerializedName("amountType")
        @Expose
        private String amountType;
        @SerializedName("transactionMode")
        @Expose
        private String transactionMode;
        @SerializedName("commissionAmount")
        @Expose
        private String commissionAmount;

        public String getCommissionType() {
            return commissionType;
        }

        public void setCommissionType(String commissionType) {
            this.commissionType = commissionType;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public String getOperatorType() {
            return operatorType;
        }

        public void setOperatorType(String operatorType) {
            this.operatorType = operatorType;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public String getSettSwitchId() {
            return settSwitchId;
        }

        public void setSettSwitchId(String settSwitchId) {
            this.settSwitchId = settSwitchId;
        }

        public String getAmountType() {
            return amountType;
        }

        public void setAmountType(String amountType) {
            this.amountType = amountType;
        }

        public String getTransactionMode() {
            return transactionMode;
        }

        public void setTransactionMode(String transactionMode) {
            this.transactionMode = transactionMode;
        }
        /**
         * Accessors use conventional names getFromAmount/getToAmount while reading the capitalised
         * fields, so callers don't see the field spelling.
         */
        public String getFromAmount() {
            return FromAmount;
        }

        public void setFromAmount(String FromAmount) {
            this.FromAmount = FromAmount;
        }
        public String getToAmount() {
            return ToAmount;
        }

        public void setToAmount(String ToAmount) {
            this.ToAmount = ToAmount;
        }
        public String getCommissionAmount() {
            return commissionAmount;
        }

        public void setCommissionAmount(String commissionAmount) {
            this.commissionAmount = commissionAmount;
        }

    }
}
