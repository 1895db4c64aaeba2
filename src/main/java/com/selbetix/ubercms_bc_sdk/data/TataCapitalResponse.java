/*
 * Wraps a CustDropWithDenominationsReq with a success flag, a message and a long status code,
 * using only the implicit no-argument constructor, so every value comes from setters.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class TataCapitalResponse {
    private boolean status;
    private String message;
    private CustDropWithDenominationsReq data;

    /**
     * statusCode is a primitive long and status a primitive boolean, so an unset response reports
     * 0 and false rather than null.
     */
    private long statusCode;

    public CustDropWithDenominationsReq getData() {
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

    public void setData(CustDropWithDenominationsReq data) {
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
        return "PGSCustDataResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }
}
