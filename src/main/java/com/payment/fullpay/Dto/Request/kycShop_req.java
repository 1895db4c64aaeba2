package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class kycShop_req {
	
	@a_2
    @c_2("MOBILE_APPLICATION")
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
    	 @a_2
         @c_2("userId")
    	private String userId;
    	 @a_2
         @c_2("shopName")
    	private String shopName;
    	 @a_2
         @c_2("shopAddress")
    	private String shopAddress;
    	 @a_2
         @c_2("shopPincode")
    	private String shopPincode;
    	 @a_2
         @c_2("userImage")
    	private String userImage;
    	 @a_2
         @c_2("shopImage")
    	private String shopImage;
    	 @a_2
         @c_2("latitude")
    	private String latitude;
    	 @a_2
         @c_2("longitude")
    	private String longitude;
    	 @a_2
         @c_2("tokenNumber")
    	private String tokenNumber;
		
    	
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
		public void setUserImage(String userImage) {
			this.userImage = userImage;
		}
    	
    	
    	
    	
    }

}
