package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class kycaadharCard_req {
	  @a_2
	    @c_2("MOBILE_APPLICATION")
	    private MOBILEAPPLICATION mOBILEAPPLICATION;

	    public kycaadharCard_req(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
	         @c_2("aadhaarNumber")
	    	private String aadhaarNumber;
	    	 

	    	 
			@a_2
	         @c_2("aadhaarFrontImage")
	    	private String aadhaarFrontImage;
	    	 @a_2
	         @c_2("aadhaarBackImage")
	    	private String aadhaarBackImage;
	    	
			 @a_2
	         @c_2("latitude")
	    	private String latitude;
	    	 @a_2
	         @c_2("longitude")
	    	private String longitude;
	    	 @a_2
	         @c_2("tokenNumber")
	    	private String tokenNumber;
	    	 
			public MOBILEAPPLICATION(String userId, String aadhaarNumber,
					String aadhaarFrontImage, String aadhaarBackImage,
					String latitude, String longitude, String tokenNumber) {
				super();
				this.userId = userId;
				this.aadhaarNumber = aadhaarNumber;
				this.aadhaarFrontImage = aadhaarFrontImage;
				this.aadhaarBackImage = aadhaarBackImage;
				this.latitude = latitude;
				this.longitude = longitude;
				this.tokenNumber = tokenNumber;
			}
			public String getAadhaarBackImage() {
				return aadhaarBackImage;
			}
			public String getAadhaarFrontImage() {
				return aadhaarFrontImage;
			}
			public String getAadhaarNumber() {
				return aadhaarNumber;
			}
			public String getLatitude() {
				return latitude;
			}
			public String getLongitude() {
				return longitude;
			}
			public String getTokenNumber() {
				return tokenNumber;
			}
			public String getUserId() {
				return userId;
			}
			public void setAadhaarBackImage(String aadhaarBackImage) {
				this.aadhaarBackImage = aadhaarBackImage;
			}
			public void setAadhaarFrontImage(String aadhaarFrontImage) {
				this.aadhaarFrontImage = aadhaarFrontImage;
			}
			public void setAadhaarNumber(String aadhaarNumber) {
				this.aadhaarNumber = aadhaarNumber;
			}
			public void setLatitude(String latitude) {
				this.latitude = latitude;
			}
			public void setLongitude(String longitude) {
				this.longitude = longitude;
			}
			public void setTokenNumber(String tokenNumber) {
				this.tokenNumber = tokenNumber;
			}
			public void setUserId(String userId) {
				this.userId = userId;
			}
			
			
			
	    	 
	    	
	    	
	    }

}
