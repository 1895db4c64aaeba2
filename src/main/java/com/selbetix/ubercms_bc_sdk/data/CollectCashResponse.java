/*
 * Wraps one result: a boolean flag, a message, a CollectCashResponseModel payload and a numeric
 * code. Each is exposed through plain getters and setters, and toString lists them all.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class CollectCashResponse {
    /**
     * With the no-argument constructor, status starts as false and statusCode as 0 because both
     * are primitives, while message and data start as null.
     */
    private boolean status;
    private String message;
    private CollectCashResponseModel data;
    private long statusCode;

    public CollectCashResponse() {
    }

    public CollectCashResponse(boolean status, String message, CollectCashResponseModel data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }

    public CollectCashResponseModel getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public long getStatusCode() {
        return statusCode;
    }

    /**
     * The boolean getter uses the is prefix, the JavaBeans form for a boolean property named
     * status.
     */
    public boolean isStatus() {
        return status;
    }

    public void setData(CollectCashResponseModel data) {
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
        // data is rendered through its own toString, or as null when unset.
        return "CollectCashResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }
}
