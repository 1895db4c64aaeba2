/*
 * Wraps a validation outcome as a success flag, a message, a numeric status code and an
 * UberCmsValidateResponseModel payload. The payload is stored and returned by reference, so
 * changes made through getData() show up in this object.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class ValidateResponse {
    /**
     * A primitive boolean, so an object made with the no-arg constructor reports false from
     * isStatus().
     */
    private boolean status;
    private String message;
    private UberCmsValidateResponseModel data;
    /**
     * A primitive long that defaults to 0 when unset; nothing in this class ties its value to
     * status.
     */
    private long statusCode;
    public ValidateResponse(){

    }

    public ValidateResponse(boolean status, String message, UberCmsValidateResponseModel data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }

    public UberCmsValidateResponseModel getData() {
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

    public void setData(UberCmsValidateResponseModel data) {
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
        // Prints the nested payload's own toString, or null when no payload is set.
        return "ValidateResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }
}
