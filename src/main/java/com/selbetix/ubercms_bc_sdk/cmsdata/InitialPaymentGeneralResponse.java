/*
 * Envelope for a payment-initiation reply: a success flag, a message, a numeric status code and an
 * InitiatePaymentRequestModel payload, read and written through plain getters and setters. The
 * Gson SerializedName annotations fix the JSON keys, so a Java field can be renamed without
 * changing the key read from or written to the wire.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import com.selbetix.ubercms_bc_sdk.data.InitiatePaymentRequestModel;

import com.google.gson.annotations.SerializedName;

public class InitialPaymentGeneralResponse {


    /**
     * status and statusCode are primitives, so they read as false and 0 when the no-arg
     * constructor is used and no value is set. A missing value then looks the same as an explicit
     * false or zero.
     */
    @SerializedName("status")
    private boolean status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private InitiatePaymentRequestModel data;
    @SerializedName("statusCode")
    private long statusCode;

    public InitialPaymentGeneralResponse() {
    }

    public InitialPaymentGeneralResponse(boolean status, String message, InitiatePaymentRequestModel data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }

    public InitiatePaymentRequestModel getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public long getStatusCode() {
        return statusCode;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData(InitiatePaymentRequestModel data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setStatusCode(long statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        // The output lists all four fields. data is rendered through its own toString, and message
        // is wrapped in single quotes, so a null message prints as 'null'.
        return "CheckAvailabilityGeneralResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }
}
