/*
 * Gson model for a reply under MOBILE_APPLICATION carrying response, Message, a Beneficiary string
 * and a Float currentBalance. The wrapper takes its payload through its only constructor, and the
 * nested class offers both an empty and an all-field constructor.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class verify_benefres_dto {
@SerializedName("MOBILE_APPLICATION")
@Expose
private MOBILEAPPLICATION mOBILEAPPLICATION;

public verify_benefres_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
        }

public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
        }

public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
        }

public class   MOBILEAPPLICATION {
    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * A single string, not an object; any structure inside it is left to the reader.
     */
    @SerializedName("Beneficiary")
    @Expose
    private String Beneficiary;
    /**
     * Float keeps about seven significant digits, so 1234567.89 is held as 1234567.875.
     */
    @SerializedName("currentBalance")
    @Expose
    private Float currentBalance;

    public MOBILEAPPLICATION() {
    }

    /**
     * Parameters run response, message, beneficiary, currentBalance; currentBalance is boxed, so
     * null is accepted.
     */
    public MOBILEAPPLICATION(String response, String message, String beneficiary, Float currentBalance) {
        this.response = response;
        this.message = message;
        Beneficiary = beneficiary;
        this.currentBalance = currentBalance;
    }

    public String getBeneficiary() {
        return Beneficiary;
    }

    public Float getCurrentBalance() {
        return currentBalance;
    }

    public String getMessage() {
        return message;
    }

    public String getResponse() {
        return response;
    }

    public void setBeneficiary(String beneficiary) {
        Beneficiary = beneficiary;
    }

    public void setCurrentBalance(Float currentBalance) {
        this.currentBalance = currentBalance;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
    }
