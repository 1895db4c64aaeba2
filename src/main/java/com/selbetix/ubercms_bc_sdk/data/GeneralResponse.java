/*
 * Carries a generic service result: a success flag, a message, an untyped payload and a numeric
 * status code. The values are set through the full constructor or the setters and read back
 * through the getters.
 */
package com.selbetix.ubercms_bc_sdk.data;

import java.io.Serializable;

public class GeneralResponse implements Serializable {

    private boolean status;
    private String message;
    /**
     * Typed as Object, so callers must cast or convert the payload themselves; nothing here checks
     * its type.
     */
    private Object data;
    private long statusCode;

    /**
     * Leaves status false, message and data null, and statusCode zero until the setters run.
     */
    public GeneralResponse(){}

    public GeneralResponse(boolean status, String message, Object data, long statusCode){

        this.status = status;
        this.message=message;
        this.data = data;
        this.statusCode = statusCode;
    }

    public Object getData() {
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

    public void setData(Object data) {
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
        return "GeneralResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }
}
