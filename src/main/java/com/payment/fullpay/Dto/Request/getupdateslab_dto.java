package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class getupdateslab_dto {
    @a_2
    @c_2("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    /**
     *
     * @param mOBILEAPPLICATION
     */
    public getupdateslab_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        super();
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @a_2
        @c_2("userId")
        private String userId;

        @a_2
        @c_2("slabId")
        private String slabId;


        @a_2
        @c_2("slabName")
        private String slabName;


        @a_2
        @c_2("slabDetails")
        private String slabDetails;


        @a_2
        @c_2("tokenNumber")
        private String tokenNumber;

        /**
         * No args constructor for use in serialization
         *
         */
        public MOBILEAPPLICATION() {
        }

        /**
         *
         * @param userId
         * @param slabId
         * @param slabName
         * @param slabDetails
         * @param tokenNumber
         */
        public MOBILEAPPLICATION(String userId, String slabId, String slabName, String slabDetails, String tokenNumber) {
            super();
            this.userId = userId;
            this.slabId = slabId;
            this.slabName = slabName;
            this.slabDetails = slabDetails;
            this.tokenNumber = tokenNumber;
        }

        public String getSlabDetails() {
            return slabDetails;
        }

        public String getSlabId() {
            return slabId;
        }

        public String getSlabName() {
            return slabName;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setSlabDetails(String slabDetails) {
            this.slabDetails = slabDetails;
        }

        public void setSlabId(String slabId) {
            this.slabId = slabId;
        }

        public void setSlabName(String slabName) {
            this.slabName = slabName;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
