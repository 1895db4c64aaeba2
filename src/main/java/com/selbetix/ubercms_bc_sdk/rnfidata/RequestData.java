/*
 * Bundles a session id, client, IP address and a date string for a request, and only stores and
 * returns them. The first three fields repeat in every request class in this package; this class
 * adds the date.
 */
package com.selbetix.ubercms_bc_sdk.rnfidata;

public class RequestData {
    private String sessionid;
    private String client;
    private String ipaddress;
    /**
     * Free text: no format is applied or checked, so the caller decides how the date is written.
     */
    private String date;

    public RequestData() {
    }

    /**
     * The arguments are positional and all strings. Passing the date in the ipaddress slot
     * compiles but stores the values under swapped names.
     */
    public RequestData(String sessionid, String client, String ipaddress, String date) {
        this.sessionid = sessionid;
        this.client = client;
        this.ipaddress = ipaddress;
        this.date = date;
    }

    public String getClient() {
        return client;
    }

    public String getDate() {
        return date;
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

    public void setDate(String date) {
        this.date = date;
    }

    public void setIpaddress(String ipaddress) {
        this.ipaddress = ipaddress;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    @Override
    public String toString() {
        return "RequestData{" +
                "sessionid='" + sessionid + '\'' +
                ", client='" + client + '\'' +
                ", ipaddress='" + ipaddress + '\'' +
                ", date='" + date + '\'' +
                '}';
    }
}
