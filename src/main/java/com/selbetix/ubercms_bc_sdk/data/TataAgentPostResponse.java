/*
 * Wraps a response: a success flag, a message, a TataAgentPostResponseModel payload and a numeric
 * status code, filled by the four-argument constructor or by setters.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class TataAgentPostResponse {

    /**
     * After the empty constructor this starts false and statusCode starts at 0, so an unfilled
     * response reads as unsuccessful. Its getter is isStatus, not getStatus.
     */
    private boolean status;
    private String message;
    private TataAgentPostResponseModel data;
    private long statusCode;

    public TataAgentPostResponse() {
    }

    public TataAgentPostResponse(boolean status, String message, TataAgentPostResponseModel data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }

    public TataAgentPostResponseModel getData() {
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

    public void setData(TataAgentPostResponseModel data) {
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
        return "TataAgentPostResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }
}
