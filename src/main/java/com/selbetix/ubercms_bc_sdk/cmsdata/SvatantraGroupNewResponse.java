/*
 * Wraps a list of SvatantraDemandFetchResponseModel rows together with a success flag, a message
 * and a numeric status code. The class only stores and prints these four values and never checks
 * them against one another.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.util.List;

public class SvatantraGroupNewResponse {
    private boolean status;
    private String message;
    /**
     * The setter and the constructor keep the caller's list reference rather than a copy, so later
     * changes to that list show through here; the list is null when the no-arg constructor is
     * used.
     */
    private List<SvatantraDemandFetchResponseModel> data;
    private long statusCode;


    /**
     * Leaves status false, statusCode 0, and message and data null.
     */
    public SvatantraGroupNewResponse() {
    }

    public SvatantraGroupNewResponse(boolean status, String message, List<SvatantraDemandFetchResponseModel> data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }

    public List<SvatantraDemandFetchResponseModel> getData() {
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

    public void setData(List<SvatantraDemandFetchResponseModel> data) {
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
        // The list is joined in through its own toString; for the usual java.util lists that
        // prints a bracketed, comma-separated run of each row's toString.
        return "SvatantraGroupNewResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }
}
