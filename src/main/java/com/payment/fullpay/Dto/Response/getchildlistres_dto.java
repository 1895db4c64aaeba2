package com.payment.fullpay.Dto.Response;

import i5.a_2;
import i5.c_2;

import java.util.List;

public class getchildlistres_dto {

    @a_2
    @c_2("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getchildlistres_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }
    public class MOBILEAPPLICATION {

        public MOBILEAPPLICATION() {
        }

        public MOBILEAPPLICATION(String response, String message, List<getchildlistres_dto.UserList> userList, List<getchildlistres_dto.SlabList> slabList, String slabType, Float currentBalance) {
            this.response = response;
            this.message = message;
            this.userList = userList;
            this.slabList = slabList;
            this.slabType = slabType;
            this.currentBalance = currentBalance;
        }

        @a_2
        @c_2("userList")
        private List<UserList> userList = null;
        @a_2
        @c_2("slabList")
        private List<SlabList> slabList = null;
        @a_2
        @c_2("slabType")
        private String slabType;
        @a_2
        @c_2("currentBalance")
        private Float currentBalance;
        @a_2
        @c_2("response")
        private String response;
        @a_2
        @c_2("Message")
        private String message;

        public Float getCurrentBalance() {
            return currentBalance;
        }

        public String getMessage() {
            return message;
        }

        public String getResponse() {
            return response;
        }

        public List<SlabList> getSlabList() {
            return slabList;
        }

        public String getSlabType() {
            return slabType;
        }

        public List<UserList> getUserList() {
            return userList;
        }

        public void setCurrentBalance(Float currentBalance) {
            this.currentBalance = currentBalance;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public void setSlabList(List<SlabList> slabList) {
            this.slabList = slabList;
        }

        public void setSlabType(String slabType) {
            this.slabType = slabType;
        }

        public void setUserList(List<UserList> userList) {
            this.userList = userList;
        }
    }

    public class SlabList {

        public SlabList() {
        }

        public SlabList(String slabId, String slabName, String slabType) {
            this.slabId = slabId;
            this.slabName = slabName;
            this.slabType = slabType;
        }

        @a_2
        @c_2("slabId")
        private String slabId;
        @a_2
        @c_2("slabName")
        private String slabName;
        @a_2
        @c_2("slabType")
        private String slabType;

        public String getSlabId() {
            return slabId;
        }

        public String getSlabName() {
            return slabName;
        }

        public String getSlabType() {
            return slabType;
        }

        public void setSlabId(String slabId) {
            this.slabId = slabId;
        }

        public void setSlabName(String slabName) {
            this.slabName = slabName;
        }

        public void setSlabType(String slabType) {
            this.slabType = slabType;
        }
    }
    public class UserList {

        @a_2
        @c_2("autoCredit")
        private String autoCredit;
        @a_2
        @c_2("totalChild")
        private String totalChild;
        @a_2
        @c_2("address")
        private String address;
        @a_2
        @c_2("mobileNumber")
        private String mobileNumber;
        @a_2
        @c_2("outletName")
        private String outletName;
        @a_2
        @c_2("slabId")
        private String slabId;
        @a_2
        @c_2("name")
        private String name;
        @a_2
        @c_2("slabName")
        private String slabName;
        @a_2
        @c_2("email")
        private String email;
        @a_2
        @c_2("isActive")
        private String isActive;
        @a_2
        @c_2("aepsBalance")
        private String aeps;
        @a_2
        @c_2("userType")
        private String userType;
        @a_2
        @c_2("userId")
        private String userId;
        @a_2
        @c_2("autoCreditLimit")
        private String autoCreditLimit;
        @a_2
        @c_2("currentBalance")
        private String currentBalance;
        @a_2
        @c_2("pincode")
        private String pincode;
        @a_2
        @c_2("addDate")
        private String addDate;

        public String getAddDate() {
            return addDate;
        }

        public String getAddress() {
            return address;
        }

        public String getAeps() {
            return aeps;
        }

        public String getAutoCredit() {
            return autoCredit;
        }

        public String getAutoCreditLimit() {
            return autoCreditLimit;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getEmail() {
            return email;
        }

        public String getIsActive() {
            return isActive;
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

        public String getSlabId() {
            return slabId;
        }

        public String getSlabName() {
            return slabName;
        }

        public String getTotalChild() {
            return totalChild;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserType() {
            return userType;
        }

        public void setAddDate(String addDate) {
            this.addDate = addDate;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAeps(String aeps) {
            this.aeps = aeps;
        }

        public void setAutoCredit(String autoCredit) {
            this.autoCredit = autoCredit;
        }

        public void setAutoCreditLimit(String autoCreditLimit) {
            this.autoCreditLimit = autoCreditLimit;
        }

        public void setCurrentBalance(String currentBalance) {
            this.currentBalance = currentBalance;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setIsActive(String isActive) {
            this.isActive = isActive;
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

        public void setSlabId(String slabId) {
            this.slabId = slabId;
        }

        public void setSlabName(String slabName) {
            this.slabName = slabName;
        }

        public void setTotalChild(String totalChild) {
            this.totalChild = totalChild;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }
    }

}
