package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class kycBank_req {
    @a_2
    @c_2("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public kycBank_req(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
         @c_2("bankName")
    	private String bankName;
    	 @a_2
         @c_2("bankAccount")
    	private String bankAccount;
    	 @a_2
         @c_2("ifscCode")
    	private String ifscCode;
    	 @a_2
         @c_2("chequeImage")
    	private String chequeImage;
    	 @a_2
         @c_2("latitude")
    	private String latitude;
    	 @a_2
         @c_2("longitude")
    	private String longitude;
    	 @a_2
         @c_2("tokenNumber")
    	private String tokenNumber;
		
    	
    	public MOBILEAPPLICATION(String userId, String bankName,
				String bankAccount, String ifscCode, String chequeImage,
				String latitude, String longitude, String tokenNumber) {
			super();
			this.userId = userId;
			this.bankName = bankName;
			this.bankAccount = bankAccount;
			this.ifscCode = ifscCode;
			this.chequeImage = chequeImage;
			this.latitude = latitude;
			this.longitude = longitude;
			this.tokenNumber = tokenNumber;
		}
		public String getBankAccount() {
			return bankAccount;
		}
		public String getBankName() {
			return bankName;
		}
		public String getChequeImage() {
			return chequeImage;
		}
		public String getIfscCode() {
			return ifscCode;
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
		public void setBankAccount(String bankAccount) {
			this.bankAccount = bankAccount;
		}
		public void setBankName(String bankName) {
			this.bankName = bankName;
		}
		public void setChequeImage(String chequeImage) {
			this.chequeImage = chequeImage;
		}
		public void setIfscCode(String ifscCode) {
			this.ifscCode = ifscCode;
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
