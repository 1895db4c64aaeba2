/*
 * Envelope for an agent result: a success flag, a message, a SvatantraAgentRespModel payload and a
 * numeric status code. It has the same four fields as SamastaTokenResponse and
 * SvatantraAgentPaymentResponse and differs from them only in the payload type.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class SvatantraAgentResponse {

    /**
     * After the no-argument constructor, status is false, statusCode is 0, and message and data
     * are null.
     */
    private boolean status;
    private String message;
    private SvatantraAgentRespModel data;
    private long statusCode;

    public SvatantraAgentResponse() {
    }

    public SvatantraAgentResponse(boolean status, String message, SvatantraAgentRespModel data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }

    public SvatantraAgentRespModel getData() {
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

    public void setData(SvatantraAgentRespModel data) {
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
        return "SvatantraAgentResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }
}
