/*
 * Wraps a transaction history reply: a status flag, a session flag, a message and a list of
 * HistoryData rows. Each getter returns the stored value directly, and each setter replaces it.
 */
package com.selbetix.ubercms_bc_sdk.rnfidata;

import java.util.List;

public class TransactionHistoryResponse {
    private boolean status;
    private boolean session;
    private String message;
    /**
     * Stays null until it is set, and getData returns that same reference, so callers need a null
     * check before iterating.
     */
    private List<HistoryData> data;

    public TransactionHistoryResponse() {
    }

    public TransactionHistoryResponse(boolean status, boolean session, String message, List<HistoryData> data) {
        this.status = status;
        this.session = session;
        this.message = message;
        this.data = data;
    }

    public List<HistoryData> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSession() {
        return session;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData(List<HistoryData> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSession(boolean session) {
        this.session = session;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // The list is printed by its own toString, which calls HistoryData.toString on each row.
        // The output looks like data=[HistoryData{txnid='...', ...}].
        return "TransactionHistoryResponse{" +
                "status=" + status +
                ", session=" + session +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
