/*
 * Wraps one CmsResponseModel with an outcome flag, a message and a numeric status code, matching
 * the other response wrappers. Nothing here sets or checks any field beyond plain assignment.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class CmsResponse {
    private boolean status;
    private String message;
    private CmsResponseModel data;
    private long statusCode;

    public CmsResponse() {
    }

    /**
     * Stores the given data reference directly, so later changes to that object show through
     * getData.
     */
    public CmsResponse(boolean status, String message, CmsResponseModel data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }

    public CmsResponseModel getData() {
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

    public void setData(CmsResponseModel data) {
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
        // The data field is printed through its own toString; a null data prints as data=null.
        return "CmsResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }
}
