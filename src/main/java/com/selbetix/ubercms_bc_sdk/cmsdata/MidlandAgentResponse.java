/*
 * Envelope for an agent lookup reply: a success flag, message and numeric status code around a
 * MidlandAgentResponseModel payload. Callers reach the details through getData, which returns null
 * until data is set or passed to the four-argument constructor.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class MidlandAgentResponse {
    /**
     * This flag is separate from the nullable Boolean status inside the payload. The two are
     * stored independently, and nothing here keeps them in step.
     */
    private boolean status;
    private String message;
    private MidlandAgentResponseModel data;
    private long statusCode;

    public MidlandAgentResponse() {
    }

    public MidlandAgentResponse(boolean status, String message, MidlandAgentResponseModel data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }

    public MidlandAgentResponseModel getData() {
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

    public void setData(MidlandAgentResponseModel data) {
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
        return "MidlandAgentResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }
}
