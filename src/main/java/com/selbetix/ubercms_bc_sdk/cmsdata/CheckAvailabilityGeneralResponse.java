/*
 * The outer envelope of an availability-check reply. Gson maps the status, message, data and
 * statusCode keys, decoding data into CheckAvailabilityDecryptedResponse. The no-argument
 * constructor lets Gson create it directly, and anything absent keeps its default.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import com.google.gson.annotations.SerializedName;

public class CheckAvailabilityGeneralResponse {

    @SerializedName("status")
    private boolean status;

    @SerializedName("message")
    private String message;

    /**
     * Null when the key is missing or holds JSON null. Check status and null before reading any
     * account field.
     */
    @SerializedName("data")
    private CheckAvailabilityDecryptedResponse data;

    /**
     * A primitive long, so a missing key leaves 0 rather than null, and a boolean status likewise
     * defaults to false.
     */
    @SerializedName("statusCode")
    private long statusCode;

    public CheckAvailabilityGeneralResponse() {}

    public CheckAvailabilityGeneralResponse(boolean status, String message, CheckAvailabilityDecryptedResponse data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }

    public CheckAvailabilityDecryptedResponse getData() {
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

    public void setData(CheckAvailabilityDecryptedResponse data) {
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
        // The nested data prints through its own toString.
        return "CheckAvailabilityGeneralResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }
}
