/*
 * Mutable response bean holding a success flag, a message, a data string and a numeric status
 * code. Values arrive through the four-argument constructor or the setters and are read back
 * through the getters.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class AddResponse {
    private boolean status;
    private String message;
    private String data;
    /**
     * Kept apart from status, and nothing in the class keeps the two consistent with each other.
     */
    private long statusCode;

    public AddResponse() {
    }

    public AddResponse(boolean status, String message, String data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }

    public String getData() {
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

    public void setData(String data) {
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
        // Wraps message and data in single quotes, and prints null fields as the text null.
        return "AddResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data='" + data + '\'' +
                ", statusCode=" + statusCode +
                '}';
    }
}
