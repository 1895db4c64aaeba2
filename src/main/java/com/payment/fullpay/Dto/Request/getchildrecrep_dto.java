/*
 * Models one request body that Gson turns into JSON. The outer object holds a single nested
 * object, written under the key MOBILE_APPLICATION. That nested object carries the user, child,
 * from and to dates, mobile number, status, index and token values, all as strings. A caller fills
 * it through the eight-argument constructor, or through the setters after the empty one, and then
 * passes it to the outer constructor. No value is checked or converted here, so any format rule
 * for the dates or index is up to the code that sets them.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getchildrecrep_dto {

    /**
     * The outer object has exactly one member, so the JSON has the shape {"MOBILE_APPLICATION":
     * {...}}. If this field is null, Gson's default settings leave the key out and write an empty
     * object.
     */
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private getchildrecrep_dto.MOBILEAPPLICATION mOBILEAPPLICATION;

    public getchildrecrep_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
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
        @Expose
        @SerializedName("fromDate")
        private String fromDate;
        @Expose
        @SerializedName("toDate")
        private String toDate;
        @Expose
        @SerializedName("mobileNumber")
        private String mobileNumber;
        @Expose
        @SerializedName("status")
        private String status;
        @Expose
        @SerializedName("index")
        private String index;
        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        /**
         * Creates an instance whose fields all start as null, so it can be filled through the
         * setters.
         */
        public MOBILEAPPLICATION() {
        }

        /**
         * Arguments are positional and all strings. Swapping two of them, for example fromDate and
         * toDate, still compiles but writes the values under the wrong keys.
         */
        public MOBILEAPPLICATION(String userId, String childId, String fromDate , String toDate,String mobileNumber, String status, String index,String tokenNumber) {
            this.userId = userId;
            this.childId = childId;
            this.fromDate = fromDate;
            this.toDate = toDate;
            this.mobileNumber = mobileNumber;
            this.status=status;
            this.index=index;
            this.tokenNumber=tokenNumber;
        }


        public String getChildId() {
            return childId;
        }

        public String getFromDate() {
            return fromDate;
        }

        public String getIndex() {
            return index;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getStatus() {
            return status;
        }

        public String getToDate() {
            return toDate;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setChildId(String childId) {
            this.childId = childId;
        }

        public void setFromDate(String fromDate) {
            this.fromDate = fromDate;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setToDate(String toDate) {
            this.toDate = toDate;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
