/*
 * Carries a shop KYC submission as JSON. The outer kycShop_req puts its one nested object under
 * the key MOBILE_APPLICATION. That object holds nine string fields: the user, the shop's name,
 * address and pincode, two images, coordinates and a token. Values are set through the
 * nine-argument constructor or the setters, and Gson writes them under the keys given in
 * @SerializedName. No field is validated, trimmed or converted to another type.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class kycShop_req {
	
	@Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public kycShop_req(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
         @SerializedName("shopName")
    	private String shopName;
    	 @Expose
         @SerializedName("shopAddress")
    	private String shopAddress;
    	 /**
    	  * The pincode is kept as a String, so a value such as "011234" keeps its leading zero; an
    	  * int field would drop it.
    	  */
    	 @Expose
         @SerializedName("shopPincode")
    	private String shopPincode;
    	 /**
    	  * The user image and the shop image travel under separate keys, userImage and shopImage.
    	  */
    	 @Expose
         @SerializedName("userImage")
    	private String userImage;
    	 @Expose
         @SerializedName("shopImage")
    	private String shopImage;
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
		 * Parameters follow field order, with userImage before shopImage. Both are Strings, so the
		 * compiler will not catch swapped arguments, and each picture would then be sent under the
		 * other key.
		 */
		public MOBILEAPPLICATION(String userId, String shopName,
				String shopAddress, String shopPincode, String userImage,
				String shopImage, String latitude, String longitude,
				String tokenNumber) {
			super();
			this.userId = userId;
			this.shopName = shopName;
			this.shopAddress = shopAddress;
			this.shopPincode = shopPincode;
			this.userImage = userImage;
			this.shopImage = shopImage;
			this.latitude = latitude;
			this.longitude = longitude;
			this.tokenNumber = tokenNumber;
		}
		public String getLatitude() {
			return latitude;
		}
		public String getLongitude() {
			return longitude;
		}
		public String getShopAddress() {
			return shopAddress;
		}
		public String getShopImage() {
			return shopImage;
		}
		public String getShopName() {
			return shopName;
		}
		public String getShopPincode() {
			return shopPincode;
		}
		public String getTokenNumber() {
			return tokenNumber;
		}
		public String getUserId() {
			return userId;
		}
		public String getUserImage() {
			return userImage;
		}
		public void setLatitude(String latitude) {
			this.latitude = latitude;
		}
		public void setLongitude(String longitude) {
			this.longitude = longitude;
		}
		public void setShopAddress(String shopAddress) {
			this.shopAddress = shopAddress;
		}
		public void setShopImage(String shopImage) {
			this.shopImage = shopImage;
		}
		public void setShopName(String shopName) {
			this.shopName = shopName;
		}
		public void setShopPincode(String shopPincode) {
			this.shopPincode = shopPincode;
		}
		public void setTokenNumber(String tokenNumber) {
			this.tokenNumber = tokenNumber;
		}
		public void setUserId(String userId) {
			this.userId = userId;
		}
		/**
		 * The setters let a caller change any single field after construction without rebuilding
		 * the object.
		 */
		public void setUserImage(String userImage) {
			this.userImage = userImage;
		}
    	
    	
    	
    	
    }

}
