/*
 * Mutable response envelope that pairs a success flag, a message and a numeric status code with a
 * MuthootEmpDetailModel payload; the empty constructor plus setters and the four-argument
 * constructor fill the same four fields, and toString renders them all.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class MuthootResponse {

    /**
     * Primitive, so a fresh instance reads false until set; the getter follows the isStatus naming
     * used for booleans.
     */
    private boolean status;
    private String message;
    /**
     * Nothing here checks this for null; toString then prints data=null.
     */
    private MuthootEmpDetailModel data;
    /**
     * Primitive long defaulting to 0, unlike the String statusCode inside PaymentResponseModel.
     */
    private long statusCode;

    /**
     * Leaves status false, statusCode 0, and message and data null.
     */
    public MuthootResponse() {
    }

    public MuthootResponse(boolean status, String message, MuthootEmpDetailModel data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }

    public MuthootEmpDetailModel getData() {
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

    public void setData(MuthootEmpDetailModel data) {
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
        return "MuthootResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }
}
