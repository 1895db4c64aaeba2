/*
 * Wraps a TataCapDemandResponse with a success flag, a message and a numeric status code, built
 * either empty and filled by setters or in one step by the four-argument constructor.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class TataCapAgentResponse {
    private boolean status;
    private String message;
    private TataCapDemandResponse data;
    private long statusCode;
    /**
     * Leaves status false, statusCode 0, and message and data null until setters run.
     */
    public TataCapAgentResponse() {
    }

    public TataCapAgentResponse(boolean status, String message, TataCapDemandResponse data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }
    public TataCapDemandResponse getData() {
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

    public void setData(TataCapDemandResponse data) {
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
        // data is printed through TataCapDemandResponse.toString, which in turn prints its batch
        // and receipt lists.
        return "TataCapAgentResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }
}
