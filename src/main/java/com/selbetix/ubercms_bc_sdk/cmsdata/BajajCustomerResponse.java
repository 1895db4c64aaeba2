/*
 * Holds one customer-lookup reply as four parts: a boolean outcome, a text message, the customer
 * record and a numeric code. Each part is stored exactly as given, and nothing checks that the
 * flag, code and message agree with each other.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class BajajCustomerResponse {
    private boolean status;
    private String message;
    private BajajCustomerResponseModel data;
    private long statusCode;

    public BajajCustomerResponse() {}

    /**
     * Stores the four values as passed, and data may be null. The no-argument constructor instead
     * leaves status false, message and data null, and statusCode 0.
     */
    public BajajCustomerResponse(boolean status, String message, BajajCustomerResponseModel data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }

    public BajajCustomerResponseModel getData() {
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

    public void setData(BajajCustomerResponseModel data) {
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
        // The nested record prints through its own toString, and a null record appears as
        // data=null.
        return "BajajCustomerResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }
}
