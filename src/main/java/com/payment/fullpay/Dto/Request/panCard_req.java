/*
 * Shapes a PAN card purchase request for Gson. The nested object, under MOBILE_APPLICATION, holds
 * a user id, an operator id, a quantity, a transfer PIN and a token, all as strings. Callers use
 * the five-argument constructor, or the empty constructor plus setters, then wrap the result.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class panCard_req {
    @Expose
    @SerializedName("MOBILE_APPLICATION")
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
    	 @Expose
         @SerializedName("userId")
    	private String userId;
    	 @Expose
         @SerializedName("operatorId")
    	private String operatorId;
    	 /**
    	  * The quantity is a String, so "2" is written as the quoted value "2", not the number 2,
    	  * and nothing here parses or range-checks it.
    	  */
    	 @Expose
         @SerializedName("quantity")
    	private String quantity;
    	 @Expose
         @SerializedName("transferPin")
    	private String transferPin;
			 @Expose
         @SerializedName("tokenNumber")
    	private String tokenNumber;
				 /**
				  * The arguments map one to one onto the fields in declaration order.
				  */
				 public MOBILEAPPLICATION (String userId, String operatorId,String quantity,String transferPin,String tokenNumber){
					 this.userId = userId;
					 this.operatorId= operatorId;
					 this.quantity= quantity;
					 this.transferPin = transferPin;
					 this.tokenNumber = tokenNumber;
				 }
				 
				 
				 /**
				  * This constructor leaves all five fields null; with Gson's defaults, unset
				  * fields are left out of the JSON.
				  */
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


				/**
				 * The setters fill or replace single fields before the wrapper is serialized.
				 */
				public void setUserId(String userId) {
					this.userId = userId;
				}
				 

				 
				 
				 
   	 
    }
}
