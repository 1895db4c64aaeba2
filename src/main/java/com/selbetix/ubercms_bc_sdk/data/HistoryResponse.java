/*
 * Wraps a history reply: a boolean status, a message, a list of UberCmsBcPedingReqResponseModel
 * entries and a long status code, all handled through plain accessors with no checks.
 */
package com.selbetix.ubercms_bc_sdk.data;

import java.util.List;

public class HistoryResponse {
    private boolean status;
    private String message;
    /**
     * The list reference is stored and returned as is, so a caller that changes the list after
     * setData or getData changes what this object holds; it is null until set.
     */
    private List<UberCmsBcPedingReqResponseModel> data;
    private long statusCode;

    public HistoryResponse() {
    }

    public HistoryResponse(boolean status, String message, List<UberCmsBcPedingReqResponseModel> data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }

    public List<UberCmsBcPedingReqResponseModel> getData() {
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

    public void setData(List<UberCmsBcPedingReqResponseModel> data) {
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
        // data prints through the list's own toString, so each element appears through its own
        // toString.
        return "HistoryResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }
}
