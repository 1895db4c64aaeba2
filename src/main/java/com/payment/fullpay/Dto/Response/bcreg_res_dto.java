package com.payment.fullpay.Dto.Response;

import i5.JsonField;
import i5.JsonName;

public class bcreg_res_dto {
    @JsonField
    @JsonName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

public class MOBILEAPPLICATION {

    @JsonField
    @JsonName("currentBalance")
    private Float currentBalance;
    @JsonField
    @JsonName("Message")
    private String message;
    @JsonField
    @JsonName("response")
    private String response;

    public Float getCurrentBalance() {
        return currentBalance;
    }

    public String getMessage() {
        return message;
    }

    public String getResponse() {
        return response;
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
