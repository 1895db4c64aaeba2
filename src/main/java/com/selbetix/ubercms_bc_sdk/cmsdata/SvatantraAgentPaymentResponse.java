/*
 * Envelope for the result of an agent payment: a success flag, a message, a numeric status code
 * and, as payload, a SvatantraAgentDropReqModel, so the data has the same shape as the drop
 * request. The accessors only read and write fields, and toString embeds the payload's toString.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class SvatantraAgentPaymentResponse {
    /**
     * The primitive status and statusCode default to false and 0 after the no-argument
     * constructor. message and data default to null, so reading data's members without a null
     * check fails when no payload was set.
     */
    private boolean status;
    private String message;
    private SvatantraAgentDropReqModel data;
    private long statusCode;

    public SvatantraAgentPaymentResponse() {
    }

    public SvatantraAgentPaymentResponse(boolean status, String message, SvatantraAgentDropReqModel data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }

    public SvatantraAgentDropReqModel getData() {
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

    public void setData(SvatantraAgentDropReqModel data) {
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
        return "SvatantraAgentPaymentResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }
}
