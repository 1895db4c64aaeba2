/*
 * Gson target for a slab-list reply: the MOBILE_APPLICATION wrapper holds status, message,
 * currentBalance, a setting string and a userList of slab rows. Callers reach rows through
 * getMOBILEAPPLICATION().getUserList(); the list is null, not empty, when the key is missing.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class getslablistres_dto {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION {

        @Expose
        @SerializedName("response")
        private String response;
        @Expose
        @SerializedName("Message")
        private String message;
        @Expose
        @SerializedName("currentBalance")
        private String currentBalance;
        /**
         * setting is kept as raw text; nothing here interprets it.
         */
        @Expose
        @SerializedName("setting")
        private String setting;
        @Expose
        @SerializedName("userList")
        private List<UserList> userList;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getSetting() {
            return setting;
        }

        public List<UserList> getUserList() {
            return userList;
        }
    }

    public class UserList {

        @Expose
        @SerializedName("slabId")
        private String slabId;
        @Expose
        @SerializedName("slabName")
        private String slabName;
        @Expose
        @SerializedName("slabDetails")
        private String slabDetails;
        /**
         * isActive is a string, not a boolean, so callers compare its text.
         */
        @Expose
        @SerializedName("isActive")
        private String isActive;

        public String getSlabId() {
            return slabId;
        }

        public String getSlabName() {
            return slabName;
        }

        /**
         * Name, details and isActive have setters, so a row can be edited in place after parsing;
         * slabId has none and keeps the value it was parsed with.
         */
        public void setSlabName(String slabName) {
            this.slabName = slabName;
        }

        public String getSlabDetails() {
            return slabDetails;
        }

        public void setSlabDetails(String slabDetails) {
            this.slabDetails = slabDetails;
        }

        public String getIsActive() {
            return isActive;
        }

        public void setIsActive(String isActive) {
            this.isActive = isActive;
        }
    }
}
