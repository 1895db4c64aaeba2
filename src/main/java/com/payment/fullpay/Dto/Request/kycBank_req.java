/*
 * Builds the JSON body for a bank-details KYC request: a wrapper whose single field becomes the
 * key MOBILE_APPLICATION and holds a nested object of eight string fields. A caller builds the
 * inner MOBILEAPPLICATION with every value, wraps it, and hands the wrapper to Gson. Gson takes
 * each JSON key from the @SerializedName value, not from the Java field name. Getters and setters
 * only read or replace fields; no value is checked or converted.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class kycBank_req {
    @Expose
    @SerializedName("MOBILE_APPLICATION")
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

    /**
     * This class has no no-argument constructor, so code creates it through the eight-argument
     * constructor, passing null for any value it lacks.
     */
    public static class MOBILEAPPLICATION {
    	 @Expose
         @SerializedName("userId")
    	private String userId;
    	 @Expose
         @SerializedName("bankName")
    	private String bankName;
    	 @Expose
         @SerializedName("bankAccount")
    	private String bankAccount;
    	 @Expose
         @SerializedName("ifscCode")
    	private String ifscCode;
    	 @Expose
         @SerializedName("chequeImage")
    	private String chequeImage;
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
    	 * Each argument is stored in the field of the same name. Every value stays a String,
    	 * including latitude and longitude, so a coordinate is written as a quoted JSON string
    	 * such as "28.61" rather than as a number.
    	 */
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
		/**
		 * A setter replaces one field after construction. Only JSON produced after the call shows
		 * the new value.
		 */
		public void setUserId(String userId) {
			this.userId = userId;
		}
    	
    	
    }

}
