/*
 * Wraps a list of merchant records with a success flag, a message and a numeric status code as one
 * response envelope. It can be built field by field through setters or all at once through the
 * four-argument constructor.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.util.List;

public class CorporateMasterResponse {
    /**
     * A primitive boolean defaults to false, so an object built with the empty constructor reads
     * as unsuccessful until setStatus(true) is called.
     */
    private boolean status;
    private String message;
    private List<CorporateMasterModel> data;
    /**
     * Held as a long, so it reads 0 when never set.
     */
    private long statusCode;

    public CorporateMasterResponse()
    {

    }
    public CorporateMasterResponse(boolean status, String message, List<CorporateMasterModel> data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }

    public List<CorporateMasterModel> getData() {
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

    public void setData(List<CorporateMasterModel> data) {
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
        return "CorporateMasterResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }
}
