/*
 * A checked exception that carries two texts, a short display message and a detailed message. Both
 * can be replaced after construction through their setters.
 */
package com.selbetix.ubercms_bc_sdk.utils;

public class BankSahayakException extends Exception {
    private static final long serialVersionUID = 1L;
    String displayMsg;
    String detailedMsg;


    /**
     * Neither text is passed to the superclass, so getMessage() returns null. Callers read
     * getDisplayMsg and getDetailedMsg instead.
     */
    public BankSahayakException(String displayMsg, String detailedMsg) {
        this.displayMsg = displayMsg;
        this.detailedMsg = detailedMsg;
    }

    public String getDetailedMsg() {
        return detailedMsg;
    }

    public String getDisplayMsg() {
        return displayMsg;
    }

    public void setDetailedMsg(String detailedMsg) {
        this.detailedMsg = detailedMsg;
    }

    public void setDisplayMsg(String displayMsg) {
        this.displayMsg = displayMsg;
    }

    @Override
    public String toString() {
        // The two texts are joined with no separator, so "Failed" and "timeout" give
        // "Failedtimeout".
        return displayMsg+detailedMsg;
    }
}
