/*
 * Carries a reply that lists banks: a status flag, a session flag, a message and a list of
 * BankData entries. With the empty constructor both flags start as false and the list stays null
 * until setList is called.
 */
package com.selbetix.ubercms_bc_sdk.rnfidata;

import java.util.List;

public class BanksResponse {

    private boolean status;
    private boolean session;
    private String message;
    private List<BankData> list;

    public BanksResponse() {
    }

    public BanksResponse(boolean status, boolean session, String message, List<BankData> list) {
        this.status = status;
        this.session = session;
        this.message = message;
        this.list = list;
    }

    public List<BankData> getList() {
        return list;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSession() {
        return session;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * Stores the caller's list reference as it is, so later changes the caller makes to that list
     * show through getList.
     */
    public void setList(List<BankData> list) {
        this.list = list;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSession(boolean session) {
        this.session = session;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // The list is printed through its own toString, so each BankData entry appears however
        // that class formats itself.
        return "BanksResponse{" +
                "status=" + status +
                ", session=" + session +
                ", message='" + message + '\'' +
                ", list=" + list +
                '}';
    }
}
