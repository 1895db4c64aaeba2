package com.payment.fullpay.Dto.Response;

import i5.a_2;
import i5.c_2;

import java.io.Serializable;
import java.util.List;

public class getprofiledetres_dto implements Serializable {

    @a_2
    @c_2("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION {

        @a_2
        @c_2("response")
        private String response;
        @a_2
        @c_2("Message")
        private String message;
        @a_2
        @c_2("currentBalance")
        private String currentBalance;
        @a_2
        @c_2("profile")
        private Profile profile;
        @a_2
        @c_2("shop")
        private Shop shop;
        @a_2
        @c_2("kyc")
        private List<Kyc> kyc = null;
        @a_2
        @c_2("bankAccount")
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

    public class Shop {

        @a_2
        @c_2("userId")
        private String userId;
        @a_2
        @c_2("shopAddress")
        private String shopAddress;
        @a_2
        @c_2("shopCity")
        private String shopCity;
        @a_2
        @c_2("shopPincode")
        private String shopPincode;
        @a_2
        @c_2("shopDistrict")
        private String shopDistrict;
        @a_2
        @c_2("shopState")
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

    public class BankAccount {

        @a_2
        @c_2("isActive")
        private String isActive;
        @a_2
        @c_2("accountNumber")
        private String accountNumber;
        @a_2
        @c_2("bankBranchName")
        private String bankBranchName;
        @a_2
        @c_2("bankName")
        private String bankName;
        @a_2
        @c_2("accountName")
        private String accountName;
        @a_2
        @c_2("ifscCode")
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

    public class Profile {

        @a_2
        @c_2("userId")
        private String userId;
        @a_2
        @c_2("name")
        private String name;
        @a_2
        @c_2("lname")
        private String lname;
        @a_2
        @c_2("mobileNumber")
        private String mobileNumber;
        @a_2
        @c_2("email")
        private String email;
        @a_2
        @c_2("address")
        private String address;
        @a_2
        @c_2("cityId")
        private String cityId;
        @a_2
        @c_2("stateId")
        private String stateId;
        @a_2
        @c_2("pincode")
        private String pincode;
        @a_2
        @c_2("gstin")
        private String gstin;
        @a_2
        @c_2("outletName")
        private String outletName;
        @a_2
        @c_2("gender")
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

    public static class Kyc {

        @a_2
        @c_2("isOptional")
        private String isOptional;
        @a_2
        @c_2("docName")
        private String docName;
        @a_2
        @c_2("recordId")
        private String recordId;
        @c_2("docUrl")
        private String docUrl;
        @c_2("message")
        private String message;
        @c_2("verifyStatus")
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
