/*
 * Holds eight string values for a request to add a beneficiary bank account: the session, client
 * and IP address, plus the beneficiary name, bank name, account number, a confirmation copy of the
 * account number and the IFSC code. An instance is built either empty and filled through the
 * setters, or all at once through the eight-argument constructor. No field is checked, trimmed or
 * derived, so any of them may be null.
 */
package com.selbetix.ubercms_bc_sdk.rnfidata;

public class AddAccountReqData {
    private String sessionid;
    private String client;
    private String ipaddress;
    private String benename;
    private String bankname;
    private String accno;
    /**
     * This is its own field, and nothing in this class compares it with accno, so any check that
     * the two match has to happen outside.
     */
    private String confirmaccno;
    private String ifsccode;

    public AddAccountReqData() {
    }

    /**
     * The arguments are taken by position in field order. Because all eight are strings, swapping
     * two of them (say accno and ifsccode) still compiles but stores each value under the wrong
     * name.
     */
    public AddAccountReqData(String sessionid, String client, String ipaddress, String benename, String bankname, String accno, String confirmaccno, String ifsccode) {
        this.sessionid = sessionid;
        this.client = client;
        this.ipaddress = ipaddress;
        this.benename = benename;
        this.bankname = bankname;
        this.accno = accno;
        this.confirmaccno = confirmaccno;
        this.ifsccode = ifsccode;
    }

    public String getAccno() {
        return accno;
    }

    public String getBankname() {
        return bankname;
    }

    public String getBenename() {
        return benename;
    }

    public String getClient() {
        return client;
    }

    public String getConfirmaccno() {
        return confirmaccno;
    }

    public String getIfsccode() {
        return ifsccode;
    }

    public String getIpaddress() {
        return ipaddress;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setAccno(String accno) {
        this.accno = accno;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public void setBenename(String benename) {
        this.benename = benename;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public void setConfirmaccno(String confirmaccno) {
        this.confirmaccno = confirmaccno;
    }

    public void setIfsccode(String ifsccode) {
        this.ifsccode = ifsccode;
    }

    public void setIpaddress(String ipaddress) {
        this.ipaddress = ipaddress;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    @Override
    public String toString() {
        // String concatenation turns a null field into the text null inside the quotes, so an
        // unset account number prints as accno='null'.
        return "AddAccountReqData{" +
                "sessionid='" + sessionid + '\'' +
                ", client='" + client + '\'' +
                ", ipaddress='" + ipaddress + '\'' +
                ", benename='" + benename + '\'' +
                ", bankname='" + bankname + '\'' +
                ", accno='" + accno + '\'' +
                ", confirmaccno='" + confirmaccno + '\'' +
                ", ifsccode='" + ifsccode + '\'' +
                '}';
    }
}
