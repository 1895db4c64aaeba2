/*
 * Wraps a deposit reply in the status, message, data and statusCode shape used by the other
 * response wrappers in this package, with the payload typed as IciciQrPostModel. Every value is
 * stored as given, and nothing ties the flag to the code.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class BcCashDepositionBankResponseData {
    private boolean status;
    private String message;
    private IciciQrPostModel data;
    /**
     * An unset object has status false and statusCode 0, so it reads as a failed reply with code
     * 0.
     */
    private long statusCode;

    public BcCashDepositionBankResponseData() {}

    public BcCashDepositionBankResponseData(boolean status, String message, IciciQrPostModel data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }

    public IciciQrPostModel getData() {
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

    public void setData(IciciQrPostModel data) {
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
        // The payload prints through its own toString, or as data=null when absent.
        return "BcCashDepositionBankResponseData{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }
}
