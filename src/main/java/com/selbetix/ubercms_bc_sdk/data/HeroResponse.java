/*
 * Wraps one server reply: a boolean status, a message, a HeroEmpDetailModel payload and a numeric
 * status code, read and written through plain accessors with no checks.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class HeroResponse {
    private boolean status;
    private String message;
    private HeroEmpDetailModel data;
    /**
     * A long, so the no-arg constructor leaves it at 0 and status at false, while message and data
     * stay null until set.
     */
    private long statusCode;

    public HeroResponse() {
    }

    public HeroResponse(boolean status, String message, HeroEmpDetailModel data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }

    public HeroEmpDetailModel getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public long getStatusCode() {
        return statusCode;
    }

    /**
     * The boolean getter is named with is, so bean-style readers expose the property as status.
     */
    public boolean isStatus() {
        return status;
    }

    public void setData(HeroEmpDetailModel data) {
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
        return "HeroResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }
}
