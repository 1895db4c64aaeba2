/*
 * Wraps a reply to the one-time-password request: a success flag, a message, a numeric status code
 * and a nested payload object, exposed through getters, setters and toString.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class AdaniPaymentOtpResponse {
    /**
     * status and statusCode are primitives, so an instance made with the no-argument constructor
     * reports false and 0 until set, while message and data stay null.
     */
    private boolean status;
    private String  message;
    private AdaniPaymentOtpResponseModel data;
    private long statusCode;

    public AdaniPaymentOtpResponse() {
    }

    public AdaniPaymentOtpResponse(boolean status, String message, AdaniPaymentOtpResponseModel data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }

    public AdaniPaymentOtpResponseModel getData() {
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

    public void setData(AdaniPaymentOtpResponseModel data) {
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
        // data is rendered through its own toString, so its fields appear nested inside braces; a
        // null payload prints as data=null.
        return "AdaniPaymentOtpResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }
}
