/*
 * Wraps a token-demand result in an envelope made of a success flag, a message, a
 * SamastaTokenDemand payload and a numeric status code. The accessors only read and write these
 * fields, and toString embeds the payload's own toString.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class SamastaTokenResponse {

    /**
     * status is a primitive boolean and statusCode a primitive long, so a default-constructed
     * envelope reads false and 0, while message and data read null.
     */
    private boolean status;
    private String message;
    private SamastaTokenDemand data;
    private long statusCode;

    public SamastaTokenResponse() {
    }

    public SamastaTokenResponse(boolean status, String message, SamastaTokenDemand data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }

    public SamastaTokenDemand getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public long getStatusCode() {
        return statusCode;
    }

    /**
     * The flag is read through isStatus; there is no getStatus.
     */
    public boolean isStatus() {
        return status;
    }

    public void setData(SamastaTokenDemand data) {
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
        return "SamastaTokenResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }
}
