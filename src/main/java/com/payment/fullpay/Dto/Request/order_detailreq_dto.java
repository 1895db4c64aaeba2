package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class order_detailreq_dto {
	  @a_2
	    @c_2("MOBILE_APPLICATION")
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
	    	 @a_2
	         @c_2("userId")
	    	private String userId;
	    	 @a_2
	         @c_2("cartId")
	    	private String cartId;
	    	 @a_2
	         @c_2("tokenNumber")
	    	private String tokenNumber;
	    	 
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
			public void setUserId(String userId) {
				this.userId = userId;
			}
			
			
	    }

}
