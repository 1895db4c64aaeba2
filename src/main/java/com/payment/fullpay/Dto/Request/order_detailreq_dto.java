/*
 * Wraps an order-detail lookup for Gson: a user id, a cart id and a token, nested under the key
 * MOBILE_APPLICATION. Values are set in the three-argument constructor and can be replaced through
 * setters.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class order_detailreq_dto {
	  @Expose
	    @SerializedName("MOBILE_APPLICATION")
	    private MOBILEAPPLICATION mOBILEAPPLICATION;

	    public order_detailreq_dto (MOBILEAPPLICATION mOBILEAPPLICATION) {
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
	         @SerializedName("cartId")
	    	private String cartId;
	    	 @Expose
	         @SerializedName("tokenNumber")
	    	private String tokenNumber;
	    	 
	    	 /**
	    	  * This is the only constructor, so all three values are supplied at creation, and any
	    	  * of them may be null.
	    	  */
	    	 public MOBILEAPPLICATION (String userId, String cartId,String tokenNumber ){
	    		 
	    		 this.userId = userId;
	    		 this.cartId = cartId;
	    		 this.tokenNumber = tokenNumber;
	    	 }
	    	 
	    	 
	    	 
			public String getCartId() {
				return cartId;
			}
			public String getTokenNumber() {
				return tokenNumber;
			}
			public String getUserId() {
				return userId;
			}
			public void setCartId(String cartId) {
				this.cartId = cartId;
			}
			public void setTokenNumber(String tokenNumber) {
				this.tokenNumber = tokenNumber;
			}
			/**
			 * Changing a field affects only JSON produced after the call.
			 */
			public void setUserId(String userId) {
				this.userId = userId;
			}
			
			
	    }

}
