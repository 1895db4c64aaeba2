/*
 * Carries a transfer request body for Gson, with user ID, child ID, amount, remark, transaction
 * type and token number nested under MOBILE_APPLICATION. All six values are strings copied as
 * given. The amount is not parsed, and the transaction type is not limited to any set of values.
 * The nested object is filled by the six-argument constructor or the setters, handed to the outer
 * constructor, and the outer object is what gets serialized.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getfundtransfer_dto {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private getfundtransfer_dto.MOBILEAPPLICATION mOBILEAPPLICATION;

    public getfundtransfer_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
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
        @SerializedName("userId")
        private String userId;
        @Expose
        @SerializedName("childId")
        private String childId;
        /**
         * Text such as "500" is written as the quoted string "500", not as a JSON number.
         */
        @Expose
        @SerializedName("amount")
        private String amount;
        /**
         * Under Gson's default settings, a null remark is left out of the JSON rather than written
         * as null.
         */
        @Expose
        @SerializedName("remark")
        private String remark;
        @Expose
        @SerializedName("transactionType")
        private String transactionType;
        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        public MOBILEAPPLICATION() {
        }

        /**
         * Argument order is user ID, child ID, amount, remark, transaction type, token number. All
         * are strings, so a swapped pair still compiles.
         */
        public MOBILEAPPLICATION(String userId, String childId,String amount,String   remark,String transactionType,String tokenNumber) {
            this.userId = userId;
            this.childId = childId;
            this.amount=amount;
            this.remark=remark;
            this.transactionType=transactionType;
            this.tokenNumber=tokenNumber;
        }


        public String getAmount() {
            return amount;
        }

        public String getChildId() {
            return childId;
        }

        public String getRemark() {
            return remark;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getTransactionType() {
            return transactionType;
        }

        public String getUserId() {
            return userId;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setChildId(String childId) {
            this.childId = childId;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setTransactionType(String transactionType) {
            this.transactionType = transactionType;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
