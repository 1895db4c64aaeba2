/*
 * Builds a PAN activation request for Gson, nested under the key MOBILE_APPLICATION. The nested
 * object holds ten strings: user and operator ids, name, PAN and Aadhaar numbers, address, state
 * and city ids, pincode and token. It is filled either by the ten-argument constructor or by
 * setters after the no-argument constructor. Each JSON key comes from @SerializedName, so the key
 * stays lowercase "name" even though the Java field is Name.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class panActivation_req {
    @Expose
    @SerializedName("MOBILE_APPLICATION")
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
    	 @Expose
         @SerializedName("userId")
    	private String userId;
    	 @Expose
         @SerializedName("operatorId")
    	private String operatorId;
    	 @Expose
         @SerializedName("name")
    	private String Name;
   	 	 @Expose
         @SerializedName("panNumber")
   	 	private String panNumber;
   	  	 @Expose
         @SerializedName("aadharNumber")
   	 	private String aadharNumber;
   	 	 @Expose
         @SerializedName("address")
    	private String address;
   	 	 @Expose
         @SerializedName("stateId")
   	 	private String stateId;
   	 	 @Expose
         @SerializedName("cityId")
   	 	private String cityId;
   	 	 @Expose
         @SerializedName("pincode")
    	private String pincode;
   	 	 @Expose
         @SerializedName("tokenNumber")
   	 	private String tokenNumber; 
   	 	 
				/**
				 * The assignment Name = name works without this because Java names are
				 * case-sensitive, so the parameter name does not hide the field Name.
				 */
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
				
				
				
				 /**
				  * The no-argument constructor leaves all ten fields null for the setters to fill.
				  */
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

				/**
				 * As in the constructor, the lowercase parameter is assigned to the capitalised
				 * field directly.
				 */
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

				/**
				 * No setter checks its value; a null or empty string is stored and sent as it is.
				 */
				public void setUserId(String userId) {
					this.userId = userId;
				}
				
   	 	
		
    	 
   	 	 
    }
}
