/*
 * Wraps one TataCapitalPostPaymentRespModel with a success flag, a message and a numeric status
 * code, and supports Java serialization of the whole envelope.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.io.Serializable;

/**
 * The payload type is also Serializable and the other fields are a boolean, a String and a long,
 * so an instance serializes together with its data; as in the payload class, no serialVersionUID
 * is declared.
 */
public class TataCapitalPostPaymentResponse implements Serializable {
    private boolean status;
    private String message;
    private TataCapitalPostPaymentRespModel data;
    private long statusCode;

    /**
     * Leaves status false, statusCode 0, and message and data null.
     */
    public TataCapitalPostPaymentResponse() {
    }

    public TataCapitalPostPaymentResponse(boolean status, String message, TataCapitalPostPaymentRespModel data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }

    public TataCapitalPostPaymentRespModel getData() {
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

    public void setData(TataCapitalPostPaymentRespModel data) {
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
        // The payload is printed through its own toString, so its five fields appear nested inside
        // this output.
        return "TataCapitalPostPaymentResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }
}
