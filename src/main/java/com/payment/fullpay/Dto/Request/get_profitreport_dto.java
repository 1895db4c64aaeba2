/*
 * Builds the request body for a profit report over a date range, filtered by operator type and
 * sent with a user id and token under "MOBILE_APPLICATION". The inner class has only the
 * five-argument constructor, so all five values are supplied up front and setters can change them
 * later. The finished inner object is wrapped by the outer constructor for Gson to serialize.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class get_profitreport_dto {
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public get_profitreport_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @Expose
        @SerializedName("userId")
        private String userId;

        @Expose
        @SerializedName("fromDate")
        private String fromDate;

        @Expose
        @SerializedName("toDate")
        private String toDate;

        @Expose
        @SerializedName("operatorType")
        private String operatorType;

        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;


        /**
         * The argument order is userId, fromDate, toDate, operatorType, tokenNumber. Swapping the
         * two dates compiles and simply reverses the range that is sent.
         */
        public MOBILEAPPLICATION(String userId, String fromDate, String toDate, String operatorType, String tokenNumber) {
            this.userId = userId;
            this.fromDate = fromDate;
            this.toDate = toDate;
            this.operatorType = operatorType;
            this.tokenNumber = tokenNumber;
        }

        public String getFromDate() {
            return fromDate;
        }

        public void setFromDate(String fromDate) {
            this.fromDate = fromDate;
        }

        public String getOperatorType() {
            return operatorType;
        }

        public void setOperatorType(String operatorType) {
            this.operatorType = operatorType;
        }

        public String getToDate() {
            return toDate;
        }

        public void setToDate(String toDate) {
            this.toDate = toDate;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }


        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
