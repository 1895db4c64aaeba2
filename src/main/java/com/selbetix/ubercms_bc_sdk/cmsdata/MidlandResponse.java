/*
 * Envelope for a demand reply: a success flag, message and numeric status code around a
 * SamastaDemandData payload. The same four accessors appear on the other envelopes here, so status
 * and statusCode can be read the same way on each before looking at getData; only the payload type
 * differs.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class MidlandResponse {
    private boolean status;
    private String message;
    /**
     * The payload type is SamastaDemandData. getData returns null until a value is set through the
     * setter or the four-argument constructor.
     */
    private SamastaDemandData data;
    private long statusCode;

    public MidlandResponse() {
    }

    public MidlandResponse(boolean status, String message, SamastaDemandData data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }

    public SamastaDemandData getData() {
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

    public void setData(SamastaDemandData data) {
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
        // data is rendered through SamastaDemandData's own toString, or as null when unset.
        return "MidlandResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }
}
