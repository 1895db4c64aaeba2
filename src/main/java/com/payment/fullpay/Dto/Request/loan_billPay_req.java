/*
 * Describes a loan bill-payment request for Gson. The nested object, written under
 * MOBILE_APPLICATION, carries the user and operator ids, five generic option strings, a reference
 * id, a transfer PIN, an amount and a token. Callers either pass all eleven values to the long
 * constructor or start empty and use setters, then wrap the result. Every value is a String, and
 * none is checked here.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class loan_billPay_req {
	  @Expose
	    @SerializedName("MOBILE_APPLICATION")
	    private MOBILEAPPLICATION mOBILEAPPLICATION;

	    public loan_billPay_req(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
	    	  * The option fields are five plain string slots, sent under the keys option1 to
	    	  * option5; this class gives them no further meaning.
	    	  */
	    	 @Expose
	         @SerializedName("option1")
	    	private String option1;
	    	 @Expose
	         @SerializedName("option2")
	    	private String option2;
	    	 @Expose
	         @SerializedName("option3")
	    	private String option3;
	    	 
	    	 @Expose
	         @SerializedName("option4")
	    	private String option4;
	    	 
	    	 @Expose
	         @SerializedName("option5")
	    	private String option5;
			
			 @Expose
	         @SerializedName("referenceId")
	    	private String referenceId;
	    	 /**
	    	  * The transfer PIN travels as an ordinary string field in the same JSON body as the
	    	  * other values.
	    	  */
	    	 @Expose
	         @SerializedName("transferPin")
	    	private String transferPin;
	    	 /**
	    	  * Because the amount is a String, it is sent exactly as given, for example "250.50"
	    	  * as a quoted value, with no rounding or numeric formatting.
	    	  */
	    	 @Expose
	         @SerializedName("amount")
	    	private String amount;
	    	 
			 @Expose
	         @SerializedName("tokenNumber")
	    	private String tokenNumber;
	    	 
	    	
			 
			
			 
			 /**
			  * This constructor leaves every field null; Gson's default settings then drop those
			  * keys from the output.
			  */
			 public MOBILEAPPLICATION (){
		    		 
		    	 }
			/**
			 * Parameter order differs from field order: amount is the eighth argument, before
			 * referenceId and transferPin. A call such as (u, op, o1, o2, o3, o4, o5, "100", ref,
			 * pin, tok) sends amount "100"; putting ref eighth would send the reference as the
			 * amount.
			 */
			public MOBILEAPPLICATION(String userId, String operatorId,
					 String option1, String option2, String option3,String option4,String option5,String amount,
					String referenceId,String transferPin, String tokenNumber) {
				super();
				this.userId = userId;
				this.operatorId = operatorId;
				this.option1 = option1;
				this.option2 = option2;
				this.option3 = option3;
				this.option4 = option4;
				this.option5 = option5;
				this.referenceId = referenceId;
				this.transferPin = transferPin;
				this.amount = amount;
				this.tokenNumber = tokenNumber;
			}
			public String getAmount() {
				return amount;
			}
			public String getOperatorId() {
				return operatorId;
			}
			public String getOption1() {
				return option1;
			}
			public String getOption2() {
				return option2;
			}
			public String getOption3() {
				return option3;
			}
			public String getOption4() {
				return option4;
			}
			public String getOption5() {
				return option5;
			}
			public String getReferenceId() {
				return referenceId;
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
			public void setAmount(String amount) {
				this.amount = amount;
			}
			public void setOperatorId(String operatorId) {
				this.operatorId = operatorId;
			}
			public void setOption1(String option1) {
				this.option1 = option1;
			}
			public void setOption2(String option2) {
				this.option2 = option2;
			}
			public void setOption3(String option3) {
				this.option3 = option3;
			}
			public void setOption4(String option4) {
				this.option4 = option4;
			}
			public void setOption5(String option5) {
				this.option5 = option5;
			}
			public void setReferenceId(String referenceId) {
				this.referenceId = referenceId;
			}
			public void setTokenNumber(String tokenNumber) {
				this.tokenNumber = tokenNumber;
			}
			public void setTransferPin(String transferPin) {
				this.transferPin = transferPin;
			}
			/**
			 * Setters change one field each and can be used to finish an instance created empty.
			 */
			public void setUserId(String userId) {
				this.userId = userId;
			}
			
			
			
	    	 
	    	
	    	
	    }

}
