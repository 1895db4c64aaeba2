/*
 * Maps a Gson-parsed reply under MOBILE_APPLICATION. It carries status text, a current balance,
 * coordinates, eKyc and openPage values, and two nested objects: UserDetail with personal and
 * identity fields, and AccountDetail with bank account fields. Only getters exist: Gson sets the
 * private fields, and any key missing from the JSON stays null.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AepsbcResDto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public class MobileApplication {

        @SerializedName("response")
        @Expose
        private String response;
        /**
         * The key is the capitalized "Message"; matching is case-sensitive, so a lower-case key
         * would not fill this field.
         */
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * currentBalance, latitude and longitude arrive as strings and are not parsed here; a
         * caller must convert a value such as "1024.75" itself.
         */
        @SerializedName("currentBalance")
        @Expose
        private String currentBalance;
        @SerializedName("latitude")
        @Expose
        private String latitude;
        @SerializedName("longitude")
        @Expose
        private String longitude;
        /**
         * The getter is named geteKyc, keeping the field's lower-case e; code that looks for
         * getEKyc will not find it.
         */
        @SerializedName("eKyc")
        @Expose
        private String eKyc;
        /**
         * openPage is stored as a plain string, with no mapping to any page or action in this
         * class.
         */
        @SerializedName("openPage")
        @Expose
        private String openPage;
        /**
         * userDetail and accountDetail are parsed independently; either one is null when its key
         * is missing, so guard both before reading their fields.
         */
        @SerializedName("userDetail")
        @Expose
        private UserDetail userDetail;
        @SerializedName("accountDetail")
        @Expose
        private AccountDetail accountDetail;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String geteKyc() {
            return eKyc;
        }

        public String getOpenPage() {
            return openPage;
        }

        public UserDetail getUserDetail() {
            return userDetail;
        }

        public AccountDetail getAccountDetail() {
            return accountDetail;
        }
    }

    /**
     * An inner class that holds only strings; once parsed, its values cannot change, because no
     * setters exist.
     */
    public class UserDetail {

        @SerializedName("name")
        @Expose
        private String name;
        /**
         * Phone numbers are kept as strings, so a leading "+" or zero arrives intact instead of
         * being lost as it would be with a numeric type.
         */
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        @SerializedName("alternateMobile")
        @Expose
        private String alternateMobile;
        @SerializedName("aadharNumber")
        @Expose
        private String aadharNumber;
        @SerializedName("panNumber")
        @Expose
        private String panNumber;
        @SerializedName("address")
        @Expose
        private String address;
        @SerializedName("cityName")
        @Expose
        private String cityName;
        @SerializedName("stateName")
        @Expose
        private String stateName;
        @SerializedName("pincode")
        @Expose
        private String pincode;
        @SerializedName("bcId")
        @Expose
        private String bcId;

        public String getName() {
            return name;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getAlternateMobile() {
            return alternateMobile;
        }

        public String getAadharNumber() {
            return aadharNumber;
        }

        public String getPanNumber() {
            return panNumber;
        }

        public String getAddress() {
            return address;
        }

        public String getCityName() {
            return cityName;
        }

        public String getStateName() {
            return stateName;
        }

        public String getPincode() {
            return pincode;
        }

        public String getBcId() {
            return bcId;
        }
    }

    /**
     * Values such as ifscCode and accountNumber are kept as the exact strings received, so they
     * keep leading zeros that a numeric type would drop.
     */
    public class AccountDetail {

        @SerializedName("accountName")
        @Expose
        private String accountName;
        @SerializedName("bankName")
        @Expose
        private String bankName;
        @SerializedName("bankBranchName")
        @Expose
        private String bankBranchName;
        @SerializedName("ifscCode")
        @Expose
        private String ifscCode;
        @SerializedName("accountNumber")
        @Expose
        private String accountNumber;

        public String getAccountName() {
            return accountName;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankBranchName() {
            return bankBranchName;
        }

        public String getIfscCode() {
            return ifscCode;
        }

        public String getAccountNumber() {
            return accountNumber;
        }
    }
}
