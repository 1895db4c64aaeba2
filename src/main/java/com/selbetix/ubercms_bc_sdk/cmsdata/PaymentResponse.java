/*
 * Mutable response envelope that wraps a PaymentResponseModel payload with a success flag, a
 * message and a long status code, in the same shape as MuthootResponse but with a different data
 * type; both constructors and the setters fill the same four fields.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class PaymentResponse {

    /**
     * Primitive boolean, false until set.
     */
    private boolean status;
    private String message;
    /**
     * Nothing here ties this to status, so data may be null alongside either flag value, and
     * toString then prints data=null.
     */
    private PaymentResponseModel data;
    /**
     * A long here, whereas PaymentResponseModel.statusCode is a String, so comparing the two needs
     * a conversion.
     */
    private long statusCode;

    /**
     * Leaves status false, statusCode 0, and message and data null.
     */
    public PaymentResponse() {
    }

    public PaymentResponse(boolean status, String message, PaymentResponseModel data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }

    public PaymentResponseModel getData() {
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

    public void setData(PaymentResponseModel data) {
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
        return "PaymentResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }
}
