/*
 * Wraps a login reply: a boolean status, a message, a MerchantLoginData payload and a long status
 * code, all read and written through plain accessors with no checks.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class LoginResponse {
    private boolean status;
    private String message;
    /**
     * Null when the object is built with the no-arg constructor and never set.
     */
    private MerchantLoginData data;
    private long statusCode;

    public LoginResponse() {
    }

    public LoginResponse(boolean status, String message, MerchantLoginData data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }

    public MerchantLoginData getData() {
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

    public void setData(MerchantLoginData data) {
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
        // data prints through MerchantLoginData's toString, so the nested fields appear inline.
        return "LoginResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }
}
