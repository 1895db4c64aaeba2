/*
 * Wraps one cash-deposit result with an outcome flag, a message and a numeric status code, in the
 * same shape as the other response wrappers in this package.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class CashDepositResponse {
    private boolean status;
    private String message;
    private BcCashDepositionBankResponse data;
    /**
     * As a long, statusCode can hold codes beyond the int range. Being a primitive, it reads 0
     * when never set, while data stays null.
     */
    private long statusCode;

    public CashDepositResponse() {
    }

    public CashDepositResponse(boolean status, String message, BcCashDepositionBankResponse data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }

    public BcCashDepositionBankResponse getData() {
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

    public void setData(BcCashDepositionBankResponse data) {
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
        // Embeds data through its own toString, so the whole deposit record appears in this
        // output, mobile number included. When data is absent it prints data=null.
        return "CashDepositResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }
}
