/*
 * Shapes an Aadhaar KYC request for Gson. The outer object's one field is written under
 * MOBILE_APPLICATION, and the nested object carries the user id, the Aadhaar number, front and
 * back images, coordinates and a token, all as strings. A caller fills the nested object through
 * its seven-argument constructor or setters, then wraps it. The JSON keys come from
 * @SerializedName, so renaming a Java field does not change what is sent.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class kycaadharCard_req {
	  @Expose
	    @SerializedName("MOBILE_APPLICATION")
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
	    	 @Expose
	         @SerializedName("userId")
	    	private String userId;
	    	 /**
	    	  * The number is a String, so the digits are sent exactly as entered, without numeric
	    	  * parsing or a long field.
	    	  */
	    	 @Expose
	         @SerializedName("aadhaarNumber")
	    	private String aadhaarNumber;
	    	 

	    	 
			/**
			 * The front and back images go out under two distinct keys, aadhaarFrontImage and
			 * aadhaarBackImage.
			 */
			@Expose
	         @SerializedName("aadhaarFrontImage")
	    	private String aadhaarFrontImage;
	    	 @Expose
	         @SerializedName("aadhaarBackImage")
	    	private String aadhaarBackImage;
	    	
			 @Expose
	         @SerializedName("latitude")
	    	private String latitude;
	    	 @Expose
	         @SerializedName("longitude")
	    	private String longitude;
	    	 @Expose
	         @SerializedName("tokenNumber")
	    	private String tokenNumber;
	    	 
			/**
			 * There is no no-argument constructor, so code creates instances here. The two images
			 * are adjacent String parameters, front before back, and swapping them compiles
			 * without error.
			 */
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
			/**
			 * Setters overwrite single fields; nothing checks that the values are present or
			 * non-empty.
			 */
			public void setUserId(String userId) {
				this.userId = userId;
			}
			
			
			
	    	 
	    	
	    	
	    }

}
