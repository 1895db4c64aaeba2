/*
 * Wraps a reply in the package's common envelope shape: a success flag, a message, a numeric
 * status code and a details payload.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class AmulResponse {
    private boolean status;
    private String message;
    private AmulDetailsModel data;
    /**
     * statusCode is a long and status a boolean, so both hold 0 and false on a freshly constructed
     * empty instance instead of null.
     */
    private long statusCode;

    public AmulResponse() {
    }

    public AmulResponse(boolean status, String message, AmulDetailsModel data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }

    public AmulDetailsModel getData() {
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

    public void setData(AmulDetailsModel data) {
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
        // The payload is printed by its own toString; a null payload appears as data=null.
        return "AmulResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }
}
