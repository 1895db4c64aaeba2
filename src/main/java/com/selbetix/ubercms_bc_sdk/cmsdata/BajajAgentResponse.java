/*
 * Wraps an agent reply: success flag, message, numeric status code and an agent data payload, with
 * accessors and toString.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class BajajAgentResponse {
    /**
     * Primitive status and statusCode cannot be null; an empty instance reads false and 0, so a
     * caller cannot tell an unset code from a real 0 by value alone.
     */
    private boolean status;
    private String message;
    private BajajAgentResponseDataModel data;
    private long statusCode;

    public BajajAgentResponse() {
    }

    public BajajAgentResponse(boolean status, String message, BajajAgentResponseDataModel data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }

    public BajajAgentResponseDataModel getData() {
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

    public void setData(BajajAgentResponseDataModel data) {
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
        // Nested data is printed with its own toString, or as data=null when absent.
        return "BajajAgentResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }
}
