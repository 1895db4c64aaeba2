/*
 * Gson maps a profile reply nested under the MOBILE_APPLICATION key. That object holds a status, a
 * message and a balance as text, one Profile and one Shop object, and two lists: KYC document
 * entries and bank accounts. Gson fills the fields by reflection from each @SerializedName key,
 * and the accessors only read and write fields. Kyc is the one nested type declared static. Three
 * of its fields lack @Expose, so which fields get filled depends on how the Gson instance is
 * configured.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets an instance be passed to APIs that require one. No
 * serialVersionUID is declared, so the JVM computes one from the class shape, and changing the
 * fields changes that id.
 */
public class getprofiledetres_dto implements Serializable {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    /**
     * profile and shop are single objects, while kyc and bankAccount are arrays. Any of the four
     * is null when its key is missing from the reply.
     */
    public class MOBILEAPPLICATION {

        @Expose
        @SerializedName("response")
        private String response;
        /**
         * The key has a capital M. The Kyc entries use a lower-case "message", and Gson treats the
         * two as different keys.
         */
        @Expose
        @SerializedName("Message")
        private String message;
        /**
         * The balance is a String here, so a non-numeric value is stored as text instead of
         * failing the parse, and callers convert it themselves.
         */
        @Expose
        @SerializedName("currentBalance")
        private String currentBalance;
        @Expose
        @SerializedName("profile")
        private Profile profile;
        @Expose
        @SerializedName("shop")
        private Shop shop;
        /**
         * The "= null" on kyc and the missing initializer on bankAccount behave the same: both
         * stay null unless the JSON supplies an array.
         */
        @Expose
        @SerializedName("kyc")
        private List<Kyc> kyc = null;
        @Expose
        @SerializedName("bankAccount")
        private List<BankAccount> bankAccount;

