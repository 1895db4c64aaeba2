/*
 * Wraps a PAN-card KYC request for Gson under the key MOBILE_APPLICATION. The nested object holds
 * six strings: user id, PAN number, PAN image, latitude, longitude and token. It can be built
 * fully through the six-argument constructor, or empty through the no-argument constructor and
 * then filled by setters before the wrapper is serialized.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class kycpanCard_req {
	  @Expose
	    @SerializedName("MOBILE_APPLICATION")
	    private MOBILEAPPLICATION mOBILEAPPLICATION;

	    public kycpanCard_req(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
	         @SerializedName("panNumber")
	    	private String panNumber;
	    	 @Expose
	         @SerializedName("panImage")
	    	private String panImage;
	    	 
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
	    	  * The arguments are assigned one to one, in the same order as the fields are
	    	  * declared.
	    	  */
	    	 public MOBILEAPPLICATION (String userId, String panNumber,String panImage,String latitude,String longitude,String tokenNumber){
	    		 
	    		 this.userId = userId;
	    		 this.panNumber = panNumber;
	    		 this.panImage = panImage;
	    		 this.latitude = latitude;
	    		 this.longitude = longitude;
	    		 this.tokenNumber = tokenNumber;
	    	 }
	    	 /**
	    	  * This constructor leaves all six fields null. Under Gson's default settings, any
	    	  * field still null at serialization is omitted from the JSON rather than written as
	    	  * null.
	    	  */
	    	 public MOBILEAPPLICATION (){
		    		 
		    	 }
			public String getLatitude() {
				return latitude;
			}
			public String getLongitude() {
				return longitude;
			}
			public String getPanImage() {
				return panImage;
			}
			public String getPanNumber() {
				return panNumber;
			}
			public String getTokenNumber() {
				return tokenNumber;
			}
			public String getUserId() {
				return userId;
			}
			public void setLatitude(String latitude) {
				this.latitude = latitude;
			}
			public void setLongitude(String longitude) {
				this.longitude = longitude;
			}
			public void setPanImage(String panImage) {
				this.panImage = panImage;
			}
			public void setPanNumber(String panNumber) {
				this.panNumber = panNumber;
			}
			public void setTokenNumber(String tokenNumber) {
				this.tokenNumber = tokenNumber;
			}
			/**
			 * Setters are the only way to fill an instance made with the no-argument constructor.
			 */
			public void setUserId(String userId) {
				this.userId = userId;
			}
			
			
	    	 
	    	
	    	
	    	
	    }

}
