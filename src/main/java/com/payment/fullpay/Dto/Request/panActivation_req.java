package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class panActivation_req {
    @a_2
    @c_2("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public panActivation_req(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
         @c_2("operatorId")
    	private String operatorId;
    	 @a_2
         @c_2("name")
    	private String Name;
   	 	 @a_2
         @c_2("panNumber")
   	 	private String panNumber;
   	  	 @a_2
         @c_2("aadharNumber")
   	 	private String aadharNumber;
   	 	 @a_2
         @c_2("address")
    	private String address;
   	 	 @a_2
         @c_2("stateId")
   	 	private String stateId;
   	 	 @a_2
         @c_2("cityId")
   	 	private String cityId;
   	 	 @a_2
         @c_2("pincode")
    	private String pincode;
   	 	 @a_2
         @c_2("tokenNumber")
   	 	private String tokenNumber; 
   	 	 
				public MOBILEAPPLICATION(String userId, String operatorId,
						String name, String panNumber, String aadharNumber,
						String address, String stateId, String cityId,
						String pincode, String tokenNumber) {
					super();
					this.userId = userId;
					this.operatorId = operatorId;
					Name = name;
					this.panNumber = panNumber;
					this.aadharNumber = aadharNumber;
					this.address = address;
					this.stateId = stateId;
					this.cityId = cityId;
					this.pincode = pincode;
					this.tokenNumber = tokenNumber;
				}
				
				
				
				 public MOBILEAPPLICATION (){
				    		 
				}

				public String getAadharNumber() {
					return aadharNumber;
				}

				public String getAddress() {
					return address;
				}

				public String getCityId() {
					return cityId;
				}

				public String getName() {
					return Name;
				}

				public String getOperatorId() {
					return operatorId;
				}

				public String getPanNumber() {
					return panNumber;
				}

				public String getPincode() {
					return pincode;
				}

				public String getStateId() {
					return stateId;
				}

				public String getTokenNumber() {
					return tokenNumber;
				}

				public String getUserId() {
					return userId;
				}

				public void setAadharNumber(String aadharNumber) {
					this.aadharNumber = aadharNumber;
				}

				public void setAddress(String address) {
					this.address = address;
				}

				public void setCityId(String cityId) {
					this.cityId = cityId;
				}

				public void setName(String name) {
					Name = name;
				}

				public void setOperatorId(String operatorId) {
					this.operatorId = operatorId;
				}

				public void setPanNumber(String panNumber) {
					this.panNumber = panNumber;
				}

				public void setPincode(String pincode) {
					this.pincode = pincode;
				}

				public void setStateId(String stateId) {
					this.stateId = stateId;
				}

				public void setTokenNumber(String tokenNumber) {
					this.tokenNumber = tokenNumber;
				}

				public void setUserId(String userId) {
					this.userId = userId;
				}
				
   	 	
		
    	 
   	 	 
    }
}