        public List<BankAccount> getBankAccount() {
            return bankAccount;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public List<Kyc> getKyc() {
            return kyc;
        }

        public String getMessage() {
            return message;
        }

        public Profile getProfile() {
            return profile;
        }

        public String getResponse() {
            return response;
        }

        public Shop getShop() {
            return shop;
        }

        public void setBankAccount(List<BankAccount> bankAccount) {
            this.bankAccount = bankAccount;
        }

        public void setCurrentBalance(String currentBalance) {
            this.currentBalance = currentBalance;
        }

        public void setKyc(List<Kyc> kyc) {
            this.kyc = kyc;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setProfile(Profile profile) {
            this.profile = profile;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public void setShop(Shop shop) {
            this.shop = shop;
        }
    }

    /**
     * Shop repeats a userId that Profile also carries, and nothing checks that the two agree.
     */
    public class Shop {

        @Expose
        @SerializedName("userId")
        private String userId;
        @Expose
        @SerializedName("shopAddress")
        private String shopAddress;
        @Expose
        @SerializedName("shopCity")
        private String shopCity;
        /**
         * The pincode is kept as text, so it comes back exactly as the server sent it, with no
         * numeric conversion.
         */
        @Expose
        @SerializedName("shopPincode")
        private String shopPincode;
        @Expose
        @SerializedName("shopDistrict")
        private String shopDistrict;
        @Expose
        @SerializedName("shopState")
        private String shopState;

        public String getShopAddress() {
            return shopAddress;
        }

        public String getShopCity() {
            return shopCity;
        }

        public String getShopDistrict() {
            return shopDistrict;
        }

        public String getShopPincode() {
            return shopPincode;
        }

        public String getShopState() {
            return shopState;
        }

        public String getUserId() {
            return userId;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        public void setShopCity(String shopCity) {
            this.shopCity = shopCity;
        }

        public void setShopDistrict(String shopDistrict) {
            this.shopDistrict = shopDistrict;
        }

        public void setShopPincode(String shopPincode) {
            this.shopPincode = shopPincode;
        }

        public void setShopState(String shopState) {
            this.shopState = shopState;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    /**
     * Every bank account field is a String, the active flag included. Gson's String adapter turns
     * a JSON true into the text "true", so callers compare text rather than test a boolean.
     */
    public class BankAccount {

        @Expose
        @SerializedName("isActive")
        private String isActive;
        @Expose
        @SerializedName("accountNumber")
        private String accountNumber;
        @Expose
        @SerializedName("bankBranchName")
        private String bankBranchName;
        @Expose
        @SerializedName("bankName")
        private String bankName;
        @Expose
        @SerializedName("accountName")
        private String accountName;
        /**
         * The IFSC code is stored as sent, with no format check.
         */
        @Expose
        @SerializedName("ifscCode")
        private String ifscCode;

        public String getAccountName() {
            return accountName;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getBankBranchName() {
            return bankBranchName;
        }

        public String getBankName() {
            return bankName;
        }

        public String getIfscCode() {
            return ifscCode;
        }

        public String getIsActive() {
            return isActive;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public void setBankBranchName(String bankBranchName) {
            this.bankBranchName = bankBranchName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setIfscCode(String ifscCode) {
            this.ifscCode = ifscCode;
        }

        public void setIsActive(String isActive) {
            this.isActive = isActive;
        }
    }

    /**
     * name and lname arrive as separate keys and are not joined here. cityId and stateId are
     * identifiers, not place names, so showing them needs a lookup outside this class.
     */
    public class Profile {

        @Expose
        @SerializedName("userId")
        private String userId;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("lname")
        private String lname;
        @Expose
        @SerializedName("mobileNumber")
        private String mobileNumber;
        @Expose
        @SerializedName("email")
        private String email;
        @Expose
        @SerializedName("address")
        private String address;
        @Expose
        @SerializedName("cityId")
        private String cityId;
        @Expose
        @SerializedName("stateId")
        private String stateId;
        @Expose
        @SerializedName("pincode")
        private String pincode;
        /**
         * gstin is plain text that may be null or empty when the key is absent or blank.
         */
        @Expose
        @SerializedName("gstin")
        private String gstin;
        @Expose
        @SerializedName("outletName")
        private String outletName;
        @Expose
        @SerializedName("gender")
        private String gender;

        public String getAddress() {
            return address;
        }

        public String getCityId() {
            return cityId;
        }

        public String getEmail() {
            return email;
        }

        public String getGender() {
            return gender;
        }

        public String getGstin() {
            return gstin;
        }

        public String getLname() {
            return lname;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getName() {
            return name;
        }

        public String getOutletName() {
            return outletName;
        }

        public String getPincode() {
            return pincode;
        }

        public String getStateId() {
            return stateId;
        }

        public String getUserId() {
            return userId;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setGstin(String gstin) {
            this.gstin = gstin;
        }

        public void setLname(String lname) {
            this.lname = lname;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOutletName(String outletName) {
            this.outletName = outletName;
        }

        public void setPincode(String pincode) {
            this.pincode = pincode;
        }

        public void setStateId(String stateId) {
            this.stateId = stateId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    /**
     * Being static, Kyc can be created without an enclosing instance, unlike the other nested
     * types in this class.
     */
    public static class Kyc {

        /**
         * isOptional is text, so a caller deciding whether a document is required compares the
         * string the server sends.
         */
        @Expose
        @SerializedName("isOptional")
        private String isOptional;
        @Expose
        @SerializedName("docName")
        private String docName;
        @Expose
        @SerializedName("recordId")
        private String recordId;
        @SerializedName("docUrl")
        private String docUrl;
        @SerializedName("message")
        private String message;
        /**
         * verifyStatus is raw text; nothing here maps it to a fixed set of states.
         */
        @SerializedName("verifyStatus")
        private String verifyStatus;

        public String getDocName() {
            return docName;
        }

        public String getDocUrl() {
            return docUrl;
        }

        public String getIsOptional() {
            return isOptional;
        }

        public String getMessage() {
            return message;
        }

        public String getRecordId() {
            return recordId;
        }

        public String getVerifyStatus() {
            return verifyStatus;
        }

        public void setDocName(String docName) {
            this.docName = docName;
        }

        public void setDocUrl(String docUrl) {
            this.docUrl = docUrl;
        }

        public void setIsOptional(String isOptional) {
            this.isOptional = isOptional;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public void setVerifyStatus(String verifyStatus) {
            this.verifyStatus = verifyStatus;
        }
    }
}
