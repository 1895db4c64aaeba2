package com.payment.fullpay.Dto.Request;

import i5.a_2;
import i5.c_2;

public class panCard_req {
    @a_2
    @c_2("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public panCard_req(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
         @c_2("operatorId")
    	private String operatorId;
    	 @a_2
         @c_2("quantity")
    	private String quantity;
    	 @a_2
         @c_2("transferPin")
    	private String transferPin;
			 @a_2
         @c_2("tokenNumber")
    	private String tokenNumber;
				 public MOBILEAPPLICATION (String userId, String operatorId,String quantity,String transferPin,String tokenNumber){
					 this.userId = userId;
					 this.operatorId= operatorId;
					 this.quantity= quantity;
					 this.transferPin = transferPin;
					 this.tokenNumber = tokenNumber;
				 }
				 
				 
				 public MOBILEAPPLICATION() {
					}


				public String getOperatorId() {
					return operatorId;
				}


				public String getQuantity() {
					return quantity;
				}


				public String getTokenNumber() {
					return tokenNumber;
				}


				public String getTransferPin() {
					return transferPin;
				}


				public String getUserId() {
					return userId;
				}


				public void setOperatorId(String operatorId) {
					this.operatorId = operatorId;
				}


				public void setQuantity(String quantity) {
					this.quantity = quantity;
				}


				public void setTokenNumber(String tokenNumber) {
					this.tokenNumber = tokenNumber;
				}


				public void setTransferPin(String transferPin) {
					this.transferPin = transferPin;
				}


				public void setUserId(String userId) {
					this.userId = userId;
				}
				 

				 
				 
				 
   	 
    }
}
