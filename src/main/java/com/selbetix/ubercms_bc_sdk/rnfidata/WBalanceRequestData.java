/*
 * Carries only the session id, client and IP address. These are the three fields every request
 * class in this package starts with, and this class adds nothing to them.
 */
package com.selbetix.ubercms_bc_sdk.rnfidata;

public class WBalanceRequestData {
    private String sessionid;
    private String client;
    private String ipaddress;

    public WBalanceRequestData() {
    }

    /**
     * The three string arguments are positional, so passing them in the wrong order compiles but
     * mislabels them.
     */
    public WBalanceRequestData(String sessionid, String client, String ipaddress) {
        this.sessionid = sessionid;
        this.client = client;
        this.ipaddress = ipaddress;
    }

    public String getClient() {
        return client;
    }

    public String getIpaddress() {
        return ipaddress;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public void setIpaddress(String ipaddress) {
        this.ipaddress = ipaddress;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    @Override
    public String toString() {
        return "WBalanceRequestData{" +
                "sessionid='" + sessionid + '\'' +
                ", client='" + client + '\'' +
                ", ipaddress='" + ipaddress + '\'' +
                '}';
    }
}
