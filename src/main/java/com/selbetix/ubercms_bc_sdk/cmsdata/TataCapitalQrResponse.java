/*
 * Holds the reply to a QR request: a boolean outcome, a message, a numeric status code and an
 * optional TataCapitalQrResponseModel payload. It can be built in one call with the four-argument
 * constructor, or created empty and filled field by field through the setters.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class TataCapitalQrResponse {
    private boolean status;
    private String message;
    /**
     * Stays null when the no-arg constructor is used and setData is never called, so callers must
     * check it before reading the payload's fields.
     */
    private TataCapitalQrResponseModel data;
    private long statusCode;

    public TataCapitalQrResponse() {
    }

    public TataCapitalQrResponse(boolean status, String message, TataCapitalQrResponseModel data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }

    public TataCapitalQrResponseModel getData() {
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

    public void setData(TataCapitalQrResponseModel data) {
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
        return "TataCapitalQrResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }
}
