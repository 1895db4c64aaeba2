/*
 * Holds the parsed reply of a child-user listing. The "MOBILE_APPLICATION" object carries status
 * text, a Float current balance, a reply-level slab type and two lists: userList of UserList rows
 * and slabList of SlabList rows. Gson fills it from JSON, but the outer class, MOBILEAPPLICATION
 * and SlabList also have constructors, so Java code can build a reply by hand. The nested types
 * are non-static inner classes, so creating one needs an enclosing instance, as in dto.new
 * MOBILEAPPLICATION(...).
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class getchildlistres_dto {

    /**
     * Set by the constructor, the setter or Gson, and null when the key is absent.
     */
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    /**
     * This is the only constructor, so there is no no-argument form and Gson does not run this
     * code when parsing. To build a full reply by hand, call new getchildlistres_dto(null) first,
     * then dto.new MOBILEAPPLICATION(...), then setMOBILEAPPLICATION.
     */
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

        /**
         * Leaves all six fields null, for callers that fill them through the setters.
         */
        public MOBILEAPPLICATION() {
        }

        /**
         * Parameters run response, message, userList, slabList, slabType, currentBalance, which is
         * not the field order. response, message and slabType are all Strings, so swapping two of
         * them compiles and silently misplaces the values. Field initializers run before this body
         * even though they are written below it, so the lists assigned here are not reset to null.
         */
        public MOBILEAPPLICATION(String response, String message, List<getchildlistres_dto.UserList> userList, List<getchildlistres_dto.SlabList> slabList, String slabType, Float currentBalance) {
            this.response = response;
            this.message = message;
            this.userList = userList;
            this.slabList = slabList;
            this.slabType = slabType;
            this.currentBalance = currentBalance;
        }

        @Expose
        @SerializedName("userList")
        private List<UserList> userList = null;
        @Expose
        @SerializedName("slabList")
        private List<SlabList> slabList = null;
        /**
         * Reply-level slab type, kept apart from the slabType that each SlabList entry carries.
         */
        @Expose
        @SerializedName("slabType")
        private String slabType;
        /**
         * Float here but String inside UserList, so the reply balance arrives as a number while
         * each user's balance is text to parse.
         */
        @Expose
        @SerializedName("currentBalance")
        private Float currentBalance;
        @Expose
        @SerializedName("response")
        private String response;
        /**
         * The JSON key is capitalised "Message", and Gson matches names by exact case, so a
         * lowercase "message" key would leave this null.
         */
        @Expose
        @SerializedName("Message")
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

    /**
     * The three-argument constructor takes slabId, slabName and slabType in that order. All three
     * are Strings, so the compiler cannot catch a wrong argument order.
     */
    public class SlabList {

        public SlabList() {
        }

        public SlabList(String slabId, String slabName, String slabType) {
            this.slabId = slabId;
            this.slabName = slabName;
            this.slabType = slabType;
        }

        @Expose
        @SerializedName("slabId")
        private String slabId;
        @Expose
        @SerializedName("slabName")
        private String slabName;
        @Expose
        @SerializedName("slabType")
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
    /**
     * Flat user row in which every value is a String, including flag-like fields such as isActive
     * and autoCredit and numeric-looking ones such as totalChild and currentBalance. The caller
     * must compare or parse the text itself, for example Float.parseFloat(getCurrentBalance()).
     */
    public class UserList {

        @Expose
        @SerializedName("autoCredit")
        private String autoCredit;
        @Expose
        @SerializedName("totalChild")
        private String totalChild;
        @Expose
        @SerializedName("address")
        private String address;
        @Expose
        @SerializedName("mobileNumber")
        private String mobileNumber;
        @Expose
        @SerializedName("outletName")
        private String outletName;
        @Expose
        @SerializedName("slabId")
        private String slabId;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("slabName")
        private String slabName;
        @Expose
        @SerializedName("email")
        private String email;
        @Expose
        @SerializedName("isActive")
        private String isActive;
        /**
         * The JSON key "aepsBalance" fills the field aeps, so getAeps and setAeps are the
         * accessors for that key.
         */
        @Expose
        @SerializedName("aepsBalance")
        private String aeps;
        @Expose
        @SerializedName("userType")
        private String userType;
        @Expose
        @SerializedName("userId")
        private String userId;
        @Expose
        @SerializedName("autoCreditLimit")
        private String autoCreditLimit;
        @Expose
        @SerializedName("currentBalance")
        private String currentBalance;
        @Expose
        @SerializedName("pincode")
        private String pincode;
        @Expose
        @SerializedName("addDate")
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
