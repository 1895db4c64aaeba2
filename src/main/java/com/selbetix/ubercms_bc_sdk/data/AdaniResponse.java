/*
 * Wraps one bill-details result with an outcome flag, a message and a numeric status code. The
 * data field stays null unless a constructor argument or setter supplies it.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class AdaniResponse {
    /**
     * These fields are primitives. A response built with the empty constructor reads as status
     * false and statusCode 0 until set, which cannot be told apart from an explicit false or 0.
     */
    private boolean status;
    private String message;
    private AdaniGasBillDetailsResponse data;
    private long statusCode;

    public AdaniResponse() {
    }

    public AdaniResponse(boolean status, String message, AdaniGasBillDetailsResponse data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }

    public AdaniGasBillDetailsResponse getData() {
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

    public void setData(AdaniGasBillDetailsResponse data) {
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
        return "AdaniResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }
}
