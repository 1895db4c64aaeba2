/*
 * Wraps one SvatantraPaymentRequestFromDeviceDataModel with a success flag, a message and a
 * numeric status code. It has the same four-field shape as SvatantraGroupNewResponse, except that
 * data holds a single request object instead of a list.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class SvatantraInitiateResnewModel {
    private boolean status;
    private String message;
    /**
     * Holds a reference to the caller's object with no copy, so changes made to that object after
     * setData are visible here too.
     */
    private SvatantraPaymentRequestFromDeviceDataModel data;
    private long statusCode;

    /**
     * Leaves status false, statusCode 0, and message and data null until they are set.
     */
    public SvatantraInitiateResnewModel() {
    }

    public SvatantraInitiateResnewModel(boolean status, String message, SvatantraPaymentRequestFromDeviceDataModel data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }

    public SvatantraPaymentRequestFromDeviceDataModel getData() {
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

    public void setData(SvatantraPaymentRequestFromDeviceDataModel data) {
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
        // The nested object prints through its own toString, so the whole request and its customer
        // lists appear inline.
        return "SvatantraInitiateResnewModel{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }
}
