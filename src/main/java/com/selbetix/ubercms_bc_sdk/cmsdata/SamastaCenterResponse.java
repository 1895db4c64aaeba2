/*
 * Wraps a list of SamastaCenterData rows together with a boolean status, a message and a numeric
 * status code, so that one object reports both the outcome of a call and its center rows.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.util.List;

public class SamastaCenterResponse {

    private boolean status;
    private String message;
    /**
     * The constructor and setData store the list reference as given, so the caller and this object
     * share one list and changes made through either are seen by both; it may also be null.
     */
    private List<SamastaCenterData> data;
    /**
     * A long that reads 0 after the no-arg constructor, just as status reads false.
     */
    private long statusCode;

    public SamastaCenterResponse() {
    }

    public SamastaCenterResponse(boolean status, String message, List<SamastaCenterData> data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }

    public List<SamastaCenterData> getData() {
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

    public void setData(List<SamastaCenterData> data) {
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
        // Concatenating data calls the list's own toString, which for the standard lists prints
        // each element through SamastaCenterData.toString; a null list prints as data=null.
        return "SamastaCenterResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }
}
