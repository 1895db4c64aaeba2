/*
 * Builds the JSON body, via Gson, for a request that sets a child's auto-credit flag and limit.
 * The nested MOBILEAPPLICATION holds five string fields, and the outer class wraps it under the
 * key "MOBILE_APPLICATION". A serialized instance looks like
 * {"MOBILE_APPLICATION":{"userId":..,"childId":..,"autoCredit":..,"autoCreditLimit":..,"tokenNumber":..}}.
 * Callers build the inner object first and pass it to the outer constructor.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class updateLimit_dto {

        /**
         * Every field is a String, so a limit such as 500 travels as the JSON string "500", not as
         * a number. Any parsing or range check happens outside this class.
         */
        public static class MOBILEAPPLICATION{
            @Expose
            @SerializedName("userId")
            private String userId;
            @Expose
            @SerializedName("childId")
            private String childId;
            @Expose
            @SerializedName("autoCredit")
            private String autoCredit;
            @Expose
            @SerializedName("autoCreditLimit")
            private String autoCreditLimit;
            @Expose
            @SerializedName("tokenNumber")
            private String tokenNumber;

            /**
             * Arguments are all Strings and are assigned by position, so swapping autoCredit and
             * autoCreditLimit still compiles and sends each value under the other's key.
             */
            public MOBILEAPPLICATION(String userId, String childId, String autoCredit, String autoCreditLimit,
                                     String tokenNumber) {
                this.userId = userId;
                this.childId = childId;
                this.autoCredit = autoCredit;
                this.autoCreditLimit = autoCreditLimit;
                this.tokenNumber = tokenNumber;
            }

            public String getAutoCredit() {
                return autoCredit;
            }

            public String getAutoCreditLimit() {
                return autoCreditLimit;
            }

            public String getChildId() {
                return childId;
            }

            public String getTokenNumber() {
                return tokenNumber;
            }

            public String getUserId() {
                return userId;
            }

            public void setAutoCredit(String autoCredit) {
                this.autoCredit = autoCredit;
            }

            public void setAutoCreditLimit(String autoCreditLimit) {
                this.autoCreditLimit = autoCreditLimit;
            }

            public void setChildId(String childId) {
                this.childId = childId;
            }

            public void setTokenNumber(String tokenNumber) {
                this.tokenNumber = tokenNumber;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }


        /**
         * This is the top-level JSON property. With Gson's default settings, a null inner object
         * leaves this key out of the output entirely.
         */
        @SerializedName("MOBILE_APPLICATION")
        @Expose
        private MOBILEAPPLICATION mOBILEAPPLICATION;

        public updateLimit_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
            this.mOBILEAPPLICATION = mOBILEAPPLICATION;
        }

        public MOBILEAPPLICATION getMOBILEAPPLICATION() {
            return mOBILEAPPLICATION;
        }

        public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
            this.mOBILEAPPLICATION = mOBILEAPPLICATION;
        }
}
