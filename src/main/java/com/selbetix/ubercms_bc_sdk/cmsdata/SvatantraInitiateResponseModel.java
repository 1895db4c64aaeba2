/*
 * Pairs a PaymentReqModel payload with a success flag, a message and a numeric status code, and
 * offers accessors and a toString over them.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class SvatantraInitiateResponseModel {
    private boolean status;
    private String message;
    private PaymentReqModel data;
    private long statusCode;


    /**
     * This is the only constructor declared, so every instance must be given all four values when
     * it is created; the setters can change them afterwards.
     */
    public SvatantraInitiateResponseModel(boolean status, String message, PaymentReqModel data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }

    public PaymentReqModel getData() {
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

    public void setData(PaymentReqModel data) {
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
        // data is joined in through its own toString, and a null message or payload prints as
        // null.
        return "SvatantraInitiateResponseModel{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }
}
