/*
 * Envelope for an employee lookup reply, pairing a success flag, message and numeric status code
 * with a MahindraEmpDetailModel payload. Unlike InitialPaymentGeneralResponse, it carries no
 * SerializedName annotations.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class MahindraResponse {
    /**
     * status and statusCode are primitives, so an instance from the no-arg constructor reads as
     * false and 0 until they are set. data and message start as null.
     */
    private boolean status;
    private String message;
    private MahindraEmpDetailModel data;
    private long statusCode;

    public MahindraResponse() {
    }

    public MahindraResponse(boolean status, String message, MahindraEmpDetailModel data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }

    public MahindraEmpDetailModel getData() {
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

    public void setData(MahindraEmpDetailModel data) {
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
        return "MahindraResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }
}
