/*
 * Has the same shape as HistoryResponse, but its data list holds UberCmsBcHistoryResponseModel
 * entries; status, message and statusCode behave the same way.
 */
package com.selbetix.ubercms_bc_sdk.data;

import java.util.List;

public class HistoryResponseNew {
    private boolean status;
    private String message;
    /**
     * The list reference is stored and handed back without copying, so changes a caller makes
     * through it show up here; it stays null until set.
     */
    private List<UberCmsBcHistoryResponseModel> data;
    private long statusCode;

    public HistoryResponseNew() {
    }

    public HistoryResponseNew(boolean status, String message, List<UberCmsBcHistoryResponseModel> data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }

    public List<UberCmsBcHistoryResponseModel> getData() {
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

    public void setData(List<UberCmsBcHistoryResponseModel> data) {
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
        // The printed label is HistoryResponse, the same as in the other class, so only the
        // element type inside data sets the two outputs apart.
        return "HistoryResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }
}
